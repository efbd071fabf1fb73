/*
 * Adapts the LeiDian channel to MLPay by forwarding both pay calls to the LeiDianSDK singleton;
 * the activity passed to the constructor is not kept.
 */
package com.melredor.sdk;

import android.app.Activity;

import java.util.Map;

/**
 * The pay plugin (type 2) of the LeiDian channel.
 */
public class LeiDianPay implements MLPay {
	public LeiDianPay(Activity context) {
	}

	@Override
	public void pay(MLPayParams params) {
		LeiDianSDK.getInstance().pay(params);
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		// No extra method is reported as supported.
		return false;
	}

	@Override
	public void toChannelPayExt(Activity activity, MLPayParams params, Map payData) {
		LeiDianSDK.getInstance().toChannelPayExt(activity, params, payData);
	}
}
