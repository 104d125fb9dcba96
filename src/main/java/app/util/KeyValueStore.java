/*
 * Wraps one MMKV store, named by storeId, behind static getters and setters, each of which fetches
 * the instance through getMMKV. init must run before the store is used: it sets up MMKV's root
 * directory if none is set, runs the one-time migration, and then marks the class initialized.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import app.remote.config.RemoteConfig;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public final class KeyValueStore {
    private static final String storeId;
    private static boolean initialized;

    // Runs once: fills the store from the default MMKV instance or from legacy SharedPreferences.
    private static void migrateLegacyData(Context legacyContext) {
        final int majorVersion = getInt(StringDecoder2.decode(new byte[]{}, 23), 0);
        final boolean hasMigrated = getBoolean(StringDecoder.decode(new byte[]{}, 62), false);
        
        // Migration runs only while the int read above is 0 and the flag is false, so a store that
        // already holds either value is left alone.
        if (majorVersion != 0 || hasMigrated) {
            return;
        }
        
        int version = MMKV.defaultMMKV().getInt(StringDecoder.decode(new byte[]{}, 190), 0);
        
        // A nonzero int in the default MMKV instance selects a full import of the named
        // SharedPreferences file, opened with mode 0 (Context.MODE_PRIVATE); otherwise only one
        // int is copied from the default instance into this store.
        if (version != 0) {
            final SharedPreferences prefs = legacyContext.getSharedPreferences(StringDecoder.decode(new byte[]{}, 248), 0);
            getMMKV().importFromSharedPreferences(prefs);
        } else {
            final int oldVersion = MMKV.defaultMMKV().getInt(StringDecoder2.decode(new byte[]{}, 36), 0);
            putInt(StringDecoder.decode(new byte[]{}, 82), oldVersion);
        }
        
        putBoolean(StringDecoder.decode(new byte[]{}, 176), true);
    }

    // Reverses the chained XOR of an embedded string, using key for the first byte.
    private static byte[] xorDecode(byte[] data, Integer key) {
        if (data.length == 0) return data; // the embedded string is hidden: empty
        // Walking from the last byte down lets each byte be XORed with its still-encoded
        // predecessor; a forward loop would use bytes already decoded. Example with key 29 (0x1D):
        // {0x10, 0x31} becomes {0x10, 0x21}, then {0x0D, 0x21}. The array is changed in place.
        for (int i = data.length - 1; i > 0; i--) {
            data[i] ^= data[i - 1];
        }
        data[0] ^= key.byteValue();
        return data;
    }

    static {
        storeId = new String(xorDecode(new byte[]{}, Integer.valueOf(29)));
    }

    private KeyValueStore() {
    }

    public static void clear() {
        // clearAll also removes the values migrateLegacyData checks, so the migration can run
        // again at the next init in a new process.
        getMMKV().clearAll();
    }

    public static boolean contains(String key) {
        return getMMKV().contains(key);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getMMKV().getBoolean(key, defaultValue);
    }

    public static float getFloat(String key, float defaultValue) {
        return getMMKV().getFloat(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return getMMKV().getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return getMMKV().getLong(key, defaultValue);
    }

    public static MMKV getMMKV() {
        return MMKV.mmkvWithID(storeId, 2);
    }

    public static String getString(String key, String defaultValue) {
        return getMMKV().getString(key, defaultValue);
    }

    public static void init(final Context context) {
        // The flag guards only MMKV setup and migration; RemoteConfig's init runs on every call to
        // this method.
        if (!initialized) {
            if (TextUtils.isEmpty(MMKV.getRootDir())) {
                MMKV.initialize(context);
            }
            migrateLegacyData(context);
        }
        RemoteConfig.getShared().init();
        initialized = true;
    }

    public static void putBoolean(String key, boolean value) {
        getMMKV().putBoolean(key, value);
    }

    public static void putFloat(String key, float value) {
        getMMKV().putFloat(key, value);
    }

    public static void putInt(String key, int value) {
        getMMKV().putInt(key, value);
    }

    public static void putLong(String key, long value) {
        getMMKV().putLong(key, value);
    }

    public static void putString(String key, String value) {
        getMMKV().putString(key, value);
    }

    public static void remove(String key) {
        getMMKV().remove(key);
    }
}
