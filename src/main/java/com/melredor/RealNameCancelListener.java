/*
 * Cancel button of the pre-pay real-name dialog; it only dismisses the dialog, and no real-name
 * screen opens.
 */
package com.melredor;

import android.content.DialogInterface;

final class RealNameCancelListener implements DialogInterface.OnClickListener {
	final MLOrderTask task;

	RealNameCancelListener(MLOrderTask task) {
		this.task = task;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
