/*
 * Shows the message as a short Toast on the SDK's activity; it must run on a thread with a looper,
 * normally the UI thread.
 */
package com.melredor.sdk;

import android.widget.Toast;

final class ShowTipsRunnable implements Runnable {
    final MLSDK sdk;
    private final String message;

    ShowTipsRunnable(MLSDK sdk, String message) {
        this.sdk = sdk;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(sdk.activity, message, Toast.LENGTH_SHORT).show();
    }
}
