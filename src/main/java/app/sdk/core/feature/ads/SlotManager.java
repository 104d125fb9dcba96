/*
 * Sends analytics events through EventTracker and fetches slot data over HTTP. reportLevel accepts
 * only levels above the highest seen so far and stores it in windowCount. For levels 1 to 3 it
 * builds a parameter map with the CPU ABI and the time since the first accepted level, then passes
 * it through reportEvent to doReport, which copies the map and forwards it to EventTracker. report
 * and reportKeyValue feed the same path with a single pair. requestSlot runs a POST on
 * BackgroundExecutor and answers through ResultCallback. All state is held in static fields.
 */
package app.sdk.core.feature.ads;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.jalravia.EventTracker;

import ads.util.BackgroundExecutor;
import app.config.HttpClient;
import app.config.HttpResponse;
import app.util.KeyValueStore;
import app.util.LogUtils;
import app.util.UsageRecord;

import java.util.HashMap;
import java.util.Map;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public final class SlotManager {
    /**
     * Highest level accepted by reportLevel; it starts at -1, so the first call accepts any level
     * of 0 or more.
     */
    public static int windowCount = -1;

    public static void reportLevel(int level) {
        // Levels not above the highest seen are ignored, so a jump from 1 to 3 fires the event for
        // level 3 and never the one for level 2.
        if (level <= windowCount) {
            return;
        }
        windowCount = level;
        // Record the start time when the first level is reported
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        String levelReachedEventName = "";
        // Only levels 1, 2 and 3 map to an event name; higher levels still raise windowCount but
        // send nothing, because the empty name fails the length check below.
        switch (windowCount) {
            case 1:
                levelReachedEventName = StringDecoder.decode(new byte[]{}, 119);
                break;
            case 2:
                levelReachedEventName = StringDecoder2.decode(new byte[]{}, 59);
                break;
            case 3:
                levelReachedEventName = StringDecoder.decode(new byte[]{}, 3);
                break;
            default:
                break;
        }
        final String eventName = levelReachedEventName;
        if (eventName.length() > 0) {
            ArrayMap<String, String> params = new ArrayMap<String, String>(1);
            final String key = StringDecoder.decode(new byte[]{}, 38);
            params.put(key, Build.CPU_ABI);
            // Elapsed time rounded down to 100 ms and capped at 10 minutes; -1 if negative
            long runTime = System.currentTimeMillis() - startTime;
            // For example 12,345 ms becomes "12300", 700,000 ms becomes "600000", and a clock set
            // backwards gives "-1".
            String runCapped = runTime <= 600000 ?
                    runTime < 0 ? -1 + "" :
                            runTime - (runTime % 100) + ""
                    : 600000 + "";
            params.put(StringDecoder.decode(new byte[]{}, 70), runCapped);
            // The extra event is sent before the level event and reuses the same params map.
            if (eventName.equals(StringDecoder2.decode(new byte[]{}, 95))) {
                // This level also sends an extra event
                reportEvent(StringDecoder.decode(new byte[]{}, 61), params);
            }
            reportEvent(eventName, params);
            if (TextUtils.equals(eventName,
                    StringDecoder.decode(new byte[]{}, 223))) {
                // This event is sent only while a stored int reads 0; the code stores 1 under a
                // key first, then sends the milliseconds since install as a string.
                if (KeyValueStore.getInt(StringDecoder2.decode(new byte[]{}, 183), 0) == 0) {
                    Map<String, String> reportMap = new HashMap<String, String>();
                    reportMap.put(StringDecoder.decode(new byte[]{}, 252),
                            UsageRecord.obtain().getMillisSinceInstall() + "");
                    KeyValueStore.putInt(StringDecoder.decode(new byte[]{}, 254), 1);
                    reportEvent(StringDecoder.decode(new byte[]{}, 250), reportMap);
                }
            }
        }
    }

    public static void report(String eventName) {
        reportKeyValue(eventName, eventName);
    }

    /**
     * Set on the first accepted level and never reset here; 0 means no level has been reported
     * yet.
     */
    public static long startTime = 0;

    public static long getStartTime() {
        return startTime;
    }

    // Fetches the URL on a background thread and hands the response text, or "" on failure, to the callback
    public static void requestSlot(final String url, final ResultCallback callback) {
        LogUtils.debug(
                StringDecoder.decode(new byte[]{}, 189),
                StringDecoder2.decode(new byte[]{}, 152) + url);
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The POST body is empty, and the callback runs on the executor's thread, not on
                // the caller's.
                HttpResponse response = new HttpClient().postXml(url, "");
                if (response.getStatusCode() == 200) {
                    LogUtils.debug(
                            StringDecoder2.decode(new byte[]{}, 104),
                            StringDecoder.decode(new byte[]{}, 67) + response.getContentType());
                    if (callback != null) {
                        // On status 200 the callback receives the value of the response's
                        // getContentType().
                        callback.onResult(response.getContentType());
                    }
                } else {
                    // Any status other than 200 hands an empty string to the callback.
                    if (callback != null) {
                        callback.onResult("");
                    }
                    LogUtils.debug(StringDecoder.decode(new byte[]{}, 21),
                            StringDecoder2.decode(new byte[]{}, 27));
                }
            }
        });
    }

    public interface ResultCallback {
        void onResult(String adData);
    }


    public static void reportEvent(String eventName, Map<String, String> params) {
        doReport(eventName, params, false);
    }

    /**
     * Sends an event named by key that carries one key/value pair; report passes its event name as
     * both.
     */
    public static void reportKeyValue(String key, String value) {
        ArrayMap<String, String> map = new ArrayMap<String, String>(1);
        map.put(key, value);
        reportEvent(key, map);
    }

    public static void doReport(String eventName, Map<String, String> params, boolean checkSlot) {
        // Copies params into a new map, so a null params argument sends an empty map.
        HashMap map = new HashMap<>();
        if (params != null) {
            for (String key : params.keySet()) {
                map.put(key, params.get(key));
            }
        }
        LogUtils.debug(StringDecoder2.decode(new byte[]{}, 223),
                StringDecoder.decode(new byte[]{}, 62) + eventName);
        EventTracker.reportEventWithObjectParams(eventName, map);
    }


}
