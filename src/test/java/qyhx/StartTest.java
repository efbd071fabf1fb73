/*
 * Starts the game through GameHost and checks what the launch did: the Application class, the
 * phone-state permission answered as granted, the first page URL and the JavaScript bridge. It
 * then waits for the public key from the server's init answer and checks the values init left in
 * MLSDK.
 */
package qyhx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.melredor.sdk.MLApplication;
import com.melredor.sdk.MLSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubhost.GameHost;
import stubhost.SdkServer;

/** MainActivity -> splash -> SDK init (permission, server, channel) -> the game page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private GameHost host;

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void startLoadsTheGamePageAfterTheSdkInit() throws Exception {
        host = new GameHost(new SdkServer()).start();

        assertTrue(host.app instanceof MLApplication);
        assertTrue(host.events.contains("permission android.permission.READ_PHONE_STATE granted"));
        assertTrue(host.pageCalls.get(0).startsWith("https://"));
        assertTrue(host.pageCalls.get(0).endsWith("&channelId=1000121"));
        assertTrue(host.bridge instanceof JSBridge);
        // postInit kept the server's answer
        assertTrue(host.idleUntil(() -> MLSDK.getInstance().getPublicKey() != null, 5000));
        // The server answers extInfo as ext- plus the channelId it was sent, so this also shows
        // that init sent 1000121.
        assertEquals("ext-1000121", MLSDK.getInstance().getExtInfo());
        assertEquals("true", MLSDK.getInstance().getCache("showFloat@ML"));
        assertNotNull(MLSDK.getInstance().getCache("appKey@1000121"));
    }
}
