/*
 * Looks up the advertising ID for the SDK's activity, stores it in sdk.adId and posts it; any
 * lookup failure stores and posts an empty string.
 */
package com.melredor.sdk;

import com.melredor.sdk.utils.AdvertisingIdClient;

final class AdvertisingIdFetcher implements Runnable {
    final MLSDK sdk;

    AdvertisingIdFetcher(MLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        try {
            this.sdk.adId = AdvertisingIdClient.getAdvertisingIdInfo(this.sdk.activity).getId();
        } catch (Exception e) {
            this.sdk.adId = "";
        }
        MLSDK.postAdvertisingId(this.sdk, this.sdk.adId);
    }
}
