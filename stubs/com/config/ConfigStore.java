package com.config;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the stored configuration of the session-analytics SDK that com.talmetec.plugin.AnalyticsPlugin
 * wraps (it can't be had): the members the plugin calls. The values it is given are kept in one JSON object in
 * memory; the SDK's server would hand it a country code, session value, config, version and serial id, and as there
 * is none here, those read "" until something puts them.
 */
public class ConfigStore {

    public static final String COUNTRY_CODE = "country_code";
    public static final String SESSION = "session";
    public static final String CONFIG = "config";
    public static final String VERSION = "version";
    public static final String SERIAL_ID = "serial_id";
    public static final String CHANNEL = "channel";

    public static final JSONObject values = new JSONObject();

    public static synchronized void putJsonValue(String key, String value) {
        try {
            values.put(key, value);
        } catch (Exception e) {
            Log.w("SessionSdk", "value not kept: " + key, e);
        }
    }

    public static synchronized String get(String key) {
        return values.optString(key, "");
    }

    public static String getStoredCountryCode() {
        return get(COUNTRY_CODE);
    }

    public static String getStoredSessionValue() {
        return get(SESSION);
    }

    public static String getStoredConfig() {
        return get(CONFIG);
    }

    public static String getStoredVersion() {
        return get(VERSION);
    }

    public static String getStoredSerialId() {
        return get(SERIAL_ID);
    }

    public static String getCachedChannel() {
        return get(CHANNEL);
    }

    /** The values live in memory only, so there is nothing to read again. */
    public static void reload() {
    }
}
