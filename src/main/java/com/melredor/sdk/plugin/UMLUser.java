/*
 * A singleton wrapper around the user-account plugin that MLPluginFactory returns for kind 1. If
 * the factory has none, MLSimpleDefaultUser takes its place. Account actions go to that plugin
 * first. Login, logout, exit, switchLogin and both extra-data calls are then mirrored to
 * MLDataReport, but only when its isSupport accepts the same method name. isSupport is false while
 * the reporter has no plugin. login does not call the plugin until MLSDK has a public key; it
 * posts a RetryLoginTask one second later instead.
 */
package com.melredor.sdk.plugin;

import android.os.Handler;

import com.melredor.sdk.MLAdData;
import com.melredor.sdk.MLPluginFactory;
import com.melredor.sdk.MLRealNameInfoListener;
import com.melredor.sdk.MLSDK;
import com.melredor.sdk.MLUser;
import com.melredor.sdk.MLUserExtraData;
import com.melredor.sdk.impl.MLSimpleDefaultUser;

public class UMLUser {
    private static UMLUser instance = null;

    /**
     * Null until init. After init it is never null, because of the default fallback.
     */
    private MLUser user;

    protected UMLUser() {}

    public static UMLUser getInstance(){
        if(instance == null) {
            instance = new UMLUser();
        }
        return instance;
    }

    public void customAdExtraData(MLAdData data){
        if(user==null) return;
        user.customAdExtraData(data);
    }

    public void customExtraData(String str) {
        if(user == null) return;
        user.customExtraData(str);

        // The user plugin is always called first; the reporter only mirrors the call.
        if(MLDataReport.getInstance().isSupport("customExtraData")) {
            MLDataReport.getInstance().customExtraData(str);
        }
    }

    public void exit(){
        if(user == null) return;

        user.exit();

        if(MLDataReport.getInstance().isSupport("exit")) {
            MLDataReport.getInstance().exit();
        }
    }

    public void init() {

        user = (MLUser) MLPluginFactory.getInstance().initPlugin(1);
        if(user == null) {
            user = new MLSimpleDefaultUser();
        }
    }

    public boolean isSupport(String str) {
        if(user == null) return false;

        return user.isSupportMethod(str);
    }

    public void login() {
        if(user == null) return;

        String publickey = MLSDK.getInstance().getPublicKey();
        if(publickey == null) {
            // public key not ready yet, retry login later
            Handler handler=new Handler();
            handler.postDelayed(new RetryLoginTask(this), 1000);
        } else {
            user.login();

            // The reporter hears about the login only when the plugin login was actually
            // attempted, not while waiting for the key.
            if(MLDataReport.getInstance().isSupport("login")) {
                MLDataReport.getInstance().login();
            }
        }

    }

    /**
     * Routes to loginCustom. Unlike login(), this skips the public-key wait and is not mirrored to
     * the reporter.
     */
    public void login(String str) {
        if(user == null) return;
        user.loginCustom(str);
    }

    public void loginResponse(String str) {
        if(user == null) return;
        user.loginResponse(str);
    }

    public void logout(){
        if(user == null) return;
        user.logout();

        if(MLDataReport.getInstance().isSupport("logout")) {
            MLDataReport.getInstance().logout();
        }

    }

    public void postGiftCode(String str) {
        if(user==null) return;
        user.postGiftCode(str);
    }

    public void realNameRegister(MLRealNameInfoListener listener){
        if(user == null) return;
        user.realNameRegister(listener);
    }

    public void showAccountCenter(){
        if(user==null) return;
        user.showAccountCenter();
    }

    public void submitExtraData(MLUserExtraData extraData) {
        if(user == null) return;
        // A null extraData is dropped before it reaches the plugin, MLSDK or the reporter.
        if(extraData==null) return;

        user.submitExtraData(extraData);
        // Besides the plugin, the same data is handed to MLSDK before any reporter mirroring.
        MLSDK.getInstance().submitExtraData(extraData);

        if(MLDataReport.getInstance().isSupport("submitExtraData")) {
            MLDataReport.getInstance().submitExtraData(extraData);
        }
    }

    public void switchLogin(){
        if(user==null) return;
        user.switchLogin();

        if(MLDataReport.getInstance().isSupport("switchLogin")) {
            MLDataReport.getInstance().switchLogin();
        }
    }
}
