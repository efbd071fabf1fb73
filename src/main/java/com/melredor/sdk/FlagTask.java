/*
 * Sends a signed POST that carries only the channel id to "/sdk/notice" off the main thread, then
 * passes the reply body to http_Notice on the main thread.
 */
package com.melredor.sdk;

import android.os.AsyncTask;

import com.melredor.sdk.utils.MLHttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the notice from the SDK server (init flag 0x100); the answer goes to MLSDK.http_Notice.
 */
final class FlagTask extends AsyncTask<String, Void, String> {
    final MLSDK sdk;

    FlagTask(MLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("channelId", String.valueOf(sdk.getCurrChannel()));
            Map<String, String> header = MLHttpUtils.getHeaderParams();
            header.put("X-App-Sign", MLHttpUtils.Sign(map, header, sdk.getAppKey()));
            return MLHttpUtils.sendPost(sdk.getMainURL() + "/sdk/notice", map, header);
        } catch (Exception e) {
            // A failure returns "", so http_Notice still runs and receives an empty body.
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        sdk.http_Notice(result);
    }
}
