/*
 * Logs in, then drives pay through the bridge while a proxy MelreDorListener collects the codes
 * passed to onResult. A valid order must reach the server exactly once with its fields and the
 * current access token, and the SDK must report 11 to the listener. Cut-off JSON and a zero amount
 * must add no order, and a toast reading invalid amount must appear.
 */
package qyhx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melredor.sdk.MLSDK;
import com.melredor.sdk.MelreDorListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubhost.GameHost;
import stubhost.SdkServer;

/** Qyhx.pay(json) -> signed order from the server -> the channel's charge view. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * %d fills the amount, e.g. 6 gives "amount":6, which the server records from the form as the
     * string "6".
     */
    private static final String ORDER = "{\"amount\":%d,\"currency\":\"CNY\",\"productId\":\"p6\",\"productName\":\"60 gems\","
            + "\"productDesc\":\"gems\",\"roleId\":\"r1\",\"roleName\":\"hero\",\"roleLevel\":\"12\",\"serverId\":\"s1\","
            + "\"serverName\":\"one\",\"orderExt\":\"ext9\",\"noticeUrl\":\"https://localhost/notify\"}";
    private GameHost host;

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void payGetsAnOrderThenTheChargeViewAnswersUnpaid() throws Exception {
        SdkServer server = new SdkServer();
        host = new GameHost(server).start();
        List<Integer> results = new CopyOnWriteArrayList<Integer>();
        // A dynamic proxy implements MelreDorListener without writing its methods: onResult's
        // first argument is kept, equals compares identity, and every other call returns null.
        MLSDK.getInstance().setSDKListener((MelreDorListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {MelreDorListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onResult")) {
                        results.add((Integer) args[0]);
                    }
                    return method.getName().equals("equals") ? proxy == args[0] : null;
                }));
        host.bridge.login();
        assertTrue(host.idleUntil(() -> MLSDK.getInstance().getAccessToken() != null, 5000));

        host.bridge.pay(String.format(ORDER, 6));
        assertTrue(host.idleUntil(() -> results.contains(11), 5000));
        assertEquals(1, server.orders.size());
        assertEquals("6", server.orders.get(0).get("amount"));
        assertEquals("ext9", server.orders.get(0).get("orderExt"));
        assertEquals(MLSDK.getInstance().getAccessToken(), server.orders.get(0).get("accessToken"));

        host.bridge.pay("{\"amount\":");
        host.bridge.pay(String.format(ORDER, 0));
        assertTrue(host.idleUntil(() -> host.events.contains("toast invalid amount"), 5000));
        // Still one order, so neither the cut-off JSON nor the zero amount added to the server's
        // list.
        assertEquals(1, server.orders.size());
    }
}
