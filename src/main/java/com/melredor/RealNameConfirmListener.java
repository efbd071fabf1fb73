/*
 * Dismisses the dialog first, then starts RealNameActivity using the order task's activity as the
 * context, since the listener holds no context of its own.
 */
package com.melredor;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Real-name warning before pay: opens the real-name screen.
 */
final class RealNameConfirmListener implements DialogInterface.OnClickListener {
	final MLOrderTask task;

	RealNameConfirmListener(MLOrderTask task) {
		this.task = task;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		task.activity.startActivity(new Intent(task.activity, RealNameActivity.class));
	}
}
