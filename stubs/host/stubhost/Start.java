// The start command's host program (stand-in for a device with a person at it): starts the SDK
// server stand-in and the game under Robolectric, then plays the game page's part. Each line on
// standard input becomes a call on the WebView's `qyhx` object (login, logout, pay <json>,
// event <json>, web <url> <title>), the back key (back) or a press on a dialog's button
// (press <text>); after each it prints what the game showed.
package stubhost;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import qyhx.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("[host] the game exited")));
        GameHost host = new GameHost(new SdkServer()).start();
        host.idle(2500);
        print(host);
        System.out.println("[host] commands: login | logout | pay <json> | event <json> | web <url> <title> | back | press <button> | quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            String[] words = line.trim().split(" ", 2);
            String arg = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "login": host.bridge.login(); break;
                case "logout": host.bridge.logout(); break;
                case "pay": host.bridge.pay(arg); break;
                case "event": host.bridge.cusEvent(arg); break;
                case "web":
                    String[] urlTitle = arg.split(" ", 2);
                    host.bridge.openWeb(urlTitle[0], urlTitle.length > 1 ? urlTitle[1] : "");
                    break;
                case "back":
                    if (host.top() instanceof MainActivity) {
                        host.top().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    } else {
                        host.top().onBackPressed();
                    }
                    break;
                case "press":
                    if (!host.press(arg)) {
                        System.out.println("[host] no button " + arg);
                    }
                    break;
                default:
                    System.out.println("[host] unknown command " + words[0]);
            }
            host.idle(2500);
            print(host);
        }
        host.stop();
    }

    private static void print(GameHost host) {
        for (String event : host.events) {
            System.out.println("[game] " + event);
        }
        host.events.clear();
        System.out.flush();
    }
}
