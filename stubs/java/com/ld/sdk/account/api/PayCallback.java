// Stand-in for the channel's login/pay SDK (com.ld.sdk): the answers of LdSdkManger.showChargeView.
package com.ld.sdk.account.api;

public interface PayCallback {
    void paySuccess(String orderId, String amount, String productId);

    void payFail(String code);

    void payCancel();
}
