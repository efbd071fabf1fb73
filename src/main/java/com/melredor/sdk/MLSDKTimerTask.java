/*
 * TimerTask whose run calls MLSDK.startDeferredTask for the SDK it was built with.
 */
package com.melredor.sdk;

import java.util.TimerTask;

final class MLSDKTimerTask extends TimerTask {
    final MLSDK sdk;

    MLSDKTimerTask(MLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        MLSDK.startDeferredTask(this.sdk);
    }
}
