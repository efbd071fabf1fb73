package qyhx;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;


import com.melredor.sdk.MLApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    @Test
    public void channelInitLoadsTheGamePageWithTheBridge() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MLApplication);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        MainActivity activity = controller.get();
        WebView webView = activity.findViewById(activity.getResources().getIdentifier("qyhxWebView", "id", activity.getPackageName()));
        assertNotNull(webView);
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("&channelId=1000121"));
        assertTrue(shadowOf(webView).getJavascriptInterface("qyhx") instanceof JSBridge);
    }
}
