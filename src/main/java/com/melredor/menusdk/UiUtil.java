/*
 * Pixel helpers built on the context's display metrics and framework resources.
 */
package com.melredor.menusdk;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class UiUtil {

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
     * 0.5 = 28 px.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The size of the app's display area in pixels: {width, height}.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * 0 when the platform has no navigation_bar_height dimen.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // The framework dimen is looked up by name at run time; getIdentifier returns 0 when it
        // does not exist, hence the > 0 check below.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
