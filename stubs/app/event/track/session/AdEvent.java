package app.event.track.session;

import android.app.Application;
import android.util.Log;

import com.config.ConfigStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the session-analytics SDK that the plugin com.talmetec.plugin.AnalyticsPlugin wraps (it can't be
 * had): the members the plugin calls. Once enabled and started with its developer key and channel, it collects the
 * events of the current session and logs them under the tag "SessionSdk"; a dispatched session is handed to the
 * report cycle (app.resources.ids.ReportScheduler), which logs it. Nothing is sent.
 */
public class AdEvent {

    public static final String TAG = "SessionSdk";

    /** One session: the events reported in it. */
    public static class Session {
        public final List<String> events = new ArrayList<>();
    }

    public static boolean enabled;
    public static Session session;
    public static final List<Session> dispatched = new ArrayList<>();

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static void initWithChannel(Application app, String key, String channel) {
        ConfigStore.putJsonValue(ConfigStore.CHANNEL, channel);
        if (enabled && session == null) {
            session = new Session();
        }
        Log.d(TAG, "init key " + key + " channel " + channel + (enabled ? "" : " (disabled)"));
    }

    public static Session getSession() {
        return session;
    }

    public static void reportEvent(String name, Map<String, String> params) {
        if (!enabled || session == null) {
            Log.d(TAG, "not started, event dropped: " + name);
            return;
        }
        session.events.add(name + " " + (params == null ? new HashMap<String, String>() : params));
        Log.d(TAG, "event " + name + " " + params);
    }

    public static void dispatchSession(Session current) {
        if (current == null) {
            return;
        }
        synchronized (dispatched) {
            dispatched.add(current);
        }
        if (current == session) {
            session = new Session();
        }
        Log.d(TAG, "session dispatched, events: " + current.events.size());
    }

    public static void stopSession() {
        if (session != null) {
            dispatchSession(session);
            session = null;
        }
        Log.d(TAG, "session stopped");
    }
}
