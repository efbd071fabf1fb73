/*
 * Runs on the main looper, so dialogs and preference writes happen on the UI thread whichever
 * thread posted the message. msg.obj must be a String or null, or the cast throws.
 */
package com.melredor.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melredor.sdk.utils.StringUtils;

/**
 * Main-looper handler of MLSDK.postMessage: 30 = a new package url, 32 = init failure text,
 * 33 = the advertising id.
 */
final class MessageHandler extends Handler {
    final MLSDK sdk;

    MessageHandler(MLSDK sdk) {
        super(Looper.getMainLooper());
        this.sdk = sdk;
    }

    @Override
    public void handleMessage(Message msg) {
        String text = (String) msg.obj;
        // A what value not listed here is ignored.
        switch (msg.what) {
            case 30:
                sdk.customDialog(0, text);
                break;
            case 32:
                sdk.customDialog(text);
                break;
            case 33:
                // A null or empty id is skipped, so a stored id is never overwritten with nothing.
                if (!StringUtils.isNullorEmpty(text)) {
                    // commit writes synchronously, on the main thread.
                    sdk.visitPrefs.edit().putString("AdVertisingID", text).commit();
                }
                break;
        }
    }
}
