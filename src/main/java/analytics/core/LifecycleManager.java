package analytics.core;

import android.app.Activity;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

import app.util.LogUtils;

/**
 * The event hub behind PluginManager: the plugins that take their events through it rather than through their own
 * event calls register a listener, the default one or one under a type number, and PluginManager hands it every
 * event, the page type and the main activity's lifecycle.
 */
public class LifecycleManager {

    public interface EventListener {
        void onEvent(String name, Map<String, String> params);
    }

    public static final String TAG = "AnalyticsLifecycle";
    public static LifecycleManager defaultManager;

    public EventListener defaultListener;
    public final SparseArray<EventListener> listeners = new SparseArray<>();
    public boolean initialized;

    public static synchronized LifecycleManager getDefault() {
        if (defaultManager == null) {
            defaultManager = new LifecycleManager();
        }
        return defaultManager;
    }

    public synchronized void setDefaultListener(EventListener listener) {
        defaultListener = listener;
    }

    public synchronized void addListener(int type, EventListener listener) {
        listeners.put(type, listener);
    }

    public void init() {
        initialized = true;
        LogUtils.d(TAG, "init, listeners: " + (listeners.size() + (defaultListener != null ? 1 : 0)));
    }

    /** Hands the event to the default listener and to each typed one, every one its own copy of the parameters. */
    public void event(String name, HashMap<String, String> params) {
        EventListener first;
        SparseArray<EventListener> typed;
        synchronized (this) {
            first = defaultListener;
            typed = listeners.clone();
        }
        if (first != null) {
            first.onEvent(name, new HashMap<>(params));
        }
        for (int i = 0; i < typed.size(); i++) {
            typed.valueAt(i).onEvent(name, new HashMap<>(params));
        }
    }

    /** Nothing reads the page type: the call changes nothing. */
    public void savePageType(int type) {
    }

    public void stopAll() {
        LogUtils.d(TAG, "activity created");
    }

    public void resumeAll() {
        LogUtils.d(TAG, "activity resumed");
    }

    public void pauseAll() {
        LogUtils.d(TAG, "activity paused");
    }

    public void onMainActivityEntered(Activity activity) {
        LogUtils.d(TAG, "activity destroyed: " + activity.getLocalClassName());
    }
}
