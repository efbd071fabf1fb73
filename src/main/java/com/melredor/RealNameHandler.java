/*
 * Carries RealNameActivity's UI updates onto the main looper, so RealNameRequestThread can post
 * them from its background thread.
 */
package com.melredor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.melredor.sdk.utils.LoadingDialog;

/**
 * 10: a toast; 11: the loading dialog while the request runs; 12: hides it.
 */
final class RealNameHandler extends Handler {
	final RealNameActivity activity;

	RealNameHandler(RealNameActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10:
			Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
			break;
		case 11:
			// The dialog is stored on the activity so that a later code 12 can find it.
			activity.dialog = LoadingDialog.createLoadingDialog(activity, (String) msg.obj);
			activity.dialog.show();
			break;
		case 12:
			// A code 12 with no earlier 11, or after the dialog has already closed, does nothing.
			if (activity.dialog != null && activity.dialog.isShowing()) {
				activity.dialog.dismiss();
			}
			break;
		}
	}
}
