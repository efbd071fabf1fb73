package com.melredor.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The ping dialog (code 302): the server's title and message; with closeFlag its button exits
 * the game, otherwise it only closes the dialog.
 */
final class PingExitRunnable implements Runnable, DialogInterface.OnClickListener {
    final MLSDK sdk;

    PingExitRunnable(MLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        // Only one SDK dialog at a time: an open one is dismissed before the new one takes its
        // place.
        if (sdk.dialog != null && sdk.dialog.isShowing()) {
            sdk.dialog.dismiss();
        }
        // Not cancelable, so back or an outside tap cannot close it; only the button can.
        sdk.dialog = new AlertDialog.Builder(sdk.activity)
                .setTitle(sdk.pingTitle)
                .setMessage(sdk.pingMsg)
                .setCancelable(false)
                .setPositiveButton(sdk.pingButtonId, this)
                .create();
        sdk.dialog.show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (sdk.closeFlag) {
            sdk.activity.finish();
            // finish alone would leave the process running; exit(0) ends it.
            System.exit(0);
        }
    }
}
