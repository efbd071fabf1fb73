// Stand-in for the channel's login/pay SDK (com.ld.sdk): the answer to LdSdkManger.init.
package com.ld.sdk.account.api;

public interface InitCallBack {
    void onSuccess();

    void onFail(String msg);
}
