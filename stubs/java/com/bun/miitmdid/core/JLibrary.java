// Stand-in for the MSA device-id SDK (com.bun.miitmdid): its library entry, nothing to load here.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
