// Stand-in for the channel's login/pay SDK (com.ld.sdk): the answer of LdSdkManger.showExitView (0 = exit).
package com.ld.sdk.account.api;

public interface ExitCallBack {
    void onFinish(int code, String msg);
}
