package com.melredor.sdk;

import android.os.AsyncTask;

import com.melredor.sdk.utils.MLHttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the SDK server for the init data; the answer goes to MLSDK.postInit.
 */
final class InitTask extends AsyncTask<Void, Void, String> {
    final MLSDK sdk;

    InitTask(MLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // postInit keeps the server time minus this as the offset added to X-App-Time.
        sdk.baseTime = System.currentTimeMillis();
        try {
            Map<String, String> map = new HashMap<String, String>();
            // appId, channelId, sdkVersion and appVersion are signed together with the headers.
            map.put("appId", String.valueOf(sdk.getAppID()));
            map.put("channelId", String.valueOf(sdk.getCurrChannel()));
            map.put("sdkVersion", sdk.getSDKVersionCode());
            map.put("appVersion", MLSDKTools.getAppVersionName(sdk.activity));
            Map<String, String> header = MLHttpUtils.getHeaderParams();
            header.put("X-App-Sign", MLHttpUtils.Sign(map, header, sdk.getAppKey()));
            return MLHttpUtils.sendPost(sdk.getMainURL() + "/sdk/init", map, header);
        } catch (Exception e) {
            e.printStackTrace();
            // Failures still reach postInit, as "sdkerror1:" plus the exception message.
            return "sdkerror1:" + e.getMessage();
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the main thread with either the server answer or the error string.
        sdk.postInit(result);
    }
}
