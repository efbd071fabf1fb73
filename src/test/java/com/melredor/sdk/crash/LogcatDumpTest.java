package com.melredor.sdk.crash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.melredor.sdk.MLSDK;
import com.melredor.sdk.TestAssets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Date;

import stubhost.GameHost;
import stubhost.SdkServer;

/**
 * The crash log. The dump reads the device's logcat (the stand-in stubs/bin/logcat) and
 * writes the game's lines into today's file, after pruning older files, until the game is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class LogcatDumpTest {
    private GameHost host;

    @After
    public void stopGame() {
        host.stop();
    }

    private File logDir() {
        return new File(host.app.getFilesDir(), "crashLog");
    }

    @Test
    public void recordLogDumpsTheGamesLinesIntoTodaysFileUntilDestroy() throws Exception {
        host = new GameHost(new SdkServer());
        // A file from an earlier date, which the dump prunes when it starts.
        File old = new File(logDir(), "Logcat-dump2020-01-01.log");
        // Both steps must succeed, so the directory must not already exist from another run.
        assertTrue(logDir().mkdirs() && old.createNewFile());
        // The shipped config keeps ML_RecordLog=false; this game is a package built with it true.
        TestAssets.config(host.app, "ML_RecordLog", "true");
        // The name uses LogcatManager's own date format so that it matches the file the dump
        // writes.
        File today = new File(logDir(), "Logcat-dump" + LogcatManager.dateFormat.format(new Date()) + ".log");
        String earlier = "E/AndroidRuntime( 99): FATAL EXCEPTION: main\n"; // today's earlier run
        // Lines already in today's file must be kept, with the new lines appended after them.
        Files.writeString(today.toPath(), earlier);
        host.start();

        assertTrue(MLSDK.getInstance().getRecordLog());
        assertFalse(old.exists());
        // Only lines from this process id count as the game's.
        String pid = String.valueOf(android.os.Process.myPid());
        // SdkUtil logs the init result after the dump has started.
        assertTrue(host.idleUntil(() -> text(today).lines().anyMatch(line -> line.startsWith("D/MelreDorSDK")
                && line.contains(pid) && line.endsWith("onResult:init success")), 5000));
        assertTrue(text(today).startsWith(earlier));

        host.stack.get(0).pause().stop().destroy();
        Log.i("GameTest", "logged after destroy");
        // Waits until the logcat child process has ended after destroy.
        assertTrue(host.idleUntil(() -> ProcessHandle.current().descendants().count() == 0, 5000));
        assertFalse(text(today).contains("logged after destroy"));
    }

    @Test
    public void noDumpWithTheShippedDefault() throws Exception {
        host = new GameHost(new SdkServer()).start();
        assertFalse(MLSDK.getInstance().getRecordLog());
        // With recording off, the crash log directory is never created.
        assertFalse(logDir().exists());
    }

    private static String text(File file) {
        try {
            return Files.readString(file.toPath());
        } catch (IOException e) {
            // A missing or unreadable file reads as empty, so idleUntil keeps polling.
            return "";
        }
    }
}
