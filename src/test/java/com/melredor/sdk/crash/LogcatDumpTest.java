package com.melredor.sdk.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melredor.sdk.MLSDK;
import com.melredor.sdk.TestAssets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

import stubhost.GameHost;
import stubhost.SdkServer;

/**
 * Job 19: the crash log. This host has no `logcat` binary, so the dump thread's exec fails and the
 * thread ends at once: these tests check the day's file the dump opens, the pruning of older files
 * and that destroy stops the dump (a later start opens the file afresh); not logcat's lines.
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
    public void recordLogDumpsIntoTodaysFileUntilDestroy() throws Exception {
        host = new GameHost(new SdkServer());
        File old = new File(logDir(), "Logcat-dump2020-01-01.log");
        assertTrue(logDir().mkdirs() && old.createNewFile());
        // The shipped config keeps ML_RecordLog=false; this game is a package built with it true.
        TestAssets.config(host.app, "ML_RecordLog", "true");
        host.start();

        File today = new File(logDir(), "Logcat-dump" + LogcatManager.dateFormat.format(new Date()) + ".log");
        assertTrue(MLSDK.getInstance().getRecordLog());
        assertTrue(today.exists());
        assertFalse(old.exists());

        write(today, "kept while the dump runs\n");
        LogcatManager.getInstance(host.app).start();
        assertTrue(today.length() > 0);

        host.stack.get(0).pause().stop().destroy();
        LogcatManager.getInstance(host.app).start();
        assertEquals(0, today.length());
    }

    @Test
    public void noDumpWithTheShippedDefault() throws Exception {
        host = new GameHost(new SdkServer()).start();
        assertFalse(MLSDK.getInstance().getRecordLog());
        assertFalse(logDir().exists());
    }

    private static void write(File file, String text) throws IOException {
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
    }
}
