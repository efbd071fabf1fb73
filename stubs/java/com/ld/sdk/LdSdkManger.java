// Stand-in for the channel's login/pay SDK (com.ld.sdk, LdSdkManger): a plain sign-in and billing
// service. Answers come later on the main looper, as the real service's would.
package com.ld.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.ld.sdk.account.api.EntryCallback;
import com.ld.sdk.account.api.ExitCallBack;
import com.ld.sdk.account.api.InitCallBack;
import com.ld.sdk.account.api.LoginCallBack;
import com.ld.sdk.account.api.PayCallback;

import java.math.BigInteger;
import java.security.MessageDigest;

public class LdSdkManger {
    private static LdSdkManger instance;
    private static String account = "player1";
    private static boolean loginRefused;
    private static boolean paid;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LdInfo ldInfo;
    private LdGameInfo gameInfo;

    public static LdSdkManger getInstance() {
        if (instance == null) {
            instance = new LdSdkManger();
        }
        return instance;
    }

    /** The account name the next logins sign in as. */
    public static void setAccount(String name) {
        account = name;
    }

    /** true: logins answer loginFail. */
    public static void setLoginRefused(boolean refused) {
        loginRefused = refused;
    }

    /** true: charges answer paySuccess; by default they answer payFail("unpaid"). */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void init(Activity activity, LdInfo info, final InitCallBack callBack) {
        ldInfo = info;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess();
            }
        });
    }

    /** Signs in as the set account: sign = lowercase hex MD5 of uid + timestamp + appSecret (LD_APPKEY). */
    public void showLoginView(Activity activity, final LoginCallBack callBack) {
        final String uid = account;
        final String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        final String sign = md5(uid + timestamp + ldInfo.appSecret);
        final boolean refused = loginRefused;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (refused) {
                    callBack.loginFail("login refused");
                } else {
                    callBack.loginSuccess(uid, timestamp, sign);
                }
            }
        });
    }

    public void showChargeView(Activity activity, final LdPayInfo payInfo, final PayCallback callback) {
        final boolean isPaid = paid;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isPaid) {
                    callback.paySuccess(payInfo.orderId, payInfo.amount, payInfo.productId);
                } else {
                    callback.payFail("unpaid");
                }
            }
        });
    }

    public void showExitView(Activity activity, final ExitCallBack callBack) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onFinish(0, "exit");
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onFinish(1, "cancel");
                    }
                })
                .show();
    }

    public void enterGame(Activity activity, LdGameInfo info, final EntryCallback callback) {
        gameInfo = info;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.callback(0, "ok");
            }
        });
    }

    /** The role info of the last enterGame. */
    public LdGameInfo getGameInfo() {
        return gameInfo;
    }

    public void showFloatView(Activity activity) {
    }

    public void hideFlowView(Activity activity) {
    }

    public void DoRelease(Activity activity) {
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
