/*
 * Runs a screen where the user binds an account with a username, a password and a verification
 * code requested from the server. Button clicks start worker threads that sign and post requests.
 * Each thread passes every result and UI change back to the main thread as numbered Handler
 * messages. A countdown on the code button is run by another thread through the shared leftTimes
 * and countdownRunning fields, and onDestroy saves its deadline to preferences so onCreate can
 * resume it. On a successful bind the entered credentials are AES-encrypted and stored in the same
 * preferences.
 */
package com.solnomex.account;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.solnomex.utils.AESEncode;
import com.solnomex.utils.HttpProxy;
import com.melredor.sdk.utils.LoadingDialog;
import com.melredor.sdk.utils.ResourceHelper;
import com.melredor.MLBaseActivity;
import com.melredor.sdk.MLSDK;
import com.melredor.sdk.utils.MLHttpUtils;
import com.melredor.sdk.utils.RSAUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("deprecation")
public class BindAccountActivity extends MLBaseActivity {
    Button mAccountBindBtn;
    Button mGetVcodeBtn;
    Button mBackBtn;
    /**
     * Seconds left on the code countdown. The countdown thread and a failed code request write it,
     * and onDestroy reads it to save the deadline.
     */
    int leftTimes;
    Dialog loadingDialog;
    public final static int MSG_BIND_PHONE_USER = 21; //注册
	private EditText edt_bindaccount_name;
    private EditText edt_bindaccount_pw;
    private EditText edt_bindaccount_vcode;
    /**
     * Set from the start of a countdown until ShowBtnState receives 0. While it is set, getVcode
     * and setVcodeBtnState return at once.
     */
    boolean countdownRunning;
    private SharedPreferences preferences;
    // 主控制线程 Handler
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message codes: 10 toasts the text, 11 replaces any loading dialog with one showing
            // the text, and 12 closes it if it is showing. 14 updates the countdown label, and 16
            // and MSG_BIND_PHONE_USER hand the server reply to its parser.
            switch (msg.what) {
            case 10:
                Toast.makeText(BindAccountActivity.this, msg.obj.toString(),
                        Toast.LENGTH_SHORT).show();
                break;
            case 11:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Any earlier dialog is dismissed first, so a second overlapping request does not
                // leave an older dialog on screen.
                loadingDialog = LoadingDialog.createLoadingDialog(
                        BindAccountActivity.this, msg.obj.toString());
                loadingDialog.show();
                break;
            case 12:
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                break;
            case 14:
                // The obj field carries the count as a string, so it is parsed back to an int
                // here.
                ShowBtnState(Integer.parseInt(msg.obj.toString()));
                break;
            case 16:
            	Log.d("Regist", msg.obj.toString());
            	getVcodeFinish(msg.obj.toString());
                break;
            case MSG_BIND_PHONE_USER:
            	Log.d("Regist", msg.obj.toString());
            	registerFinish(msg.obj.toString());
                break;
            }
        }
    };

    /**
     * 绑定事件处理
     */
    private void BindEvent() {
         mAccountBindBtn.setOnClickListener(onClickListener);
        mGetVcodeBtn.setOnClickListener(onClickListener);
        mBackBtn.setOnClickListener(onClickListener);
    }

    /**
     * 初始化控件
     */
    private void InitCtrls() {
         // Views are looked up by resource name strings through ResourceHelper, so the layout set
         // in onCreate must define each of these ids.
         mAccountBindBtn = findViewById(ResourceHelper.getIdentifier(
                this, "R.id.btn_bindaccount_reg"));
        mGetVcodeBtn = findViewById(ResourceHelper.getIdentifier(this,
                "R.id.btn_bind_getVcode"));
        edt_bindaccount_name = findViewById(ResourceHelper
                .getIdentifier(this, "R.id.edt_bindaccount_name"));
        edt_bindaccount_pw = findViewById(ResourceHelper
                .getIdentifier(this, "R.id.edt_bindaccount_pw"));
        edt_bindaccount_vcode = findViewById(ResourceHelper
                .getIdentifier(this, "R.id.edt_bindaccount_vcode"));
        mBackBtn = findViewById(ResourceHelper.getIdentifier(this, "R.id.btn_bindaccount_cancel"));
    }

    // 发送到主线程
    final void SendToHandler(int what, String text) {
        // Worker threads call this instead of touching views. The Handler was built on the thread
        // that created the activity, so the matching case runs there.
        Message message = new Message();
        message.what = what;
        message.obj = text;
        if (handler != null)
            handler.sendMessage(message);
    }

    // 启用按钮
    final void ShowBtnState(int lefttime) {
        // For example, 59 shows the countdown drawable and the ml_tt_left_times text formatted
        // with 59, while 0 restores the normal drawable and label.
        if (lefttime > 0) {
            mGetVcodeBtn
                    .setBackgroundResource(ResourceHelper.getIdentifier(this,
                            "R.drawable.sl_btn_get_vercode1"));
            mGetVcodeBtn.setTextColor(Color.WHITE);
            mGetVcodeBtn.setText(String.format(
                    getString(ResourceHelper.getIdentifier(this,
                            "R.string.ml_tt_left_times")), lefttime));
        } else {
            mGetVcodeBtn
                    .setBackgroundResource(ResourceHelper.getIdentifier(this,
                            "R.drawable.sl_btn_get_vercode"));
            mGetVcodeBtn.setText(getString(ResourceHelper.getIdentifier(this,
                    "R.string.ml_tt_get_vercode")));
            // Clearing the flag here, on the main thread, is what lets getVcode and
            // setVcodeBtnState start again.
            countdownRunning = false;
        }
    }

    final void accountBind() {
        final String username = edt_bindaccount_name.getText().toString()
                .trim();

        final String password = edt_bindaccount_pw.getText().toString()
                .trim();

        final String vcode = edt_bindaccount_vcode.getText().toString()
                .trim();

        // Each empty field shows its own message and stops before any thread or request starts.
        if (null == username || "".equals(username)) {
            SendToHandler(10, getString(ResourceHelper.getIdentifier(this,
                    "R.string.ml_tt_login_2")));
            return;
        }
        if (null == password || "".equals(password)) {
            SendToHandler(10, getString(ResourceHelper.getIdentifier(this,
                    "R.string.ml_tt_login_3")));
            return;
        }
        if (null == vcode || "".equals(vcode)) {
            SendToHandler(10, getString(ResourceHelper.getIdentifier(this,
                    "R.string.ml_tt_login_11")));
            return;
        }
        new Thread() {
            @Override
            public void run() {
                Map<String, String> postParams = new HashMap<String, String>();
                postParams.put("channelId",Integer.toString(MLSDK.getInstance().getCurrChannel()));
                postParams.put("userName", username);
                // The password is sent RSA-encrypted with the SDK public key, while the username
                // and code go as plain fields.
                postParams.put(
                        "password",
                        RSAUtils.encrypt(password,
                                MLSDK.getInstance().getPublicKey(), "utf-8"));
                postParams.put("vcode", vcode);
                // 向SDKServer请求接口
                Map<String, String> headerParams = MLHttpUtils.getHeaderParams();
                // The signature is computed from both maps and the app key after all post fields
                // are set, then sent in the X-App-Sign header.
                String sign = MLHttpUtils.Sign(postParams, headerParams, MLSDK.getInstance().getAppKey());
                headerParams.put("X-App-Sign", sign);
               

                SendToHandler(11, getString(ResourceHelper.getIdentifier(
                        BindAccountActivity.this, "R.string.ml_tt_login_9")));
                // A failed post toasts the cancel string. Either way, message 12 then closes the
                // loading dialog opened just before.
                if (HttpProxy.sendPost(HttpProxy.getLoginUrl() + "/BindUser",
                        postParams, headerParams))
                    SendToHandler(MSG_BIND_PHONE_USER, HttpProxy.getResult());
                else
                    SendToHandler(10, getString(ResourceHelper.getIdentifier(
                            BindAccountActivity.this, "R.string.ml_btn_t_cancel")));

                SendToHandler(12, null);
            }
        }.start();

    }
    /**
     * Returns an empty string if encryption throws, so a failure stores an empty value rather than
     * the plain text.
     */
    private String aes(String text) {
        String encrypt = "";
        try {
            encrypt = new AESEncode().encrypt(text);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encrypt;
    }
    final void getVcode() {
        // Ignored while a countdown runs, so a code cannot be requested again until the button
        // resets.
        if (countdownRunning)
            return;

        final String username = edt_bindaccount_name.getText().toString()
                .trim();

        if (null == username || "".equals(username)) {
            SendToHandler(10, getString(ResourceHelper.getIdentifier(this,
                    "R.string.ml_tt_login_12")));
            return;
        }
        new Thread() {
            @Override
            public void run() {
                Map<String, String> postParams = new HashMap<String, String>();
                postParams.put("channelId",
                        Integer.toString(MLSDK.getInstance().getCurrChannel()));
                postParams.put("sendTo", username);
                // sysType is fixed to BindUser for this screen's code requests.
                postParams.put("sysType", "BindUser");

                // 向SDKServer请求接口
                Map<String, String> headerParams = MLHttpUtils.getHeaderParams();
                String sign = MLHttpUtils.Sign(postParams, headerParams, MLSDK
                        .getInstance().getAppKey());
                headerParams.put("X-App-Sign", sign);

                SendToHandler(11, getString(ResourceHelper.getIdentifier(
                        BindAccountActivity.this, "R.string.ml_tt_login_13")));
                if (HttpProxy.sendPost(HttpProxy.getLoginUrl()
                        + "/SendVerifyCode", postParams, headerParams))
                    SendToHandler(16, HttpProxy.getResult());
                else {
                    SendToHandler(10, getString(ResourceHelper.getIdentifier(
                            BindAccountActivity.this, "R.string.ml_btn_t_cancel")));

                    leftTimes = 1;
                }
                SendToHandler(12, null);
            }
        }.start();
    }

    /** 获取验证码回调 **/
    final void getVcodeFinish(String reply) {
        try {
            // The countdown starts only when result is 200, but the server's msg is toasted either
            // way. A reply that is not valid JSON or lacks these keys is only logged.
            JSONObject jsonObject = new JSONObject(reply);
            int result = jsonObject.getInt("result");

            if (result == 200) {
                setVcodeBtnState(60);
            }

            SendToHandler(10, jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    final void registerFinish(String reply) {
        try {
            // On result 200 the trimmed name and password are read again from the fields and saved
            // AES-encrypted under username and password in AccountInfo. Other results toast the
            // server msg.
            JSONObject jsonObject = new JSONObject(reply);
            int result = jsonObject.getInt("result");

            if (result == 200) {
                String username = edt_bindaccount_name.getText().toString()
                        .trim();
                String password = edt_bindaccount_pw.getText().toString()
                        .trim();

                preferences.edit().putString("username", aes(username)).commit();
                preferences.edit().putString("password", aes(password)).commit();
             
            }else{
            	SendToHandler(10, jsonObject.getString("msg"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only one countdown thread may run at a time. While countdownRunning is set, later calls are ignored,
     * so a restored countdown and a new 200 result cannot overlap.
     */
    private void setVcodeBtnState(final int lefttime) {
        if (countdownRunning)
            return;
        countdownRunning = true;

        new Thread() {
            @Override
            public void run() {
                leftTimes = lefttime;

                // The counter is decremented before it is posted. Starting at 60 shows 59 down to
                // 0, one per second. When 0 is posted, ShowBtnState restores the button and clears
                // countdownRunning. The thread ends once the screen is destroyed; onCreate restores the rest.
                while (leftTimes > 0 && !isDestroyed()) {
                    --leftTimes;
                    SendToHandler(14, Integer.toString(leftTimes));
                    SystemClock.sleep(1000);
                }
            }
        }.start();
    }

    //按钮事件监听
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        public void onClick(View v) {
        	// Clicks are matched by view identity against the three buttons found in InitCtrls.
        	if( v == mGetVcodeBtn){
        		getVcode();
        	}else if(v == mAccountBindBtn){
        		accountBind();
        	}else if(v == mBackBtn){
                finish();
			
        	}
         }//end onclick
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A failure here is only logged, and onCreate goes on.
            setContentView(ResourceHelper.getIdentifier(this,
                    "R.layout.ml_bind_phone_user"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        preferences = getSharedPreferences("AccountInfo", MODE_PRIVATE);
        InitCtrls();
        BindEvent();
        // 重填市恢复验证码间隔
        long vCodeLeftTime = preferences.getLong("vCodeLeftTime", 0) - System.currentTimeMillis();
        if (vCodeLeftTime > 0)
            setVcodeBtnState((int) vCodeLeftTime / 1000);

    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	if (countdownRunning ){
    		// Saves the deadline as now plus the remaining seconds, so leftTimes 42 stores now
    		// plus 42,000 ms. Otherwise 0 is stored, so the next onCreate restores nothing.
    		preferences.edit().putLong("vCodeLeftTime", System.currentTimeMillis()+(leftTimes)*1000).commit();
    	}else{
    		preferences.edit().putLong("vCodeLeftTime", 0).commit();
    	}
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and does nothing, which leaves the cancel button as the way out. Other
        // keys return false without reaching the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
