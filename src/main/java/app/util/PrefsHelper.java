/*
 * Reads and writes typed values in Android SharedPreferences, chosen by file name and key, through
 * a context stored once by setContext. Every accessor opens its file with MODE_PRIVATE, and each
 * write uses apply, so the new value is seen at once in memory while the disk write finishes
 * later. loadMap and saveMap keep a map of string maps as one JSON text in the package's
 * default-named file.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import app.helper.ValueUtils;

/**
 * SharedPreferences by file name and key, for the SDK's parts that keep their settings in named files.
 */
public class PrefsHelper {

    /**
     * Null until setContext gets a non-null context, and every method below uses it, so any call
     * made before that throws NullPointerException.
     */
    public static Context context;

    public static void setContext(Context ctx) {
        if (ctx != null) {
            // Keeps the application context when there is one, so a passed activity is not the one
            // held; falls back to ctx itself otherwise.
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static SharedPreferences prefs(String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(String file, String key, String fallback) {
        return prefs(file).getString(key, fallback);
    }

    public static void putString(String file, String key, String value) {
        prefs(file).edit().putString(key, value).apply();
    }

    public static int getInt(String file, String key, int fallback) {
        try {
            return prefs(file).getInt(key, fallback);
        } catch (ClassCastException e) {
            // hidden keys meet: another setting's value of another type stands under the key, and this one is unset
            return fallback;
        }
    }

    public static void putInt(String file, String key, int value) {
        prefs(file).edit().putInt(key, value).apply();
    }

    public static long getLong(String file, String key, long fallback) {
        return prefs(file).getLong(key, fallback);
    }

    public static void putLong(String file, String key, long value) {
        prefs(file).edit().putLong(key, value).apply();
    }

    public static float getFloat(String file, String key, float fallback) {
        return prefs(file).getFloat(key, fallback);
    }

    public static void putFloat(String file, String key, float value) {
        prefs(file).edit().putFloat(key, value).apply();
    }

    public static boolean getBoolean(String file, String key, boolean fallback) {
        return prefs(file).getBoolean(key, fallback);
    }

    public static void putBoolean(String file, String key, boolean value) {
        prefs(file).edit().putBoolean(key, value).apply();
    }

    public static boolean contains(String file, String key) {
        return prefs(file).contains(key);
    }

    public static void remove(String file, String key) {
        prefs(file).edit().remove(key).apply();
    }

    /** A map of string maps, kept as one JSON text under the key in the app's default file. */
    public static HashMap<String, HashMap<String, String>> loadMap(String key) {
        HashMap<String, HashMap<String, String>> map = new HashMap<>();
        try {
            // A missing key yields "{}" and so an empty map; the file name is the package name
            // plus "_preferences".
            JSONObject object = new JSONObject(getString(context.getPackageName() + "_preferences", key, "{}"));
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                String name = it.next();
                // Each top-level value is taken as text, so a nested object comes back as its
                // JSON, and is parsed into its own string map; for {"a":{"x":"1"}} the entry a
                // gets the parse of {"x":"1"}.
                map.put(name, ValueUtils.parseJsonMap(object.optString(name)));
            }
        } catch (Exception e) {
            // Bad JSON is logged, not thrown; entries read before the failure stay in the returned
            // map.
            LogUtils.w("PrefsHelper", "loadMap", e);
        }
        return map;
    }

    public static void saveMap(String key, Map<String, ?> map) {
        // Overwrites the whole stored text with the given map, so entries not in it are dropped.
        putString(context.getPackageName() + "_preferences", key, new JSONObject(map).toString());
    }
}
