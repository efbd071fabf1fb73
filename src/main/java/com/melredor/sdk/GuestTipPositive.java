package com.melredor.sdk;

import android.content.DialogInterface;
import android.content.Intent;

import com.melredor.sdk.ball.XFCenterActivity;

/**
 * Guest tip dialog: opens the bind-account page.
 */
final class GuestTipPositive implements DialogInterface.OnClickListener {
    final MLSDK sdk;

    GuestTipPositive(MLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(sdk.activity, XFCenterActivity.class);
        intent.putExtra("title", "绑定账号");
        intent.putExtra("fromActivity", "bindAccount");
        sdk.activity.startActivity(intent);
    }
}
