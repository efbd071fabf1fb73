/*
 * Robolectric tests of how the SDK reacts to its init answer and to a refused permission; each
 * starts a GameHost and reads the dialog texts the host recorded in events.
 */
package com.melredor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Objects;

import stubhost.GameHost;
import stubhost.SdkServer;

/** Init answer 301 -> the new-package dialog -> the package url opened; the init-failure and permission dialogs. */
@RunWith(RobolectricTestRunner.class)
public class InitAnswerTest {
    private GameHost host;

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void newPackageAnswerOpensThePackageUrl() throws Exception {
        SdkServer server = new SdkServer();
        server.initCode = 301;
        host = new GameHost(server).start();
        assertTrue(host.idleUntil(() -> host.events.contains("dialog 发现新版本，请下载安装新的游戏包[退出游戏][下载]"), 3000));
        assertTrue(host.press("下载"));
        host.idle(200);
        Intent view = host.started.get(host.started.size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The download button opens the server's newPackageUrl as an ACTION_VIEW intent.
        assertEquals(server.newPackageUrl, view.getDataString());
    }

    @Test
    public void refusedInitOffersARetryThatInitsAgain() throws Exception {
        SdkServer server = new SdkServer();
        server.initCode = 503;
        host = new GameHost(server).start();
        assertTrue(host.idleUntil(() -> host.events.contains("dialog init fail：init refused code:503[退出游戏][重试]"), 3000));
        // Kept so that a successful init can be detected by the public key changing.
        String before = MLSDK.getInstance().getPublicKey();
        server.initCode = 200;
        server.initAnswer = "{\"result\":200,\"data\":{}}";
        assertTrue(host.press("重试"));
        // A 200 answer whose data lacks "time" fails parsing, and org.json's message shows in the
        // dialog.
        assertTrue(host.idleUntil(() -> host.events.contains("dialog init fail：No value for time[退出游戏][重试]"), 3000));
        // Null lets the server give its normal answer, so the third try succeeds.
        server.initAnswer = null;
        assertTrue(host.press("重试"));
        assertTrue(host.idleUntil(() -> !Objects.equals(MLSDK.getInstance().getPublicKey(), before), 3000));
    }

    @Test
    public void refusedPermissionAsksAndInitGoesOnWithoutIt() throws Exception {
        host = new GameHost(new SdkServer());
        host.grantPermission = false;
        host.start();
        assertTrue(host.events.contains("permission android.permission.READ_PHONE_STATE refused"));
        assertTrue(host.events.contains("dialog 游戏需要读取手机状态的权限来保障账号安全，请授予该权限[继续游戏][去授权]"));
        // Init waits on the permission dialog, and no page calls happen until the player chooses
        // to go on.
        assertTrue(host.pageCalls.isEmpty());
        assertTrue(host.press("继续游戏"));
        assertTrue(host.idleUntil(() -> !host.pageCalls.isEmpty() && host.bridge != null, 3000));
    }
}
