// Stand-in for the client of the platform's advertising-id service (Google Play services): that
// service is absent on this host, so every request throws.
package com.melredor.sdk.utils;

import android.content.Context;

public class AdvertisingIdClient {

    public static AdInfo getAdvertisingIdInfo(Context context) {
        throw new IllegalStateException("advertising id service not available");
    }

    public static final class AdInfo {
        private String id;

        public String getId() {
            return id;
        }
    }
}
