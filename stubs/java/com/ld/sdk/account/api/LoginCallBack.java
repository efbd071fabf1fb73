// Stand-in for the channel's login/pay SDK (com.ld.sdk): the answers of LdSdkManger.showLoginView.
package com.ld.sdk.account.api;

public interface LoginCallBack {
    void loginSuccess(String uid, String timestamp, String sign);

    void loginFail(String msg);

    void loginLogout();

    void exitGame();

    void accountCancellation();
}
