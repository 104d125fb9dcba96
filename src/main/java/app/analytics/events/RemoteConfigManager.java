package app.analytics.events;

import android.text.TextUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.remote.config.RemoteConfig;
import app.util.LogUtils;

/**
 * Which events the SDK's own pipeline (EventTracker) keeps: in allow-list mode only the events on the allow list;
 * and never those on one of the held-back lists, which are counted instead, per list. The lists come with the
 * SDK's config (app.remote.config.RemoteConfig) as JSON arrays of event names: ALLOW_LIST, and HELD_LISTS (an array
 * of such arrays); fetchConfig reads them.
 */
public class RemoteConfigManager {

    public static final String TAG = "RemoteConfigManager";
    public static final String ALLOW_LIST = "event_allow_list";
    public static final String HELD_LISTS = "event_held_lists";

    public static RemoteConfigManager instance;

    public final List<String> allowList = new ArrayList<>();
    public final List<List<String>> heldLists = new ArrayList<>();
    /** how many events each held-back list has kept back, by list and event name */
    public final Map<String, Integer> heldCounts = new HashMap<>();

    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    public synchronized void fetchConfig() {
        allowList.clear();
        heldLists.clear();
        try {
            String allowed = RemoteConfig.getShared().getValue(ALLOW_LIST);
            if (!TextUtils.isEmpty(allowed)) {
                allowList.addAll(names(new JSONArray(allowed)));
            }
            String held = RemoteConfig.getShared().getValue(HELD_LISTS);
            if (!TextUtils.isEmpty(held)) {
                JSONArray lists = new JSONArray(held);
                for (int i = 0; i < lists.length(); i++) {
                    heldLists.add(names(lists.getJSONArray(i)));
                }
            }
        } catch (Exception e) {
            LogUtils.w(TAG, "event lists unreadable", e);
        }
        LogUtils.d(TAG, "allowed events: " + allowList.size() + ", held-back lists: " + heldLists.size());
    }

    public static List<String> names(JSONArray array) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            names.add(array.optString(i));
        }
        return names;
    }

    public synchronized boolean isAllowed(String eventName) {
        return allowList.contains(eventName);
    }

    /** The index of the held-back list that names the event, or -1. */
    public synchronized int listMembership(String eventName) {
        for (int i = 0; i < heldLists.size(); i++) {
            if (heldLists.get(i).contains(eventName)) {
                return i;
            }
        }
        return -1;
    }

    public synchronized void countEvent(int listIndex, String eventName, Map<String, Object> eventData) {
        String key = listIndex + ":" + eventName;
        Integer count = heldCounts.get(key);
        heldCounts.put(key, count == null ? 1 : count + 1);
        LogUtils.d(TAG, "held back by list " + listIndex + ": " + eventName + " (" + heldCounts.get(key) + ")");
    }
}
