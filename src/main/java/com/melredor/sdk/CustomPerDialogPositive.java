/*
 * Dismisses the dialog and asks PermissionManager for READ_PHONE_STATE. The answer goes to a new
 * InitPermissionCallback, which either resumes init or shows this dialog again.
 */
package com.melredor.sdk;

import android.Manifest;
import android.content.DialogInterface;

import com.melredor.sdk.permission.PermissionManager;

/**
 * Permission dialog: asks for the phone-state permission again.
 */
final class CustomPerDialogPositive implements DialogInterface.OnClickListener {
    final MLSDK sdk;

    CustomPerDialogPositive(MLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PermissionManager.askForPermission(sdk.activity, Manifest.permission.READ_PHONE_STATE,
                new InitPermissionCallback(sdk));
    }
}
