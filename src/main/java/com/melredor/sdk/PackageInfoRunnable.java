/*
 * Builds a JSON object from the SDK's current activity and always passes its text to the callback,
 * even if a put failed, in which case the later keys are missing.
 */
package com.melredor.sdk;

import org.json.JSONObject;

/**
 * Hands {"packageName":..,"versionName":..,"versionCode":..} to the callback.
 */
final class PackageInfoRunnable implements Runnable {
    final MLSDK sdk;
    private final MLMethodCallBack callBack;

    PackageInfoRunnable(MLSDK sdk, MLMethodCallBack callBack) {
        this.sdk = sdk;
        this.callBack = callBack;
    }

    @Override
    public final void run() {
        JSONObject o = new JSONObject();
        try {
            o.put("packageName", MLSDKTools.getPackageName(sdk.activity));
            o.put("versionName", MLSDKTools.getAppVersionName(sdk.activity));
            // Stored as a JSON number. When the package lookup failed, versionCode is 0 and
            // versionName is "".
            o.put("versionCode", MLSDKTools.getVersionCode(sdk.activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        callBack.onCallBack(o.toString());
    }
}
