/*
 * Dismisses the dialog, then calls sdk.init again with the activity the SDK stored, which repeats
 * the whole init flow.
 */
package com.melredor.sdk;

import android.content.DialogInterface;

/**
 * Init failure dialog: tries init again.
 */
final class CustomInitPositive implements DialogInterface.OnClickListener {
    final MLSDK sdk;

    CustomInitPositive(MLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        sdk.init(sdk.activity);
    }
}
