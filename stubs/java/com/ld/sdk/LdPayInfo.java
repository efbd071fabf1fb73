// Stand-in for the channel's login/pay SDK (com.ld.sdk): the order handed to LdSdkManger.showChargeView.
package com.ld.sdk;

public class LdPayInfo {
    public String orderId;
    public String amount;
    public String productId;
    public String productName;
    public String productDesc;
    public String roleId;
    public String roleName;
    public String serverId;
    public String serverName;
}
