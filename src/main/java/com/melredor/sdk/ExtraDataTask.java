/*
 * Background task that copies the role fields of the first MLUserExtraData, adds the channel and
 * access token, signs the result, POSTs it to "/user/extra" and only logs the reply.
 */
package com.melredor.sdk;

import android.os.AsyncTask;

import com.melredor.sdk.log.LogUtil;
import com.melredor.sdk.utils.MLHttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the game's role data (MLUserExtraData) to the SDK server.
 */
final class ExtraDataTask extends AsyncTask<MLUserExtraData, Void, String> {
    final MLSDK sdk;

    ExtraDataTask(MLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    protected String doInBackground(MLUserExtraData... params) {
        try {
            // Copying the map keeps the added fields out of the caller's map; only params[0] is
            // sent.
            Map<String, String> map = new HashMap<String, String>(params[0].getMapUserExtraData());
            map.put("channelId", String.valueOf(sdk.getCurrChannel()));
            map.put("accessToken", sdk.getAccessToken());
            Map<String, String> header = MLHttpUtils.getHeaderParams();
            header.put("X-App-Sign", MLHttpUtils.Sign(map, header, sdk.getAppKey()));
            return MLHttpUtils.sendPost(sdk.getMainURL() + "/user/extra", map, header);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        LogUtil.d("submitExtraData result:" + result);
    }
}
