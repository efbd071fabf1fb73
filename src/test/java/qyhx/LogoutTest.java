/*
 * Logs in through the bridge and waits until MLSDK holds a user token. It then logs out and waits
 * for the page call, and checks that the token no longer reports success and that the access-token
 * and refresh-token caches read as empty strings.
 */
package qyhx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melredor.sdk.MLSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubhost.GameHost;
import stubhost.SdkServer;

/** Qyhx.logout() clears the caches and calls platformSdk.loginOutBack. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private GameHost host;

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void logoutClearsTheUserAndTellsThePage() throws Exception {
        host = new GameHost(new SdkServer()).start();
        host.bridge.login();
        assertTrue(host.idleUntil(() -> MLSDK.getInstance().getUToken() != null, 5000));

        host.bridge.logout();
        assertTrue(host.idleUntil(() -> host.pageCalls.contains("javascript:platformSdk.loginOutBack()"), 5000));
        assertFalse(MLSDK.getInstance().getUToken().isSuc());
        assertEquals("", MLSDK.getInstance().getCache("userInfo.accessToken@1000121"));
        assertEquals("", MLSDK.getInstance().getCache("MLRefreshToken"));
    }
}
