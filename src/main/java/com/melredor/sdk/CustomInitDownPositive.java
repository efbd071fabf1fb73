package com.melredor.sdk;

import android.content.DialogInterface;

/**
 * New package dialog: opens the package url. The dialog stays, as the old package cannot go on.
 */
final class CustomInitDownPositive implements DialogInterface.OnClickListener {
    final MLSDK sdk;
    private final String url;

    CustomInitDownPositive(MLSDK sdk, String url) {
        this.sdk = sdk;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // There is no dismiss, so the user can tap again if the download did not start.
        sdk.updatePackage.download(url);
    }
}
