/*
 * Counts how many times each ad type is tracked and logs the running total, keeping the counts in
 * one shared instance that getInstance creates on first use.
 */
package ad.manager;

import java.util.HashMap;

import app.util.LogUtils;

/**
 * Counts the ad requests AdManager hands its adapters, by ad type.
 */
public class EventTracker {

    public static final String TAG = "EventTracker";

    public static EventTracker instance;

    public final HashMap<String, Integer> requests = new HashMap<>();

    public static EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    public synchronized void track(String type) {
        Integer count = requests.get(type);
        // A type's first call stores 1, and each later call adds one, giving 1, 2, 3. The method
        // is synchronized, so concurrent calls can't both read the same count.
        requests.put(type, count == null ? 1 : count + 1);
        LogUtils.d(TAG, "request " + type + " #" + requests.get(type));
    }
}
