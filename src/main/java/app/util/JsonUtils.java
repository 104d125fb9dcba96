package app.util;

import org.json.JSONObject;

/**
 * Typed reads of a JSON object's fields, with a fallback when the field is missing or of another type.
 */
public class JsonUtils {

    public static String getString(JSONObject object, String key, String fallback) {
        if (object == null || !object.has(key) || object.isNull(key)) {
            return fallback;
        }
        return object.optString(key, fallback);
    }

    public static int getInt(JSONObject object, String key, int fallback) {
        if (object == null || !object.has(key)) {
            return fallback;
        }
        return object.optInt(key, fallback);
    }
}
