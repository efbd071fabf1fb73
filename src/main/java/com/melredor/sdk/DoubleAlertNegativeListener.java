package com.melredor.sdk;

import android.content.DialogInterface;

/**
 * Hands the button's result (1 confirm, 0 cancel) back to the game through onCustomData.
 */
final class DoubleAlertNegativeListener implements DialogInterface.OnClickListener {
    final MLCoreV3Helper helper;

    DoubleAlertNegativeListener(MLCoreV3Helper helper) {
        this.helper = helper;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Result 0 means cancel. The game receives this JSON through onCustomData.
        MLSDK.getInstance().onCustomData("{\"action\":\"showAlert\",\"result\":0}");
    }
}
