/*
 * Robolectric tests of the real-name form that opens when the server's login answer asks for it.
 * Each test logs in with requireRealName and an optional bind request, fills name and ID number,
 * clicks confirm, then checks the toasts and which screen comes next.
 */
package com.melredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.melredor.sdk.ball.XFCenterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubhost.GameHost;
import stubhost.SdkServer;

/** The real-name screen that a login token asking for it opens. */
@RunWith(RobolectricTestRunner.class)
public class RealNameActivityTest {
    private GameHost host;

    @After
    public void stop() {
        host.stop();
    }

    private RealNameActivity loginAskingFor(boolean bind) throws Exception {
        SdkServer server = new SdkServer();
        server.requireRealName = true;
        server.requireBind = bind;
        host = new GameHost(server).start();
        host.bridge.login();
        // The form appears only after login, the token check and the server's demand, so up to
        // 8000 ms are allowed.
        assertTrue(host.idleUntil(() -> host.top() instanceof RealNameActivity, 8000));
        return (RealNameActivity) host.top();
    }

    private static void submit(Activity screen, String name, String idCard) {
        field(screen, "edt_IDname").setText(name);
        field(screen, "edt_IDcard").setText(idCard);
        field(screen, "btn_sure").performClick();
    }

    private static TextView field(Activity screen, String id) {
        return screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
    }

    private boolean toast(String text) {
        return host.idleUntil(() -> host.events.contains("toast " + text), 5000);
    }

    @Test
    public void emptyFieldsThenTheServersVerdictThenSuccessClosesAndOpensBinding() throws Exception {
        RealNameActivity screen = loginAskingFor(true);
        // A blank ID number counts as empty, so the prompt for both fields appears.
        submit(screen, "张三", " ");
        assertTrue(toast("请输入真实姓名和身份证号"));
        // A malformed number gets the format-error toast and the form stays open.
        submit(screen, "张三", "123");
        assertTrue(toast("身份证号码格式错误"));
        assertFalse(screen.isFinishing());

        submit(screen, "张三", "11010119900307123X");
        assertTrue(toast("实名认证成功"));
        assertTrue(host.idleUntil(() -> host.top() instanceof XFCenterActivity, 3000));
        assertTrue(screen.isFinishing());
        // When binding is also required, success opens XFCenterActivity marked bindAccount, and
        // the server records player1 as verified.
        assertEquals("bindAccount", host.top().getIntent().getStringExtra("fromActivity"));
        assertEquals(Arrays.asList("player1"), host.server.realNamed);
    }

    @Test
    public void backKeyIsKeptAndSuccessWithoutBindingOnlyCloses() throws Exception {
        RealNameActivity screen = loginAskingFor(false);
        // onKeyDown returns true, so back is consumed and the form can't be left without
        // verifying.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(screen.isFinishing());

        submit(screen, "张三", "11010119900307123X");
        assertTrue(toast("实名认证成功"));
        assertTrue(host.idleUntil(() -> !(host.top() instanceof RealNameActivity), 3000));
        // Without a bind request, success only closes the form back to the game.
        assertTrue(host.top() instanceof qyhx.MainActivity);
    }
}
