package com.melredor.sdk;

import android.content.Intent;
import android.view.View;

import com.melredor.sdk.ball.FloatingMagnetView;
import com.melredor.sdk.ball.FloatingView;
import com.melredor.sdk.ball.MLFloatClickListener;
import com.melredor.sdk.ball.XFCenterActivity;
import com.melredor.sdk.utils.EmulatorUtils;

/**
 * Shows the float ball when the server enabled it, the login succeeded and the device is no
 * emulator. A tap hides the ball and opens the user centre, which shows it again on close.
 */
final class FloatViewRunnable implements Runnable, MLFloatClickListener {
    final MLSDK sdk;

    FloatViewRunnable(MLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        // All three must hold: the cached flag is exactly "true", the token exists and succeeded,
        // and the device is no emulator.
        if ("true".equals(sdk.getCache("showFloat@ML")) && sdk.uToken != null && sdk.uToken.isSuc()
                && !EmulatorUtils.isEmulator(sdk.activity)) {
            FloatingView.get(sdk.activity).add().listener(this);
        }
    }

    @Override
    public void onClick(FloatingMagnetView magnetView) {
        // The ball is hidden, not removed, so the user centre can make it visible again.
        magnetView.setVisibility(View.GONE);
        sdk.activity.startActivity(new Intent(sdk.activity, XFCenterActivity.class));
    }
}
