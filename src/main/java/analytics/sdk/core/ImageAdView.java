/*
 * Routes analytics events through one shared instance. It keeps per-event counters in a key-value
 * store and forwards allowed events to a single registered listener. setAllowedEvents and
 * setListener set the filter and the callback. dispatchEvent handles one specific event name by
 * updating two counters and then notifying. trackIfAllowed stores a flag and a timestamp for any
 * allowed name before notifying. No event reaches the listener until setAllowedEvents has received
 * a non-empty list.
 */
package analytics.sdk.core;

import android.text.TextUtils;

import analytics.core.TrackerFacade;

import app.util.KeyValueStore;
import app.util.LogUtils;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.util.ArrayList;
import java.util.HashMap;

public class ImageAdView {

    public static final String keyPrefix = null;
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    public static ImageAdView instance;
    /**
     * Names that may be passed to the listener. It is null until set, and it is the caller's own
     * list, so later changes to that list change the filter.
     */
    public ArrayList<String> allowedEvents;
    public TrackerFacade.EventListener listener;

    public static ImageAdView getInstance() {
        if (instance == null) {
            instance = new ImageAdView();
        }

        return instance;
    }

    public void setListener(TrackerFacade.EventListener listener) {
        String TAG = StringDecoder2.decode(new byte[]{}, 45);
        String msg = TAG + listener;
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 215), msg);

        // A null argument is ignored, so this method cannot clear a listener once one is set.
        if (listener != null) {
            this.listener = listener;
        }

    }

    /**
     * 上报事件统计
     */
    public final void countEvent(HashMap<String, String> param) {
        String TAG = StringDecoder2.decode(new byte[]{}, 0);
        String msg = TAG + param;
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 224), msg);

        // When the map lacks this key, eventType is null and string concatenation builds the store
        // key as the prefix followed by "null".
        String eventType = param.get(StringDecoder2.decode(new byte[]{}, 251));
        // Reads the count under one decoded prefix and writes it back under another, incremented
        // by one. An absent count starts at 0 and is stored as 1; a stored 2 becomes 3.
        int count = KeyValueStore.getInt(StringDecoder.decode(new byte[]{}, 140) + eventType, 0);
        count++;
        KeyValueStore.putInt(StringDecoder.decode(new byte[]{}, 76) + eventType, count);
    }

    // 只处理指定的事件：先计数，允许上报时再通知监听
    public void dispatchEvent(String name, HashMap<String, String> param) {
        String beginTAG = StringDecoder2.decode(new byte[]{}, 130);
        String endTAG = StringDecoder.decode(new byte[]{}, 205);
        String msg = beginTAG + name + endTAG + param;
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 231), msg);

        // Only one decoded event name is processed. Any other name, or a null map, is dropped
        // after logging. Counting happens before the filter check, so both counters advance even
        // when the listener is not told.
        if (StringDecoder2.decode(new byte[]{}, 119).equals(name) && param != null) {
            countEvent(param);
            countCustomEvent(param);

            if (allowedEvents != null && allowedEvents.contains(name) && listener != null) {
                listener.onEvent(name, param);
            }
        }
    }

    public final void countCustomEvent(HashMap<String, String> param) {
        String TAG = StringDecoder.decode(new byte[]{}, 119);
        String msg = TAG + param;
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 108), msg);

        String eventType = param.get(StringDecoder2.decode(new byte[]{}, 61));
        String errorMessage = param.get(StringDecoder.decode(new byte[]{}, 36));

        // This counter moves only when the error value is non-empty and differs from one decoded
        // string, so an absent error leaves it unchanged.
        if (!TextUtils.isEmpty(errorMessage) && !StringDecoder.decode(new byte[]{}, 206).equals(errorMessage)) {
            int count = KeyValueStore.getInt(StringDecoder2.decode(new byte[]{}, 201) + eventType, 0);
            count++;
            KeyValueStore.putInt(StringDecoder.decode(new byte[]{}, 241) + eventType, count);
        }

    }

    public void trackIfAllowed(String name, HashMap<String, String> param) {
        String TAG = StringDecoder2.decode(new byte[]{}, 80);
        String msg = TAG + name;
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 190), msg);

        // A null or empty name is ignored without any log beyond the first one.
        if (!TextUtils.isEmpty(name)) {
            if (allowedEvents != null && allowedEvents.contains(name)) {
                // The flag and the millisecond time are stored under keys ending in the event
                // name, so each call replaces the previous timestamp for that name.
                long now = System.currentTimeMillis();
                KeyValueStore.putBoolean(StringDecoder.decode(new byte[]{}, 217) + name, true);

                KeyValueStore.putLong(StringDecoder2.decode(new byte[]{}, 79) + name, now);
                if (listener != null) {
                    listener.onEvent(name, param);
                }

            } else {
                LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 232), StringDecoder2.decode(new byte[]{}, 103));
            }
        }

    }

    public void setAllowedEvents(ArrayList<String> events) {
        String TAG = StringDecoder.decode(new byte[]{}, 156);
        String msg = TAG + events;
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 133), msg);

        // A null or empty list keeps the previous filter, so the filter can be replaced but never
        // emptied.
        if (events != null && events.size() > 0) {
            allowedEvents = events;
        }

    }
}
