/*
 * Dismisses the guest tip first, then starts BindAccountActivity from the SDK's stored activity so
 * the guest can bind an account.
 */
package com.melredor.sdk;

import android.content.DialogInterface;
import android.content.Intent;

import com.solnomex.account.BindAccountActivity;

/**
 * Guest tip dialog: opens the bind-account screen (BindAccountActivity).
 */
final class GuestTipPositive implements DialogInterface.OnClickListener {
    final MLSDK sdk;

    GuestTipPositive(MLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        sdk.activity.startActivity(new Intent(sdk.activity, BindAccountActivity.class));
    }
}
