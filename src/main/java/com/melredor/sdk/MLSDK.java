/*
 * Central singleton that the game drives. When the Application attaches, it loads configuration
 * and application proxies; init(Activity) then sets up plugins and network tasks, and results and
 * lifecycle events are passed on to the registered MelreDorListener and MLActivityCallback lists.
 * Server answers arrive as strings in postInit, http_Ping and http_Notice, which update shared
 * state (public key, server time offset, ping interval, flags) and post messages or start
 * activities. Most persistent state lives in the "AccountVists" SharedPreferences, reached through
 * getCache/setCache, which do nothing until an Activity is set. sdkParams and metaData are set
 * only in onAppAttachBaseContext, so configuration getters return their defaults until it has run.
 */
package com.melredor.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.hume.readapk.HumeSDK;
import com.solnomex.account.HwNoticeActivity;
import com.solnomex.utils.CustomDialog;
import com.melredor.CustomerServiceActivity;
import com.melredor.MelreDorPay;
import com.melredor.NetMessageActivity;
import com.melredor.RealNameActivity;
import com.melredor.WebCustomDialog;
import com.melredor.download.MLUpdatePackage;
import com.melredor.sdk.ball.FloatingView;
import com.melredor.sdk.ball.XFCenterActivity;
import com.melredor.sdk.crash.LogcatManager;
import com.melredor.sdk.log.LogUtil;
import com.melredor.sdk.permission.PermissionManager;
import com.melredor.sdk.plugin.MLAnalytics;
import com.melredor.sdk.plugin.MLDataReport;
import com.melredor.sdk.plugin.UMLDownload;
import com.melredor.sdk.plugin.UMLPush;
import com.melredor.sdk.plugin.UMLShare;
import com.melredor.sdk.plugin.UMLUser;
import com.melredor.sdk.utils.ActivityCheckUtils;
import com.melredor.sdk.utils.EmulatorUtils;
import com.melredor.sdk.utils.PhoneIUtils;
import com.melredor.sdk.utils.ResourceHelper;
import com.melredor.sdk.utils.StringUtils;
import com.melredor.sdk.utils.ThirdGetParamsTool;
import com.melredor.sdk.verify.MelreDorToken;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class MLSDK {
	public static String TAG = "MLSDK";
    /**
     * Game callbacks. Each dispatch method walks this list in registration order, and
     * setSDKListener keeps out duplicates and null.
     */
    protected List<MelreDorListener> listeners;
    /**
     * Time in milliseconds of the previous isFastClick call; 0 until the first call.
     */
    private long lastClickTime;
	private static MLSDK instance;
	Activity activity;
	private Application application;
	/**
	 * Cached logic channel number; only a positive value is kept, so a 0 result is read again on
	 * every call.
	 */
	private int logicChannel;
	private String logicChannelPackId;
	public static final int PAY_FINISH = 10110;
	private List<MLActivityCallback> activityCallbacks;
	private List<MLApplicationListener> appListeners;
	/**
	 * 游戏配置的参数
	 */
	private MLSDKParams sdkParams;
	/**
	 * AndroidMainfest 中的meta-data
	 */
	private Bundle metaData;
	private String bid;
    /**
     * "AccountVists" preferences file; it backs getCache/setCache and most persisted ids, flags
     * and counters.
     */
    SharedPreferences visitPrefs;
    private SharedPreferences msgPrefs;
    /**
     * Read from "vists" in init (default 1); postInit writes this value plus one after each parsed
     * server answer.
     */
    private int visitCount = 0;
    /**
     * Server time minus baseTime in milliseconds, set by a 200 init answer; 0 before that.
     */
    private long curTime = 0;
    
	static {
		// Loaded once when the class is initialized; if the library cannot be found, loading MLSDK
		// fails with UnsatisfiedLinkError.
		System.loadLibrary("MLFunc");
	}
	
	/**
	 * publicKey and extInfo are filled from a 200 init answer; accessToken is set through
	 * setAccessToken and sent by buildQueryString.
	 */
	private String publicKey = null;
	private String extInfo = null;
	private String accessToken = null;
	String sdkUserId = null;
	/**
	 * Token from the last successful auth result; onLogout marks it unsuccessful and blanks its
	 * token instead of dropping the object.
	 */
	MelreDorToken uToken = null;
	MLUpdatePackage updatePackage;
	
	long baseTime = 0;
	
     public void setAccessToken(String token){
     	accessToken = token;
     }
     public String getAccessToken(){
     	return accessToken;	
     }
	boolean closeFlag = false;
	/**
	 * Delay in milliseconds before the next ping; http_Ping changes it to the server's nextPing,
	 * to 30000 for a closing 302 answer, or to 10000 while a real-name screen is on top.
	 */
	long pingInterval = 180000;// 3min
	/**
	 * At most one pending timer; null means none is scheduled.
	 */
	Timer pingTimer;
	Dialog dialog;
	/**
	 * pingMsg, pingTitle, pingButtonId and closeFlag are filled by a 302 ping answer before
	 * PingExitRunnable is posted.
	 */
	String pingMsg;
	String pingTitle;
	int pingButtonId;
	
	boolean pendingFlag;
	/**
	 * Mirrors the "isExcuteAskPermission" preference, which init commits before asking so the
	 * prompt is shown at most once while the preference persists.
	 */
	boolean executedAskPermission;
	/**
	 * Built once by startDeferredTask and reused, so onLoginResult and onDestroy can remove it
	 * with removeCallbacks.
	 */
	Runnable deferredTask;
	/**
	 * Role data from the last "upgrade", "enterGame" or "createRole" event; saveKFData reads it,
	 * and login and destroy clear it.
	 */
	MLUserExtraData extraData;
	/**
	 * Tip text added over the decor view during the first permission request;
	 * clearPermissionTipView drops this reference.
	 */
	TextView permissionTipView;

	protected MLSDK() {
		listeners = new ArrayList<MelreDorListener>();
		activityCallbacks = new ArrayList<MLActivityCallback>(1);
		appListeners = new ArrayList<MLApplicationListener>(2);
	}

	/**
	 * 用于常用的接口返回主线程
	 */
	Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * 8 core and 10 maximum threads, 3-second idle timeout and a queue of 100. A
	 * ThreadPoolExecutor adds threads beyond the core 8 only when the queue is full, so 8 tasks
	 * run while up to 100 wait; with 10 running and 100 waiting, DiscardOldestPolicy drops the
	 * oldest waiting task to admit the new one.
	 */
	Executor executor = new ThreadPoolExecutor(8, 10, 3,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(100),
            new ThreadPoolExecutor.DiscardOldestPolicy());
	
	/**
	 * Receives postMessage calls and is handed to MLUpdatePackage in init.
	 */
	Handler messageHandler = new MessageHandler(this);
	/**
	 * Creates the instance on the first call and returns the same one afterwards.
	 */
	public static MLSDK getInstance() {
		if (null == instance) {
			instance = new MLSDK();
		}
		return instance;
	}
	public static void setAppDebug(boolean flag){
		LogUtil.isDebug=flag;
	}

	/**
	 * Wraps a code and text for messageHandler; the codes sent in this class are 30 with a
	 * redirect URL, 32 with init failure texts and 33 with the advertising id.
	 */
	final void postMessage(int what, String message) {
		Message msg = new Message();
		msg.what = what;
		msg.obj = message;
		if (messageHandler != null) {
			messageHandler.sendMessage(msg);
		}
	}

	/**
	 * 登录验证结果回调：保存用户信息，并按需弹出游客提示、实名认证或绑定账号界面
	 */
	static void handleAuthResult(MLSDK sdk, MelreDorToken token) {
		// Stored before the listeners run, so a listener calling getUToken or getSDKUserID already
		// sees the new login.
		if (token.isSuc()) {
			sdk.sdkUserId = token.getSdkUserID();
			sdk.uToken = token;
		}
		for (MelreDorListener item : sdk.listeners) {
			item.onAuthResult(token);
		}
		// The float view is scheduled whether or not the auth succeeded.
		sdk.openFloatView();
		if (token.isSuc()) {
			String curChannel = Integer.toString(getInstance().getCurrChannel());
			// Keeps the last two digits of the configured channel number, e.g. 1234533 gives "33".
			// A channel of fewer than two digits (for example 0 when ML_Channel is unset) is kept whole.
			String channelSuffix = curChannel.substring(Math.max(0, curChannel.length() - 2), curChannel.length());
			// The guest tip shows only for guest accounts (flag 1) on channels ending in 33, and
			// it does not stop the steps below.
			if (sdk.uToken.getGuestFlag() == 1 && Integer.parseInt(channelSuffix) == 33) {
				CustomDialog.Builder customBuilder = new CustomDialog.Builder(
						sdk.activity, "R.layout.ml_hw_dialog_toast", "");
				customBuilder
						.setButtons(
								new GuestTipPositive(sdk),
								new GuestTipNegative(sdk));
				customBuilder.createCommon().show();
			}
			sdk.saveKFData();
			// The real-name check wins: with flag 1 the return skips the bind-account screen.
			if (sdk.uToken.getRealNameFlag() == 1) {
				Intent intent = new Intent(sdk.activity, RealNameActivity.class);
				intent.putExtra("fromActivity", "Login");
				sdk.activity.startActivity(intent);
				return;
			}
			if (sdk.uToken.getBindUserFlag()) {
				Intent intent = new Intent(sdk.activity, XFCenterActivity.class);
				intent.putExtra("title", "绑定账号");
				intent.putExtra("fromActivity", "bindAccount");
				sdk.activity.startActivity(intent);
			}
		}
	}

	static void postAdvertisingId(MLSDK sdk, String adId) {
		sdk.postMessage(33, adId);
	}

	static void clearPermissionTipView(MLSDK sdk) {
		sdk.permissionTipView = null;
	}

	/**
	 * Posted with no delay, the runnable runs on a later turn of the main looper; reusing the same
	 * object lets removeCallbacks cancel it.
	 */
	static void startDeferredTask(MLSDK sdk) {
		if (sdk.deferredTask == null) {
			sdk.deferredTask = new DeferredTaskRunnable(sdk);
		}
		sdk.mainHandler.postDelayed(sdk.deferredTask, 0L);
	}
	
	/**
	 * True whenever ML_URL is configured and non-empty; the value itself is not checked.
	 */
	public boolean isAuth() {
		return !TextUtils.isEmpty(getMainURL());
	}

	private String deviceId = null;

	
	/**
	 * Resolves one device id and caches it under "deviceAdId", and a cached non-empty value is
	 * always returned first. Channels ending in 33 or 46 and overseas packages take
	 * PhoneIUtils.getDefaultId, on both the normal and SecurityException paths; other channels try
	 * IMEI, then OAID, then Android ID. Example: channel 1234546 gives suffix "46", so a default
	 * id is stored and returned.
	 */
	public String getImei(Activity context) {
		deviceId = visitPrefs.getString("deviceAdId", "");
		if (!StringUtils.isNullorEmpty(deviceId)){
			return deviceId;
		}
		String curChannel = Integer.toString(MLSDK.getInstance().getCurrChannel());
		String channelSuffix = curChannel.substring(Math.max(0, curChannel.length() - 2), curChannel.length());
		try {
			if(Integer.parseInt(channelSuffix) == 33 
					|| Integer.parseInt(channelSuffix) == 46
					|| MLSDK.getInstance().isOverseasChannel() ){
				deviceId = visitPrefs.getString("deviceAdId", "");
				if (!StringUtils.isNullorEmpty(deviceId)){
					return deviceId;
				}
				if (StringUtils.isNullorEmpty(adId)) {
					deviceId = visitPrefs.getString("deviceAdId", "");
					if (!StringUtils.isNullorEmpty(deviceId)){
						return deviceId;
					}
					deviceId = PhoneIUtils.getDefaultId();
					visitPrefs.edit().putString("deviceAdId", deviceId).commit();
					return deviceId;
				}else{
					deviceId = PhoneIUtils.getDefaultId();
					visitPrefs.edit().putString("deviceAdId", deviceId).commit();
					if (!StringUtils.isNullorEmpty(deviceId)){
						return deviceId;
					}
				}
			}
			// Reached only on other channels, or when the default id came back empty while adId
			// was set.
			deviceId = PhoneIUtils.getIMEI(MLSDK.getInstance().getContext(),0);
		} catch (SecurityException se) {
			if(Integer.parseInt(channelSuffix) == 33 
					|| Integer.parseInt(channelSuffix) == 46
					|| MLSDK.getInstance().isOverseasChannel() ){
				if (StringUtils.isNullorEmpty(adId)) {
					deviceId = visitPrefs.getString("deviceAdId", "");
					if (!StringUtils.isNullorEmpty(deviceId)){
						return deviceId;
					}
					deviceId = PhoneIUtils.getDefaultId();
					visitPrefs.edit().putString("deviceAdId", deviceId).commit();
					return deviceId;
				}else{
					deviceId = PhoneIUtils.getDefaultId();
					visitPrefs.edit().putString("deviceAdId", deviceId).commit();
					if (!StringUtils.isNullorEmpty(deviceId)){
						return deviceId;
					}
				}
			}
		}

		if (StringUtils.isNullorEmpty(deviceId)) {
			// OAID is used only on API 24 and later, when it is non-empty and not equal to
			// "00000000"; otherwise the cache is checked again and then the Android ID is taken.
			if(isAndroidM() && getOAID()!=null && getOAID().length() > 0 && !"00000000".equals(getOAID())){
				deviceId=getOAID();
			}else{
				deviceId = visitPrefs.getString("deviceAdId", "");
				if (!StringUtils.isNullorEmpty(deviceId)){
					return deviceId;
				}
				deviceId=MLSDKTools.getAndroidID(MLSDK.getInstance().getContext());
			}
			// Whichever source won is saved, so later calls return it from the first check.
			visitPrefs.edit().putString("deviceAdId", deviceId).commit();
		}
		return deviceId;
	}

	/********************广告标识********************/
	String adId = null;
	/**
	 * Prefers the "AdVertisingID" preference and copies it into adId; otherwise the field is
	 * returned as it stands and may be null.
	 */
	public String getAdVertisingID(Activity context) {
		String cachedAdId = visitPrefs.getString("AdVertisingID", "");
		if (null != cachedAdId && cachedAdId.length() > 0) {
			adId = cachedAdId;
			return cachedAdId;
		}
		return adId;
	}
	
	/**
	 * Build.VERSION_CODES.M is API 23, so this is true only on API 24 and later.
	 */
	public boolean isAndroidM(){
		return Build.VERSION.SDK_INT > Build.VERSION_CODES.M;
	}
	
	/**
	 * Defaults to true when the key is missing or its value cannot be read as a boolean.
	 */
	private boolean isSupportOaid(){
		if(this.sdkParams!=null && this.sdkParams.contains("ML_IsSupportOaid")){
			try{
				return this.sdkParams.getBoolean("ML_IsSupportOaid");
			}catch(Exception e){
					return true;
			}
		}
		return true;
	}
	
	public long getCurTime() {
		return this.curTime;
	}
	/**
	 * Null below API 24. A cached "oaid" preference is returned first; otherwise the MSA id is
	 * fetched and cached only when non-empty, so an empty result is fetched again on the next
	 * call.
	 */
	public String getOAID(){
		if(!isAndroidM()){
			return null;
		}
		String oaid = visitPrefs.getString("oaid", "");
		if(oaid!=null && oaid.length()>0){
			return oaid;
		}
		String msaId=PhoneIUtils.getMsaId();
		if(msaId!=null && msaId.length()>0){
			visitPrefs.edit().putString("oaid", msaId).commit();
		}
		return msaId;
	}
	
	/**
	 * @return 返回游戏的appId
	 */
	public int getAppID() {
		if (sdkParams!=null && sdkParams.contains("ML_APPID")) {
			return sdkParams.getInt("ML_APPID");
		} else {
			return 0;
		}
	}

	/**
	 * @return 返回游戏的appKey
	 */
	public String getAppKey() {
		if (sdkParams!=null && sdkParams.contains("ML_APPKEY")) {
			return sdkParams.getString("ML_APPKEY");
		} else {
			return "";
		}
	}
	
	public String getSDKVersionCode() {
		if (sdkParams!=null && sdkParams.contains("ML_SDK_VERSION_CODE")) {
			return sdkParams.getString("ML_SDK_VERSION_CODE");
		} else {
			return "";
		}
	}
	
	/**
	 * These flag getters return false when the parameter is absent.
	 */
	public boolean getRecordLog(){
		if (sdkParams!=null && sdkParams.contains("ML_RecordLog")) {
			return sdkParams.getBoolean("ML_RecordLog");
		} else {
			return false;
		}
	}
	
	public boolean isDelayInit(){
		if (sdkParams!=null && sdkParams.contains("ML_IsDelayInit")) {
			return sdkParams.getBoolean("ML_IsDelayInit");
		} else {
			return false;
		}
	}
	
	/**
	 * Returns ML_RequestPermission as it is: true makes init skip the permission prompt.
	 */
	public boolean skipRequestPermission(){
		if (sdkParams!=null && sdkParams.contains("ML_RequestPermission")) {
			return sdkParams.getBoolean("ML_RequestPermission");
		} else {
			return false;
		}
	}
	
	/**
	 * A missing or unreadable value gives 0.
	 */
	public int getAdReportType(){
		if (sdkParams!=null && sdkParams.contains("AdReportType")) {
			try{
				return sdkParams.getInt("AdReportType");
			}catch(Exception e){
				return 0;
			}
		} else {
			return 0;
		}
	}
	
	/**
	 * Lookup order: the value given to setBid, the Hume SDK channel (only when TouTiao_appid is
	 * configured), the BId parameter, then "default.0". An exception in the Hume lookup falls
	 * through to the next step.
	 */
	public String getBid() {
    	if(!StringUtils.isNullorEmpty(bid))
    		return bid;
		//优先取头条SDK的Bid值
		try {
			String bid = getHumeSDKChannel();
			if(!StringUtils.isNullorEmpty(bid)){
				return bid;
			}
		}catch (Exception e){}
		//其次取配置参数中的Bid
		if (sdkParams!=null && sdkParams.contains("BId")) {
			return sdkParams.getString("BId");
		} else {
			return "default.0";
		}
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	/**
	 * Returns null when TouTiao_appid is absent or the Hume call throws.
	 */
	public String getHumeSDKChannel(){
		try {
			if (sdkParams != null && sdkParams.contains("TouTiao_appid")) {
				HumeSDK.getVersion();
				String channel = HumeSDK.getChannel(MLSDK.getInstance().getContext());
				Log.d(TAG,"getHumeSDKChannel channel"+channel);
				return channel;
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * @return 返回HB_APPID参数
	 */
	public int getHBAppID() {
		if (sdkParams!=null && sdkParams.contains("HB_APPID")) {
			try{
				return sdkParams.getInt("HB_APPID");
			}catch(Exception e){
				return 0;
			}
		} else {
			return 0;
		}
	}

	/**
	 * True only for HB_APPID above 168; a missing or non-integer HB_APPID reads as 0 and gives
	 * false.
	 */
	public boolean isShowFloat() {
		int hbAppID = getHBAppID();
		return hbAppID != 0 && hbAppID > 168;
	}
	
	public String getSDKUserID() {
		return sdkUserId;
	}
	
    /**
     * Each call starts a new thread for the runnable.
     */
    public void getPackageInfo(final MLMethodCallBack callBack){
    	new Thread(new PackageInfoRunnable(this,callBack)).start();
    }
    
	/**
	 * The query string built from data, with accessToken added, is written to the "webContentData"
	 * cache before the dialog is created.
	 */
	public void callMethod(String methodName, Map data, final MLMethodCallBack cb) {
		Log.d(TAG,"callMethod");
		setCache("webContentData", buildQueryString(data));
		new WebCustomDialog.Builder(getContext(), cb).createCommon().show();
	}

	/**
	 * All three dialog builders use activity as context, so they need init to have run first.
	 */
	public void  customDialog(int  internal,String message) {

		CustomDialog.Builder customBuilder = new CustomDialog.Builder(
				activity, "R.layout.ml_init_down_toast_warn", "");
		customBuilder
				.setButtons(
						new CustomInitDownPositive(this,message),
						new CustomInitDownNegative(this));
		customBuilder.createCommon().show();
	}
	
	public void customDialog(String message) {

		CustomDialog.Builder customBuilder = new CustomDialog.Builder(
				activity, "R.layout.ml_init_toast_warn", message);
		customBuilder
				.setButtons(
						new CustomInitPositive(this),
						new CustomInitNegative(this));
		customBuilder.createCommon().show();

	}

	public void  customPerDialog(String message) {

		CustomDialog.Builder customBuilder = new CustomDialog.Builder(
				activity, "R.layout.ml_permission_dialog", "");
		customBuilder
				.setButtons(
						new CustomPerDialogPositive(this),
						new CustomPerDialogNegative(this));
		customBuilder.createCommon().show();

	}

    /**
     * 获取当前的User对象
     * @return
     */
    public MelreDorToken getUToken(){
    	return uToken;
    }
    /**
     * 获取当前的渠道
     * @return
     */
    public int getCurrChannel(){
    	// 0 when ML_Channel is absent. Many callers take the last two digits of this number to
    	// choose per-channel behaviour.
    	if (sdkParams!=null && sdkParams.contains("ML_Channel")) {
    		return sdkParams.getInt("ML_Channel");
		} else {
			return 0;
		}
    }

    /**
     * The value found with prefix "mlchannel_" must be numeric, because Integer.parseInt throws
     * NumberFormatException otherwise; only a positive result is cached.
     */
    public int getLogicChannel() {
    	if (logicChannel > 0) {
    		return logicChannel;
    	}
    	String channel = MLSDKTools.getLogicChannel(application, "mlchannel_");
    	logicChannel = !TextUtils.isEmpty(channel) ? Integer.parseInt(channel) : 0;
    	return logicChannel;
    }

    /**
     * Same source as getLogicChannel but kept as text; null when absent, in which case each call
     * reads it again.
     */
    public String getLogicChannelPackId() {
    	if (logicChannelPackId != null && logicChannelPackId.length() > 0) {
    		return logicChannelPackId;
    	}
    	String channel = MLSDKTools.getLogicChannel(application, "mlchannel_");
    	logicChannelPackId = TextUtils.isEmpty(channel) ? null : channel;
    	return logicChannelPackId;
    }
    
    /**
     * Returns 1 for channels whose last two digits are 35 or 64, otherwise 0. Example: 1234564
     * gives "64" and 1; channel 6 gives "6" and 0.
     */
    public int getNowSDKType() {
		String curChannel = Integer.toString(MLSDK.getInstance().getCurrChannel());
		String channelSuffix = curChannel.substring(Math.max(0, curChannel.length() - 2), curChannel.length());
		if(Integer.parseInt(channelSuffix) == 35){
			return 1;
		}
		if(channelSuffix.startsWith("64")){
			return 1;
		}
		return 0;
	}
    
	/**
	 * Joins the parts with "_" only before the bid: channel 1234533, version "1.2" and bid
	 * "default.0" give "12345331.2_default.0".
	 */
	public String getCurrChannelBid() {
		int channel= getCurrChannel();
		String appversion = MLSDKTools.getAppVersionName(activity);
		return channel+appversion+"_"+getBid();
    }

    /**
     * While a real-name screen is on top, the answer is ignored and a 10-second MLSDKTimerTask is
     * scheduled if none is pending. Otherwise a 200 answer sets the next interval, a 302 shows the
     * ping dialog and a 301 opens NetMessageActivity, and then an MLSDKRefreshTask is scheduled
     * with pingInterval. Malformed JSON still reaches the scheduling.
     */
    public void http_Ping(String result){
    	try {
			if (isTopActivity("com.melredor.RealNameActivity") || isTopActivity("com.silanggame.RealNameActivity")) {
				pingInterval = 10000;
				
				if (pingTimer != null) {
					return;
				}
				MLSDKTimerTask task = new MLSDKTimerTask(this);
				pingTimer = new Timer();
				pingTimer.schedule(task, pingInterval);
				return;
			}
			JSONObject o = new JSONObject(result);
			int code = o.getInt("result");
			if (code == 200) {
				JSONObject data = o.getJSONObject("data");
				long nextTime = data.optLong("nextPing");
				// A missing or zero nextPing falls back to 3 minutes (180000 ms).
				pingInterval = nextTime == 0 ? 3 * 60 * 1000 : nextTime;
			}
			if (code == 302) {
				JSONObject data = o.getJSONObject("data");
				pingMsg = o.optString("msg");
				pingTitle = data.optString("title");
				closeFlag = data.optBoolean("closeFlag");
				pingButtonId = ResourceHelper.getIdentifier(MLSDK.getInstance().getContext(), "R.string.ml_tt_ping_btn");
				if (closeFlag) {
					// A closing 302 answer shortens the next ping to 30 seconds.
					pingInterval = 30000;// 30s
					pingButtonId = ResourceHelper.getIdentifier(MLSDK.getInstance().getContext(), "R.string.ml_tt_ping_exit");
				} else {
					pingButtonId = ResourceHelper.getIdentifier(MLSDK.getInstance().getContext(), "R.string.ml_tt_ping_btn");
				}
				MLSDK.getInstance().runOnMainThread(new PingExitRunnable(this));
			}
			if(code==301){
				JSONObject data = o.getJSONObject("data");
				String url = data.optString("url");
				String title = data.optString("title");
				Intent i = new Intent();
				i.setClass(MLSDK.getInstance().getContext(),NetMessageActivity.class);
				i.putExtra("url", url);
				i.putExtra("title", title);
				MLSDK.getInstance().getContext().startActivity(i);
			}
		} catch (JSONException e) {
		}
		
		// Only one timer may be pending at a time. DeferredTaskRunnable clears pingTimer when
		// the scheduled task fires, before the next ping.
		if (pingTimer != null) {
			return;
		}
		MLSDKRefreshTask task = new MLSDKRefreshTask(this);
		pingTimer = new Timer();
		pingTimer.schedule(task, pingInterval);
	}

	/**
	 * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
	 * has one, such as the main thread; the float view runnable then runs 2 seconds later.
	 */
	public void openFloatView() {
		LogUtil.d("openFloatView");
        new Handler().postDelayed(new FloatViewRunnable(this), 2000);
	}

    /**
     * Handles the init answer. Failure texts go out as message 32 and a 301 redirect URL as
     * message 30; a 200 answer stores keys, the time offset, child-channel links and flags, then
     * calls onInitResult with the raw answer as extension.
     */
    public void postInit(String result) {
    	JSONObject data;
    	String showFloat = "true";
		
		if(result == null ||result.trim().equals("")||result.trim().equals("null")){
			postMessage(32, "result is null");
			LogUtil.d("初始化失败：result is null");
			return ;
		}
		
		// Transport errors arrive as "sdkerror1:" plus the exception text; unknown-host and
		// timeout texts are replaced by readable messages.
		if(result.startsWith("sdkerror1")){
			String sdkerror = result.replace("sdkerror1:", "");
			 
			if(sdkerror.contains("Unable to resolve host"))
				postMessage(32,"dns解析失败,请检查网络后重试");
			else if(sdkerror.contains("timed out"))
				postMessage(32,"连接超时，请检查网络后重试");
			else
				postMessage(32,sdkerror);
			return ;
		}
		
		try {
			JSONObject o = new JSONObject(result);
			int code = o.getInt("result");
			// Every answer that parses and has a result code, success or not, raises the stored
			// visit count by one.
			visitPrefs.edit().putInt("vists",  visitCount + 1).commit();
			if (code == 200) {
				data = o.getJSONObject("data");
				
				long serverTime = data.getLong("time");
				// Example: a server time of 1000500 and a baseTime of 500 give curTime 1000000.
				curTime = serverTime - baseTime;

				publicKey = data.getString("publicKey");
				extInfo = data.getString("extInfo");
				
		    	// Links channels through "childId@" keys, which saveKFData follows. A third-party
		    	// id longer than 5 characters becomes the child of the current channel and the SL
		    	// id its child; otherwise an SL id longer than 5 characters becomes the child, or
		    	// the link is blanked. getCache returns "" for unset keys, so length() is safe.
		    	String thirdChannel = getCache("channelId@Third");
		    	String slChannel = getCache("channelId@SL");
		    	Log.d("MLSDK","main init........");
		    	Log.d("MLSDK","thirdChannel:"+thirdChannel+"--------slChannel:"+slChannel);
		     	if(thirdChannel.length() > 5){
		     		MLSDK.getInstance().setCache("childId@"+MLSDK.getInstance().getCurrChannel(), thirdChannel);
		     		MLSDK.getInstance().setCache("childId@"+thirdChannel, slChannel);
		       	}else{
		       		if(slChannel.length() > 5){
		       			MLSDK.getInstance().setCache("childId@"+MLSDK.getInstance().getCurrChannel(), slChannel);
		       		}else{
		       			MLSDK.getInstance().setCache("childId@"+MLSDK.getInstance().getCurrChannel(), "");
		       		}
		       	}
				data.optString("gameUrl");
				int flag = data.getInt("flag");
				// Flag bits: 0x100 starts FlagTask, 0x800 sets the "flag3" preference, 0x200 turns
				// the float view on. Example: 0x300 starts FlagTask and shows the float view but
				// leaves flag3 unset; a negative flag sets nothing and turns the float view off.
				if (flag >= 0 && (flag & 0x100) == 0x100) {
					new FlagTask(this).executeOnExecutor(executor, new String[0]);
				}
				if (flag >= 0 && (flag & 0x800) == 0x800) {
					LogUtil.d("flag3");
					visitPrefs.edit().putBoolean("flag3", true).commit();
				}
				if(flag >= 0 && (flag & 0x200) == 0x200){
					LogUtil.d("showFloatView:true");
					visitPrefs.edit().putString("showFloatView", "true").commit();
				}else{
					LogUtil.d("showFloatView:false");
					visitPrefs.edit().putString("showFloatView", "").commit();
					showFloat = "false";
				}
				setCache("showFloat@ML", showFloat);
				
				LogUtil.d("LOAD CONFIG suc");
				MLInitResult initResult = new MLInitResult();
				initResult.setExtension(result);
				MLSDK.getInstance().onInitResult(initResult);
			} else {
				if(code==301){
					JSONObject redirectData = o.getJSONObject("data");
					String url = redirectData.optString("url");
					postMessage(30, url);
					return;
				}
				LogUtil.d("初始化失败:result =  " + code);
				String msg = o.optString("msg");
				postMessage(32, "init fail：" + msg + " code:" + code);
			}
		} catch (JSONException e) {
			// A malformed answer, or one without a field above, fails init like a refused one
			e.printStackTrace();
			postMessage(32, "init fail：" + e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * A token that exists but is already unsuccessful ends the call without notifying listeners.
     * Otherwise the token is invalidated in place, the refresh token and role caches are blanked,
     * and listeners get onLogout even when no token exists.
     */
    public void onLogout() {
    if(uToken!=null&&!uToken.isSuc()){
    	return ;
    }
    if(getInstance().getUToken()!=null){  	
		getInstance().getUToken().setSuc(false);
		getInstance().getUToken().setToken("");
		
		setCache("MLRefreshToken", "");

		setCache("roleInfo.roleId@" + MLSDK.getInstance().getCurrChannel(), "");
		setCache("roleInfo.roleName@" + MLSDK.getInstance().getCurrChannel(), "");
		setCache("roleInfo.roleLevel@" + MLSDK.getInstance().getCurrChannel(), "");
		setCache("roleInfo.serverId@" + MLSDK.getInstance().getCurrChannel(), "");
		setCache("roleInfo.serverName@" + MLSDK.getInstance().getCurrChannel(), "");
		setCache("userInfo.accessToken@" + MLSDK.getInstance().getCurrChannel(), "");    
    }
    	
		for (MelreDorListener item : this.listeners) {
			item.onLogout();
		}
    }

    private final int initTimeout = 3000;

    /**
     * 初始化MLSDK，
     * 
     * @param activity
     */
    public void init(Activity activity) {
		// Preferences are opened before the delay and permission checks that read them, and a
		// delayed or permission-pending init returns before any plugin starts. A full run starts
		// the ad-id fetch, loads plugin info, runs InitTask on the executor, resets the role
		// caches, stores the channel keys, then initializes the push, user, pay, share, analytics,
		// download and data-report plugins in that order.
		this.activity = activity;
		try
		{
			// MSA id setup failures are ignored so init goes on.
			if(isAndroidM() && isSupportOaid()){
				PhoneIUtils.initMsaId(activity);
			}
		}catch (Exception e){

		}

		LogUtil.d("sdk initing..........");
		if (visitPrefs == null) {
		    visitPrefs = activity.getSharedPreferences("AccountVists",
		    Context.MODE_PRIVATE);
		}

		if (msgPrefs == null) {
			msgPrefs = activity.getSharedPreferences("AccountMsg",
					Context.MODE_PRIVATE);
		}

		boolean executedDelayInit = visitPrefs.getBoolean("isExcuteDelayInit", false);
		// With ML_IsDelayInit set and "isExcuteDelayInit" still false, init hands off to
		// DelayInitRunnable after 2.5 seconds and does nothing else now.
		if(isDelayInit() && !executedDelayInit){
			new Handler().postDelayed(new DelayInitRunnable(this), 2500);
			return;
		}

		//拷贝文件检查
        ActivityCheckUtils.isAllActivityCopy(activity);


		boolean bSkipRequestPermission = skipRequestPermission();
        executedAskPermission = visitPrefs.getBoolean("isExcuteAskPermission", false);
		Log.d("MLSDK", "isExcuteAskPermission：" + executedAskPermission);
        // The prompt appears only when base permissions are missing, the activity is alive, the
        // prompt was never shown and skipRequestPermission is false; the flag is committed first,
        // so a denied request is not asked again here.
        if(activity!=null && ! activity.isFinishing() && ! executedAskPermission && ! bSkipRequestPermission 
        		&& ! PermissionManager.checkBasePermission(activity)){

			visitPrefs.edit().putBoolean("isExcuteAskPermission", true).commit();

        	try {
				permissionTipView = new TextView(getContext());
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				if (activity.getResources().getConfiguration().orientation ==
						Configuration.ORIENTATION_PORTRAIT) {
					layoutParams.setMargins(40, 80, 40, 40);
				}else {
					layoutParams.setMargins(40, 0, 40, 40);
				}

				permissionTipView.setText("设备权限：我们需要读取你的电话设备权限以获取设备信息，用于账号识别和安全保证功能。");
				permissionTipView.setPadding(20, 20, 20, 20);

				permissionTipView.setBackgroundResource(ResourceHelper.getIdentifier(getContext(), "R.drawable.ml_tt_bg_main"));
				permissionTipView.setGravity(Gravity.CENTER);
				permissionTipView.setTextSize(17);
				permissionTipView.setTextColor(Color.BLACK);

				// The cast or addView may throw; any failure only loses the tip, and the
				// permission request still runs.
				FrameLayout decorView = (FrameLayout)activity.getWindow().getDecorView();
				decorView.addView(permissionTipView, layoutParams);
			}
			catch(Exception e){

			}

			//请求权限
        	PermissionManager.askForPermission(MLSDK.getInstance().getContext(),
					new String[] {
						Manifest.permission.READ_PHONE_STATE
					},
					new InitPermissionCallback(this));
        	return;
		}
		if(getRecordLog()){
			LogcatManager.getInstance(this.application).start();
		}
        // Starts a background fetch only when no advertising id is held yet.
        if (adId==null || adId.length()<=0) {   
        	new Thread(new AdvertisingIdFetcher(this)).start();
		}
        updatePackage = new MLUpdatePackage(activity,messageHandler);
    	visitCount = visitPrefs.getInt("vists", 1);
		MLPluginFactory.getInstance().loadPluginInfo(activity);
    	
      try {
    	 LogUtil.d("sdk initinged..........");
   	    new InitTask(this).executeOnExecutor(executor,new Void[0]);
      } catch (Exception e) {
		  LogUtil.d("init fail:" + e.getMessage());
      }
      
      // appId is the first five digits of a channel longer than five digits, e.g. 1234533 gives
      // "12345"; shorter channels store null.
      String currChannel = String.valueOf(getCurrChannel());
			    
      String appId = null;
      if (currChannel != null && currChannel.length() > 5) {
    	 appId = currChannel.substring(0, 5);
      }
      // The role and access-token caches for the current channel start empty on every init.
      setCache("roleInfo.roleId@" + MLSDK.getInstance().getCurrChannel(), "");
      setCache("roleInfo.roleName@" + MLSDK.getInstance().getCurrChannel(), "");
      setCache("roleInfo.roleLevel@" + MLSDK.getInstance().getCurrChannel(), "");
      setCache("roleInfo.serverId@" + MLSDK.getInstance().getCurrChannel(), "");
      setCache("roleInfo.serverName@" + MLSDK.getInstance().getCurrChannel(), "");
      setCache("userInfo.accessToken@" + MLSDK.getInstance().getCurrChannel(), "");
      
      setCache("appId@" + MLSDK.getInstance().getCurrChannel(), appId);
      setCache("appKey@" + MLSDK.getInstance().getCurrChannel(), getInstance().getAppKey());
      setCache("channelId@" + MLSDK.getInstance().getCurrChannel(), currChannel);
      setCache("mainHost@" + MLSDK.getInstance().getCurrChannel(), getInstance().getMainURL());
      // 初始化推送服务
      UMLPush.getInstance().init();
      // 初始化登陆
      try {
		  UMLUser.getInstance().init();
	} catch (Exception e) {
		e.printStackTrace();
	}

      // 初始化支付
      MelreDorPay.getInstance().init();
      
      // 分享
      UMLShare.getInstance().init();
      // 数据分析
      MLAnalytics.getInstance().init();
      
      // 应用下载
      UMLDownload.getInstance().init();  
      // 数据上报
      MLDataReport.getInstance().init();
    }

    /**
     * Returns true when at least 3000 ms have passed since the previous call, and records the
     * current time on every call. Example: calls at 10000 and 11000 ms return true (lastClickTime
     * was 0) and then false.
     */
    public boolean isFastClick() {
    	long currentTime = System.currentTimeMillis();
    	boolean isFast = currentTime - lastClickTime >= 3000;
    	lastClickTime = currentTime;
    	return isFast;
    }
    
    
    public void onPayResult(final MLPayResult mlPayResult) {
		for (MelreDorListener item : this.listeners) {
			item.onPayResult(mlPayResult);
		}
	}
    
    
    public void onInitResult(final MLInitResult mlInit) {
		for (MelreDorListener item : this.listeners) {
			item.onInitResult(mlInit);
		}
    
    }
    
    /**
     * With several listeners the last one's bitmap is returned; with none, null.
     */
    public Bitmap onBitmap() {
    	Bitmap bitmap = null;
		for (MelreDorListener item : this.listeners) {
			bitmap = item.onBitmap();
		}
		return bitmap;
    }
    
    public void onCustomData(final String data) {
		for (MelreDorListener item : this.listeners) {
			item.onCustomData(data);
		}
    }
    
    public Activity getContext() {
		return activity;
    }

    public void onSwitchAccount() {
		for (MelreDorListener item : this.listeners) {
			item.onSwitchAccount();
		}
    }
    
    /**
     * The auth task runs unless ext has an "isSkipAuthTask" key, whatever its value; a null ext
     * still runs the task.
     */
    public void onSwitchAccount(Map ext) {
		for (MelreDorListener item : this.listeners) {
			item.onSwitchAccount(ext);
		}	
		if(ext==null||!ext.containsKey("isSkipAuthTask")){
			new LoginAuthTask(this).executeOnExecutor(executor, ext);
		}
    }
    
    public void onResult(int code, String msg) {
		for (MelreDorListener item : this.listeners) {
			item.onResult(code, msg);
		}
    }
    
    public void onScreenCapturer(IScreenCapturerCallBack ssCb) {
    	for (MelreDorListener item : this.listeners) {
	        item.onScreenCapturer(ssCb);
	    }
    }
    
    public void onLoginResult(final Map data) {

    	for (MelreDorListener item : this.listeners) {
			item.onLoginResult(data);
		}
		// The auth task runs when a server URL (ML_URL) is configured.
		if (isAuth()) {
			new LoginAuthTask(this).executeOnExecutor(executor, data);
		}
	     // After the auth task is submitted, the pending deferred task and ping timer are
	     // cancelled and the role data is dropped.
	     if(deferredTask!=null){
            mainHandler.removeCallbacks(deferredTask);
          }
        if(pingTimer!=null){
     	    pingTimer.cancel();
            pingTimer=null;
        }
	     extraData=null;
    }

	public String getExtInfo() {
		return extInfo;
	}

	public String getPublicKey() {
		return publicKey;
	}
	
	/**
	 * Empty string when ML_URL is absent; isAuth relies on this.
	 */
	public String getMainURL() {
    	String appMainHost= "";
		if (sdkParams!=null && sdkParams.contains("ML_URL")) {
			appMainHost= sdkParams.getString("ML_URL");
		}
		return appMainHost;
    }

	public MLSDKParams getSDKParams() {
		return sdkParams;
	}

	/**
	 * Null before any role event is submitted and after login or destroy clears it.
	 */
	public MLUserExtraData getUserExtraData() {
		if (extraData == null) {
			LogUtil.d("getuserExtraData is null");
		}
		return extraData;
	}

	public int getVists() {
		return visitCount;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (activityCallbacks != null) {
			for (MLActivityCallback callback : this.activityCallbacks) {
				callback.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/**
     * 设置游戏回调监听器
     *
     * @param listener
     */
    public void setSDKListener(MelreDorListener listener) {
		if (this.listeners.contains(listener)) {
			return;
		}
		if (listener == null) {
			return;
		}
		this.listeners.add(listener);
    }

	public Application getApplication() {
		return this.application;
	}

	/**
	 * Each lifecycle method forwards to the activity callbacks in registration order.
	 */
	public void onCreate() {
		if (activityCallbacks != null) {
			for (MLActivityCallback callback : this.activityCallbacks) {
				callback.onCreate();
			}
		}
	}
	
	public  Bundle getMetaData() {
		return this.metaData;
	}
	
	public void onRestart() {
		if (activityCallbacks != null) {
			for (MLActivityCallback callback : this.activityCallbacks) {
				callback.onRestart();
			}
		}
		
	}

	public void onStart() {
		if (activityCallbacks != null) {
			for (MLActivityCallback callback : this.activityCallbacks) {
				callback.onStart();
			}
		}
		
	}

	public void onResume() {
		if (activityCallbacks != null) {
			for (MLActivityCallback callback : this.activityCallbacks) {
				callback.onResume();
			}
		}
	}

	public void onPause() {
		if (activityCallbacks != null) {
			for (MLActivityCallback callback : this.activityCallbacks) {
				callback.onPause();
			}
		}
	}

	public void onStop() {
		if (activityCallbacks != null) {
			for (MLActivityCallback callback : this.activityCallbacks) {
				callback.onStop();
			}
		}
	}

	/**
	 * Stops logcat recording when enabled and forwards destroy to the callbacks. It then cancels
	 * the deferred task and ping timer, removes the float view on real devices when "showFloat@ML"
	 * is "true", and clears role data. Errors during the float removal are ignored.
	 */
	public void onDestroy() {
		LogUtil.d("onDestroy....");
		if(getRecordLog()){
			LogcatManager.getInstance(this.application).stop();	
		}
		
		if (activityCallbacks != null) {
			for (MLActivityCallback callback : this.activityCallbacks) {
				callback.onDestroy();
			}
		}

		if(deferredTask!=null){
			mainHandler.removeCallbacks(deferredTask);
		}
		if(pingTimer!=null){
			pingTimer.cancel();
			pingTimer=null;
		}

		try {
			boolean isEmulator = EmulatorUtils.isEmulator(MLSDK.getInstance().getContext());
			String showFloat=getCache("showFloat@ML");
			String cachedShowFloat=getCache("showFloat@ML");
			boolean showFloatFromCache = false;
			// Both reads use the key postInit writes, so showFloatFromCache is always false and only a "true"
			// value removes the float view.
			if(showFloat.equals("") && cachedShowFloat.equalsIgnoreCase("true")){
				showFloatFromCache = true;
			}
			else{
				showFloatFromCache = false;
			}
			if(!isEmulator && (showFloat.equalsIgnoreCase("true")||showFloatFromCache) && getContext() != null){
				FloatingView.get(getContext()).remove();
			}
		}catch (Exception e){

		}
		extraData=null;
	}

	public void onSaveInstanceState(Bundle savedInstanceState) {
		if (activityCallbacks != null) {
			for (MLActivityCallback callback : this.activityCallbacks) {
				callback.onSaveInstanceState(savedInstanceState);
			}
		}
	}

	public void onConfigurationChanged(Configuration newConfig) {
		if (activityCallbacks != null) {
			for (MLActivityCallback callback : this.activityCallbacks) {
				callback.onConfigurationChanged(newConfig);
			}
		}
	}

	public void onNewIntent(Intent intent) {
		if (activityCallbacks != null) {
			for (MLActivityCallback callback : this.activityCallbacks) {
				callback.onNewIntent(intent);
			}
		}
	}

	public void onBackPressed() {
		if (activityCallbacks != null) {
			for (MLActivityCallback callback : this.activityCallbacks) {
				callback.onBackPressed();
			}
		}
	}

	/**
	 * 设置activity的监听事件
	 * @param activityCallback
	 */
	public void setActivityCallback(MLActivityCallback activityCallback) {
		if (this.activityCallbacks.contains(activityCallback)) {
			return;
		}
		if (activityCallback == null) {
			return;
		}
		this.activityCallbacks.add(activityCallback);
	}


    /**
     * Builds the listener by reflection through its no-argument constructor; a class that is not
     * found or cannot be instantiated prints a stack trace and gives null. Example: ".GameApp"
     * becomes "com.melredor.sdk.GameApp".
     */
    private static MLApplicationListener createApplicationListener(String proxyName) {
		if (proxyName == null || MLSDKTools.isNullOrEmpty(proxyName)) {
		    return null;
		}
		String fullClassName = proxyName;
		// A name starting with "." is taken relative to the com.melredor.sdk package.
		if (proxyName.startsWith(".")) {
		    fullClassName = "com.melredor.sdk" + proxyName;
		}
		MLApplicationListener applicationListener = null;
		try {
		    Class proxyClass = Class.forName(fullClassName);
		    applicationListener = (MLApplicationListener) proxyClass.newInstance();
		} catch (ClassNotFoundException e) {
		    e.printStackTrace();
		} catch (InstantiationException e) {
		    e.printStackTrace();
		} catch (IllegalAccessException e) {
		    e.printStackTrace();
		}
		return applicationListener;
    }

    public void onAppCreate(Application application) {
		for (MLApplicationListener applicationListener : this.appListeners) {
			applicationListener.onProxyCreate();
		}
    }
    
    public void onAppAttachBaseContext(Application application,Context base) {
		// MultiDex.install runs first so that classes from secondary dex files, such as the
		// proxies below, can load. The method then sets application, both preference files,
		// sdkParams and metaData, which init and the getters read.
		MultiDex.install(application);
		// Listeners are rebuilt on each call: comma-separated ML_APPLICATION_PROXY_NAME entries
		// first (empty entries skipped, so "a,,b" gives two), then ML_Game_Application last, and
		// each receives onProxyAttachBaseContext in that order.
		this.appListeners.clear();
		this.application = application;
		visitPrefs = base.getSharedPreferences("AccountVists",Context.MODE_PRIVATE);
		msgPrefs = base.getSharedPreferences("AccountMsg", Context.MODE_PRIVATE);

		this.sdkParams = MLPluginFactory.getInstance().getSDKParams(base);
		this.metaData = MLPluginFactory.getInstance().getMetaData(base);
		Bundle bundle = metaData;
		if (bundle.containsKey("ML_APPLICATION_PROXY_NAME")) {
		    String appListenerNames = bundle.getString("ML_APPLICATION_PROXY_NAME");
		    String[] proxyNames = appListenerNames.split(",");
	
		    for (String item : proxyNames) {
				if (!TextUtils.isEmpty(item)) {
				    LogUtil.d("add a new application listener:" + item);
				    MLApplicationListener applicationListener = createApplicationListener(item);
				    if (applicationListener != null) {
				    	appListeners.add(applicationListener);
				    }
				}
		    }
		}
		if (bundle.containsKey("ML_Game_Application")) {
		    String gameAppName = bundle.getString("ML_Game_Application");
		    MLApplicationListener applicationListener = createApplicationListener(gameAppName);
		    if (applicationListener != null) {
				LogUtil.d("add a game application listener:" + gameAppName);
				this.appListeners.add(applicationListener);
		    }
		}
		for (MLApplicationListener applicationListener : this.appListeners) {
			applicationListener.onProxyAttachBaseContext(base);
		}
    }

    public void onAppConfigurationChanged(Application application,Configuration newConfig) {
		for (MLApplicationListener applicationListener : this.appListeners) {
			applicationListener.onProxyConfigurationChanged(newConfig);
		}
    }

    /**
     * Game callbacks see the result before PermissionManager handles it.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if(activityCallbacks!=null){
			for (MLActivityCallback callback : this.activityCallbacks) {
				callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
			}
		}
		PermissionManager.onRequestPermissionResult(requestCode, permissions, grantResults);
    }
	
	/**
	 * Matches by substring of the top task's class name, so any class name containing the given
	 * text counts as on top.
	 */
	public boolean isTopActivity(String cmpNameStr) {
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
		LogUtil.d("isTopActivity = " + cn.getClassName());

		boolean isTop = cn.getClassName().contains(cmpNameStr);
		LogUtil.d("isTop = " + isTop);
		return isTop;
	}

	/**
	 * Posting always queues the runnable, even when the caller is already on the main thread.
	 */
	public void runOnMainThread(Runnable runnable){
		if(mainHandler!=null){
			mainHandler.post(runnable);
		}else if(activity!=null){
			activity.runOnUiThread(runnable);
		}
	}

	public void showTips(String message) {
		runOnMainThread(new ShowTipsRunnable(this, message));
	}
	
	/**
	 * Builds the customer-service query string, stores it under "hwkfdata" and returns it. Role
	 * fields are copied when extraData has a serverId and are saved for the current channel and up
	 * to two linked channels. Example: channel 1234533 linked to X, with X linked to Y, saves
	 * three sets.
	 */
	public String saveKFData(){
		Map<String, String> data = new HashMap<String, String>();
		data.put("gameName", MLSDKTools.getAppName(getContext()));
		data.put("packageName", "androidkf");
		data.put("gameType", "休闲");
		String currChannel = String.valueOf(getInstance().getCurrChannel());
		if (currChannel != null && currChannel.length() > 5) {
			data.put("gameId",currChannel.substring(0, 5));
			data.put("channelId", String.valueOf(getInstance().getCurrChannel()));
    	}
		if(extraData!=null&&extraData.getMapUserExtraData()!=null){
			if(extraData.getMapUserExtraData().get("serverId")!=null){
				String serverId = extraData.getMapUserExtraData().get("serverId");
				String serverName = extraData.getMapUserExtraData().get("serverName");
				String roleId = extraData.getMapUserExtraData().get("roleId");
				String roleName = extraData.getMapUserExtraData().get("roleName");
				String roleLevel = extraData.getMapUserExtraData().get("roleLevel");

				data.put("serverId", serverId);
				data.put("serverName", serverName);
				data.put("roleId", roleId);
				data.put("roleName", roleName);
				data.put("roleLevel", roleLevel);
				String childChannel = MLSDK.getInstance().getCache("childId@"+MLSDK.getInstance().getCurrChannel());
				this.saveRoleInfo(String.valueOf(getCurrChannel()), serverId, serverName, roleId, roleName, roleLevel);
				if(childChannel!=null && childChannel.length()>0){
					this.saveRoleInfo(childChannel, serverId, serverName, roleId, roleName, roleLevel);
					childChannel = MLSDK.getInstance().getCache("childId@"+childChannel);
					if(childChannel!=null && childChannel.length()>0){
						this.saveRoleInfo(childChannel, serverId, serverName, roleId, roleName, roleLevel);
					}
				}

			}
		}
    	String content = buildQueryString(data);
    	LogUtil.d(content);
    	visitPrefs.edit().putString("hwkfdata", content).commit();
    	return content;
    }

	private void saveRoleInfo(String channel, String serverId, String serverName, String roleId, String roleName, String roleLevel) {
		setCache("roleInfo.serverId@" + channel, serverId);
		setCache("roleInfo.serverName@" + channel, serverName);
		setCache("roleInfo.roleId@" + channel, roleId);
		setCache("roleInfo.roleName@" + channel, roleName);
		setCache("roleInfo.roleLevel@" + channel, roleLevel);
	}

	/***
	 * 拼接带 accessToken 的请求参数串
	 */
	@SuppressWarnings("rawtypes")
	private String buildQueryString(Map data) {
		// Adds accessToken to the caller's map before encoding, so the passed map keeps that
		// entry. With an external SDK present, only a non-empty "ext_accessToken" cache value is
		// added; otherwise getAccessToken() is added even when null, which yields "accessToken=".
		// Keys named eventName, in any letter case, are left out.
		if (data == null) {
			return "";
		}
		if(ThirdGetParamsTool.isContainExtSdk()){
			String extAccessToken=getCache("ext_accessToken");
			if(extAccessToken!=null&&extAccessToken.length()>0){
			  data.put("accessToken", extAccessToken);
			}
		}else{
		 data.put("accessToken", getAccessToken());	
		}
		StringBuffer sb = new StringBuffer();
		Iterator it = data.keySet().iterator();

		while (it.hasNext()) {
			String key = (String) it.next();
			// 去掉事件名
			if (key.equalsIgnoreCase("eventName")) {
				continue;
			}
			if (sb.length() != 0) {
				sb.append("&");
			}
			if (data.get(key) != null) {
				try {
					sb.append(key).append("=")
							.append(java.net.URLEncoder.encode((String)data.get(key),"utf-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			} else {
				sb.append(key).append("=");
			}
		}
		// URLEncoder turns spaces into "+" and literal plus signs into "%2B", so this replacement
		// changes only spaces: "a b" becomes "a%20b".
		return sb.toString().replaceAll("\\+", "%20");
	}

    /**
     * Until init sets activity, reads return "" and writes are dropped; missing keys read as "".
     */
    public String getCache(String key){
    	if(activity == null){
    		return "";
		}
        if(visitPrefs == null) {
        	visitPrefs = activity.getSharedPreferences("AccountVists",
        	Context.MODE_PRIVATE);
        }
        return visitPrefs.getString(key, "");
    }
    
    public void setCache(String key, String value) {
    	if(activity == null){
			return;
		}
        if(visitPrefs == null) {
        	visitPrefs = activity.getSharedPreferences("AccountVists", 
        	    Context.MODE_PRIVATE);
        }
        visitPrefs.edit().putString(key, value).commit();
    }
	
	/**
	 * True only when the metadata value "app_channel_overseas" is exactly "haiwai".
	 */
	public boolean isOverseasChannel(){
		return metaData!=null && metaData.containsKey("app_channel_overseas")
				&& metaData.getString("app_channel_overseas").equals("haiwai");
	}
	
	/**
	 * Records in "showHwNoticeActivity" whether a notice was shown: "true", plus HwNoticeActivity
	 * with the raw answer, for result 200; "false" for empty input, other codes or parse errors.
	 */
	public  void http_Notice(String result){
		if (result == null||result.isEmpty()) {
			LogUtil.d("Notice result is null");
			msgPrefs.edit().putString("showHwNoticeActivity", "false").commit();
			return ;
		}

		try {
			JSONObject o = new JSONObject(result);
			if(o.getInt("result") == 200){
				msgPrefs.edit().putString("showHwNoticeActivity", "true").commit();
			}else{
				msgPrefs.edit().putString("showHwNoticeActivity", "false").commit();
				LogUtil.d("Notice result is null");
				return ;
			}
			Intent i = new Intent(getContext(),HwNoticeActivity.class);
			i.putExtra("data", result);
			getContext().startActivity(i);
		} catch (Exception e) {
			msgPrefs.edit().putString("showHwNoticeActivity", "false").commit();
			LogUtil.d("Notice result is null");
		}
	}
	
	/**
	 * Requires an eventName. "kf" and "forum" open CustomerServiceActivity and stop there; other
	 * events go to ExtraDataTask, and "upgrade", "enterGame" and "createRole" also keep the data
	 * for saveKFData.
	 */
	public void submitExtraData(MLUserExtraData userExtraData) {
		Map<String, String> mapEx = userExtraData.getMapUserExtraData();
		String eventName = mapEx.get("eventName");
		Log.d("MLSDK","MLUserExtraData:"+userExtraData);
		
		if (eventName == null || eventName.length() == 0){
			return;
		}else if (eventName.equals("kf")||eventName.equals("forum")){
			String channel = Integer.toString(getCurrChannel());
			// "forum" is allowed only on channels ending in 02, 34, 35, 36 or 61; channels of two
			// digits or fewer skip this check.
			if(!TextUtils.isEmpty(channel) && channel.length()>2){
				channel = channel.substring(channel.length() - 2, channel.length());
				if(eventName.equals("forum") && !(("02".equals(channel)||"36".equals(channel)||"34".equals(channel)||"61".equals(channel)||"35".equals(channel)))){
					return;
				}
			}
			// buildQueryString also adds accessToken to the caller's map here.
			String content = buildQueryString(mapEx);
			LogUtil.d("debug:"+content);
			Intent i = new Intent(getContext(),CustomerServiceActivity.class);
			i.putExtra("extContentUrl", content);
			i.putExtra("type", eventName);
			getContext().startActivity(i);
			return;
		}
		eventName.equals("hwkf");
		try {
			new ExtraDataTask(this).executeOnExecutor(executor,userExtraData);
		} catch (Exception ex) {
			LogUtil.d("submitExtraData fail:" + ex.getMessage());
		}
		
		if(eventName.equals("upgrade")){
			extraData = userExtraData;
			saveKFData();
			return;
		}
		if (eventName.equals("enterGame") || eventName.equals("createRole")) {
			extraData = userExtraData;
			saveKFData();
			// With a non-empty roleId, serverId and roleId are persisted and RoleReportTask starts
			// unless a ping timer is already pending.
			if (mapEx.get("roleId") != null && mapEx.get("roleId").length() > 0) {
				visitPrefs.edit().putString("serverId", mapEx.get("serverId")).commit();
				visitPrefs.edit().putString("roleId", mapEx.get("roleId")).commit();
				if(pingTimer != null){
					return;
				}		
				new RoleReportTask(this).executeOnExecutor(executor,"");
			}
		}
	}
}
