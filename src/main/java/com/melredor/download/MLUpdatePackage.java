package com.melredor.download;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

/**
 * Hands a new package url to the system (browser / download manager) to fetch.
 */
public class MLUpdatePackage {
    private final Activity activity;

    public MLUpdatePackage(Activity activity, Handler handler) {
        this.activity = activity;
    }

    public void download(String url) {
        // ACTION_VIEW lets the system choose an app for the url. If no app can handle it,
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
