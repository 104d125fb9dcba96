/*
 * Collects analytics events, drops those the remote configuration excludes, adds common fields,
 * stores each one as JSON through RecordUploader and flushes stored records in batches. It also
 * times how long activities that implement IBase stay in the foreground, and reports that span
 * when such an activity pauses. All state sits on one shared instance from getInstance. init must
 * run first, because it stores the context and starts the clock, uploader, config and scheduler
 * that the other methods call.
 */
package app.analytics.events;

import android.app.Activity;
import android.content.Context;

import com.qq.e.base.IBase;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.net.http.NetworkConfig;
import app.resources.DeviceInfoProvider;
import app.sdk.analytics.core.upload.RecordUploader;
import app.util.KeyValueStore;
import app.util.LogUtils;
import app.util.NtpClock;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class EventTracker
{
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static EventTracker instance;
    public Context context;
    /**
     * Zero means no foreground span is being timed. onActivityResumed and markActive set it, and
     * onActivityPaused reads it and resets it to zero.
     */
    public long foregroundStartTime = 0;
    public long lastActiveTime = 0;

    public static EventTracker getInstance()
    {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    /**
     * Cancels the task that init scheduled through TaskScheduler. It does not upload stored
     * records itself.
     */
    public void flush() { TaskScheduler.getInstance().cancel(); }

    /**
     * Track event
     */
    public void trackEvent(String eventName, HashMap<String, String> eventData)
    {
        // Hands the event straight to NetworkConfig, so none of the filtering or enrichment in
        // reportEvent applies here.
        NetworkConfig.getInstance().reportEvent(eventName, eventData);
    }

    /**
     * Report event
     */
    public synchronized void reportEvent(final String eventName, final Map<String, Object> eventData)
    {
        // The method is synchronized so that the insert, count and flush steps of one event do not
        // interleave with those of another.
        try {
            if (shouldDrop(eventName, eventData)) return;

            // A non-null map is changed in place, so the caller's own map receives every added
            // field.
            Map<String, Object> params = eventData == null ? new HashMap<>() : eventData;
            // For two specific event names, request parameters from NetworkConfig are merged
            // first, so fillCommonParams can overwrite any key they share.
            if (StringDecoder.decode(new byte[]{}, 144).equals(eventName)
                    || StringDecoder.decode(new byte[]{}, 24).equals(eventName)) {
                Map<String, Object> trackParams = NetworkConfig.getInstance().buildRequestParams(eventName, 0);
                params.putAll(trackParams);
            }
            fillCommonParams(eventName, params);

            // ConfigStore sees the fully enriched map before it is serialized.
            ConfigStore.getInstance().handleUpdate(eventName, params);

            String eventValue = new JSONObject(params).toString();
            RecordUploader.getInstance().insertRecord(eventName, eventValue);
            // Flushes as a batch once 30 or more records are stored, for example right after the
            // 30th insert.
            if (RecordUploader.getInstance().countRecords() >= 30) {
                RecordUploader.getInstance().flushRecords();
            }
        }
        catch (Throwable e)
        {
            // Any failure, including one in shouldDrop, is only printed, so callers never see an
            // exception and the event is not stored.
            e.printStackTrace();
        }
    }

    public String getDailyTag()
    {
        final long now = NtpClock.getInstance().now().getTime();
        // The stored value defaults to 0, so when it is absent the elapsed time is the whole epoch
        // time and the first tag is chosen.
        long interval = now - KeyValueStore.getLong(StringDecoder2.decode(new byte[]{}, 188), 0);
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day.
        return interval >= 24 * 60 * 60 * 1000 ? StringDecoder2.decode(new byte[]{}, 238) : StringDecoder.decode(new byte[]{}, 62);
    }

    public void reportStatus(final int mode, final String status, final String info)
    {
        Map<String, Object> statusEvent = ConfigStore.getInstance().buildParams(mode, status, info);
        reportEvent(StringDecoder2.decode(new byte[]{}, 240), statusEvent);
    }

    public void recordFirstLaunch()
    {
        long firstLaunchTime = KeyValueStore.getLong(StringDecoder2.decode(new byte[]{}, 78), 0);
        // Stores the current clock time only when the read returns 0, so the value is written once
        // and never refreshed.
        if (firstLaunchTime == 0) {
            firstLaunchTime = NtpClock.getInstance().now().getTime();
            KeyValueStore.putLong(StringDecoder.decode(new byte[]{}, 147), firstLaunchTime);
        }
    }

    public void clearLocalData()
    {
        NetworkConfig.getInstance().updateLastTimestamp();
    }

    public void fillCommonParams(final String eventName, Map<String, Object> eventData)
    {
        eventData.put(StringDecoder2.decode(new byte[]{}, 168), eventName);
        eventData.put(StringDecoder.decode(new byte[]{}, 34), NtpClock.getInstance().now().getTime());
        // Each event gets a fresh random UUID.
        eventData.put(StringDecoder.decode(new byte[]{}, 244), UUID.randomUUID().toString());

        // Both counters are incremented by 1 on every event that reaches this point, including
        // events that are later dropped by an exception.
        int recordCount = NetworkConfig.getInstance().incrementCounter(StringDecoder.decode(new byte[]{}, 66), 1);
        eventData.put(StringDecoder2.decode(new byte[]{}, 143), recordCount);

        final int sessionStart = NetworkConfig.getInstance().incrementCounter(StringDecoder.decode(new byte[]{}, 146), 1);
        eventData.put(StringDecoder.decode(new byte[]{}, 66), sessionStart);

        // Records 1 or 0 depending on whether NtpClock reports a completed sync.
        eventData.put(StringDecoder2.decode(new byte[]{}, 64), NtpClock.getInstance().synced ? 1 : 0);
        eventData.put(StringDecoder2.decode(new byte[]{}, 83), NtpClock.getInstance().getSessionId());

        HashMap<String, Object> extraParams = NetworkConfig.getInstance().extraParams;
        if (extraParams != null && extraParams.size() > 0) {
            LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 166), StringDecoder.decode(new byte[]{}, 252) + extraParams);
            // Extra parameters are merged last, so they override any common field that has the
            // same key.
            eventData.putAll(extraParams);
        }
    }

    /**
     * Determine if event needs to be discarded
     */
    public boolean shouldDrop(String eventName, Map<String, Object> eventData)
    {
        // When the protocol version is 0, every event is dropped before any list is checked.
        if (NetworkConfig.getInstance().getProtocolVersion() == 0) {
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 249), StringDecoder2.decode(new byte[]{}, 197));
            return true;
        }
        else {
            // The allow-list check runs only when the stored list type equals one specific value.
            // The default "" skips it.
            String configListType = KeyValueStore.getString(StringDecoder2.decode(new byte[]{}, 130), "");
            if (StringDecoder2.decode(new byte[]{}, 249).equals(configListType)) {
                if (!RemoteConfigManager.getInstance().isAllowed(eventName)) {
                    LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 234), eventName + StringDecoder2.decode(new byte[]{}, 207)
                            + configListType + StringDecoder2.decode(new byte[]{}, 159));
                    return true;
                }
            }
            int listIndex = RemoteConfigManager.getInstance().listMembership(eventName);
            // -1 means the event is in no list. Otherwise RemoteConfigManager counts it and the
            // event is not stored.
            if (listIndex != -1) {
                LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 88), StringDecoder.decode(new byte[]{}, 183) + eventName + StringDecoder2.decode(new byte[]{}, 252) + eventData);
                RemoteConfigManager.getInstance().countEvent(listIndex, eventName, eventData);
                return true;
            }
        }
        return false;
    }

    /**
     * Init
     */
    public void init(Context context)
    {
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 218), StringDecoder2.decode(new byte[]{}, 13));
        // The context is saved before the startup steps. They run in this order, and a throw stops
        // the rest, so if sync throws, RecordUploader is never initialized.
        this.context = context;

        try {
            NetworkConfig.getInstance().saveInt(StringDecoder2.decode(new byte[]{}, 132), 0);
            RemoteConfigManager.getInstance().fetchConfig();
            NtpClock.getInstance().sync();
            RecordUploader.getInstance().init(context);
            NetworkConfig.getInstance().fetchServerConfig();
            DeviceInfoProvider.getInstance().refresh();
            ConfigStore.getInstance().load();
            TaskScheduler.getInstance().scheduleTask();
            NetworkConfig.getInstance().loadSessionParams();
            NetworkConfig.getInstance().loadExtraParams();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 125) + e);
        }
    }

    public void saveUserId(String userId) {
        String key = StringDecoder.decode(new byte[]{}, 201);
        KeyValueStore.putString(key, userId);
    }

    public void onActivityPaused(Activity activity) {
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 26), StringDecoder.decode(new byte[]{}, 213) + activity.getLocalClassName());
        // Only activities that implement IBase are timed and trigger a flush.
        if (activity instanceof IBase) {
            LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 202), StringDecoder.decode(new byte[]{}, 61) + foregroundStartTime);
            synchronized (this) {
                if (foregroundStartTime > 0) {
                    long now = NtpClock.getInstance().now().getTime();
                    // Elapsed milliseconds are narrowed to int, and only positive spans are
                    // reported. For example, a start at 1,000 and a pause at 6,000 reports 5,000.
                    int startFrom = (int) (now - foregroundStartTime);
                    foregroundStartTime = 0;
                    if (startFrom > 0) {
                        ConfigStore.getInstance().report(startFrom);
                    }
                }
            }
            // Runs on every pause of an IBase activity, even when no span was recorded.
            RecordUploader.getInstance().flushRecords();
        }
    }

    public void setUserTag(String userTag) {
        NetworkConfig.getInstance().parseSessionParams(userTag);
    }

    public void addExtraParams(Map<String, Object> params) {
        NetworkConfig.getInstance().updateExtraParams(params);
    }

    public void onActivityResumed(Activity activity) {
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 18), StringDecoder.decode(new byte[]{}, 19) + activity.getLocalClassName());
        // The start time is set only when nothing is being timed, so repeated resumes keep the
        // earliest start.
        if (activity instanceof IBase && foregroundStartTime == 0) {
            foregroundStartTime = NtpClock.getInstance().now().getTime();
        }
    }

    public void markActive() {
        lastActiveTime = NtpClock.getInstance().now().getTime();
        // Starts a foreground span even when no IBase activity has resumed.
        if (foregroundStartTime == 0) {
            foregroundStartTime = NtpClock.getInstance().now().getTime();
        }
    }
}
