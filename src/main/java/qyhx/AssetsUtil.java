/*
 * Serves the game's asset requests from the WebView out of the app package or a disk cache instead
 * of the network. createWebViewClient reads two version records: the bundled one at
 * gameAssets/fileVersion.json inside the package, and the cached one under the cache dir. It then
 * installs a client whose shouldInterceptRequest picks a MIME type from the URL's extension. Next
 * it tries a packaged copy whose version matches the URL's "?v=" value, then a cache file named by
 * the MD5 of the asset path. When neither exists it starts a background download into the cache
 * and lets the WebView fetch that URL itself. Three concurrent maps memoise per-URL parsing so
 * each URL is worked out once.
 */
package qyhx;

import android.annotation.SuppressLint;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AssetsUtil{
    /**
     * Created on the first call to inst() and reused afterwards.
     */
    private static AssetsUtil _inst = null;

    private WebView _webView;
    private MainActivity _activity;

    /**
     * URL to MIME type from getMimeTypeByUrl; an empty string records that the URL is left to the
     * network.
     */
    private Map<String,String> _parsedMap = new ConcurrentHashMap<String,String>();
    /**
     * URL to packaged asset path, or "" once a packaged copy has been ruled out, so later requests
     * skip the version lookup.
     */
    private Map<String,String> _parsedLocalMap = new ConcurrentHashMap<String,String>();
    /**
     * URL to file extension, filled only by getMimeTypeByUrl; the intercept path reads it to name
     * cache files, so getMimeTypeByUrl must run on a URL first.
     */
    private Map<String,String> _urlTypeMap = new ConcurrentHashMap<String,String>();

    /**
     * Bundled version record; stays null if the packaged file is missing or unreadable, and then
     * checkGetPackageFileInputStream returns null for every URL.
     */
    private JSONObject _fileVersionJSONObject;
    /**
     * Maps "assets/<path>" to the cache file currently holding that asset; persisted as
     * fileVersion.json in the cache folder.
     */
    private JSONObject _localFileVersionJSONObject;

    /**
     * On a new thread, fetches cdnPath and, on HTTP 200, stores the body at localPath and records
     * it. A non-200 status or any exception leaves cache and record untouched and is swallowed.
     */
    private void downFileToLocalCache(final String cdnPath,final String localPath){
        new Thread(new Runnable() {
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(cdnPath).openConnection();
                    // Five-second connect and read timeouts bound how long the thread can block.
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    conn.setRequestProperty("Charset", "UTF8");
                    conn.setRequestMethod("GET");
                    if(conn.getResponseCode()==HttpURLConnection.HTTP_OK){
                        File localFile = new File(localPath);
                        // Written under a name of its own and renamed when complete, so a request
                        // never opens a file that is still being written or was cut short
                        File partFile = File.createTempFile(localFile.getName(), ".part", localFile.getParentFile());
                        FileOutputStream output = new FileOutputStream(partFile);
                        InputStream is = conn.getInputStream();
                        BufferedInputStream in = new BufferedInputStream(is);
                        try{
                            byte[] buffer = new byte[1024];
                            int len;
                            while((len = in.read(buffer)) != -1){
                                output.write(buffer,0,len);
                            }
                            output.close();
                            // The rename runs only after the whole body is written; the delete in
                            // finally then clears only a part file left behind by a failed copy.
                            partFile.renameTo(localFile);
                        }finally{
                            output.close();
                            is.close();
                            in.close();
                            conn.disconnect();
                            partFile.delete();
                        }
                        // For ".../assets/ui/a.png?v=3" this yields the record key
                        // "assets/ui/a.png", with the version dropped so all versions share one
                        // key.
                        String subCdnPath = cdnPath.split("/assets/")[1];
                        String sourcePath = "assets/"+subCdnPath.split("\\?v=")[0];
                        // Downloads finish on their own threads; one at a time updates the record
                        synchronized(AssetsUtil.this){
                            try{
                                // A file cached for an older version of the same asset is deleted,
                                // so one copy per asset remains; the file just written is kept
                                // even when the path is unchanged.
                                final String oldPath = _localFileVersionJSONObject.optString(sourcePath);
                                File oldFile = new File(oldPath);
                                if(oldFile.exists() && !oldPath.equals(localPath)){
                                    oldFile.delete();
                                }
                                _localFileVersionJSONObject.put(sourcePath, localPath);
                                // The whole record is rewritten to disk after each completed
                                // download.
                                saveLocalFileVersion();
                            }catch (JSONException e){}
                        }
                    }
                }catch(Exception e) {}
            }
        }).start();
    }

    /**
     * Returns the cache-dir "assets/" folder with a trailing slash, creating it if absent; callers
     * append file names directly.
     */
    private String getLocalPath(){
        String path = _activity.getApplicationContext().getCacheDir().getPath()+"/assets/";
        File file = new File(path);
        if(!file.exists()){
            file.mkdir();
        }
        return path;
    }

    /**
     * Reads the packaged record line by line into _fileVersionJSONObject; every error is ignored
     * and leaves the field unchanged.
     */
    private void initFileVersion(){
        try{
            InputStream is = getInputStreamByUrl("gameAssets/fileVersion.json");
            if(is!=null){
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader br = new BufferedReader(isr);
                StringBuffer buffer = new StringBuffer("");
                String line = "";
                while((line=br.readLine())!=null){
                    buffer.append(line);
                    buffer.append("\n");
                }
                br.close();
                _fileVersionJSONObject = new JSONObject(buffer.toString());
            }
        }catch(Exception e){}
    }

    /**
     * A missing or unparsable cache record yields an empty object, so _localFileVersionJSONObject
     * is non-null once this has run.
     */
    private void initLocalFileVersion(){
        String filePath = getLocalPath()+"fileVersion.json";
        try{
            StringBuilder sb = new StringBuilder();
            InputStream is = new FileInputStream(new File(filePath));
            int data;
            while ((data = is.read()) != -1) {
                sb.append((char) data);
            }
            is.close();
            _localFileVersionJSONObject = new JSONObject(sb.toString());
        }catch (Exception e) {
            _localFileVersionJSONObject = new JSONObject();
        }
    }

    public static AssetsUtil inst() {
        if(_inst==null){
            _inst = new AssetsUtil();
        }
        return _inst;
    }

    /**
     * Overwrites the cached record with the in-memory one; write errors are ignored.
     */
    private void saveLocalFileVersion(){
        String filePath = getLocalPath()+"fileVersion.json";
        try{
            OutputStream os = new FileOutputStream(new File(filePath));
            os.write(_localFileVersionJSONObject.toString().getBytes());
            os.close();
        }catch (Exception e) {}
    }

    /**
     * Returns a stream for the packaged copy of url when its version matches the bundled record,
     * else null, memoising both outcomes in _parsedLocalMap. URLs under "maps/picture/" are
     * checked against a flat key named by the file's parent folder; all others walk the nested
     * "assets" object segment by segment.
     */
    public InputStream checkGetPackageFileInputStream(String url){
        if(url==null || _fileVersionJSONObject==null) return null;
        String localUrl = _parsedLocalMap.get(url);
        if(localUrl!=null){
            if(localUrl!=""){
                return getInputStreamByUrl(localUrl);
            }
        }else{
            String[] urlParts = url.split("/assets/");
            if(urlParts.length>=2){
                String assetPath = urlParts[1];
                String[] pathAndVersion = assetPath.split("\\?v=");
                // Only URLs carrying "?v=" are considered; others return null without being
                // memoised.
                if(pathAndVersion.length>=2){
                    String[] pathSegments = pathAndVersion[0].split("/");
                    int segmentCount = pathSegments.length;
                    String newUrl = "gameAssets/"+pathAndVersion[0];
                    int pictureIndex = assetPath.indexOf("maps/picture/");
                    if(pictureIndex!=-1){
                        String version = pathAndVersion[1];
                        // Example: "maps/picture/1001/a.jpg?v=7" gives segments [maps, picture,
                        // 1001, a.jpg], so shortName is "1001" and the copy is used when record
                        // "1001" is "7".
                        String shortName = pathSegments[segmentCount-2];
                        try{
                            String fileVersion = _fileVersionJSONObject.getString(shortName);
                            if(version.equals(fileVersion)){
                                _parsedLocalMap.put(url, newUrl);
                                return getInputStreamByUrl(newUrl);
                            }else{
                                _parsedLocalMap.put(url,"");
                            }
                        }catch(JSONException e){}
                    }else{
                        // A non-numeric version becomes -1; fileVersion stays 0 when the lookup
                        // fails.
                        int versionNum = -1;
                        try{
                            versionNum = Integer.parseInt(pathAndVersion[1]);
                        }catch(Exception e){}
                        final int len = segmentCount;
                        int fileVersion = 0;
                        // Walk the nested "assets" tree down to the file's version number
                        try{
                            // Example: "ui/a.png" reads assets → ui → "a.png"; getJSONObject and
                            // getInt throw on a missing key, which ends the walk with fileVersion
                            // unchanged.
                            JSONObject filesJson = _fileVersionJSONObject.getJSONObject("assets");
                            for(int i=0;i<len;i++){
                                String key = pathSegments[i];
                                if(i!=len-1){
                                    filesJson = filesJson.getJSONObject(key);
                                    if(filesJson==null){
                                        break;
                                    }
                                }else{
                                    fileVersion = filesJson.getInt(key);
                                }
                            }
                        }catch(JSONException e){}
                        if(versionNum==fileVersion){
                            _parsedLocalMap.put(url,newUrl);
                            return getInputStreamByUrl(newUrl);
                        }else{
                            _parsedLocalMap.put(url, "");
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Must run before the page loads: it sets _activity, which getLocalPath and
     * getInputStreamByUrl depend on, and reads both records before the client can see requests.
     */
    public void createWebViewClient(MainActivity activity,WebView webView){
        _activity = activity;
        initFileVersion();
        initLocalFileVersion();
        _webView = webView;
        _webView.setWebViewClient(new WebViewClient(){
            @Override
            @SuppressLint("NewApi")
            public WebResourceResponse shouldInterceptRequest(WebView view,WebResourceRequest request){
                String url = request.getUrl().toString();
                // Only jpg, png, json and txt get a type; every other URL goes straight to the
                // network.
                String mimeType = AssetsUtil.inst().getMimeTypeByUrl(url);
                if(mimeType.equals("")){
                    return null;
                }else{
                    InputStream is = AssetsUtil.inst().checkGetPackageFileInputStream(url);
                    if(is==null){
                        // Extension stored by the getMimeTypeByUrl call above; null when the URL
                        // has no "/assets/" part or no dot.
                        String urlType = _urlTypeMap.get(url);
                        if(urlType==null) return null;
                        String urlMd5 = getUrlMd5(url);
                        if(!urlMd5.isEmpty()){
                            // getUrlMd5 keeps the "?v=" query, so each version gets its own file,
                            // e.g. md5("assets/ui/a.png?v=3") + ".png".
                            String localPath = getLocalPath()+urlMd5+"."+urlType;
                            try{
                                is = new FileInputStream(localPath);
                            }catch(Exception e){
                                // Not cached yet: the download starts and null lets the WebView
                                // load this request from the network.
                                downFileToLocalCache(url,localPath);
                                return null;
                            }
                        }
                    }
                    return new WebResourceResponse(mimeType,"UTF-8",is);
                }
            }
        });
    }

    /**
     * Maps the extension of the path after "/assets/" to a MIME type, ignoring the "?v=" query;
     * e.g. ".../assets/ui/a.png?v=3" gives "ui/a.png", then "png", then "image/png". Results,
     * including "", are memoised.
     */
    public String getMimeTypeByUrl(String url){
        String mimeType = "";
        if(url==null) return mimeType;
        String matchType = _parsedMap.get(url);
        if(matchType!=null){
            mimeType = matchType;
        }else{
            String[] urlParts = url.split("\\?v=")[0].split("/assets/");
            if(urlParts.length>=2){
                String assetPath = urlParts[1];
                // Takes the text between the first dot and the next, so "ui/a.b.png" yields "b".
                String resType = assetPath.contains(".") ? assetPath.split("\\.", -1)[1] : null;
                if(resType!=null){
                    _urlTypeMap.put(url,resType);
                    if(resType.equals("jpg")){
                        mimeType = "image/jpeg";
                    }else if(resType.equals("png")){
                        mimeType = "image/png";
                    }else if(resType.equals("json") || resType.equals("txt")){
                        mimeType = "text/plain";
                    }
                }
            }
            _parsedMap.put(url, mimeType);
        }
        return mimeType;
    }

    /**
     * Opens a file inside the APK's assets; null when it is absent.
     */
    public InputStream getInputStreamByUrl(String url){
        if(_activity==null && url.isEmpty()) return null;
        try{
            return _activity.getAssets().open(url);
        }catch(IOException e) {}
        return null;
    }

    /**
     * Hex MD5 of the URL cut down to "assets/..." onward with the query kept; single-digit bytes
     * are zero-padded so the result is 32 characters. Returns "" only if MD5 is unavailable.
     */
    public String getUrlMd5(String url){
        String urlMd5 = "";
        try {
            if(url.indexOf("/assets/") != -1){
                String[] urlParts = url.split("/assets/");
                url = "assets/"+urlParts[1];
            }
            MessageDigest md5 = MessageDigest.getInstance("md5");
            md5.update(url.getBytes());
            byte[] digest = md5.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) {
                    sb.append("0");
                }
                sb.append(hex);
            }
            urlMd5 = sb.toString();
        } catch (NoSuchAlgorithmException e) {}
        return urlMd5;
    }
}
