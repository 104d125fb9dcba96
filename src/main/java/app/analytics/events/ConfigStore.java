/*
 * Keeps attribution values (channel, user id, token, device id) and a list of page-visit records
 * in static fields, persisting each change to KeyValueStore and restoring them in load(). Incoming
 * events reach handleUpdate, which either sets the channel directly or passes the parameter map to
 * saveConfig, which updates the identifiers and inserts or updates a page record keyed by page
 * name. report() later gathers the non-empty values, prunes outdated records once per process
 * through removeExpired, merges NetworkConfig's session parameters, and sends everything as one
 * event through EventTracker. All methods share the static fields, so load() should run before
 * anything reads them.
 */
package app.analytics.events;

import android.os.Build;
import android.text.TextUtils;

import app.net.http.NetworkConfig;
import app.util.KeyValueStore;
import app.util.LogUtils;
import app.util.NtpClock;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStore {
    public static ConfigStore instance;
    public static String channel = "";
    public static String token = "";
    public static String userId = "";
    public static String deviceId = "";
    /**
     * Null until load() parses a stored array or saveConfig first needs it; each element is a
     * JSONObject holding a page name, parent page, entry point and visit mode.
     */
    public static JSONArray records;
    /**
     * Set by the first removeExpired call that sees a non-zero clock time, so pruning happens at
     * most once per process.
     */
    public static boolean cleanupDone;

    public static void saveIfNotEmpty(String key, String value) {
        // TextUtils.isEmpty is true for null as well as "", so neither can overwrite a previously
        // stored value.
        if (!TextUtils.isEmpty(value)) {
            KeyValueStore.putString(key, value);
        }
    }

    public static ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }

    public void load() {
        // Each value defaults to "" when nothing is stored, so the fields are never null right
        // after load().
        channel = KeyValueStore.getString(StringDecoder.decode(new byte[]{}, 50), "");
        userId = KeyValueStore.getString(StringDecoder2.decode(new byte[]{}, 46), "");
        token = KeyValueStore.getString(StringDecoder2.decode(new byte[]{}, 115), "");
        deviceId = KeyValueStore.getString(StringDecoder2.decode(new byte[]{}, 227), "");
        String recordsStr = KeyValueStore.getString(StringDecoder2.decode(new byte[]{}, 119), "");
        // An empty string leaves records unchanged; a parse failure is only logged, so records
        // stays at its earlier value, null if never set.
        if (recordsStr.length() > 0) {
            try {
                records = new JSONArray(recordsStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void handleUpdate(String eventType, Map<String, Object> params) {
        // The channel branch and the saveConfig branch are checked independently, so one event
        // type could trigger both.
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 165), eventType) && params.containsKey(StringDecoder.decode(new byte[]{}, 136))) {
            channel = (String) params.get(StringDecoder2.decode(new byte[]{}, 56));
            saveIfNotEmpty(StringDecoder2.decode(new byte[]{}, 17), channel);
        }
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 143), eventType) || TextUtils.equals(StringDecoder2.decode(new byte[]{}, 40), eventType)) {
            saveConfig(params);
        }
    }

    public static void saveConfig(Map<String, Object> params) {
        // Everything is inside one catch of Throwable, so a value that is not a String
        // (ClassCastException) or a JSON error is logged and the remaining steps for this call are
        // skipped.
        try {
            if (params.containsKey(StringDecoder2.decode(new byte[]{}, 173))) {
                // The in-memory channel is replaced even by null or "", while storage keeps its
                // old value because saveIfNotEmpty skips those.
                channel = (String) params.get(StringDecoder.decode(new byte[]{}, 136));
                saveIfNotEmpty(StringDecoder2.decode(new byte[]{}, 195), channel);
            }
            String idValue;
            if (params.containsKey(StringDecoder.decode(new byte[]{}, 207))) {
                String idName = (String) params.get(StringDecoder2.decode(new byte[]{}, 188));
                idValue = (String) params.get(StringDecoder2.decode(new byte[]{}, 4));
                // The id name picks which of the three identifier fields receives the value; an
                // unmatched name changes nothing.
                if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 142), idName)) {
                    userId = idValue;
                    saveIfNotEmpty(StringDecoder2.decode(new byte[]{}, 15), userId);
                } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 77), idName)) {
                    token = idValue;
                    saveIfNotEmpty(StringDecoder2.decode(new byte[]{}, 79), token);
                } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 166), idName)) {
                    deviceId = idValue;
                    saveIfNotEmpty(StringDecoder2.decode(new byte[]{}, 29), deviceId);
                }
            }
            if (params.containsKey(StringDecoder.decode(new byte[]{}, 108))) {
                String pageName = (String) params.get(StringDecoder2.decode(new byte[]{}, 165));
                String parentPage = "";
                String entryPoint = "";
                String visitMode = "";
                if (params.containsKey(StringDecoder.decode(new byte[]{}, 146))) {
                    parentPage = (String) params.get(StringDecoder.decode(new byte[]{}, 131));
                }
                if (params.containsKey(StringDecoder2.decode(new byte[]{}, 177))) {
                    entryPoint = (String) params.get(StringDecoder.decode(new byte[]{}, 16));
                }
                if (params.containsKey(StringDecoder2.decode(new byte[]{}, 157))) {
                    visitMode = (String) params.get(StringDecoder2.decode(new byte[]{}, 110));
                }
                // Upsert by page name: with records holding one item for page A, params naming A
                // overwrite that item in place (length stays 1), while params naming B append a
                // new item (length 2).
                boolean isNew = true;
                if (records != null && records.length() > 0) {
                    for (int i = 0; i < records.length(); i++) {
                        JSONObject item = (JSONObject) records.get(i);
                        if (item.has(StringDecoder.decode(new byte[]{}, 201)) && TextUtils.equals(item.getString(StringDecoder.decode(new byte[]{}, 219)), pageName)) {
                            isNew = false;
                            item.put(StringDecoder.decode(new byte[]{}, 153), pageName);
                            item.put(StringDecoder.decode(new byte[]{}, 152), parentPage);
                            item.put(StringDecoder2.decode(new byte[]{}, 144), entryPoint);
                            item.put(StringDecoder.decode(new byte[]{}, 41), visitMode);
                            // Only the first matching record is updated.
                            break;
                        }
                    }
                } else if (records == null) {
                    records = new JSONArray();
                }
                if (isNew) {
                    JSONObject newRecord = new JSONObject();
                    newRecord.put(StringDecoder2.decode(new byte[]{}, 6), pageName);
                    newRecord.put(StringDecoder.decode(new byte[]{}, 73), parentPage);
                    newRecord.put(StringDecoder2.decode(new byte[]{}, 233), entryPoint);
                    newRecord.put(StringDecoder2.decode(new byte[]{}, 221), visitMode);
                    records.put(newRecord);
                }
                // The whole array is stored as its JSON text after every insert or update, which
                // is the form load() parses back.
                saveIfNotEmpty(StringDecoder.decode(new byte[]{}, 105), records.toString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public HashMap<String, Object> buildParams(int pageId, String action, String eventData) {
        HashMap<String, Object> eventMap = new HashMap<>();
        // pageId is autoboxed, so this entry holds an Integer while the other two hold Strings.
        eventMap.put(StringDecoder2.decode(new byte[]{}, 4), pageId);
        eventMap.put(StringDecoder.decode(new byte[]{}, 134), action);
        eventMap.put(StringDecoder.decode(new byte[]{}, 208), eventData);
        return eventMap;
    }

    public void report(int errorCode) {
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 171), StringDecoder2.decode(new byte[]{}, 202));
        HashMap reportParams = new HashMap<>();
        // Concatenation turns the code into text, for example 404 becomes "404".
        reportParams.put(StringDecoder2.decode(new byte[]{}, 229), errorCode + "");
        if (!TextUtils.isEmpty(channel)) {
            reportParams.put(StringDecoder2.decode(new byte[]{}, 81), channel);
        }
        if (!TextUtils.isEmpty(userId)) {
            reportParams.put(StringDecoder.decode(new byte[]{}, 204), userId);
        }
        if (!TextUtils.isEmpty(token)) {
            reportParams.put(StringDecoder2.decode(new byte[]{}, 38), token);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            reportParams.put(StringDecoder.decode(new byte[]{}, 94), deviceId);
        }
        if (records != null && records.length() > 0) {
            // Pruning happens before serializing, and the length is checked again because removal
            // may leave the array empty.
            removeExpired();
            if (records.length() > 0) {
                reportParams.put(StringDecoder.decode(new byte[]{}, 195), records.toString());
            }
        }
        HashMap sessionParams = NetworkConfig.getInstance().sessionParams;
        if (sessionParams != null && sessionParams.size() > 0) {
            // Session parameters go in last, so any key they share with the entries above replaces
            // that entry.
            reportParams.putAll(sessionParams);
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 91), StringDecoder.decode(new byte[]{}, 102) + sessionParams.size());
        }
        EventTracker.getInstance().reportEvent(StringDecoder2.decode(new byte[]{}, 200), reportParams);
    }

    // Drops records whose stored date is before the current clock date; runs once per process.
    public static void removeExpired() {
        // While the clock reports time 0 the method returns without setting cleanupDone, so a
        // later report() tries again.
        if (NtpClock.getInstance().currentDate().getTime() != 0 && !cleanupDone) {
            // Set before the loop, so the cleanup counts as done even if individual items fail
            // below.
            cleanupDone = true;
            if (records != null && records.length() > 0) {
                for (int i = 0; i < records.length(); i++) {
                    try {
                        JSONObject item = (JSONObject) records.get(i);
                        if (item.has(StringDecoder.decode(new byte[]{}, 32))) {
                            String dateStr = item.getString(StringDecoder.decode(new byte[]{}, 204));
                            // The stored date and the formatted current date are each split into
                            // parts and compared numerically, first part first.
                            String[] expiryParts = dateStr.split(StringDecoder2.decode(new byte[]{}, 227));
                            Date nowDate = new Date(NtpClock.getInstance().currentDate().getTime());
                            SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 4));
                            String nowStr = fmt.format(nowDate);
                            String[] nowParts = nowStr.split(StringDecoder2.decode(new byte[]{}, 126));
                            boolean expired = false;
                            // Later parts only matter when earlier ones are equal: now [2, 5, 10]
                            // against stored [2, 5, 9] matches only the third test and is expired,
                            // while identical parts are not expired.
                            if (Integer.parseInt(nowParts[0]) > Integer.parseInt(expiryParts[0])) {
                                expired = true;
                            } else if (Integer.parseInt(nowParts[0]) == Integer.parseInt(expiryParts[0]) && Integer.parseInt(nowParts[1]) > Integer.parseInt(expiryParts[1])) {
                                expired = true;
                            } else if (Integer.parseInt(nowParts[0]) == Integer.parseInt(expiryParts[0]) && Integer.parseInt(nowParts[1]) == Integer.parseInt(expiryParts[1]) && Integer.parseInt(nowParts[2]) > Integer.parseInt(expiryParts[2])) {
                                expired = true;
                            }
                            if (expired) {
                                // JSONArray.remove exists only from API level 19, so on older
                                // devices expired items remain in the array.
                                if (Build.VERSION.SDK_INT >= 19) {
                                    records.remove(i);
                                    // Stepping back makes the next iteration read the element that
                                    // shifted into index i, so it is not skipped.
                                    i--;
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // Errors are caught per item, so a record whose date fails to split or
                        // parse is logged and the loop moves on to the next one.
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
