/*
 * Robolectric tests of the heartbeat: after login and an enterGame event the SDK pings the server
 * repeatedly, and the ping's code decides what the game sees, 302 a rest dialog and 301 a message
 * page. A security manager turns System.exit into an exception, so the exit button can be tested
 * without ending the test JVM.
 */
package com.melredor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melredor.NetMessageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

import stubhost.GameHost;
import stubhost.SdkServer;

/** An enterGame event starts the ping, which repeats at the server's nextPing. */
@RunWith(RobolectricTestRunner.class)
public class HeartbeatTest {
    private static final String ENTER = "{\"eventName\":\"enterGame\",\"roleId\":\"r1\",\"roleName\":\"Hero\","
            + "\"serverId\":\"s1\",\"serverName\":\"S1\",\"roleLevel\":\"3\",\"vipLevel\":\"0\"}";
    private GameHost host;

    private GameHost play(SdkServer server) throws Exception {
        // A short interval, so several pings fit inside the tests' waits.
        server.nextPing = 300;
        host = new GameHost(server).start();
        host.bridge.login();
        // Waits for the web layer calls that follow login before sending enterGame.
        host.idleUntil(() -> host.pageCalls.size() > 1, 5000);
        host.bridge.cusEvent(ENTER);
        return host;
    }

    @After
    public void stop() {
        // Removes any security manager a test installed; that manager's empty checkPermission lets
        // this call through.
        System.setSecurityManager(null);
        host.stop();
    }

    @Test
    public void enterGameStartsThePingThatRepeatsAtNextPing() throws Exception {
        SdkServer server = new SdkServer();
        play(server);
        assertTrue(host.idleUntil(() -> server.pings.get() >= 3, 3000));
    }

    @Test
    public void code302ShowsThePingDialogWhoseExitButtonExitsUnderCloseFlag() throws Exception {
        SdkServer server = new SdkServer();
        play(server);
        host.idleUntil(() -> server.pings.get() >= 1, 3000);
        server.pingCode = 302;
        // Changing pingCode mid-run takes effect on later pings; without closeFlag the dialog
        // offers only 确定 and the game keeps running.
        assertTrue(host.idleUntil(() -> host.events.contains("dialog 防沉迷提示请注意休息[确定]"), 3000));
        assertTrue(host.press("确定"));
        assertFalse(host.game.isFinishing());

        server.pingCloseFlag = true;
        assertTrue(host.idleUntil(() -> host.events.contains("dialog 防沉迷提示请注意休息[退出游戏]"), 3000));
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        // The exit button should call System.exit(0), which checkExit turns into a
        // SecurityException carrying the status.
        try {
            host.press("退出游戏");
            host.idle(1000);
            fail("the exit button did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        }
        assertTrue(host.game.isFinishing());
    }

    @Test
    public void code301OpensTheServersPage() throws Exception {
        SdkServer server = new SdkServer();
        server.pingCode = 301;
        play(server);
        assertTrue(host.idleUntil(() -> host.top() instanceof NetMessageActivity, 3000));
        // The page URL is the server's /v3/message on its port, with the title passed as a
        // separate extra.
        assertEquals("https://localhost:" + server.port + "/v3/message", host.started.get(0).getStringExtra("url"));
        assertEquals("消息", host.started.get(0).getStringExtra("title"));
    }
}
