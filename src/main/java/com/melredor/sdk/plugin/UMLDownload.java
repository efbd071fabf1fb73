package com.melredor.sdk.plugin;

import com.melredor.sdk.MLPluginFactory;

/**
 * Singleton facade over the download plugin (type 6); silent while none is configured.
 */
public class UMLDownload {
    private static UMLDownload instance = null;
    private Object plugin;

    private UMLDownload() {    }

    public static UMLDownload getInstance(){
        if(instance == null) {
            instance = new UMLDownload();
        }
        return instance;
    }

    public void init() {
        // null when no type 6 plugin is configured or it cannot be built.
        plugin = MLPluginFactory.getInstance().initPlugin(6);
    }
}
