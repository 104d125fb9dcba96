/*
 * Static facade over PrefsHelper's typed preference calls. Each put, get, contains and remove
 * method passes the caller's key and value (or fallback) through unchanged. It adds a first
 * argument that StringDecoder or AltStringDecoder produces at call time from a fixed per-method
 * number. The class keeps no state of its own; initialize only hands the Application to
 * PrefsHelper.
 */
package app.prefs;

import android.app.Application;

import app.strings.AltStringDecoder;
import app.strings.StringDecoder;
import app.util.PrefsHelper;

public class PrefsFacade {

    /**
     * The Application context is passed rather than an Activity context, so the reference held for
     * later calls lives as long as the process.
     */
    public static void initialize(Application app) {
        PrefsHelper.setContext(app);
    }

    public static void putString(String key, String value) {
        // The first argument is decoded again on every call rather than cached.
        PrefsHelper.putString(AltStringDecoder.decode(new byte[]{}, 166), key, value);
    }

    public static float getFloat(String key, float fallback) {
        // Getters return PrefsHelper's result directly, so what the fallback covers is decided
        // there.
        return PrefsHelper.getFloat(StringDecoder.decode(new byte[]{}, 86), key, fallback);
    }

    public static void putInt(String key, int value) {
        PrefsHelper.putInt(AltStringDecoder.decode(new byte[]{}, 122), key, value);
    }

    public static void putFloat(String key, float value) {
        PrefsHelper.putFloat(StringDecoder.decode(new byte[]{}, 253), key, value);
    }

    public static boolean getBoolean(String key, boolean fallback) {
        return PrefsHelper.getBoolean(StringDecoder.decode(new byte[]{}, 220), key, fallback);
    }

    public static boolean contains(String key) {
        return PrefsHelper.contains(StringDecoder.decode(new byte[]{}, 1), key);
    }

    public static long getLong(String key, long fallback) {
        return PrefsHelper.getLong(AltStringDecoder.decode(new byte[]{}, 247), key, fallback);
    }

    public static int getInt(String key, int fallback) {
        return PrefsHelper.getInt(StringDecoder.decode(new byte[]{}, 142), key, fallback);
    }

    public static void putLong(String key, long value) {
        PrefsHelper.putLong(AltStringDecoder.decode(new byte[]{}, 89), key, value);
    }

    public static void remove(String key) {
        PrefsHelper.remove(AltStringDecoder.decode(new byte[]{}, 194), key);
    }

    public static void putBoolean(String key, boolean value) {
        PrefsHelper.putBoolean(AltStringDecoder.decode(new byte[]{}, 176), key, value);
    }

    public static String getString(String key, String fallback) {
        return PrefsHelper.getString(AltStringDecoder.decode(new byte[]{}, 156), key, fallback);
    }
}
