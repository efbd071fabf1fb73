/*
 * Runnable that finishes the activity held by the given web chrome client.
 */
package com.melredor.sdk.ball;

final class CloseActivityTask implements Runnable {
    final XFWebChromeClient chromeClient;

    CloseActivityTask(XFWebChromeClient client) {
        this.chromeClient = client;
    }

    public final void run() {
        // XFCenterActivity.onDestroy shows the ball again.
        chromeClient.activity.finish();
    }
}
