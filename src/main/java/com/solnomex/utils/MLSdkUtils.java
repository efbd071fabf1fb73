package com.solnomex.utils;

public class MLSdkUtils {
    private static long lastClickTime;

    /**
     * True when called again within a second of the last call that was let through.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Blocked calls don't move the mark. Calls at 0, 600 and 1000 ms pass, are blocked, and
        // pass.
        if (now - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
