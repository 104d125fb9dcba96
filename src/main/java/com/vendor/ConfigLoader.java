package com.vendor;

/**
 * Tells its listener (the game-facing facade) that the SDK's ad config has loaded: the SDK core calls it when a
 * config arrives from the server or is read again (app.ads.core.AdManager.storeConfig, resetState).
 */
public final class ConfigLoader {

    public interface ConfigListener {
        void onError(int code);

        void onLoaded();
    }

    public static ConfigListener listener;

    private ConfigLoader() {
    }

    public static void setListener(ConfigListener configListener) {
        listener = configListener;
    }

    public static void notifyLoaded() {
        if (listener != null) {
            listener.onLoaded();
        }
    }
}
