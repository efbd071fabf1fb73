package com.melredor;

import android.widget.Toast;

/**
 * Shows the server's message of a refused order.
 */
final class ShowResultErrorRunnable implements Runnable {
	final MLOrderTask task;

	ShowResultErrorRunnable(MLOrderTask task) {
		this.task = task;
	}

	/**
	 * Toast needs a Looper thread, so run this on the main thread.
	 */
	public final void run() {
		Toast.makeText(task.activity, task.errorMessage, Toast.LENGTH_SHORT).show();
	}
}
