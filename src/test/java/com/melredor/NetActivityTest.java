/*
 * Robolectric tests of the web pay page: after login, pay against a server set to payByWeb opens
 * NetActivity, and the tests drive its WebViewClient with app links. Links an installed app can
 * take become ACTION_VIEW intents and finish the page; links nothing takes go back to the page's
 * JavaScript; weixin links also need a particular package to be installed.
 */
package com.melredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubhost.GameHost;
import stubhost.SdkServer;

/** The pay web page that pay opens when the server answers with a payUrl. */
@RunWith(RobolectricTestRunner.class)
public class NetActivityTest {
    private static final String PAY = "{\"amount\":600,\"currency\":\"CNY\",\"productId\":\"p1\",\"productName\":\"60 gems\","
            + "\"productDesc\":\"gems\",\"roleId\":\"r1\",\"roleName\":\"hero\",\"roleLevel\":\"12\",\"serverId\":\"s1\","
            + "\"serverName\":\"S1\",\"orderExt\":\"ext\",\"noticeUrl\":\"https://localhost/notify\"}";
    private GameHost host;

    @Before
    public void login() throws Exception {
        SdkServer server = new SdkServer();
        server.payByWeb = true;
        host = new GameHost(server).start();
        host.bridge.login();
        // Pay needs a logged-in user, and one issued token marks the login as done.
        assertTrue(host.idleUntil(() -> host.server.tokens.size() == 1, 5000));
    }

    @After
    public void stop() {
        host.stop();
    }

    private NetActivity payPage() {
        host.idle(1000); // pay's fast-click guard
        host.bridge.pay(PAY);
        assertTrue(host.idleUntil(() -> host.top() instanceof NetActivity, 5000));
        return (NetActivity) host.top();
    }

    /** The page follows a link: the WebView asks the page's client. */
    private boolean follow(NetActivity page, String url) {
        // True means the client handled the link itself instead of letting the WebView load it.
        return shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, url);
    }

    private Intent lastStarted() {
        // Intents the host recorded as started, newest last.
        return host.started.get(host.started.size() - 1);
    }

    @Test
    public void payUrlIsLoadedAndAnAlipayLinkBecomesAnIntent() {
        NetActivity page = payPage();
        String orderId = host.server.orders.get(0).get("orderId");
        // The page loads the main URL's /pay/web path with the order id the server recorded for
        // this pay.
        assertEquals(com.melredor.sdk.MLSDK.getInstance().getMainURL() + "/pay/web?orderId=" + orderId,
                shadowOf(page.webView).getLastLoadedUrl());

        assertTrue(follow(page, "intent://platformapi/startapp?saId=10000007#Intent;scheme=alipays;end"));
        host.idle(100);
        assertEquals(Intent.ACTION_VIEW, lastStarted().getAction());
        assertEquals("alipays://platformapi/startApp?saId=10000007#Intent;scheme=alipays;end", lastStarted().getDataString());
        assertTrue(lastStarted().hasCategory(Intent.CATEGORY_BROWSABLE));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aLinkThatNoAppTakesIsHandedToThePageAsAString() {
        NetActivity page = payPage();
        // With checkActivities on, starting an intent that no activity resolves throws, which is
        // the case under test.
        shadowOf(host.app).checkActivities(true);
        shadowOf(page.webView).getWebViewClient().onPageStarted(page.webView, "weixin://wap/pay?memo=\"gems\"", null);
        // The failed URL reaches webViewErr as a JSON-quoted string, with slashes escaped as \/
        // and quotes as \".
        assertEquals("webViewErr(\"weixin:\\/\\/wap\\/pay?memo=\\\"gems\\\"\")", shadowOf(page.webView).getLastEvaluatedJavascript());
        assertTrue(follow(page, "mqqapi://pay?memo=\"gems\""));
        assertEquals("webViewErr(\"mqqapi:\\/\\/pay?memo=\\\"gems\\\"\")", shadowOf(page.webView).getLastEvaluatedJavascript());
        assertFalse(page.isFinishing());
    }

    @Test
    public void weixinNeedsWeChatAndCancelCloses() {
        NetActivity page = payPage();
        // Without the package installed further down, the link is still consumed but only a toast
        // appears and the page stays open.
        assertTrue(follow(page, "weixin://wap/pay?prepayid=1"));
        assertTrue(host.idleUntil(() -> host.events.contains("toast 未安装微信，请安装微信后再支付"), 2000));
        assertFalse(page.isFinishing());
        page.findViewById(page.getResources().getIdentifier("ml_btn_pay_cancel", "id", page.getPackageName())).performClick();
        assertTrue(host.idleUntil(() -> host.top() == host.game, 2000));

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Once that package is installed, the same kind of link starts as an intent and closes the
        // page.
        shadowOf(host.app.getPackageManager()).installPackage(weChat);
        page = payPage();
        assertTrue(follow(page, "weixin://wap/pay?prepayid=2"));
        host.idle(100);
        assertEquals("weixin://wap/pay?prepayid=2", lastStarted().getDataString());
        assertTrue(page.isFinishing());
    }
}
