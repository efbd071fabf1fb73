package com.solnomex.utils;

import com.melredor.sdk.MLSDK;
import com.melredor.sdk.utils.MLHttpUtils;

import java.util.Map;

public class HttpProxy {
    /**
     * One shared answer: each sendPost replaces it, even when that post failed.
     */
    private static String result;

    /**
     * Posts through MLHttpUtils; true when an answer came back (MLHttpUtils answers a failed
     * request with an "sdkerror1" text). The answer is kept for getResult.
     */
    public static boolean sendPost(String url, Map params, Map headers) {
        result = MLHttpUtils.sendPost(url, params, headers);
        // Null and empty answers count as failure too.
        return result != null && result.length() > 0 && !result.startsWith("sdkerror1");
    }

    public static String getResult() {
        return result;
    }

    public static String getLoginUrl() {
        return MLSDK.getInstance().getMainURL() + "/user";
    }
}
