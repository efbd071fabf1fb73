/*
 * Runs two logins against a local SdkServer, which accepts a channel login only when user_token
 * equals the MD5 of uid, timestamp and its channelKey. A wrong key therefore makes the first
 * verification fail. The page calls and the server's token map show whether a login reached the
 * page, and the MLSDK caches must then hold the issued token.
 */
package qyhx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melredor.sdk.MLSDK;
import com.melredor.sdk.TestAssets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubhost.GameHost;
import stubhost.SdkServer;

/** Qyhx.login() -> channel login -> server verification -> platformSdk.loginBack. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private GameHost host;

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void loginVerifiedByTheServerReachesThePageAndARefusedOneDoesNot() throws Exception {
        SdkServer server = new SdkServer();
        String channelKey = server.channelKey;
        // Set before start(), so the first login's verify gets 401 and the server stores no token.
        server.channelKey = "another key";
        host = new GameHost(server).start();
        // Page calls made during start() are counted here, so the checks below look only at calls
        // made after it.
        int pages = host.pageCalls.size();

        host.bridge.login();
        host.idle(1500);
        assertEquals(pages, host.pageCalls.size());
        assertTrue(server.tokens.isEmpty());

        server.channelKey = channelKey;
        host.bridge.login();
        assertTrue(host.idleUntil(() -> host.pageCalls.size() > pages, 5000));
        String call = host.pageCalls.get(pages);
        assertTrue(call, call.startsWith("javascript:platformSdk.loginBack("));
        // Strips everything up to the first '(' and the final ')' to parse the argument as JSON,
        // e.g. loginBack({...}) gives {...}.
        JSONObject back = new JSONObject(call.substring(call.indexOf('(') + 1, call.length() - 1));
        assertEquals("player1", back.getString("userId"));
        // The token handed to the page must be one the server issued and mapped to player1.
        assertEquals("player1", server.tokens.get(back.getString("userToken")));
        assertEquals(back.getString("userToken"), MLSDK.getInstance().getAccessToken());
        assertEquals(back.getString("userToken"), MLSDK.getInstance().getCache("userInfo.accessToken@1000121"));
    }

    @Test
    public void loginOnAChannelOfOneDigit() throws Exception {
        host = new GameHost(new SdkServer());
        // Called between constructing GameHost and start(), so the setting is in place when the
        // game starts.
        TestAssets.config(host.app, "ML_Channel", "7");
        host.start();
        int pages = host.pageCalls.size();
        host.bridge.login();
        assertTrue(host.idleUntil(() -> host.pageCalls.size() > pages, 5000));
        assertTrue(host.pageCalls.get(pages).startsWith("javascript:platformSdk.loginBack("));
    }
}
