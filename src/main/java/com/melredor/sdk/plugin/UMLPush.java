package com.melredor.sdk.plugin;

import com.melredor.sdk.MLPluginFactory;

/**
 * Singleton facade over the push plugin (type 3); silent while none is configured.
 */
public class UMLPush {
    private static UMLPush instance = null;
    private Object plugin;

    private UMLPush() {    }

    public static UMLPush getInstance(){
        if(instance == null) {
            instance = new UMLPush();
        }
        return instance;
    }

    public void init() {
        // null when no type 3 plugin is configured or it cannot be built.
        plugin = MLPluginFactory.getInstance().initPlugin(3);
    }
}
