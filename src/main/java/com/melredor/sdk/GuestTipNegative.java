/*
 * Cancel button of the guest-account tip; it only dismisses the dialog and leaves the account
 * unbound.
 */
package com.melredor.sdk;

import android.content.DialogInterface;

/**
 * Guest tip dialog: closes it.
 */
final class GuestTipNegative implements DialogInterface.OnClickListener {
    final MLSDK sdk;

    GuestTipNegative(MLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
