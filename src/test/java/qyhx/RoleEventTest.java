/*
 * Logs in, then sends two cusEvent calls through the bridge. enterGame must reach the server's
 * report list with its fields, start pings, fill the channel's game info (vipLevel "3" ends up as
 * the int 3) and cache the role id. kf must open CustomerServiceActivity with a type extra and a
 * URL carrying the role id, and must add no second report.
 */
package qyhx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ld.sdk.LdSdkManger;
import com.melredor.CustomerServiceActivity;
import com.melredor.sdk.MLSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubhost.GameHost;
import stubhost.SdkServer;

/** Qyhx.cusEvent(json): enterGame reaches the channel and the server and starts the ping; kf opens customer service. */
@RunWith(RobolectricTestRunner.class)
public class RoleEventTest {
    /**
     * %s fills eventName, and the other role fields stay fixed, so both events carry roleId r1 and
     * vipLevel 3.
     */
    private static final String EVENT = "{\"eventName\":\"%s\",\"roleId\":\"r1\",\"roleName\":\"hero\",\"serverId\":\"s1\","
            + "\"serverName\":\"one\",\"roleLevel\":\"12\",\"vipLevel\":\"3\"}";
    private GameHost host;

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void enterGameIsReportedAndStartsThePingWhileKfOpensCustomerService() throws Exception {
        SdkServer server = new SdkServer();
        host = new GameHost(server).start();
        host.bridge.login();
        assertTrue(host.idleUntil(() -> MLSDK.getInstance().getAccessToken() != null, 5000));

        host.bridge.cusEvent(String.format(EVENT, "enterGame"));
        assertTrue(host.idleUntil(() -> server.pings.get() > 0 && !server.reports.isEmpty(), 5000));
        assertEquals("enterGame", server.reports.get(0).get("eventName"));
        assertEquals("r1", server.reports.get(0).get("roleId"));
        assertEquals("hero", LdSdkManger.getInstance().getGameInfo().roleName);
        assertEquals(3, LdSdkManger.getInstance().getGameInfo().vipLevel);
        assertEquals("r1", MLSDK.getInstance().getCache("roleInfo.roleId@1000121"));

        host.bridge.cusEvent(String.format(EVENT, "kf"));
        assertTrue(host.idleUntil(() -> host.top() instanceof CustomerServiceActivity, 5000));
        // Taken as the last intent GameHost recorded, the one that opened the customer-service
        // screen.
        Intent intent = host.started.get(host.started.size() - 1);
        assertEquals("kf", intent.getStringExtra("type"));
        assertTrue(intent.getStringExtra("extContentUrl").contains("roleId=r1"));
        assertEquals(1, server.reports.size());
    }
}
