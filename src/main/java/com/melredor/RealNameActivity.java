/*
 * Collects a name and an ID card number for real-name verification and shows the outcome. onCreate
 * binds the form, turns the "联系客服" phrase into a bold, colored, clickable span, and decides from
 * the launch intent and the user token whether account binding follows. startRealNameRequest runs
 * a RealNameRequestThread. handleRealNameResult parses a reply, sends its message to
 * RealNameHandler with what 10, and on result 200 finishes the screen. The Back key is consumed,
 * so the screen is left through its buttons or a successful result.
 */
package com.melredor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melredor.sdk.MLSDK;
import com.melredor.sdk.ball.XFCenterActivity;
import com.melredor.sdk.utils.ResourceHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameActivity extends MLBaseActivity {



	private TextView customServiceText;

    boolean bindAccount;
    Button cancelButton;
    EditText idCardEdit;
    Dialog dialog;
    String realName;
    String idCardNumber;
    Button sureButton;
	EditText nameEdit;
	/**
	 * Wraps action and text in a Message for the handler and drops it silently when no handler is
	 * set.
	 */
	final void sendHandlerMessage(int action, String info) {
		Message msg = new Message();
		msg.what = action;
		msg.obj = info;
		if(handler != null){
			handler.sendMessage(msg);
		}
	}

	// Handles the server's answer to the real-name request; on success optionally opens account binding
	static void handleRealNameResult(RealNameActivity activity, String response) {
		// Both success and failure send the server's msg; only result 200 closes the screen. A
		// reply without msg falls into the catch and shows the generic string instead.
		try {
			JSONObject result = new JSONObject(response);
			if (result.getInt("result") == 200) {
				activity.sendHandlerMessage(10, result.getString("msg"));
				if (activity.bindAccount) {
					Intent intent = new Intent(activity, XFCenterActivity.class);
					intent.putExtra("title", "绑定账号");
					intent.putExtra("fromActivity", "bindAccount");
					activity.startActivity(intent);
				}
				activity.finish();
				// Zero resources turn off the exit animation.
				activity.overridePendingTransition(0, 0);
				return;
			}
			activity.sendHandlerMessage(10, result.getString("msg"));
		} catch (JSONException e) {
			e.printStackTrace();
			activity.sendHandlerMessage(10, activity.getString(ResourceHelper.getIdentifier(activity, "R.string.ml_btn_t_cancel")));
		}
	}

	static void startRealNameRequest(RealNameActivity activity, String name, String idCard) {
		// Each call starts a new thread, so the request stays off the main thread.
		new RealNameRequestThread(activity, name, idCard).start();
	}

	/**
	 * Created by the field initializer before onCreate runs, so messages can be sent as soon as
	 * the activity exists.
	 */
	Handler handler = new RealNameHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceHelper.getIdentifier(MLSDK.getInstance().getContext(), "R.layout.ml_real_name"));
		cancelButton = findViewById(ResourceHelper.getIdentifier(
				MLSDK.getInstance().getContext(), "R.id.ml_btn_cancel"));
		sureButton = findViewById(ResourceHelper.getIdentifier(
				MLSDK.getInstance().getContext(), "R.id.btn_sure"));
		nameEdit = findViewById(ResourceHelper.getIdentifier(
				MLSDK.getInstance().getContext(), "R.id.edt_IDname"));
		idCardEdit = findViewById(ResourceHelper.getIdentifier(
				MLSDK.getInstance().getContext(), "R.id.edt_IDcard"));
		try{
			customServiceText = findViewById(ResourceHelper.getIdentifier(
					MLSDK.getInstance().getContext(), "R.id.edt_customservice"));
			String text = customServiceText.getText().toString();
			SpannableStringBuilder txtStr = new SpannableStringBuilder();
			txtStr.append(text);
			CustomerServiceSpan customerServiceSpan = new CustomerServiceSpan(this);
			// If the phrase is missing, linkStart is -1, setSpan throws, and the catch leaves the
			// text plain; linkEnd adds 4 because the phrase has four characters.
			int linkStart = text.indexOf("联系客服");
			int linkEnd = linkStart+4;
			txtStr.setSpan(customerServiceSpan, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			txtStr.setSpan(new StyleSpan(Typeface.BOLD), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 字体粗体
			customServiceText.setText(txtStr);
			// The color span is added after the first setText, so the text must be set again for
			// the color to show.
			txtStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4953ab")), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Without LinkMovementMethod the clickable span would not receive taps.
			customServiceText.setMovementMethod(LinkMovementMethod.getInstance());
			customServiceText.setText(txtStr);
			// A transparent highlight hides the tap background on the link.
			customServiceText.setHighlightColor(Color.TRANSPARENT);

		}catch(Exception e){
			e.printStackTrace();
		}

		bindAccount = false;
		Intent intent = getIntent();
		// Binding follows only when fromActivity is "login" in any case, the token exists, and its
		// bind flag is set.
		if(intent != null && (intent.getStringExtra("fromActivity")!=null) && MLSDK.getInstance().getUToken()!=null && MLSDK.getInstance().getUToken().getBindUserFlag() && intent.getStringExtra("fromActivity").equalsIgnoreCase("login")){
			bindAccount = true;
		}
		cancelButton.setOnClickListener(new RealNameCancelClickListener(this));
		sureButton.setOnClickListener(new RealNameSureClickListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key, so the default Back behavior never runs.
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK
				|| keyCode == android.view.KeyEvent.KEYCODE_HOME) {
			return true;
		}  
		return super.onKeyDown(keyCode, event);
	}
}
