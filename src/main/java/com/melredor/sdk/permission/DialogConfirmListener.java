/*
 * Dismisses the dialog, then starts the system's app-details screen for this package. The screen
 * is addressed by a package URI, for example package:com.example.game.
 */
package com.melredor.sdk.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the app's settings page, where the permission can be granted.
 */
final class DialogConfirmListener implements DialogInterface.OnClickListener {
    final Activity activity;

    DialogConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The stored activity starts the screen, so the user leaves the app and comes back to it
        // afterwards.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
