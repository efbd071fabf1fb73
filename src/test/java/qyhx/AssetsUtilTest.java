/*
 * Serves the game page's asset requests through the WebView client MainActivity installs, with a
 * local HttpServer as the download source. A URL whose path and v= match the packaged version
 * table is answered from gameAssets in the APK. Other versions return null to the WebView while a
 * background download fills the cache dir and records the file in assets/fileVersion.json; after
 * that the cached copy answers. Requests go straight to shouldInterceptRequest. The held context
 * lets a test pause a download midway.
 */
package qyhx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import stubhost.GameHost;
import stubhost.SdkServer;

/** The game page's asset requests, answered by the WebView client MainActivity sets (AssetsUtil). */
@RunWith(RobolectricTestRunner.class)
public class AssetsUtilTest {
    /**
     * Base URL the tests never download from: packaged matches are read from assets.
     */
    private static final String GAME = "https://dl.game.example/game/assets/";
    private final AtomicInteger downloads = new AtomicInteger();
    /**
     * Holds the /held/ response after its first 4 bytes; stop counts it down so a waiting handler
     * can finish.
     */
    private final CountDownLatch rest = new CountDownLatch(1);
    private HttpServer cdn;
    private String cdnAssets;
    private GameHost host;
    private File record;

    @Before
    public void start() throws Exception {
        cdn = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers "cdn " plus the query, so the body shows which v= was fetched; only this context
        // counts downloads.
        cdn.createContext("/", exchange -> {
            downloads.incrementAndGet();
            byte[] body = ("cdn " + exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // HttpServer picks the longest matching context, so /held/ paths come here and are not
        // counted.
        cdn.createContext("/held/", exchange -> {
            byte[] body = ("cdn " + exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            // Declares the full length but writes and flushes 4 bytes, leaving a partly written
            // cache file while the handler waits.
            exchange.getResponseBody().write(body, 0, 4);
            exchange.getResponseBody().flush();
            try {
                rest.await();
            } catch (InterruptedException e) {
                return;
            }
            exchange.getResponseBody().write(body, 4, body.length - 4);
            exchange.close();
        });
        cdn.start();
        cdnAssets = "http://127.0.0.1:" + cdn.getAddress().getPort() + "/game/assets/";
        host = new GameHost(new SdkServer()).start();
        // The cache's record, a JSON map from asset path to the cached file's path.
        record = new File(host.app.getCacheDir(), "assets/fileVersion.json");
    }

    @After
    public void stop() {
        rest.countDown();
        host.stop();
        cdn.stop(0);
    }

    /** A request of the game page, as its WebView hands it to the client. */
    private WebResourceResponse request(String url) {
        // Only the URL and the GET method carry values; headers are null.
        return shadowOf(host.webView).getWebViewClient().shouldInterceptRequest(host.webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        });
    }

    private static String text(InputStream in) throws Exception {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The cached file that the cache's own record names for config/game.json, once written. */
    private String cached() {
        try {
            // Null until the record exists and names the entry, which is how tests wait for a
            // finished download.
            return new JSONObject(Files.readString(record.toPath())).getString("assets/config/game.json");
        } catch (Exception e) {
            return null;
        }
    }

    private String packaged(String path) throws Exception {
        return text(host.app.getAssets().open("gameAssets/" + path));
    }

    @Test
    public void packagedVersionIsAnsweredFromAssetsOtherVersionsFromTheCacheDownloadedOnce() throws Exception {
        // v=3 of config/game.json is the packaged version, served from assets as text/plain.
        WebResourceResponse packagedAnswer = request(GAME + "config/game.json?v=3");
        assertEquals("text/plain", packagedAnswer.getMimeType());
        assertEquals(packaged("config/game.json"), text(packagedAnswer.getData()));

        String newer = cdnAssets + "config/game.json?v=4";
        // v=4 is not packaged: the first request returns null and starts a download; once
        // recorded, two more requests come from the cache with still one download.
        assertNull(request(newer));
        assertTrue(host.idleUntil(() -> cached() != null, 5000));
        for (int i = 0; i < 2; i++) {
            assertEquals("cdn v=4", text(request(newer).getData()));
        }
        assertEquals(1, downloads.get());
    }

    @Test
    public void anAssetIsNotServedWhileItsDownloadRuns() throws Exception {
        String held = "http://127.0.0.1:" + cdn.getAddress().getPort() + "/held/assets/config/game.json?v=6";
        // While the file is partly written the record has no entry, so a second request still
        // returns null rather than the partial file.
        assertNull(request(held));
        File cacheDir = new File(host.app.getCacheDir(), "assets");
        assertTrue(host.idleUntil(() -> {
            for (File file : cacheDir.listFiles()) {
                if (!file.equals(record) && file.length() > 0) {
                    return true;
                }
            }
            return false;
        }, 5000));
        assertNull(request(held));
        rest.countDown();
        assertTrue(host.idleUntil(() -> cached() != null, 5000));
        assertEquals("cdn v=6", text(request(held).getData()));
    }

    @Test
    public void versionTableAndMimeTypes() throws Exception {
        AssetsUtil util = AssetsUtil.inst();
        // Only the listed version of a listed file is packaged: png v=2 matches, while v=1,
        // another game.json version, an unlisted file and a URL without v all give null.
        assertNotNull(util.checkGetPackageFileInputStream(GAME + "maps/picture/1001/0_0.png?v=2"));
        assertNull(util.checkGetPackageFileInputStream(GAME + "maps/picture/1001/0_0.png?v=1"));
        assertNull(util.checkGetPackageFileInputStream(GAME + "config/game.json?v=2"));
        assertNull(util.checkGetPackageFileInputStream(GAME + "config/other.json?v=3"));
        assertNull(util.checkGetPackageFileInputStream(GAME + "config/game.json"));

        // The MIME type comes from the extension: jpg, png and txt are known, while mp3, no
        // extension and a non-asset page give empty, and such requests return null without
        // downloading.
        assertEquals("image/jpeg", util.getMimeTypeByUrl(GAME + "a/b.jpg?v=1"));
        assertEquals("image/png", util.getMimeTypeByUrl(GAME + "a/b.png?v=1"));
        assertEquals("text/plain", util.getMimeTypeByUrl(GAME + "a/b.txt?v=1"));
        assertEquals("", util.getMimeTypeByUrl(cdnAssets + "a/b.mp3?v=1"));
        assertNull(request(cdnAssets + "a/b.mp3?v=1"));
        assertNull(request(cdnAssets + "data/README?v=1"));
        assertEquals("", util.getMimeTypeByUrl("https://dl.game.example/game/index.html"));
        assertEquals(0, downloads.get());
    }

    @Test
    public void aNewerDownloadReplacesTheCachedFile() throws Exception {
        // Downloading v=5 after v=4 points the record at a new file, deletes the older one, and
        // counts two downloads.
        assertNull(request(cdnAssets + "config/game.json?v=4"));
        assertTrue(host.idleUntil(() -> cached() != null, 5000));
        String older = cached();
        assertTrue(new File(older).exists());

        assertNull(request(cdnAssets + "config/game.json?v=5"));
        assertTrue(host.idleUntil(() -> cached() != null && !cached().equals(older), 5000));
        assertFalse(new File(older).exists());
        assertEquals("cdn v=5", Files.readString(new File(cached()).toPath()));
        assertEquals(2, downloads.get());
    }
}
