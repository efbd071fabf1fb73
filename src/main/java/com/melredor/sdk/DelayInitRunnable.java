package com.melredor.sdk;

/**
 * The delayed init (ML_IsDelayInit): marks the delay as done and runs init again.
 */
final class DelayInitRunnable implements Runnable {
    final MLSDK sdk;

    DelayInitRunnable(MLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        // commit() writes synchronously, so init below already sees the flag set.
        sdk.visitPrefs.edit().putBoolean("isExcuteDelayInit", true).commit();
        sdk.init(sdk.activity);
    }
}
