/*
 * Button handler that only dismisses its dialog; it starts nothing and leaves the permission as it
 * was.
 */
package com.melredor.sdk.permission;

import android.app.Activity;
import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
    final Activity activity;

    DialogCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
