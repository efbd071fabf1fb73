/*
 * Bridges MLSDK to LdSdkManger. initSDK copies the game, channel and key parameters into LdInfo,
 * registers lifecycle hooks and starts asynchronous init. login, submitData, pay and SDKExit each
 * open an LdSdkManger view or make a call, then relay its callback through MLSDK.onResult or the
 * login and logout hooks. One shared instance holds the SDKState, the uid of the last login and
 * the activity used for network checks. The state advances through the enum order as init and
 * login proceed and falls back to StateInited on logout, and pay goes through only once isLogined
 * is true.
 */
package com.melredor.sdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.ld.sdk.LdGameInfo;
import com.ld.sdk.LdInfo;
import com.ld.sdk.LdPayInfo;
import com.ld.sdk.LdSdkManger;
import com.ld.sdk.account.api.EntryCallback;
import com.ld.sdk.account.api.ExitCallBack;
import com.ld.sdk.account.api.InitCallBack;
import com.ld.sdk.account.api.LoginCallBack;
import com.ld.sdk.account.api.PayCallback;
import com.melredor.MelreDorPay;

import java.util.HashMap;
import java.util.Map;

public class LeiDianSDK {
    private static LeiDianSDK instance ;
    private final String TAG =  getClass().getSimpleName();
    private Activity activity;
    private SDKState state = SDKState.StateDefault;
    /**
     * The order is relied on: login, isInited and isLogined compare ordinals, so each constant
     * must sit at its point in the progression.
     */
    enum SDKState {
        StateDefault,
        StateIniting,
        StateInited,
        StateLogin,
        StateLogined
    }

    private LeiDianSDK() {
    }

    public static LeiDianSDK getInstance() {
        if(instance == null) {
            instance = new LeiDianSDK();
        }
        return instance;
    }

    /**
     * Set by a successful login and sent as the uid in submitData, so it is null before any login.
     */
    private String lduserId = null;
    private String ldgameId = null;
    private String ldchannel = null;
    private String ldsunChannel = null;
    private String ldappSecret = null;
    /**
     * The values are kept in fields so that login can re-run initSDK without the params.
     */
    private void parseSDKParams(MLSDKParams params){
        ldgameId = params.getString("GAME_ID");
        ldchannel = params.getString("CHANNEL_ID");
        ldsunChannel = params.getString("SUN_CHANNEL_ID");
        ldappSecret = params.getString("LD_APPKEY");
    }
    public void initSDK(MLSDKParams params){
        parseSDKParams(params);
        initSDK();
    }

