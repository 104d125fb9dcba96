package com.startup;

import app.util.LogUtils;

/**
 * The hook analytics.core.PluginManager runs as its init starts, before its init plugins load: it marks, once, the
 * moment the SDK's analytics began.
 */
public final class StartupHook {

    public static long startTime;

    public static synchronized void run() {
        if (startTime != 0) {
            return;
        }
        startTime = System.currentTimeMillis();
        LogUtils.d("StartupHook", "analytics start at " + startTime);
    }
}
