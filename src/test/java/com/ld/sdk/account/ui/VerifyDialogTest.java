/*
 * Robolectric tests of the captcha dialog: each test starts a GameHost, opens the verify screen
 * with a bean and checks what the dialog shows and whether only the right code closes it. The
 * bean's width picks the layout, 300 giving verify_img and 150 the small_img_ views; type 2 hides
 * the native layout and loads the captcha page in a WebView instead.
 */
package com.ld.sdk.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ld.sdk.account.VerifyManager;
import com.ld.sdk.account.bean.ManMachineVerifyBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import qyhx.MainActivity;
import stubhost.GameHost;
import stubhost.SdkServer;

/** The captcha screen as the channel SDK opens it (VerifyManager.startVerify). */
@RunWith(RobolectricTestRunner.class)
public class VerifyDialogTest {
    private GameHost host;
    private Dialog dialog;

    /**
     * Returns the code the SDK expects; waits up to 2000 ms for VerifyActivity, then takes the
     * newest shown dialog as the captcha.
     */
    private String open(int type, int width, String data) throws Exception {
        host = new GameHost(new SdkServer()).start();
        ManMachineVerifyBean.DataBean bean = new ManMachineVerifyBean.DataBean();
        bean.captchaType = type;
        bean.width = width;
        bean.height = 100;
        bean.captchaTips = "请输入图中字符";
        bean.captchaData = data;
        String code = VerifyManager.startVerify(host.game, bean);
        host.idleUntil(() -> host.top() instanceof VerifyActivity, 2000);
        dialog = ShadowDialog.getLatestDialog();
        host.idle(100);
        return code;
    }

    private View view(String name) {
        return dialog.findViewById(host.app.getResources().getIdentifier(name, "id", host.app.getPackageName()));
    }

    private String toast() {
        host.idle(100);
        // An empty string when no toast is visible, so a test can tell no message from a message.
        return view("toast_layout").isShown() ? ((TextView) view("toast_tv")).getText().toString() : "";
    }

    private boolean closed() {
        // Closed means the game's MainActivity is back on top within 2000 ms and the dialog is no
        // longer showing.
        return host.idleUntil(() -> host.top() instanceof MainActivity, 2000) && !dialog.isShowing();
    }

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void imageCaptchaAcceptsTheCodeAndCloses() throws Exception {
        String code = open(1, 300, null);
        assertTrue(view("verify_img").isShown());
        assertEquals("请输入图中字符", ((TextView) view("desc_tv")).getText().toString());
        ((TextView) view("code_edittext")).setText(code);
        view("submit_btn").performClick();
        assertTrue(closed());
    }

    @Test
    public void imageCaptchaRefusesEmptyOrWrongInputAndThrottlesRefresh() throws Exception {
        String code = open(1, 150, null);
        assertTrue(view("small_img_verify_img").isShown());
        view("submit_btn").performClick();
        assertEquals("内容不能为空", toast());
        ((TextView) view("small_img_code_edittext")).setText("????");
        view("submit_btn").performClick();
        assertEquals("验证码错误", toast());

        // The first refresh goes through and replaces the image, so the code from open no longer
        // matches; the second comes too soon, is refused, and the input field is cleared.
        view("small_img_refresh_layout").performClick();
        view("small_img_refresh_layout").performClick();
        assertEquals("刷新太频繁", toast());
        assertEquals("", ((TextView) view("small_img_code_edittext")).getText().toString());
        ((TextView) view("small_img_code_edittext")).setText(code);
        view("submit_btn").performClick();
        assertEquals("验证码错误", toast());

        view("cancel_btn").performClick();
        assertTrue(closed());
    }

    @Test
    public void webCaptchaLoadsThePageAndClosesOnItsAnswer() throws Exception {
        String code = open(2, 320, "https://localhost/captcha?id=1");
        assertEquals(View.GONE, view("root_layout").getVisibility());
        WebView web = (WebView) ((ViewGroup) view("webview_layout")).getChildAt(0);
        // The captcha URL gets the screen size and the bean's width 320 and height 100 appended as
        // query parameters.
        assertTrue(shadowOf(web).getLastLoadedUrl().matches(
                "https://localhost/captcha\\?id=1&screenWidth=\\d+&screenHeight=\\d+&webViewWidth=320&webViewHeight=100"));
        VerifyDialog.JavaScriptInterface page = (VerifyDialog.JavaScriptInterface) shadowOf(web).getJavascriptInterface("Android");
        // A wrong answer from the page leaves the dialog open; only the matching code closes it.
        page.closeAndTransmit("wrong");
        host.idle(100);
        assertTrue(dialog.isShowing());
        page.closeAndTransmit(code);
        assertTrue(closed());
    }
}
