package app.helper;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONObject;

import app.util.LogUtils;

/**
 * Value helpers of the ad layer: a flat JSON object read into a string map, and the price a bid loss reports.
 */
public class ValueUtils {

    public static final Random random = new Random();

    /** Reads a JSON object's top-level fields as strings; an empty or broken text gives an empty map. */
    public static HashMap<String, String> parseJsonMap(String json) {
        HashMap<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(json)) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, object.optString(key));
            }
        } catch (Exception e) {
            LogUtils.w("ValueUtils", "parseJsonMap", e);
        }
        return map;
    }

    /** The price a loss notice reports: this ad's eCPM raised by a random 1 to 20 percent. */
    public static int randomUpscale(int ecpm) {
        return ecpm * (101 + random.nextInt(20)) / 100;
    }
}
