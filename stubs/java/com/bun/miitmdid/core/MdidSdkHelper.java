// Stand-in for the MSA device-id SDK (com.bun.miitmdid): this host has no device-id service, so
// every request answers 1008612, "device not supported", and no ids follow.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        return 1008612;
    }
}
