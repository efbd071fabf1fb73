/*
 * Checks that init flag 0x100 makes the game open HwNoticeActivity with the server's notice, which
 * closes back to MainActivity on its close button. With no notice content nothing is started, and
 * the AccountMsg prefs get showHwNoticeActivity as "false".
 */
package com.solnomex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import qyhx.MainActivity;
import stubhost.GameHost;
import stubhost.SdkServer;

/** Init flag 0x100 -> FlagTask -> /sdk/notice -> HwNoticeActivity. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    private GameHost host;

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void noticeFlagShowsTheServersNoticeUntilClosed() throws Exception {
        SdkServer server = new SdkServer();
        server.initFlag = 0x100 | 0x200;
        server.noticeContent = "今晚22点停服维护";
        host = new GameHost(server).start();
        assertTrue(host.idleUntil(() -> host.top() instanceof HwNoticeActivity, 3000));
        // The window's whole described text is the title, the server's notice and the close
        // button.
        assertEquals("公告今晚22点停服维护[关闭]", GameHost.describe(host.top().getWindow().getDecorView()));
        host.top().findViewById(host.top().getResources().getIdentifier("ml_notice_close", "id", host.app.getPackageName())).performClick();
        assertTrue(host.idleUntil(() -> host.top() instanceof MainActivity, 1000));
    }

    @Test
    public void noNoticeOnTheServerShowsNothing() throws Exception {
        SdkServer server = new SdkServer();
        server.initFlag = 0x100;
        host = new GameHost(server).start();
        assertTrue(host.idleUntil(() -> "false".equals(host.app.getSharedPreferences("AccountMsg", Context.MODE_PRIVATE)
                .getString("showHwNoticeActivity", "")), 3000));
        // Gives a late start time to happen before the check that no activity was started.
        host.idle(300);
        assertTrue(host.started.isEmpty());
    }
}
