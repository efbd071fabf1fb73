package com.melredor.sdk;

import android.content.DialogInterface;

/**
 * Permission dialog: goes on with init without the permission.
 */
final class CustomPerDialogNegative implements DialogInterface.OnClickListener {
    final MLSDK sdk;

    CustomPerDialogNegative(MLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Runs init again without asking for the permission in between.
        sdk.init(sdk.activity);
    }
}
