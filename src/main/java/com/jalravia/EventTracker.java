/*
 * Forwards analytics events to AnalyticsManager, using the application from the ad core as the
 * context. reportEvent sends one specific event id with four extra parameters read from
 * RemoteConfig, and sends any other id with no parameters. The other two methods pass parameters
 * supplied by the caller, and one converts object values to strings first. Every method catches
 * any Throwable and prints it, so a failed report does not reach the caller.
 */
package com.jalravia;

import android.text.TextUtils;

import app.remote.config.RemoteConfig;
import com.r.analytics.AnalyticsManager;

import app.strings.StringDecoder2;
import app.strings.StringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于事件追踪
 *
 */
public final class EventTracker {

    private static boolean enabled;

    private EventTracker() {
    }

    /**
     * 统计事件.
     * 特定事件会附带额外的参数
     *
     * @param eventId 事件ID
     */
    public static void reportEvent(String eventId) {
        try {
            // Only an id equal to the decoded constant takes the parameter path. TextUtils.equals
            // tolerates null, so a null eventId does not throw here.
            if (!TextUtils.equals(eventId, StringDecoder2.decode(new byte[] {}, 124))) {
                AnalyticsManager.getInstance().event(app.ads.core.AdManager.getCore().getApplication(), eventId);
                return;
            }
            HashMap<String, String> params=new HashMap<>();
            // Each entry maps a decoded key to the RemoteConfig value stored under another decoded
            // key. Whatever getValue returns for a missing entry is put in the map as it is.
            params.put(StringDecoder2.decode(new byte[] {}, 159), RemoteConfig.getShared().getValue(StringDecoder2.decode(new byte[]{}, 74)));
            params.put(StringDecoder.decode(new byte[]{}, 23), RemoteConfig.getShared().getValue(StringDecoder2.decode(new byte[]{}, 144)));
            params.put(StringDecoder.decode(new byte[]{}, 223), RemoteConfig.getShared().getValue(StringDecoder.decode(new byte[]{}, 64)));
            params.put(StringDecoder2.decode(new byte[]{}, 155), RemoteConfig.getShared().getValue(StringDecoder2.decode(new byte[]{}, 104)));
            AnalyticsManager.getInstance().event(app.ads.core.AdManager.getCore().getApplication(), eventId, params);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 统计事件.
     *
     * @param eventId 事件ID
     */
    public static void reportEventWithParams(String eventId, HashMap<String, String> params) {
        try {
            AnalyticsManager.getInstance().event(app.ads.core.AdManager.getCore().getApplication(), eventId, params);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 统计事件.
     *
     * @param eventId 事件ID
     */
    public static void reportEventWithObjectParams(String eventId, Map<String, Object> params) {
        try {
            HashMap<String, String> resultParams = new HashMap<>();
            // A null params map still produces an event, sent with an empty map.
            if (params != null) {
                for (String key : params.keySet()) {
                    // Concatenating with "" turns each value into its string form. A null value
                    // becomes the text "null" rather than a null entry.
                    resultParams.put(key, params.get(key) + "");
                }
            }

            AnalyticsManager.getInstance().event(app.ads.core.AdManager.getCore().getApplication(), eventId, resultParams);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static void ensureInitialized() {
        if (enabled) {

        }
    }

}
