/*
 * Logs in through a GameHost whose SdkServer sends a chosen init flag, then works the float ball
 * the SDK shows. It drags and taps the ball with synthetic touch events, opens the user centre,
 * and calls that centre's WebView prompt bridge directly through its WebChromeClient. Flag 0x200
 * gives a ball and 0 gives none. The ball view and its saved position are read back from
 * FloatingView and MLSDK's cache. Each test destroys the game activity so the ball is gone before
 * the next test.
 */
package com.melredor.sdk.ball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsPromptResult;

import com.melredor.CustomerServiceActivity;
import com.melredor.sdk.MLSDK;
import com.melredor.sdk.utils.ResourceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubhost.GameHost;
import stubhost.SdkServer;

/** The float ball the SDK adds after login, and the user centre (XFCenterActivity) it opens. */
@RunWith(RobolectricTestRunner.class)
public class FloatBallTest {
    private GameHost host;

    @After
    public void stop() {
        host.stop();
    }

    /**
     * The wait does not fail when no ball appears, so this then returns null, which
     * noBallWhenTheServerDisablesIt relies on.
     */
    private FloatingMagnetView loginForBall(int initFlag) throws Exception {
        SdkServer server = new SdkServer();
        server.initFlag = initFlag;
        host = new GameHost(server).start();
        host.bridge.login();
        host.idleUntil(() -> FloatingView.get(host.game).getView() != null, 4000);
        return FloatingView.get(host.game).getView();
    }

    /**
     * A down and an up at one point with no move is a tap, which must bring XFCenterActivity to
     * the top.
     */
    private XFCenterActivity tap(View ball) {
        touch(ball, MotionEvent.ACTION_DOWN, 160, 235);
        touch(ball, MotionEvent.ACTION_UP, 160, 235);
        assertTrue(host.idleUntil(() -> host.top() instanceof XFCenterActivity, 3000));
        return (XFCenterActivity) host.top();
    }

    private static void touch(View ball, int action, float x, float y) {
        // Down time 0, event time now, and no meta state.
        ball.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    private static String prompt(XFCenterActivity centre, String message) {
        return prompt(centre, shadowOf(centre.webView).getLastLoadedUrl(), message);
    }

    private static String prompt(XFCenterActivity centre, String page, String message) {
        // Holds the bridge's answer; getStringResult reads it after onJsPrompt returns.
        JsPromptResult result = new JsPromptResult(r -> {});
        // page is the URL the prompt claims to come from, which decides whether the bridge
        // answers.
        shadowOf(centre.webView).getWebChromeClient().onJsPrompt(centre.webView, page, message, "", result);
        return result.getStringResult();
    }

    @Test
    public void ballDraggedToAnEdgeTappedForTheUserCentreAndRemovedOnDestroy() throws Exception {
        FloatingMagnetView ball = loginForBall(0x200);
        assertTrue(ball.isAttachedToWindow());
        // Dragging from (160,235) to (300,400) and releasing should leave the ball at the right
        // edge: x is saved as screen width minus half the icon size, y as four fifths of the
        // screen height, both as strings.
        touch(ball, MotionEvent.ACTION_DOWN, 160, 235);
        touch(ball, MotionEvent.ACTION_MOVE, 300, 400);
        touch(ball, MotionEvent.ACTION_UP, 300, 400);
        assertTrue(host.idleUntil(() -> !MLSDK.getInstance().getCache("int_floatview_x").isEmpty(), 3000));
        assertEquals(ball.mScreenWidth - ball.iconSize / 2 + "", MLSDK.getInstance().getCache("int_floatview_x"));
        assertEquals(ball.screenHeight * 4 / 5 + "", MLSDK.getInstance().getCache("int_floatview_y"));

        // The ball is hidden while the centre is open.
        XFCenterActivity centre = tap(ball);
        assertEquals(View.GONE, ball.getVisibility());
        // The server's only issued token must appear in the centre URL, which is the main URL plus
        // /v3/float/ and the channel.
        String token = host.server.tokens.keySet().iterator().next();
        String url = shadowOf(centre.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(MLSDK.getInstance().getMainURL() + "/v3/float/1000121?"));
        assertTrue(url, url.contains("accessToken=" + token));
        // A close action from the page finishes the centre and shows the ball again.
        prompt(centre, "{\"action\":\"close\"}");
        assertTrue(host.idleUntil(() -> host.top() == host.game, 3000));
        assertEquals(View.VISIBLE, ball.getVisibility());
        host.idle(1000); // the tap's settling animation

        // Destroying the game activity detaches the ball and clears FloatingView's view.
        host.stack.get(0).pause().stop().destroy();
        host.idle(200);
        assertFalse(ball.isAttachedToWindow());
        assertNull(FloatingView.get(host.game).getView());
    }

    @Test
    public void promptBridgeAnswersCachesAndOpensPages() throws Exception {
        XFCenterActivity centre = tap(loginForBall(0x200));
        // The device cache value should be 32 hex characters then @, and mainHost@ plus the
        // channel gives the main URL.
        assertTrue(prompt(centre, "{\"action\":\"getCache\",\"args\":[\"mlcore@FADevice\"]}").matches("[0-9a-f]{32}@.*"));
        assertEquals(MLSDK.getInstance().getMainURL(), prompt(centre, "{\"action\":\"getCache\",\"args\":[\"mainHost@1000121\"]}"));
        String forum = "https://forum.example/thread/1"; // another site's page in the user centre reaches neither
        // From another site the same request answers empty, and openSystemBrowser does nothing, so
        // the centre stays open.
        assertEquals("", prompt(centre, forum, "{\"action\":\"getCache\",\"args\":[\"mainHost@1000121\"]}"));
        prompt(centre, forum, "{\"action\":\"openSystemBrowser\",\"target\":\"webbridge\",\"args\":[\"https://localhost/forum\",\"论坛\"]}");
        host.idle(200);
        assertFalse(centre.isFinishing());

        // From the centre's own page openSystemBrowser starts an intent for the given URL and the
        // centre closes back to the game.
        prompt(centre, "{\"action\":\"openSystemBrowser\",\"target\":\"webbridge\",\"args\":[\"https://localhost/forum\",\"论坛\"]}");
        assertTrue(host.idleUntil(() -> host.top() == host.game, 3000));
        assertEquals("https://localhost/forum", host.started.get(host.started.size() - 1).getDataString());

        centre = tap(FloatingView.get(host.game).getView());
        // showView opens CustomerServiceActivity with the URL in the xf_url extra and finishes the
        // centre.
        prompt(centre, "{\"action\":\"showView\",\"target\":\"webbridge\",\"args\":[\"https://localhost/kf\",\"客服\"]}");
        assertTrue(host.idleUntil(() -> host.top() instanceof CustomerServiceActivity, 3000));
        assertEquals("https://localhost/kf", host.top().getIntent().getStringExtra("xf_url"));
        assertTrue(centre.isFinishing());
        host.idle(1000);
        host.stack.get(0).pause().stop().destroy(); // the ball goes, for the next test
        host.idle(200);
    }

    @Test
    public void noBallWhenTheServerDisablesIt() throws Exception {
        // With init flag 0 no ball appears, and the cache records showFloat@ML as "false".
        assertNull(loginForBall(0));
        assertEquals("false", MLSDK.getInstance().getCache("showFloat@ML"));
        host.stack.get(0).pause().stop().destroy();
    }
}
