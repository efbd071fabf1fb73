// Stand-in for the channel's login/pay SDK (com.ld.sdk): how VerifyManager answers the captcha screen.
package com.ld.sdk.account.listener;

import com.ld.sdk.account.bean.ManMachineVerifyBean;

public interface VerifyResultListener {
    void refreshResult(String result, ManMachineVerifyBean.DataBean bean);

    void verifySuccess();

    void showToast(String text);
}
