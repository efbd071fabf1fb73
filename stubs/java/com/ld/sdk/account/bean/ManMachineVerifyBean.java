// Stand-in for the channel's login/pay SDK (com.ld.sdk): the captcha the channel's server hands out.
package com.ld.sdk.account.bean;

import java.io.Serializable;

public class ManMachineVerifyBean {

    /** captchaType 1: captchaData is a Base64 image; 2: captchaData is the captcha page's URL. */
    public static class DataBean implements Serializable {
        public String captchaId;
        public int captchaType;
        public int width;
        public int height;
        public String captchaData;
        public String captchaTips;
    }
}
