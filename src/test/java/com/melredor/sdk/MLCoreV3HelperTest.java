/*
 * Robolectric tests of MLCoreV3Helper's handlers, each given a JSONArray of arguments the way the
 * web layer sends them. A GameHost is started first and the helper bound to its game; the tests
 * then check signing, device data, the cache, logging, toasts, loading and alert dialogs, page
 * showing and closing, and exit.
 */
package com.melredor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.Permission;

import stubhost.GameHost;
import stubhost.SdkServer;

/** The handlers the web layer calls with a JSONArray, on the helper built over the game. */
@RunWith(RobolectricTestRunner.class)
public class MLCoreV3HelperTest {
    private GameHost host;
    private MLCoreV3Helper helper;

    @Before
    public void startGame() throws Exception {
        host = new GameHost(new SdkServer()).start();
        // The helper outlives the screens; it acts on the game that asks for it now.
        MLCoreV3Helper.getInstance(Robolectric.buildActivity(Activity.class).get());
        helper = MLCoreV3Helper.getInstance(host.game);
    }

    @After
    public void stopGame() {
        host.stop();
    }

    private static JSONArray args(Object... values) {
        JSONArray array = new JSONArray();
        for (Object value : values) {
            array.put(value);
        }
        return array;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        // %032x keeps leading zeros, so the hex always has 32 digits.
        return String.format("%032x", new BigInteger(1, digest));
    }

    /**
     * Searches every log message Robolectric captured for the text.
     */
    private boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void handlersAnswerTheWebLayer() throws Exception {
        JSONObject params = new JSONObject().put("b", "2").put("a", "1").put("x-app-Time", " 77 ")
                .put("e", "").put("u", "undefined");
        // The signature sorts keys, lowercases them, trims values, drops empty and "undefined"
        // ones, joins key=value with & and appends the second argument: b, a, x-app-Time " 77 ",
        // e, u with S gives a=1&b=2&x-app-time=77&S.
        assertEquals(md5("a=1&b=2&x-app-time=77&S"), helper.calcSign(args(params, "S")));

        shadowOf((TelephonyManager) host.game.getSystemService(Context.TELEPHONY_SERVICE)).setImei(0, "860001");
        shadowOf((TelephonyManager) host.game.getSystemService(Context.TELEPHONY_SERVICE)).setImei(1, "860002");
        JSONObject bundle = new JSONObject(helper.getBundleId());
        // The IMEIs of slots 0 and 1 are joined with |, under the key IEMI as spelled.
        assertEquals("860001|860002", bundle.getString("IEMI"));
        assertEquals("default.0", bundle.getString("packId"));
        assertEquals(String.valueOf(MLSDKTools.getVersionCode(host.game)), bundle.getString("version"));

        helper.setCache(args("gold", "12"));
        assertEquals("12", helper.getCache(args("gold")));
        // A missing cache key answers with an empty string, not null.
        assertEquals("", helper.getCache(args("none")));

        helper.log(args("hello"));
        // log writes NSLog: followed by the argument array as JSON.
        assertTrue(logged("NSLog:[\"hello\"]"));

        helper.shopTips(args("goods 7"));
        assertTrue(host.idleUntil(() -> host.events.contains("toast goods 7"), 2000));

        // A second argument of 0 shows the loading dialog and 1 hides it.
        helper.showLoading(args("loading", 0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        helper.showLoading(args("", 1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void showpageSizesThePageOnlyWhenGiven() throws Exception {
        // A JSON object argument sizes and places the page, and its y moves the title bar rather
        // than the WebView.
        helper.showpage(args(new JSONObject().put("url", "https://localhost/shop").put("width", 300)
                .put("height", 200).put("x", 10).put("y", 20).toString()));
        WebView page = EngView.getInstance().getuiWebView();
        assertEquals("https://localhost/shop", shadowOf(page).getLastLoadedUrl());
        assertEquals(300, page.getLayoutParams().width);
        assertEquals(200, page.getLayoutParams().height);
        assertEquals(10f, page.getX(), 0);
        assertEquals(20f, EngView.getInstance().getTitleLayout().getY(), 0);
        View root = (View) page.getParent();
        helper.closePage(args());
        // closePage removes the page's root view from its parent.
        assertNull(root.getParent());

        helper.showpage(args("https://localhost/plain"));
        page = EngView.getInstance().getuiWebView();
        assertEquals("https://localhost/plain", shadowOf(page).getLastLoadedUrl());
        // A plain URL leaves the page at full width and x 0.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, page.getLayoutParams().width);
        assertEquals(0f, page.getX(), 0);
        helper.closePage(args());
    }

    @Test
    public void showAlertNeedsThreeOrFourArguments() {
        int shown = ShadowDialog.getShownDialogs().size();
        // With only two arguments no dialog is shown.
        helper.showAlert(args("title", "message"));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        helper.showAlert(args("title", "message", "OK"));
        host.idle(100);
        assertTrue(host.press("OK"));
        // A single button answers result 1; with two buttons, pressing the second answers 0.
        assertTrue(host.idleUntil(() -> logged("{\"action\":\"showAlert\",\"result\":1}"), 1000));

        helper.showAlert(args("title", "message", "YES", "NO"));
        host.idle(100);
        assertTrue(host.press("NO"));
        assertTrue(host.idleUntil(() -> logged("{\"action\":\"showAlert\",\"result\":0}"), 1000));
    }

    @Test
    @SuppressWarnings("removal")
    public void closeFinishesTheGameAndExits() {
        String exit = null;
        // System.exit becomes an exception so the test JVM survives, and finally removes the
        // manager whether or not close exits.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            helper.close();
        } catch (SecurityException e) {
            exit = e.getMessage();
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals("exit 0", exit);
        // close both finishes the game activity and exits with status 0.
        assertTrue(host.game.isFinishing());
    }
}
