/*
 * Reports analytics events through the Umeng SDK, adding app-wide parameters to each one. init
 * must run first: it configures the SDK and records the start time used for elapsed values. The
 * timed senders build a map with elapsed and duration values, and sendEvent is the single path to
 * MobclickAgent. Each map passed on is merged again with the app parameters by buildParams.
 */
package app.ui.resources;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.appparams.AppParams;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import app.ads.core.AdManager;
import app.sdk.core.feature.ads.SlotManager;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.util.AppUtils;
import app.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class UmengReporter {

    public static final String tag = StringDecoder2.decode(new byte[]{}, 7);

    /**
     * Guards init so that repeated calls do nothing. startTimeMillis stays 0 until init runs.
     */
    private static boolean initialized = false;
    private static long startTimeMillis = 0;
    /**
     * Written only by trackEvent, for one specific event name.
     */
    private static String channel = "";

    /**
     * Primary param and channel are always added; optional and extra only when non-empty. Caller
     * entries are copied last, so they overwrite any key with the same name. Null params is
     * allowed.
     */
    public static HashMap<String, Object> buildBaseParams(Map<String, String> params) {
        HashMap<String, Object> result = new HashMap<String, Object>();
        result.put(StringDecoder2.decode(new byte[]{}, 232), AppParams.getPrimaryParam());
        if (!TextUtils.isEmpty(AppParams.getOptionalParam())) {
            result.put(StringDecoder.decode(new byte[]{}, 127), AppParams.getOptionalParam());
        }
        if (!TextUtils.isEmpty(AppParams.getExtraParam())) {
            result.put(StringDecoder2.decode(new byte[]{}, 206), AppParams.getExtraParam());
        }
        result.put(StringDecoder.decode(new byte[]{}, 31), AppParams.getChannel());
        if (params != null) {
            for (String key : params.keySet()) {
                result.put(key, params.get(key));
            }
        }
        return result;
    }

    /**
     * Same merge as buildBaseParams, but it takes Object values and uses its own decoded keys.
     * Caller entries still win on clashes.
     */
    public static HashMap<String, Object> buildParams(Map<String, Object> params) {
        HashMap<String, Object> result = new HashMap<String, Object>();
        result.put(StringDecoder2.decode(new byte[]{}, 122), AppParams.getPrimaryParam());
        if (!TextUtils.isEmpty(AppParams.getOptionalParam())) {
            result.put(StringDecoder.decode(new byte[]{}, 176), AppParams.getOptionalParam());
        }
        if (!TextUtils.isEmpty(AppParams.getExtraParam())) {
            result.put(StringDecoder.decode(new byte[]{}, 70), AppParams.getExtraParam());
        }
        result.put(StringDecoder2.decode(new byte[]{}, 180), AppParams.getChannel());
        if (params != null) {
            for (String key : params.keySet()) {
                result.put(key, params.get(key));
            }
        }
        return result;
    }

    /**
     * Elapsed is milliseconds since init. Duration is in seconds; 0 means measure it from
     * SlotManager's start time. For example, a start 95,000 ms ago gives 95, which is capped to
     * 40.
     */
    private static HashMap<String, Object> buildEventParams(String eventName, int duration) {
        HashMap<String, Object> params = buildBaseParams(null);
        int elapsed = (int) (System.currentTimeMillis() - startTimeMillis);
        // A negative difference, such as after the system clock is set back, is reported as 0.
        if (elapsed < 0) {
            elapsed = 0;
        }
        params.put(StringDecoder.decode(new byte[]{}, 205), elapsed);
        if (duration == 0) {
            long sessionStart = SlotManager.getStartTime();
            // The cast to int happens before the division by 1000, so 12,500 ms gives 12.
            duration = (int) (System.currentTimeMillis() - sessionStart) / 1000;
        }
        // Durations above 40 seconds are reported as capped
        if (duration > 40) {
            // Stores 40 as both an int and a string, plus a third entry that the uncapped branch
            // does not add.
            params.put(StringDecoder2.decode(new byte[]{}, 149), 40);
            params.put(StringDecoder2.decode(new byte[]{}, 26), "" + 40);
            params.put(StringDecoder2.decode(new byte[]{}, 144), StringDecoder2.decode(new byte[]{}, 95));
        } else {
            // Example: a duration of 12 stores 12 and "12".
            params.put(StringDecoder2.decode(new byte[]{}, 198), duration);
            params.put(StringDecoder2.decode(new byte[]{}, 233), "" + duration);
        }
        return params;
    }

    public static void init(Context context) {
        if (initialized) {
            return;
        }
        // The flag is set before the SDK calls, so a later call returns early even if setup
        // throws.
        initialized = true;
        startTimeMillis = System.currentTimeMillis();
        UMGameAgent.init(context);
        // The app key and a channel name come from manifest meta-data. channelName becomes
        // UMConfigure's fifth argument, the push secret.
        String appKey = AppUtils.getMetaDataString(context, StringDecoder.decode(new byte[]{}, 229));
        String channelName = AppUtils.getMetaDataString(context, StringDecoder2.decode(new byte[]{}, 47));
        String umengChannel = AppParams.getChannel();
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 229), StringDecoder2.decode(new byte[]{}, 137) + umengChannel);
        UMConfigure.init(context,appKey,umengChannel, UMConfigure.DEVICE_TYPE_PHONE,channelName);
        UMConfigure.setLogEnabled(true);
        UMConfigure.setProcessEvent(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
    }

    public static void sendEvent(String eventName, Map<String, Object> params) {
        Log.i(StringDecoder.decode(new byte[]{}, 222), StringDecoder2.decode(new byte[]{}, 9) + eventName + StringDecoder.decode(new byte[]{}, 23) + params);
        // Without a context the event is dropped, and only the log line above remains.
        Context context = AdManager.getInstance().getBestContext();
        if (context != null) {
            if (params != null) {
                // A non-null map gets the app parameters merged in again. A null map sends the
                // bare event name.
                MobclickAgent.onEventObject(context, eventName, buildParams(params));
            } else {
                MobclickAgent.onEvent(context, eventName);
            }
        }
    }

    /**
     * Extras are applied after the timed values, so they override any key with the same name.
     */
    public static void sendEventWithExtras(String eventName, Map<String, Object> extras) {
        HashMap<String, Object> params = buildEventParams(eventName, 0);
        if (extras != null) {
            params.putAll(extras);
        }
        sendEvent(eventName, params);
    }

    /**
     * A duration of 0 makes buildEventParams measure seconds since SlotManager's start time.
     */
    public static void sendTimedEvent(String eventName, int duration) {
        Log.i(StringDecoder.decode(new byte[]{}, 86), StringDecoder.decode(new byte[]{}, 248) + eventName);
        sendEvent(eventName, buildEventParams(eventName, duration));
    }

    public static void trackEvent(String eventName) {
        // When the name matches one decoded event name, the current channel is stored before
        // sending.
        if (StringDecoder2.decode(new byte[]{}, 219).equals(eventName)) {
            channel = AppParams.getChannel();
        }
        HashMap<String, Object> params = buildEventParams(eventName, 0);
        sendEvent(eventName, params);
    }
}
