/*
 * Fans application and activity lifecycle events out to PluginManager and to registered listeners.
 * Each dispatching method logs, forwards to PluginManager first, then calls the listeners in
 * registration order. The listener list is guarded by the instance lock, but dispatch walks a copy
 * taken under that lock. So a listener that registers another during a callback causes no
 * ConcurrentModificationException, and the newcomer is called only from the next event on.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import analytics.core.PluginManager;
import app.util.LogUtils;

/**
 * Hands the application and activity lifecycle, as AppLifecycleImpl receives it, on to the analytics plugin hub
 * (analytics.core.PluginManager) and to the listeners that the SDK's parts register.
 */
public class LifecycleManager {

    public interface LifecycleListener {
        void onCreate(Activity activity);

        void onResume(Activity activity);

        void onPause(Activity activity);

        void onAppCreated(Application application);

        void onAppDestroyed(Application application);
    }

    public static LifecycleManager instance;

    public final List<LifecycleListener> listeners = new ArrayList<>();

    /**
     * Synchronized on the class so two concurrent first calls cannot create two managers.
     */
    public static synchronized LifecycleManager getInstance() {
        if (instance == null) {
            instance = new LifecycleManager();
        }
        return instance;
    }

    public synchronized void addLifeCycleListener(LifecycleListener listener) {
        // Null is ignored and an equal listener is not added again, so each listener receives an
        // event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized List<LifecycleListener> snapshot() {
        return new ArrayList<>(listeners);
    }

    /**
     * Passes app.getBaseContext(), which stays null until the application's base context has been
     * attached.
     */
    public void applicationAttachBaseContext(Application app) {
        LogUtils.d("LifecycleManager", "attachBaseContext " + app);
        PluginManager.getInstance().applicationAttachBaseContext(app, app.getBaseContext());
    }

    public void applicationOnCreate(Application app) {
        LogUtils.d("LifecycleManager", "application created");
        PluginManager.getInstance().applicationOnCreate(app);
        for (LifecycleListener listener : snapshot()) listener.onAppCreated(app);
    }

    public void init() {
        // Only PluginManager is initialised here; listeners have no init callback.
        LogUtils.d("LifecycleManager", "init, listeners: " + listeners.size());
        PluginManager.getInstance().init();
    }

    public void activityOnCreate(Activity activity) {
        // getLocalClassName dereferences the activity, so a null activity throws before anything
        // is dispatched.
        LogUtils.d("LifecycleManager", "activity created: " + activity.getLocalClassName());
        PluginManager.getInstance().activityOnCreate(activity);
        for (LifecycleListener listener : snapshot()) listener.onCreate(activity);
    }

    public void activityOnResume(Activity activity) {
        LogUtils.d("LifecycleManager", "activity resumed: " + activity.getLocalClassName());
        PluginManager.getInstance().activityOnResume(activity);
        for (LifecycleListener listener : snapshot()) listener.onResume(activity);
    }

    public void activityOnPause(Activity activity) {
        LogUtils.d("LifecycleManager", "activity paused: " + activity.getLocalClassName());
        PluginManager.getInstance().activityOnPause(activity);
        for (LifecycleListener listener : snapshot()) listener.onPause(activity);
    }
}
