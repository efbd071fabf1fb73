/*
 * Drives the SDK singleton inside a GameHost backed by an SdkServer, and checks the calls other
 * callers make through MLSDK, the user and analytics facades, property loading, and the device-id,
 * SDK-type and bid rules. Each test that starts a game goes through start. It clears the plugin's
 * shared call list and, when asked, overlays a plugin config naming TestPlugin. stopGame tears the
 * host down after every test. The custom page's WebView is reached through the latest shown
 * Dialog, so customPage only works after callMethod has opened it.
 */
package com.melredor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.melredor.sdk.plugin.MLAnalytics;
import com.melredor.sdk.plugin.MLDataReport;
import com.melredor.sdk.plugin.UMLUser;
import com.melredor.sdk.utils.MLPropertiesUtils;
import com.melredor.sdk.utils.ResourceHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import stubhost.GameHost;
import stubhost.SdkServer;

/** MLSDK's calls for other callers, its facades and its settings and id rules. */
@RunWith(RobolectricTestRunner.class)
public class MLSDKCallsTest {
    /**
     * Event JSON whose role fields bidClicksAndKfData expects to find in the kf query string and
     * the role cache; its eventName is what TestPlugin records for submitExtraData.
     */
    private static final String ENTER_GAME = "{\"eventName\":\"enterGame\",\"roleId\":\"r1\",\"roleName\":\"Hero One\","
            + "\"serverId\":\"s1\",\"serverName\":\"S 1\",\"roleLevel\":\"3\",\"vipLevel\":\"0\"}";
    /**
     * Callback answers in arrival order; copy-on-write so idleUntil's checks can read it while
     * callbacks append.
     */
    private final List<String> answers = new CopyOnWriteArrayList<String>();
    private GameHost host;

    /**
     * TestPlugin.calls is static and would keep entries from an earlier test, so it is cleared
     * first; the plugin config is overlaid before host.start() so it is in place when the game
     * starts.
     */
    private GameHost start(boolean withPlugins) throws Exception {
        TestPlugin.calls.clear();
        host = new GameHost(new SdkServer());
        if (withPlugins) {
            String plugin = TestPlugin.class.getName();
            // Types 5 and 7 both name TestPlugin, so it serves as both the analytics and the
            // data-report plugin.
            TestAssets.set(host.app, "melredor_plugin_config.properties", "5", plugin, "7", plugin);
        }
        return host.start();
    }

    @After
    public void stopGame() {
        // propertiesPreferSilangSettings never starts a host, so host is still null after that
        // test.
        if (host != null) {
            host.stop();
        }
    }

    private WebView customPage() {
        // Fails unless the call has shown a Dialog; the WebView is then looked up by resource name
        // through ResourceHelper against the game activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(ResourceHelper.getIdentifier(host.game, "R.id.ml_web_webview"));
    }

    @Test
    public void callsForOtherCallersAnswer() throws Exception {
        start(true);
        Map<String, String> data = new HashMap<String, String>();
        data.put("question", "a b");
        // callMethod opens the custom page in a dialog; answers::add receives whatever the page
        // passes back when it closes.
        MLSDK.getInstance().callMethod("custom", data, answers::add);
        WebView page = customPage();
        String url = shadowOf(page).getLastLoadedUrl();
        // The URL is the main service URL plus /v3/custom, with each data entry as an encoded
        // query parameter; the space in "a b" must appear as %20, not +.
        assertTrue(url, url.startsWith(MLSDK.getInstance().getMainURL() + "/v3/custom?"));
        assertTrue(url, url.contains("question=a%20b"));
        // Calls the JavaBind object's close method by reflection, as page script would;
        // setAccessible lets the call go through even if the bind class is not public, and "done"
        // becomes the callback answer.
        Object bind = shadowOf(page).getJavascriptInterface("JavaBind");
        Method close = bind.getClass().getMethod("close", String.class);
        close.setAccessible(true);
        close.invoke(bind, "done");
        assertTrue(host.idleUntil(() -> answers.contains("done"), 2000));

        // getPackageInfo answers with JSON; it is the second answer, hence index 1 once size
        // reaches 2.
        MLSDK.getInstance().getPackageInfo(answers::add);
        assertTrue(host.idleUntil(() -> answers.size() == 2, 2000));
        assertEquals("com.tfkj.game", new JSONObject(answers.get(1)).getString("packageName"));

        // showTips shows its text as a toast, which GameHost records as "toast tip".
        MLSDK.getInstance().showTips("tip");
        assertTrue(host.idleUntil(() -> host.events.contains("toast tip"), 2000));

        // Each report reaches TestPlugin once, in call order: cusEvent with an enterGame event
        // becomes submitExtraData, and the facade calls pass their arguments straight through.
        host.bridge.cusEvent(ENTER_GAME);
        UMLUser.getInstance().customExtraData("custom");
        MLAnalytics.getInstance().levelup(3);
        assertEquals(Arrays.asList("submitExtraData enterGame", "customExtraData custom", "levelup 3"), TestPlugin.calls);
    }

