/*
 * Contract of a payment plugin: a plain pay, a check for method support, and an extended channel
 * pay.
 */
package com.melredor.sdk;

import android.app.Activity;

import java.util.Map;

/**
 * The pay plugin, type 2.
 */
public interface MLPay {
	void pay(MLPayParams params);

	boolean isSupportMethod(String methodName);

	void toChannelPayExt(Activity activity, MLPayParams params, Map payData);
}
