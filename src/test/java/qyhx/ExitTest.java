/*
 * Presses back twice on the running game, with GameHost running the main looper between steps and
 * pressing dialog buttons by their text. Cancel on the first dialog must leave the activity
 * running, and exit on the second must call System.exit(0) and finish it.
 */
package qyhx;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

import stubhost.GameHost;
import stubhost.SdkServer;

/** The back key shows the channel's exit dialog; cancel keeps the game, exit ends it. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    private GameHost host;

    @After
    public void stop() {
        // Cleared before host.stop() so no later code meets the exit check; the installed
        // manager's empty checkPermission lets this change through.
        System.setSecurityManager(null);
        host.stop();
    }

    @Test
    public void backShowsTheExitDialogWhereCancelKeepsTheGameAndExitEndsIt() throws Exception {
        host = new GameHost(new SdkServer()).start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        assertTrue(host.game.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        host.idle(100);
        assertTrue(host.press("cancel"));
        host.idle(100);
        assertFalse(host.game.isFinishing());

        host.game.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        host.idle(100);
        // Only checkExit refuses, and its message carries the status, e.g. exit 0 for
        // System.exit(0); checkPermission is emptied so every other check passes.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            assertTrue(host.press("exit"));
            host.idle(100);
            // fail throws AssertionError, which the catch below does not take, so an exit that
            // never happens fails the test.
            fail("the game did not exit");
        } catch (SecurityException e) {
            assertTrue(e.getMessage().equals("exit 0"));
        }
        assertTrue(host.game.isFinishing());
    }
}
