// Stand-in for the channel's login/pay SDK (com.ld.sdk): the answer of LdSdkManger.enterGame.
package com.ld.sdk.account.api;

public interface EntryCallback {
    void callback(int code, String msg);
}
