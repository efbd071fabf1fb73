// Stand-in for the ByteDance ad-attribution SDK (com.bytedance.hume.readapk): no attribution
// channel is written into this package, so getChannel answers null.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getVersion() {
        return "stand-in";
    }

    public static String getChannel(Context context) {
        return null;
    }
}
