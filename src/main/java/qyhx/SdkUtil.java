/*
 * Bridges the page to the channel SDK. The constructor stores the static instance and registers a
 * listener; callbacks that touch the views or page hop onto the UI thread. Result code 1 builds
 * the game WebView, a successful auth sends userId and token to the page through
 * JSBridge.loginBack, and logout calls loginOutBack. Public methods take JSON strings passed from
 * JSBridge and turn them into user, payment and data-report calls.
 */
package qyhx;

import android.graphics.Bitmap;

import com.melredor.MelreDorPay;
import com.melredor.sdk.MLSDK;
import com.melredor.sdk.plugin.UMLUser;
import com.melredor.sdk.IScreenCapturerCallBack;
import com.melredor.sdk.MelreDorListener;
import com.melredor.sdk.MLInitResult;
import com.melredor.sdk.MLPayParams;
import com.melredor.sdk.MLPayResult;
import com.melredor.sdk.MLUserExtraData;
import com.melredor.sdk.log.Log;
import com.melredor.sdk.plugin.MLAnalytics;
import com.melredor.sdk.verify.MelreDorToken;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkUtil{
    private static SdkUtil _inst = null;
    private MainActivity _activity;

    public SdkUtil(MainActivity activity){
        _inst = this;
        _activity = activity;
        initSdkCallBack();
    }

    private void initSdkCallBack(){
        MLSDK.getInstance().setSDKListener(new MelreDorListener() {
            @Override
            public void onResult(final int code, final String message) {
                _activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Log.d("MelreDorSDK", "onResult:" + message);
                        // Code 1 starts the game view, 2 and 5 are ignored, 8 logs out of
                        // analytics, and any other code is only logged.
                        switch (code){
                            case 1:{
                                _activity.createWebView();
                            }break;
                            case 2:
                            case 5:
                                break;
                            case 8:{
                                MLAnalytics.getInstance().logout();
                            }break;
                            default:
                                Log.d("MelreDorSDK", "message:" + message);
                                break;
                        }
                    }
                });
            }

            @Override
            public void onAuthResult(final MelreDorToken token) {
                _activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // A failed token is dropped without notifying the page.
                        if (token.isSuc()){
                            try{
                                JSONObject jsonObj = new JSONObject();
                                jsonObj.put("userId",token.getUserID());
                                jsonObj.put("userToken",token.getToken());
                                JSBridge.inst().loginBack(jsonObj);
                            }catch(JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }

            @Override
            public void onLogout() {
                _activity.runOnUiThread(new Runnable() {
                    public void run() {
                        JSBridge.inst().loginOutBack();
                    }
                });
            }

            // 初始化结果回调
            @Override
            public void onInitResult(MLInitResult initResult) {}

            // 支付结果回调
            @Override
            public void onPayResult(MLPayResult payResult) {}

            // 登陆不使用
            @Override
            public void onLoginResult(Map stringObjectMap) {}

            // 切换账号回调
            @Override
            public void onSwitchAccount() {
                _activity.runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });
            }

            // 切换账号回调
            @Override
            public void onSwitchAccount(final Map result) {
                _activity.runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });

            }

            @Override
            public void onScreenCapturer(IScreenCapturerCallBack screenCapturerCallBack) {

            }

            @Override
            public Bitmap onBitmap() {
                return null;
            }

            @Override
            public void onCustomData(String data) {
                Log.d("MelreDorSDK", "=========onCustomData=========" + data);
            }
        });
    }

    public static SdkUtil inst(){
        return _inst;
    }

    /**
     * Uses the channel's own exit flow when supported, otherwise MainActivity's confirm dialog.
     */
    public void exit(){
        if(UMLUser.getInstance().isSupport("exit")){
            UMLUser.getInstance().exit();
        }else{
            _activity.alertExit();
        }
    }

    public boolean isSupportShowAccountCenter(){
        return UMLUser.getInstance().isSupport("showAccountCenter");
    }

    public void login(){
        _activity.runOnUiThread(new Runnable() {
            public void run() {
                UMLUser.getInstance().login();
            }
        });
    }

    public void logout(){
        _activity.runOnUiThread(new Runnable() {
            public void run() {
                UMLUser.getInstance().logout();
            }
        });
    }

    /**
     * Parses the order JSON on the calling thread; all twelve keys are required and "amount" must
     * be an integer, otherwise the JSONException is printed and no payment starts.
     */
    public void pay(String data){
        try {
            JSONObject jsonObj = new JSONObject(data);
            final int price = jsonObj.getInt("amount");
            final String currency = jsonObj.getString("currency");
            final String productId = jsonObj.getString("productId");
            final String productName = jsonObj.getString("productName");
            final String productDesc = jsonObj.getString("productDesc");
            final String roleId = jsonObj.getString("roleId");
            final String roleName = jsonObj.getString("roleName");
            final String roleLevel = jsonObj.getString("roleLevel");
            final String serverId = jsonObj.getString("serverId");
            final String serverName = jsonObj.getString("serverName");
            final String orderExt = jsonObj.getString("orderExt");
            final String noticeUrl = jsonObj.getString("noticeUrl");
            _activity.runOnUiThread(new Runnable() {
                public void run() {
                    MLPayParams payParams = new MLPayParams();
                    // Buy count, coin number and VIP tag are fixed here whatever the page sends;
                    // orderExt goes into both extension and order ext.
                    payParams.setBuyNum(1);
                    payParams.setCurrency(currency);
                    payParams.setCoinNum(100000);
                    payParams.setVip("vip1");
                    payParams.setExtension(orderExt);
                    payParams.setPrice(price);// 设置充值金额
                    payParams.setProductId(productId);// 商品id
                    payParams.setProductName(productName);// 商品的名称
                    payParams.setRoleId(String.valueOf(roleId));// 角色id
                    // roleLevel must be an integer string; it is parsed inside the UI-thread task,
                    // after the JSON checks.
                    payParams.setRoleLevel(Integer.parseInt(roleLevel));// 角色等级  是整数类型
                    payParams.setRoleName(roleName);// 角色名字
                    payParams.setServerId(serverId);// 服务器id

                    payParams.setProductDesc(productDesc);// 购买的商品描述
                    payParams.setServerName(serverName);// 服务器名称
                    payParams.setOrderExt(orderExt);
                    payParams.setPayNotifyUrl(noticeUrl);// 支付结果回调地址

                    MelreDorPay.getInstance().pay(_activity, payParams);
                }
            });
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the channel lacks an account center.
     */
    public void showAccountCenter(){
        if(UMLUser.getInstance().isSupport("showAccountCenter")){
            _activity.runOnUiThread(new Runnable() {
                public void run() {
                    UMLUser.getInstance().showAccountCenter();
                }
            });
        }
    }

    /**
     * Reports a role event only when the channel supports it; the page must supply eventName,
     * roleId, roleName, serverId, serverName, roleLevel and vipLevel, or the report is skipped.
     * roleCTime is the current time in milliseconds and recharge is fixed at "-1".
     */
    public void submitExtraData(String data){
        if(UMLUser.getInstance().isSupport("submitExtraData")){
            try{
                JSONObject jsonObj = new JSONObject(data);
                MLUserExtraData userExtraData = new MLUserExtraData();
                userExtraData.setParam("eventName", jsonObj.getString("eventName"));
                userExtraData.setParam("roleId", jsonObj.getString("roleId"));
                userExtraData.setParam("roleName", jsonObj.getString("roleName"));
                userExtraData.setParam("serverId", jsonObj.getString("serverId"));
                userExtraData.setParam("serverName", jsonObj.getString("serverName"));
                userExtraData.setParam("roleCTime", System.currentTimeMillis() + "");
                userExtraData.setParam("roleLevel", jsonObj.getString("roleLevel"));
                userExtraData.setParam("vipLevel", jsonObj.getString("vipLevel"));
                userExtraData.setParam("recharge", "-1");
                UMLUser.getInstance().submitExtraData(userExtraData);
            }catch(JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
