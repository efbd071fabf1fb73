package com.melredor.sdk;

/**
 * Runs on the main thread when the ping timer fires: clears the spent timer so http_Ping can arm
 * the next one, then sends the next ping.
 */
final class DeferredTaskRunnable implements Runnable {
    final MLSDK sdk;

    DeferredTaskRunnable(MLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        // The timer must be nulled first, because http_Ping only arms a new one while pingTimer is
        // null.
        if (sdk.pingTimer != null) {
            sdk.pingTimer.cancel();
            sdk.pingTimer = null;
        }
        // Runs on sdk.executor.
        new RoleReportTask(sdk).executeOnExecutor(sdk.executor, "");
    }
}
