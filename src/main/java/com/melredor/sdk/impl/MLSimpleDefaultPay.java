package com.melredor.sdk.impl;

import android.app.Activity;

import com.melredor.MelreDorPay;
import com.melredor.sdk.MLPay;
import com.melredor.sdk.MLPayParams;

import java.util.Map;

/**
 * The pay plugin used when none is configured: it only asks the server for the order.
 */
public class MLSimpleDefaultPay implements MLPay {
	@Override
	public void pay(MLPayParams params) {
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		// Reports no optional methods.
		return false;
	}

	@Override
	public void toChannelPayExt(Activity activity, MLPayParams params, Map payData) {
		MelreDorPay.getInstance().toGetOrder(activity, params, payData);
	}
}
