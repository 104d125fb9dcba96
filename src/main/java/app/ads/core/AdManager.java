package app.ads.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

import com.r.analytics.AnalyticsManager;

import app.remote.config.RemoteConfig;
import app.remote.config2.SplashConfig;
import app.util.KeyValueStore;
import app.util.LogUtils;
import app.util.PrefsHelper;
import app.util.UsageRecord;

/**
 * The SDK's core: started by the lifecycle router (DefaultAdView), it keeps the application and the
 * current activity for the SDK's parts, and hands the application and activity lifecycle on to the plugin
 * ad manager (ad.manager.AdManager), which loads the ad adapters, and to the analytics fan-out
 * (com.r.analytics.AnalyticsManager), which loads the analytics plugins.
 */
public final class AdManager {

    public static final String TAG = "SdkCore";
    public static final AdManager core = new AdManager();

    public Application application;
    public WeakReference<Activity> currentActivity = new WeakReference<>(null);
    public boolean debug;
    public boolean initialized;
    public boolean initCalled;

    public static AdManager getCore() {
        return core;
    }

    public static AdManager getInstance() {
        return core;
    }

    public static AdManager getDefault() {
        return core;
    }

    public void applicationAttachBaseContext(Application app, Context base) {
        application = app;
        LogUtils.d(TAG, "applicationAttachBaseContext");
        // the settings stores open first: the parts below read them
        KeyValueStore.init(base);
        PrefsHelper.setContext(base);
        ad.manager.AdManager.getManager().applicationAttachBaseContext(app, base);
        AnalyticsManager.getInstance().applicationAttachBaseContext(app, base);
    }

    public void applicationOnCreate(Application app) {
        application = app;
        LogUtils.d(TAG, "applicationOnCreate");
        UsageRecord.obtain().init();
        SplashConfig.getInstance().loadConfig(app);
        ad.manager.AdManager.getManager().applicationOnCreate(app);
        AnalyticsManager.getInstance().applicationOnCreate(app);
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void attachActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public void init() {
        initialized = true;
        Activity activity = getCurrentActivity();
        LogUtils.d(TAG, "init, debug " + debug + ", activity "
                + (activity == null ? null : activity.getLocalClassName()));
        AnalyticsManager.getInstance().init(getBestContext());
    }

    public void setInitCalled(boolean initCalled) {
        this.initCalled = initCalled;
        LogUtils.d(TAG, "started: " + initCalled);
    }

    public void activityOnCreate(Activity activity) {
        attachActivity(activity);
        LogUtils.d(TAG, "activityOnCreate " + activity.getLocalClassName());
        ad.manager.AdManager.getManager().activityOnCreate(activity);
        AnalyticsManager.getInstance().activityOnCreate(activity);
    }

    public void activityOnResume(Activity activity) {
        attachActivity(activity);
        LogUtils.d(TAG, "activityOnResume " + activity.getLocalClassName());
        ad.manager.AdManager.getManager().activityOnResume(activity);
        AnalyticsManager.getInstance().activityOnResume(activity);
    }

    public void activityOnPause(Activity activity) {
        LogUtils.d(TAG, "activityOnPause " + activity.getLocalClassName());
        ad.manager.AdManager.getManager().activityOnPause(activity);
        AnalyticsManager.getInstance().activityOnPause(activity);
    }

    /**
     * Keeps the SDK config that the upload server sends back (data, for the app key) as RemoteConfig's cached
     * copy, and loads it.
     */
    public void storeConfig(String appKey, String data, int source) {
        LogUtils.d(TAG, "config of " + appKey + " stored, source " + source);
        KeyValueStore.putString(RemoteConfig.CACHE_KEY, data);
        RemoteConfig.getShared().init();
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    public Activity getCurrentActivity() {
        Activity activity = currentActivity.get();
        return activity == null || activity.isFinishing() ? null : activity;
    }

    /** The current activity while it is alive, else the application. */
    public Context getBestContext() {
        Activity activity = getCurrentActivity();
        return activity != null ? activity : application;
    }
}
