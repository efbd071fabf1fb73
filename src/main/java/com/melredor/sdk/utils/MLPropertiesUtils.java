/*
 * Loads two properties files from the app assets into static MLSDKParams fields and answers
 * configuration lookups from them. For the channel and service URL, the silang file takes
 * precedence and the developer file is the fallback. initProperties must run before any getter.
 * Until it does, or when a file fails to load, the field is null and the getters return their
 * defaults: 0, null, false, or true for skipToastPermission.
 */
package com.melredor.sdk.utils;

import android.content.Context;

import com.melredor.sdk.MLSDK;
import com.melredor.sdk.MLSDKParams;
import com.melredor.sdk.MLSDKTools;


public class MLPropertiesUtils {

    /**
     * Null when the file is missing or unreadable, because the loaders swallow every exception.
     */
    private static MLSDKParams silangParams;
    private static MLSDKParams developerParams;

    //internal key
    private static final String SILANG_URL = "SILANG_URL";
    private static final String SILANG_Channel = "SILANG_Channel";

    private static final String ML_Channel = "ML_Channel";
    private static final String ML_URL = "ML_URL";
    private static final String ML_IsSLMoGuang = "ML_IsSLMoGuang";

    private static final String ML_ToastPermission = "ML_ToastPermission";

    /**
     * Calling either overload again reloads both files and replaces the earlier values.
     */
    public static void initProperties(Context context) {
        silangParams = loadSilangParams(context);
        developerParams = loadDeveloperParams(context);
    }

    public static void initProperties() {
        Context context = MLSDK.getInstance().getContext();
        silangParams = loadSilangParams(context);
        developerParams = loadDeveloperParams(context);
    }

    private static MLSDKParams loadSilangParams(Context context) {
        try {
            return new MLSDKParams(MLSDKTools.getAssetPropConfig(context, "silang_config.properties"));
        }catch (Exception e) {
            return null;
        }
    }

    private static String getSilangUrl() {
        if (silangParams != null && silangParams.contains(SILANG_URL)) {
            return silangParams.getString(SILANG_URL);
        }
        return null;
    }

    private static int getSilangChannel(){
        if (silangParams != null && silangParams.contains(SILANG_Channel)) {
            return silangParams.getInt(SILANG_Channel);
        }
        return 0;
    }

    private static MLSDKParams loadDeveloperParams(Context context) {
        try {
            return new MLSDKParams(MLSDKTools.getAssetPropConfig(context, "melredor_developer_config.properties"));
        }catch (Exception e) {
            return null;
        }
    }

    public static boolean getIsSLMoGuang() {
        if (developerParams != null && developerParams.contains(ML_IsSLMoGuang)) {
            return developerParams.getBoolean(ML_IsSLMoGuang);
        }
        return false;
    }

    public static int getMainChannel(){
        int channel = 0;
        try {
            // A silang channel of 0 counts as unset and falls through to the developer ML_Channel.
            // Any exception from the lookups leaves the result at 0.
            if (silangParams != null && getSilangChannel() != 0) {
                channel = getSilangChannel();
            } else if (developerParams != null && developerParams.contains(ML_Channel)) {
                channel = developerParams.getInt(ML_Channel);
            }
        } catch (Exception e) {
        }
        return channel;
    }

    public static String getMainServiceUrl() {
        String serviceUrl = null;
        try {
            // A missing silang URL falls through to the developer ML_URL in the same way, and any
            // exception leaves the result null.
            if (silangParams != null && getSilangUrl() != null) {
                serviceUrl = getSilangUrl();
            } else if (developerParams != null && developerParams.contains(ML_URL)) {
                serviceUrl = developerParams.getString(ML_URL);
            }
        } catch (Exception e) {
        }
        return serviceUrl;
    }

    public static boolean skipToastPermission() {
        if (developerParams != null && developerParams.contains(ML_ToastPermission)) {
            return developerParams.getBoolean(ML_ToastPermission);
        }
        // Defaults to true when either the file or the key is absent.
        return true;
    }

}
