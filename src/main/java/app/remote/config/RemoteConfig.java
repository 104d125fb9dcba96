package app.remote.config;

import java.util.HashMap;

import app.helper.ValueUtils;
import app.util.KeyValueStore;
import app.util.LogUtils;

/**
 * The SDK's key/value settings from its config server, read from the copy cached in the key-value store (the
 * server itself is at a hidden address). A key it doesn't hold reads as "".
 */
public class RemoteConfig {

    public static final String TAG = "RemoteConfig";
    /** where the copy of the server's answer is kept in the key-value store */
    public static final String CACHE_KEY = "remote_config";
    public static RemoteConfig shared;

    public final HashMap<String, String> values = new HashMap<>();

    public static synchronized RemoteConfig getShared() {
        if (shared == null) {
            shared = new RemoteConfig();
        }
        return shared;
    }

    /** Loads the cached copy (an empty or broken one leaves no values); runs once the key-value store is open. */
    public void init() {
        HashMap<String, String> cached = ValueUtils.parseJsonMap(KeyValueStore.getString(CACHE_KEY, ""));
        synchronized (values) {
            values.clear();
            values.putAll(cached);
        }
        LogUtils.debug(TAG, "cached config loaded: " + cached.size() + " values");
    }

    public String getValue(String key) {
        synchronized (values) {
            String value = values.get(key);
            return value == null ? "" : value;
        }
    }

    /** As getValue; with ignoreCase the key matches in any case. */
    public String getFlaggedValue(String key, boolean ignoreCase) {
        String value = getValue(key);
        if (ignoreCase && value.isEmpty()) {
            synchronized (values) {
                for (String name : values.keySet()) {
                    if (name.equalsIgnoreCase(key)) {
                        return values.get(name);
                    }
                }
            }
        }
        return value;
    }
}
