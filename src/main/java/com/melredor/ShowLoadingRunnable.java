/*
 * Creates the order-fetch loading dialog and keeps it in the task's loadingDialog field, so it can
 * be dismissed later.
 */
package com.melredor;

import com.melredor.sdk.utils.LoadingDialog;

final class ShowLoadingRunnable implements Runnable {
	final MLOrderTask task;

	ShowLoadingRunnable(MLOrderTask task) {
		this.task = task;
	}

	public final void run() {
		task.loadingDialog = LoadingDialog.createLoadingDialog(task.activity, "正在获取订单…");
		task.loadingDialog.show();
	}
}
