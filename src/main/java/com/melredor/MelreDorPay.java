package com.melredor;

import android.app.Activity;

import com.melredor.sdk.MLPayParams;
import com.melredor.sdk.MLSDK;
import com.melredor.sdk.plugin.UMLPay;

import java.util.Map;

/**
 * The game's pay entry: the pay plugin asks the server for an order, then pays it in the channel.
 */
public class MelreDorPay extends UMLPay {
	private static MelreDorPay instance;

	public static MelreDorPay getInstance() {
		if (instance == null) {
			instance = new MelreDorPay();
		}
		return instance;
	}

	/**
	 * Starts the plugin's pay flow with no extra pay data.
	 */
	public void pay(Activity activity, MLPayParams params) {
		toChannelPayExt(activity, params, null);
	}

	/**
	 * The order request goes to main URL + "/pay/order", and ext is handed to MLOrderTask along
	 * with the params.
	 */
	public void toGetOrder(Activity activity, MLPayParams params, Map ext) {
		new MLOrderTask(activity, MLSDK.getInstance().getMainURL() + "/pay/order", ext).execute(params);
	}

	public void channelPay(MLPayParams params) {
		pay(params);
	}
}
