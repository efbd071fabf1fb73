/*
 * On a click, finishes the center activity and makes the floating ball visible again, unless
 * fromBindAccount is set.
 */
package com.melredor.sdk.ball;

import android.view.View;

final class OutsideClickListener implements View.OnClickListener {
    final XFCenterActivity activity;

    OutsideClickListener(XFCenterActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
        if (!activity.fromBindAccount) {
            FloatingView.get(activity).getView().setVisibility(View.VISIBLE);
        }
    }
}