    @Test
    public void closeButtonAnswersEmptyAndNoPluginDropsReports() throws Exception {
        // No plugin config is overlaid, so no plugin is loaded.
        start(false);
        MLSDK.getInstance().callMethod("custom", new HashMap<String, String>(), answers::add);
        customPage();
        // The dialog's close button answers the callback with an empty string rather than leaving
        // it unanswered.
        assertTrue(host.press("关闭"));
        assertTrue(host.idleUntil(() -> answers.contains(""), 2000));

        host.bridge.cusEvent(ENTER_GAME);
        UMLUser.getInstance().customExtraData("custom");
        MLAnalytics.getInstance().levelup(3);
        // With no data-report plugin, isSupport is false and the three reports above were dropped
        // before reaching TestPlugin.
        assertFalse(MLDataReport.getInstance().isSupport("submitExtraData"));
        assertTrue(TestPlugin.calls.isEmpty());
    }

    @Test
    public void propertiesPreferSilangSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without overlays the shipped config gives channel 1000121, the SDK's main URL,
        // toast-permission skipping on and the flag off.
        MLPropertiesUtils.initProperties(app);
        assertEquals(1000121, MLPropertiesUtils.getMainChannel());
        assertEquals(MLSDK.getInstance().getMainURL(), MLPropertiesUtils.getMainServiceUrl());
        assertTrue(MLPropertiesUtils.skipToastPermission());
        assertFalse(MLPropertiesUtils.getIsSLMoGuang());

        // After both overlays, initProperties must be called again to read them; channel and URL
        // then come from silang_config, and the two flags from the developer config.
        TestAssets.set(app, "silang_config.properties", "SILANG_URL", "https://localhost:1", "SILANG_Channel", "2000133");
        TestAssets.set(app, "melredor_developer_config.properties", "ML_ToastPermission", "false", "ML_IsSLMoGuang", "true");
        MLPropertiesUtils.initProperties(app);
        assertEquals(2000133, MLPropertiesUtils.getMainChannel());
        assertEquals("https://localhost:1", MLPropertiesUtils.getMainServiceUrl());
        assertFalse(MLPropertiesUtils.skipToastPermission());
        assertTrue(MLPropertiesUtils.getIsSLMoGuang());
    }

    @Test
    public void deviceIdAndSdkTypeFollowTheChannel() throws Exception {
        start(false);
        MLSDK sdk = MLSDK.getInstance();
        // Gives the shadow TelephonyManager an IMEI for slot 0; deviceAdId is removed from
        // visitPrefs so getImei cannot answer from a stored id.
        shadowOf((TelephonyManager) host.game.getSystemService(Context.TELEPHONY_SERVICE)).setImei(0, "860001");
        sdk.visitPrefs.edit().remove("deviceAdId").commit();
        // On the default channel getImei returns the device IMEI, and the SDK type is 0.
        assertEquals("860001", sdk.getImei(host.game));
        assertEquals(0, sdk.getNowSDKType());

        // On channel 1000133 getImei ignores the IMEI and returns a 36-character id (the length of
        // a UUID string) that is the same on the next call.
        TestAssets.config(host.app, "ML_Channel", "1000133");
        sdk.visitPrefs.edit().remove("deviceAdId").commit();
        String id = sdk.getImei(host.game);
        assertNotEquals("860001", id);
        assertEquals(36, id.length());
        assertEquals(id, sdk.getImei(host.game));

        // Channels 1000135 and 1000164 both give SDK type 1; config re-reads the developer config
        // through onAppAttachBaseContext each time.
        TestAssets.config(host.app, "ML_Channel", "1000135");
        assertEquals(1, sdk.getNowSDKType());
        TestAssets.config(host.app, "ML_Channel", "1000164");
        assertEquals(1, sdk.getNowSDKType());
    }

    @Test
    public void bidClicksAndKfData() throws Exception {
        start(false);
        MLSDK sdk = MLSDK.getInstance();
        // The enterGame event fills the role info that saveKFData reads.
        host.bridge.cusEvent(ENTER_GAME);
        // saveKFData returns an &-joined, URL-encoded query (spaces as %20, an empty accessToken
        // kept as a bare key=) without eventName, stores the same string under hwkfdata, and
        // caches role fields under the field name joined to the channel by @.
        String kf = sdk.saveKFData();
        List<String> parts = Arrays.asList(kf.split("&"));
        assertTrue(kf, parts.containsAll(Arrays.asList("gameId=10001", "channelId=1000121", "packageName=androidkf",
                "gameType=%E4%BC%91%E9%97%B2", "roleName=Hero%20One", "serverName=S%201", "accessToken=")));
        assertFalse(kf, kf.contains("eventName"));
        assertEquals(kf, sdk.visitPrefs.getString("hwkfdata", null));
        assertEquals("Hero One", sdk.getCache("roleInfo.roleName@1000121"));

        // isFastClick is true on the first call and false on an immediate second one.
        assertTrue(sdk.isFastClick());
        assertFalse(sdk.isFastClick());

        // With no BId configured getBid gives "default.0"; a configured BId replaces it, and
        // setBid overrides both.
        assertEquals("default.0", sdk.getBid());
        TestAssets.config(host.app, "BId", "b7", "TouTiao_appid", "1");
        assertEquals("b7", sdk.getBid());
        sdk.setBid("set");
        assertEquals("set", sdk.getBid());
        // The singleton outlives this test, so the set value is put back to null.
        sdk.setBid(null);
    }
}
