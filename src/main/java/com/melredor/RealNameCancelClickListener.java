/*
 * Click listener for the real-name screen's cancel button; it finishes RealNameActivity.
 */
package com.melredor;

import android.view.View;

final class RealNameCancelClickListener implements View.OnClickListener {
	final RealNameActivity activity;

	RealNameCancelClickListener(RealNameActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
