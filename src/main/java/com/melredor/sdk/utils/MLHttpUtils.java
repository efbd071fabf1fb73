/*
 * Builds and sends HTTPS requests for the SDK. getHeaderParams collects device and app fields into
 * a header map. Sign merges request parameters with those headers into a key-sorted "k=v&" string,
 * appends a key, and hands the result to MLFunc.getSolnomexSign. sendPost writes the URL-encoded
 * parameters as a form body with the headers attached, while httpGet appends them to the URL as a
 * query. Both use a 20-second connect and read timeout and return the response body with its lines
 * joined and no separators.
 */
package com.melredor.sdk.utils;

import android.util.Log;

import com.solnomex.account.MLFunc;
import com.melredor.sdk.MLSDK;
import com.melredor.sdk.MLSDKTools;
import com.melredor.sdk.log.LogUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;

public class MLHttpUtils {

    /**
     * TreeMap sorts keys in String order, so the result does not depend on the input maps' order.
     * Entries with null or empty values are dropped. Header keys are lowercased and header values
     * trimmed, and headers go in second, so a header key that matches a parameter key overwrites
     * it. The maps are raw, so a non-String value fails with ClassCastException. Example: params
     * {b=2, a=1} and header {X-App-OS="Android "} give "a=1&b=2&x-app-os=Android&" followed by the
     * key.
     */
    public static String Sign(Map params, Map headerParams, String key) {

        // _Params为数据的参数
        Map<String, String> signParams = new TreeMap<String, String>();

        for (Iterator<Map.Entry<String, String>> it = params
                .entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> item = it.next();
            if (item.getValue() != null && item.getValue().length() > 0) {
                signParams.put(item.getKey(), item.getValue());
            }
        }

        for (Iterator<Map.Entry<String, String>> it = headerParams
                .entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> item = it.next();
            if (item.getValue() != null && item.getValue().length() > 0) {
                signParams.put(item.getKey().toLowerCase(), item.getValue().trim());
            }
        }

        // 按键排序拼接参数，末尾追加key后签名
        StringBuilder sbuilder = new StringBuilder();
        for (Iterator<Map.Entry<String, String>> it = signParams
                .entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> item = it.next();
            // All entries left here are non-empty, so each one adds "key=value&" and the last is
            // followed by "&".
            if (item.getValue() != null && item.getValue().length() > 0) {
                sbuilder.append(item.getKey() + "=" + item.getValue() + "&");
            }
        }
        // The key follows the final "&" directly; if no entries were kept, the signed string is
        // just the key.
        sbuilder.append(key);

        return MLFunc.getSolnomexSign(sbuilder.toString());
    }

    /**
     * Keys are written as they are and only values are URL-encoded. Entries come out in the map's
     * own iteration order, and a null value writes "name=". Example: {q="a b"} gives "q=a%20b".
     */
    private static String buildQuery(Map<String, String> params) {
        if (params == null || params.size() == 0) {
            return "";
        }
        String qStr = "";
        try {
            StringBuffer buffer = new StringBuffer();
            Set<String> keySet = params.keySet();
            for (String name : keySet) {
                // The separator goes before every entry except the first, so there is no leading
                // or trailing "&".
                if (buffer.length() != 0) {
                    buffer.append("&");
                }
                if (params.get(name) != null) {
                    buffer.append(name).append("=")
                            .append(URLEncoder.encode(params.get(name), "utf-8"));
                } else {
                    buffer.append(name).append("=");
                }
            }
            qStr = buffer.toString();
            // URLEncoder turns spaces into "+", and this changes them to "%20". A literal "+" in
            // the input was already encoded as "%2B", so it is left alone.
            qStr = qStr.replaceAll("\\+", "%20");

        } catch (UnsupportedEncodingException e) {
        }
        return qStr;
    }

    /**
     * Used for both the connect and the read timeout in httpGet and sendPost.
     */
    private static final int TIMEOUT_IN_MILLIS = 20000;

    /**
     * Request Headers
     */
    public static Map getHeaderParams() {
        Map headerMap = new HashMap();

        String channelIDStr = Integer.toString(MLSDK.getInstance().getCurrChannel()) ;
        // Takes the last two decimal digits of the channel id, e.g. 1233 gives "33", 502 gives
        // "02" (parsed as 2), and 7 stays "7".
        String sub = channelIDStr.substring(Math.max(0, channelIDStr.length() - 2), channelIDStr.length()) ;

        // If the id ends in 33 or the channel is overseas, the advertising id and a fixed
        // X-App-Solnomex value are sent. Otherwise OAID is sent, plus the marker header when the
        // digits parse to 2.
        if (Integer.parseInt(sub) == 33 || MLSDK.getInstance().isOverseasChannel()) {
            headerMap.put("X-App-AdvId", MLSDK.getInstance().getAdVertisingID(MLSDK.getInstance().getContext()));
            headerMap.put("X-App-Solnomex", "haiwai");
        }else {
            if (Integer.parseInt(sub) == 2) {
                headerMap.put("X-App-SolnoMex", "solnomex");
            }
            headerMap.put("X-App-OAID", MLSDK.getInstance().getOAID());
        }

        headerMap.put("X-App-AndroidId", MLSDKTools.getAndroidID(MLSDK.getInstance().getContext()));
        headerMap.put("X-App-MAC", MLSDKTools.getMac());
        headerMap.put("X-App-DeviceId", MLSDK.getInstance().getImei(MLSDK.getInstance().getContext()));
        headerMap.put("X-App-DeviceModel", android.os.Build.MODEL);
        headerMap.put("X-App-PackId", MLSDK.getInstance().getCurrChannelBid());
        headerMap.put("X-App-BId", MLSDKTools.getPackageName(MLSDK.getInstance().getContext()));
        headerMap.put("X-App-OS", "Android");
        headerMap.put("X-App-OSVersion", android.os.Build.VERSION.RELEASE);
        headerMap.put("X-App-IMEI", MLSDK.getInstance().getImei(MLSDK.getInstance().getContext()));
        headerMap.put("X-App-NetType", MLSDKTools.GetNetworkType(MLSDK.getInstance().getContext()));
        headerMap.put("X-App-Time", System.currentTimeMillis() + MLSDK.getInstance().getCurTime() + "");

        String extInfo = MLSDK.getInstance().getExtInfo();
        // X-App-ExtInfo is only added when ext info is non-empty, so the header is absent rather
        // than blank.
        if (extInfo != null && extInfo.length() > 0) {
            headerMap.put("X-App-ExtInfo", extInfo);
        }
        headerMap.put("X-App-Vists", MLSDK.getInstance().getVists() + "");
        headerMap.put("X-App-IMEI", MLSDK.getInstance().getImei(MLSDK.getInstance().getContext()));

        return headerMap;
    }