    // SDK 初始化
    private void initSDK(){
        // Stays below StateInited until onSuccess, so isInited is false meanwhile and login would
        // start init again.
        state = SDKState.StateIniting;
        // Captured at init and used by the network checks in login and pay.
        activity = MLSDK.getInstance().getContext();
        try {

            // The hooks show LdSdkManger's float view on resume, hide it on pause and release it
            // on destroy; this registration is repeated each time initSDK runs.
            MLSDK.getInstance().setActivityCallback(new MLActivityCallbackAdapter() {

                // [Optional]返回游戏时调用
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    super.onActivityResult(requestCode, resultCode, data);

                }

                @Override
                public void onDestroy() {
                    LdSdkManger.getInstance().DoRelease(MLSDK.getInstance().getContext());
                    super.onDestroy();
                }
                @Override
                public void onResume() {
                    LdSdkManger.getInstance().showFloatView(MLSDK.getInstance().getContext());
                    super.onResume();
                }
                @Override
                public void onPause() {
                    LdSdkManger.getInstance().hideFlowView(MLSDK.getInstance().getContext());
                    super.onPause();
                }
            });


            LdInfo ldInfo = new LdInfo();
            ldInfo.gameId =ldgameId;
            ldInfo.channel =ldchannel;
            ldInfo.sunChannel =ldsunChannel;
            ldInfo.appSecret =ldappSecret;
            // The result comes later through InitCallBack: code 1 on success, or code 2 with the
            // message on failure, which leaves the state at StateIniting.
            LdSdkManger.getInstance().init(MLSDK.getInstance().getContext(), ldInfo, new InitCallBack() {

                @Override
                public void onSuccess() {
                    // 初始化成功; a login that is already under way keeps its state
                    if (state.ordinal() < SDKState.StateInited.ordinal()) state = SDKState.StateInited;
                    MLSDK.getInstance().onResult(1, "init success");
                    Log.d(TAG,"初始化成功");
                }

                @Override
                public void onFail(String msg) {
                    // 初始化错误
                    MLSDK.getInstance().onResult(2, "init fail:"+msg);
                    Log.e(TAG,"初始化失败："+msg);

                }
            });


        } catch (Exception e) {
            // An exception while registering or starting init gets the same code 2 as an
            // asynchronous failure.
            MLSDK.getInstance().onResult(2, e.getMessage());
            e.printStackTrace();
        }

    }

    // 登录
    public void login(){
        // Since init completes asynchronously, the login view below opens without waiting for the
        // restarted init.
        if( state.ordinal() < SDKState.StateInited.ordinal()) initSDK();
        // 检查网络
        if(!MLSDKTools.isNetworkAvailable(activity)){
            MLSDK.getInstance().onResult(0, "The network now is unavailable");
            return;
        }
        state = SDKState.StateLogin;

        // 登录
        LdSdkManger.getInstance().showLoginView(MLSDK.getInstance().getContext(), new LoginCallBack() {
            @Override
            public void loginSuccess(String uid, String timestamp, String sign) {
                // The uid is kept for submitData; the map passes it with the game id, the
                // timestamp and the sign under user_token.
                lduserId = uid;
                // 登录成功，调用MLSDK通知
                // 创建响应并保存
                Map<String, String> uData = new HashMap<String, String>();
                uData.put("gameid", ldgameId);
                uData.put("useruid", uid);
                uData.put("timestamp", timestamp);
                uData.put("user_token", sign);
                // Set before notifying, so isLogined is already true when listeners receive code 4
                // and the login data.
                state = SDKState.StateLogined;
                MLSDK.getInstance().onResult(4, "login success");
                MLSDK.getInstance().onLoginResult(uData);

                goRealName(true);

            }

            @Override
            public void loginFail(String msg) {
                Log.e(TAG,"登录失败："+msg);
                MLSDK.getInstance().onResult(5, "login fail:" + msg);
            }

            @Override
            public void loginLogout() {
                // A logout from the SDK's own UI returns to StateInited, the state the public
                // logout also sets, so login can follow without re-init.
                Log.d(TAG,"loginLogout："+"");
                // SDK 界面登出
                state = SDKState.StateInited;

                MLSDK.getInstance().onLogout();

            }

            @Override
            public void exitGame() {
                MLSDK.getInstance().getContext().finish();
                System.exit(0);
            }

            @Override
            public void accountCancellation() {

            }


        });

    }



    // 登出
    public void logout(){
        // 通知MLSDK，登出
        MLSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Only the local state and the MLSDK notification change here, both on the main
                // thread; LdSdkManger is not called.
                state = SDKState.StateInited;
                MLSDK.getInstance().onLogout();
            }
        });

    }

    /**
     * This bypasses the LeiDian charge view and obtains the order through MelreDorPay instead.
     */
    public void toChannelPayExt(final Activity payActivity, final MLPayParams mlPayParams, final Map<String,String> mlPayExt) {
        MelreDorPay.getInstance().toGetOrder(payActivity, mlPayParams, mlPayExt);
    }


    /**
     * Only an eventName of enterGame leads to an LdSdkManger.enterGame call; other events and null
     * data are only logged. roleType, money and partyName go out empty and powerNum as 0.
     */
    public void submitData(MLUserExtraData data) {
        LdGameInfo gameInfo=new LdGameInfo();
        Log.d(TAG,"==============submitData==================");

        gameInfo.uid=lduserId;
        if (data != null && data.getMapUserExtraData() != null) {
            Log.d(TAG,"eventName："+data.getMapUserExtraData().get("eventName"));
            Log.d(TAG,"eventName："+data.getMapUserExtraData().get("roleId"));
            try {
                if (data.getMapUserExtraData().get("eventName") != null
                        && data.getMapUserExtraData().get("eventName").equals("enterGame")) {
                    gameInfo.serverId=data.getMapUserExtraData().get("serverId");
                    gameInfo.serverName=data.getMapUserExtraData().get("serverName");
                    gameInfo.roleId=data.getMapUserExtraData().get("roleId");
                    gameInfo.roleName=data.getMapUserExtraData().get("roleName");

                    gameInfo.roleType="";

                    gameInfo.level= data.getMapUserExtraData().get("roleLevel");
                    gameInfo.money="";
                    gameInfo.partyName="";
                    String vipLevel=data.getMapUserExtraData().get("vipLevel");
                    // A missing or empty vipLevel becomes 0 and "3" becomes 3; a non-numeric value
                    // throws NumberFormatException, which the catch below logs, so enterGame is
                    // then skipped.
                    if(!TextUtils.isEmpty(vipLevel)){
                        gameInfo.vipLevel=Integer.valueOf( data.getMapUserExtraData().get("vipLevel"));
                    }else{
                        gameInfo.vipLevel=0;
                    }

                    gameInfo.powerNum=0;


                    LdSdkManger.getInstance().enterGame(MLSDK.getInstance().getContext(), gameInfo, new EntryCallback() {

                        @Override
                        public void callback(int code, String desc) {
                            Log.i(TAG, "登录角色, code(" + code + ") desc:" + desc);

                        }
                    });

                }

            } catch (Exception e) {

                Log.e(TAG, "Exception:"+e.getMessage());
            }

        }else{
            Log.e(TAG,"getMapUserExtraData is null");
        }

    }

    // 支付
    public void  pay(MLPayParams mlPayParams) {
        // The login check runs first, so a user who is not logged in gets code 5 even when
        // offline; both checks return before any LdSdkManger call.
        if(!isLogined()) {
            MLSDK.getInstance().onResult(5, "The sdk is not logined.");
            return;
        }
        if(!MLSDKTools.isNetworkAvailable(activity)) {
            MLSDK.getInstance().onResult(0, "The network now is unavailable");
            return;
        }
        Log.d(TAG,"pay----------------------");
        LdPayInfo ldPayInfo=new LdPayInfo();
        ldPayInfo.orderId=mlPayParams.getOrderID();
        ldPayInfo.amount=""+mlPayParams.getPrice();
        ldPayInfo.productId=mlPayParams.getProductId();
        ldPayInfo.productDesc=mlPayParams.getProductDesc();
        ldPayInfo.productName=mlPayParams.getProductName();

        ldPayInfo.roleId=mlPayParams.getRoleId();
        ldPayInfo.roleName=mlPayParams.getRoleName();
        ldPayInfo.serverId=mlPayParams.getServerId();
        ldPayInfo.serverName=mlPayParams.getServerName();




        // Success reports code 10 with the callback's second argument, and failure reports code 11
        // with its code; a cancel is only logged, so no result is sent.
        LdSdkManger.getInstance().showChargeView(MLSDK.getInstance().getContext(), ldPayInfo, new PayCallback() {
            @Override
            public void paySuccess(String s, String s1, String s2) {
                // 支付成功
                MLSDK.getInstance().onResult(10, s1);

            }

            @Override
            public void payFail(String code) {
                Log.e(TAG,"支付失败 code :"+code);
                MLSDK.getInstance().onResult(11, code);
            }

            @Override
            public void payCancel() {
                Log.e(TAG,"支付取消");
            }
        });
    }


    // 切换退出
    public void SDKExit(){
        LdSdkManger.getInstance().showExitView(MLSDK.getInstance().getContext(), new ExitCallBack() {
            @Override
            public void onFinish(int code, String msg) {
                // Any code other than 0 from the exit view leaves the game running.
                if (code == 0) {
                    MLSDK.getInstance().getContext().finish();
                    System.exit(0);
                }
            }
        });
    }


    // 实名验证
    private void goRealName(boolean isForce) {
    }

    /**
     * StateLogin (ordinal 3) passes here since StateInited is 2, but it fails isLogined, which
     * needs StateLogined at 4.
     */
    public boolean isInited(){
        return state.ordinal() >= SDKState.StateInited.ordinal();
    }

    public boolean isLogined(){
        return state.ordinal() >= SDKState.StateLogined.ordinal();
    }

}
