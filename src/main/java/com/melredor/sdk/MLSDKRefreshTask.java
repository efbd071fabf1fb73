/*
 * TimerTask that calls MLSDK.startDeferredTask on the given SDK each time the timer fires.
 */
package com.melredor.sdk;

import java.util.TimerTask;

final class MLSDKRefreshTask extends TimerTask {
    final MLSDK sdk;

    MLSDKRefreshTask(MLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        MLSDK.startDeferredTask(this.sdk);
    }
}
