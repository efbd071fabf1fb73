// Stand-in for the channel's login/pay SDK (com.ld.sdk): resource lookups by name and image decoding.
package com.ld.sdk.account.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;

public class LdUtils {

    public static int getResId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static View getResLayout(Context context, String name) {
        return LayoutInflater.from(context).inflate(getResId(context, "layout", name), null);
    }

    public static View getResViewId(Context context, String name, View view) {
        return view.findViewById(getResId(context, "id", name));
    }

    /** This host is never the LDPlayer emulator. */
    public static boolean isLdPlayer() {
        return false;
    }

    public static Bitmap stringToBitmap(String data) {
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
