package com.melredor.sdk.plugin;

import com.melredor.sdk.MLPluginFactory;

/**
 * Singleton facade over the share plugin (type 4); silent while none is configured.
 */
public class UMLShare {
    private static UMLShare instance = null;
    private Object plugin;

    private UMLShare() {    }

    public static UMLShare getInstance(){
        if(instance == null) {
            instance = new UMLShare();
        }
        return instance;
    }

    public void init() {
        // null when no type 4 plugin is configured or it cannot be built.
        plugin = MLPluginFactory.getInstance().initPlugin(4);
    }
}
