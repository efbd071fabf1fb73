// Stand-in for the channel's login/pay SDK (com.ld.sdk): the settings handed to LdSdkManger.init.
package com.ld.sdk;

public class LdInfo {
    public String gameId;
    public String channel;
    public String sunChannel;
    public String appSecret;
}
