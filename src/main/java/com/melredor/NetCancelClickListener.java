package com.melredor;

import android.view.View;

/**
 * The pay screen's cancel button: closes it.
 */
final class NetCancelClickListener implements View.OnClickListener {
	final NetActivity activity;

	NetCancelClickListener(NetActivity activity) {
		this.activity = activity;
	}

	/**
	 * Finishing the activity closes the pay screen, and nothing else is reported.
	 */
	public final void onClick(View view) {
		activity.finish();
	}
}
