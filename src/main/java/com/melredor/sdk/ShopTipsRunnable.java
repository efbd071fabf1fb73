/*
 * Shows the given text as a short Toast on the helper's activity; it must run on a thread with a
 * looper, normally the UI thread.
 */
package com.melredor.sdk;

import android.widget.Toast;

final class ShopTipsRunnable implements Runnable {
    final MLCoreV3Helper helper;
    private final String tips;

    ShopTipsRunnable(MLCoreV3Helper helper, String tips) {
        this.helper = helper;
        this.tips = tips;
    }

    public final void run() {
        Toast.makeText(helper.activity, tips, Toast.LENGTH_SHORT).show();
    }
}
