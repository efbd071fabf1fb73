/*
 * Launches CustomerServiceActivity with type "kf", so its pageUrl becomes getMainURL() + "/v3/kf?"
 * + the extContentUrl query.
 */
package com.melredor;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melredor.sdk.MLSDK;

/**
 * "联系客服" on the real-name screen: opens the customer-service page.
 */
final class CustomerServiceSpan extends ClickableSpan {
	final RealNameActivity activity;

	CustomerServiceSpan(RealNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View widget) {
		Intent intent = new Intent(activity, CustomerServiceActivity.class);
		intent.putExtra("type", "kf");
		// The query is taken from MLSDK.saveKFData when the span is clicked, not when it is built.
		intent.putExtra("extContentUrl", MLSDK.getInstance().saveKFData());
		activity.startActivity(intent);
	}
}
