/*
 * Opens a page through the bridge and waits until GameHost, which launches each activity the game
 * starts, has NetMessageActivity on top. It then checks the title extra, the URL loaded into the
 * first WebView found in that activity's view tree, and that the title text is shown.
 */
package qyhx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.melredor.NetMessageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubhost.GameHost;
import stubhost.SdkServer;

/** Qyhx.openWeb(url, title) shows the page in NetMessageActivity. */
@RunWith(RobolectricTestRunner.class)
public class OpenWebTest {
    private GameHost host;

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void openWebShowsThePage() throws Exception {
        host = new GameHost(new SdkServer()).start();

        host.bridge.openWeb("https://localhost/news.html", "News");
        assertTrue(host.idleUntil(() -> host.top() instanceof NetMessageActivity, 5000));
        // Takes the first recorded intent, so this relies on openWeb starting the first activity
        // of the run.
        assertEquals("News", host.started.get(0).getStringExtra("title"));
        WebView page = findWebView(host.top().getWindow().getDecorView());
        assertEquals("https://localhost/news.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(GameHost.describe(host.top().getWindow().getDecorView()).contains("News"));
    }

    /**
     * Depth-first search of the view tree that returns the first WebView in child order, or null
     * when there is none.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