    /**
     * GET
     */
    public static String httpGet(String url, Map params) {

        String strResult = null;
        // A null or empty URL returns "", but any failure below returns null, because strResult
        // stays unset.
        if (url == null || url.length() == 0) {
            return "";
        }

        String query = "";
        if (params != null) {
            query = buildQuery(params);
        }

        // "&" is added only when there is a query. A URL without "?" always gets one, so an empty
        // query leaves a trailing "?".
        if (url.indexOf("?") != -1) {
            url = url + (query.length() > 0 ? "&" : "") + query;
        } else {
            url = url + "?" + query;
        }

        int code = 0;

        HttpsURLConnection conn = null;

        InputStreamReader streamReader = null;
        try {
            // The cast means a non-HTTPS URL throws ClassCastException, which is caught and gives
            // a null result.
            conn = (HttpsURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_IN_MILLIS);
            conn.setReadTimeout(TIMEOUT_IN_MILLIS);

            streamReader = new InputStreamReader(conn.getInputStream());
            BufferedReader in = new BufferedReader(streamReader);
            String line;
            StringBuffer buffer = new StringBuffer();
            // readLine strips line terminators, so lines are concatenated with nothing between
            // them.
            while ((line = in.readLine()) != null) {
                buffer.append(line);
            }

            // The status is read after the body and only logged. A 4xx or 5xx status makes
            // getInputStream throw first, so error bodies are never returned.
            code = conn.getResponseCode();
            Log.d("MLSDK", "getcode:" + code);
            strResult = buffer.toString();

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (null != conn) {
                conn.disconnect();
            }

            if (null != streamReader) {
                try {
                    streamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return strResult;
    }

    /**
     * The caller's headers are applied first. Content-Type and Accept-Language are set afterwards
     * and replace any same-named entries from headerParams.
     */
    public static String sendPost(String url, Map params, Map headerParams) {

        String query = "";
        if (params != null) {
            query = buildQuery(params);
        }

        // Builds the header value as language-country from the default locale, e.g. "zh-CN". A
        // locale with no country gives "zh-".
        Locale locale = Locale.getDefault();
        StringBuilder sb = new StringBuilder();
        sb.append(locale.getLanguage());
        sb.append("-");
        sb.append(locale.getCountry());
        String accept_Language = sb.toString();


        // Only null is caught here. An empty or malformed URL throws inside the try and produces
        // the error string instead.
        if (url == null) {
            return "";
        }

        int code = 0;

        HttpsURLConnection conn = null;
        InputStreamReader streamReader = null;
        try {
            URL urls = new URL(url);
            // Debug builds use the system proxy settings, and other builds connect directly
            // through Proxy.NO_PROXY.
            if (LogUtil.isDebug) {
                conn = (HttpsURLConnection) urls.openConnection();
            } else {
                conn = (HttpsURLConnection) urls.openConnection(Proxy.NO_PROXY);
            }

            // headerParams must be non-null with String values. Otherwise the exception is caught
            // and the error string is returned.
            Set<String> keySet = headerParams.keySet();
            for (String name : keySet) {
                String val = (String) headerParams.get(name);
                conn.setRequestProperty(name, val);
            }

            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);

            conn.setReadTimeout(TIMEOUT_IN_MILLIS);
            conn.setConnectTimeout(TIMEOUT_IN_MILLIS);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            conn.setRequestProperty("Accept-Language", accept_Language);


            DataOutputStream os = new DataOutputStream(conn.getOutputStream());
            // writeBytes keeps only the low byte of each char. That is enough for the encoded
            // values, which are ASCII.
            os.writeBytes(query);
            os.flush();
            os.close();

            // The status is captured before the body is read so the catch block can report it. If
            // this call itself throws, code stays 0.
            code = conn.getResponseCode();
            streamReader = new InputStreamReader(conn.getInputStream());
            BufferedReader in = new BufferedReader(streamReader);
            String line;
            StringBuffer buffer = new StringBuffer();
            while ((line = in.readLine()) != null) {
                buffer.append(line);
            }

            String strResult = buffer.toString();

            return strResult;


        } catch (Exception e) {
            e.printStackTrace();
            // Every failure, including HTTP error statuses, returns this "sdkerror1:" message with
            // the status code rather than null.
            String strResult = "sdkerror1: 初始化异常，请切换网络后重启游戏," + "code:" + code;

            return strResult;

        } finally {
            if (null != conn) {
                conn.disconnect();
            }

            if (null != streamReader) {
                try {
                    streamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
