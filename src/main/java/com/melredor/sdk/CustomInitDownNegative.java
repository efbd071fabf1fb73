package com.melredor.sdk;

import android.content.DialogInterface;

/**
 * New package dialog: exits the game.
 */
final class CustomInitDownNegative implements DialogInterface.OnClickListener {
    final MLSDK sdk;

    CustomInitDownNegative(MLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        sdk.activity.finish();
        System.exit(0);
    }
}
