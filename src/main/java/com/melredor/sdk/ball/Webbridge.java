/*
 * Launches URLs from whichever activity was last passed to getInstance, either in an external
 * viewer or in CustomerServiceActivity. Both launch methods finish that activity right after
 * starting the new one and do nothing when no activity is set.
 */
package com.melredor.sdk.ball;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.melredor.CustomerServiceActivity;

public class Webbridge {
    private static Webbridge instance;
    private Activity activity;

    public Webbridge(Activity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The one instance acts on the activity of the latest call.
     */
    public static Webbridge getInstance(Activity activity) {
        if (instance == null) {
            instance = new Webbridge(activity);
        }
        instance.activity = activity;
        return instance;
    }

    public void openSystemBrowser(String url, String title) {
        if (this.activity == null) {
            return;
        }
        // ACTION_VIEW lets the system choose the app that opens the URL.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    public void showView(String url, String title) {
        if (this.activity == null) {
            return;
        }
        Intent intent = new Intent(this.activity, CustomerServiceActivity.class);
        // The URL and title travel as extras under xf_url and xf_title.
        intent.putExtra("xf_url", url);
        intent.putExtra("xf_title", title);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

}
