// Stand-in for the device that hosts the game (Robolectric is the host here): it launches
// MainActivity through the manifest's Application as Android does, answers the phone-state
// permission prompt as a user would, lists the game's task in ActivityManager, runs the main
// looper in real time, starts the activities the game starts, and records what the game shows:
// the javascript: URLs the game page receives, toasts, dialogs and started activities. The game's
// process gets this JVM's id, and its log goes to target/device-log/<pid>.log for the logcat
// stand-in (stubs/bin/logcat).
package stubhost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import qyhx.JSBridge;
import qyhx.MainActivity;

public class GameHost {
    public final SdkServer server;
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<String> events = new ArrayList<String>();
    public final List<String> pageCalls = new ArrayList<String>();
    public final List<Intent> started = new ArrayList<Intent>();
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
    public boolean grantPermission = true;
    public MainActivity game;
    public WebView webView;
    public JSBridge bridge;
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private ShadowActivity.PermissionsRequest answered;
    private String lastUrl;
    private int toasts;
    private int dialogs;

    public GameHost(SdkServer server) {
        this.server = server;
    }

    /** Starts the server and the game, and runs until the game page is loaded (or 10 s pass). */
    public GameHost start() throws Exception {
        server.start();
        int pid = (int) ProcessHandle.current().pid();
        ShadowProcess.setPid(pid);
        File log = new File("target/device-log");
        log.mkdirs();
        ShadowLog.stream = new PrintStream(new FileOutputStream(new File(log, pid + ".log"), true), true, "UTF-8");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        stack.add(controller);
        game = controller.setup().get();
        listTask();
        idleUntil(() -> webView != null && shadowOf(webView).getLastLoadedUrl() != null, 10000);
        bridge = webView == null ? null : (JSBridge) shadowOf(webView).getJavascriptInterface("qyhx");
        return this;
    }

    public void stop() {
        server.stop();
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper for the given real time. */
    public void idle(long millis) {
        idleUntil(() -> false, millis);
    }

    /** Runs the main looper in real time until the condition holds; false when the time ran out. */
    public boolean idleUntil(BooleanSupplier condition, long millis) {
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            if (looper.isIdle()) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                looper.idleFor(Duration.ofMillis(5));
            } else {
                looper.runOneTask();
            }
            record();
        }
        return true;
    }

    private void record() {
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            int[] results = new int[request.requestedPermissions.length];
            if (grantPermission) {
                shadowOf(app).grantPermissions(request.requestedPermissions);
            } else {
                java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            }
            events.add("permission " + String.join(",", request.requestedPermissions) + (grantPermission ? " granted" : " refused"));
            top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        if (webView == null) {
            webView = game.findViewById(game.getResources().getIdentifier("qyhxWebView", "id", game.getPackageName()));
        }
        String url = webView == null ? null : shadowOf(webView).getLastLoadedUrl();
        if (url != null && !url.equals(lastUrl)) {
            lastUrl = url;
            pageCalls.add(url);
            events.add("page " + url);
        }
        if (bridge == null && url != null) {
            bridge = (JSBridge) shadowOf(webView).getJavascriptInterface("qyhx");
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            events.add("toast " + ShadowToast.getTextOfLatestToast());
        }
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        while (shown.size() > dialogs) {
            events.add("dialog " + describe(shown.get(dialogs++).getWindow().getDecorView()));
        }
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                continue;
            }
            started.add(intent);
            events.add("activity " + intent.getAction() + " " + (intent.getComponent() == null ? intent.getDataString()
                    : intent.getComponent().getClassName()) + " " + extras(intent.getExtras()));
            launch(intent);
        }
        // Only activities above the game are popped and destroyed when they finish, and only the
        // top one per call; a finishing game activity stays in the stack, unlike on a device.
        if (stack.size() > 1 && top().isFinishing()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
            listTask();
        }
    }

    /** Starts an activity of the game's package the way Android would. */
    private void launch(Intent intent) {
        // Android resolves an intent without a component to a matching activity or throws
        // ActivityNotFoundException; this host only records such an intent and starts nothing.
        if (intent.getComponent() == null) {
            return;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(controller);
            controller.setup();
            listTask();
        } catch (ClassNotFoundException e) {
            // Where Android would throw ActivityNotFoundException for an unknown activity class,
            // this host only adds an event and keeps running.
            events.add("no activity " + intent.getComponent());
        }
    }

    /** Lists the game's task, with its top activity, as a device does. */
    private void listTask() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = game.getComponentName();
        task.topActivity = top().getComponentName();
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<ActivityManager.RunningTaskInfo>();
        tasks.add(task);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
    }

    /** Presses the button with this text on the latest dialog that is showing. */
    public boolean press(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                Button button = find(shown.get(i).getWindow().getDecorView(), text);
                return button != null && button.performClick();
            }
        }
        return false;
    }

    private static Button find(View view, String text) {
        if (view instanceof Button && view.isShown() && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a view shows, buttons in brackets. */
    public static String describe(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            sb.append(view instanceof Button ? " [" + text + "]" : " " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(describe(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString().trim();
    }

    private static String extras(Bundle bundle) {
        StringBuilder sb = new StringBuilder("{");
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                sb.append(sb.length() > 1 ? ", " : "").append(key).append('=').append(bundle.get(key));
            }
        }
        return sb.append('}').toString();
    }
}
