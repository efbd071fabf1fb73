package com.melredor.sdk;

import android.content.DialogInterface;

/**
 * Init failure dialog (and the new package dialog): exits the game.
 */
class CustomInitNegative implements DialogInterface.OnClickListener {
    final MLSDK sdk;

    CustomInitNegative(MLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        sdk.activity.finish();
        // Exit after finish ends the whole process, not just this activity.
        System.exit(0);
    }
}
