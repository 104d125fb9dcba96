package com.wsx.pif;

import android.app.Application;
import android.content.Context;

/**
 * An application handler of a pay plugin: the pay host (PaymentManager) makes one of each class the asset XML
 * names and hands it the application's start. A plugin whose pay type is its version (getVersion) waits for
 * its handler to be initialized before it is readied.
 */
public abstract class ModuleBase {

    public boolean initialized = false;

    /** The pay type of the plugin this handler starts. */
    public abstract int getVersion();

    public void init(Application application, Context base) {
        initialized = true;
    }

    public void preload(Application application) {
    }

    public boolean isInitialized() {
        return initialized;
    }
}
