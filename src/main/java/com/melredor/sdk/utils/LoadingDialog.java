package com.melredor.sdk.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {
	/**
	 * A spinner with the message, that the user cannot cancel.
	 */
	public static Dialog createLoadingDialog(Context context, String msg) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(msg);
		// Back cannot dismiss it, so the caller must dismiss it.
		dialog.setCancelable(false);
		return dialog;
	}
}
