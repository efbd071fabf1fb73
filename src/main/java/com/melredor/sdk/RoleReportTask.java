/*
 * AsyncTask that builds a form from the saved role and server ids, the channel and the access
 * token. It signs the form into the X-App-Sign header with the app key and POSTs it to the main
 * URL plus /user/ping, off the UI thread.
 */
package com.melredor.sdk;

import android.os.AsyncTask;

import com.melredor.sdk.utils.MLHttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The heartbeat: reports the current role to the SDK server; the answer goes to MLSDK.http_Ping.
 */
final class RoleReportTask extends AsyncTask<String, Void, String> {
    final MLSDK sdk;

    RoleReportTask(MLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("roleId", sdk.visitPrefs.getString("roleId", ""));
            map.put("serverId", sdk.visitPrefs.getString("serverId", ""));
            map.put("channelId", String.valueOf(sdk.getCurrChannel()));
            map.put("accessToken", sdk.getAccessToken());
            Map<String, String> header = MLHttpUtils.getHeaderParams();
            // Sign is given the header map as it stands at this point, so a field added to map or
            // header after this line would not be part of the signature.
            header.put("X-App-Sign", MLHttpUtils.Sign(map, header, sdk.getAppKey()));
            return MLHttpUtils.sendPost(sdk.getMainURL() + "/user/ping", map, header);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure yields "", which http_Ping receives just like an empty reply.
            return "";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the UI thread once the request has finished.
        sdk.http_Ping(result);
    }
}
