/*
 * Off the main thread, it merges the caller's login map with the app and channel ids, signs it,
 * POSTs it to "/user/verify" and parses the JSON reply into a MelreDorToken. Back on the main
 * thread, a successful token's access token goes into the SDK and its cache, together with the
 * refresh token saved in doInBackground. Only then does handleAuthResult receive the token.
 */
package com.melredor.sdk;

import android.os.AsyncTask;

import com.melredor.sdk.log.LogUtil;
import com.melredor.sdk.utils.MLHttpUtils;
import com.melredor.sdk.verify.MelreDorToken;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Sends the channel login data to the SDK server for verification and hands the resulting token
 * to MLSDK.handleAuthResult. A refused or unreadable answer gives an unsuccessful token.
 */
final class LoginAuthTask extends AsyncTask<Map, Void, MelreDorToken> {
    final MLSDK sdk;
    private String refreshToken;

    LoginAuthTask(MLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    protected MelreDorToken doInBackground(Map... params) {
        try {
            Map<String, String> map = new HashMap<String, String>();
            // A null map still sends the app and channel ids.
            if (params[0] != null) {
                map.putAll(params[0]);
            }
            // These are put after the caller's fields, so they override any keys of the same name
            // that the caller passed.
            map.put("appId", String.valueOf(sdk.getAppID()));
            map.put("channelId", String.valueOf(sdk.getCurrChannel()));
            Map<String, String> header = MLHttpUtils.getHeaderParams();
            header.put("X-App-Sign", MLHttpUtils.Sign(map, header, sdk.getAppKey()));
            String result = MLHttpUtils.sendPost(sdk.getMainURL() + "/user/verify", map, header);
            LogUtil.d("verify result:" + result);

            JSONObject o = new JSONObject(result);
            // Only a result of 200 counts; any other code gives an empty token, and data is never
            // read.
            if (o.getInt("result") != 200) {
                return new MelreDorToken();
            }
            JSONObject data = o.getJSONObject("data");
            Map<String, String> extData = new HashMap<String, String>();
            JSONObject ext = data.optJSONObject("extData");
            if (ext != null) {
                Iterator<String> keys = ext.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // optString turns each extData value into text, so a nested object becomes its
                    // JSON string.
                    extData.put(key, ext.optString(key));
                }
            }
            // Kept in a field because the token has no slot for it; onPostExecute caches it, and
            // optString gives "" when it is absent.
            refreshToken = data.optString("refreshToken");
            // userId, sdkUserId and token are required, so a missing one throws into the catch;
            // the flags default to 0 or false.
            return new MelreDorToken(true, data.getString("userId"), data.getString("sdkUserId"),
                    data.getString("token"), data.optInt("guestFlag"), data.optInt("realNameFlag"),
                    data.optBoolean("bindUserFlag"), extData);
        } catch (Exception e) {
            LogUtil.e("verify fail:" + e.getMessage());
            return new MelreDorToken();
        }
    }

    @Override
    protected void onPostExecute(MelreDorToken token) {
        if (token.isSuc()) {
            sdk.setAccessToken(token.getToken());
            sdk.setCache("userInfo.accessToken@" + sdk.getCurrChannel(), token.getToken());
            sdk.setCache("MLRefreshToken", refreshToken);
        }
        MLSDK.handleAuthResult(sdk, token);
    }
}
