package com.melredor.sdk;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Settings of a package built otherwise: lays a changed copy of an asset properties file over the
 * app's own (an added asset path wins), for this test only. The shipped files stay as they are.
 */
public final class TestAssets {
    private TestAssets() {
    }

    public static void set(Context context, String file, String... keysAndValues) throws IOException {
        Properties props = new Properties();
        // A missing asset file starts from empty properties.
        try (InputStream in = context.getAssets().open(file)) {
            props.load(in);
        } catch (FileNotFoundException absent) {
        }
        // The arguments are read as key, value pairs, so an odd count throws on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            props.setProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        File zip = File.createTempFile("assets", ".zip");
        zip.deleteOnExit();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The entry sits under "assets/" so that the added path serves it under the plain file
            // name.
            out.putNextEntry(new ZipEntry("assets/" + file));
            props.store(out, null);
        }
        context.getAssets().addAssetPath(zip.getPath());
    }

    /** Changes the developer config and reads it again as the app does when its process starts. */
    public static void config(Application app, String... keysAndValues) throws IOException {
        set(app, "melredor_developer_config.properties", keysAndValues);
        // Runs the attach step again so the changed settings are read.
        MLSDK.getInstance().onAppAttachBaseContext(app, app.getBaseContext());
    }
}
