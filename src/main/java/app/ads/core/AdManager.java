package app.ads.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

import app.remote.config2.SplashConfig;
import app.util.KeyValueStore;
import app.util.LogUtils;
import app.util.PrefsHelper;
import app.util.UsageRecord;

/**
 * The SDK's core: started by the lifecycle router (DefaultAdView), it keeps the application and the
 * current activity for the SDK's parts, and hands the application and activity lifecycle on to the plugin
 * ad manager (ad.manager.AdManager), which loads the ad adapters.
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
    }

    public void applicationOnCreate(Application app) {
        application = app;
        LogUtils.d(TAG, "applicationOnCreate");
        UsageRecord.obtain().init();
        SplashConfig.getInstance().loadConfig(app);
        ad.manager.AdManager.getManager().applicationOnCreate(app);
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
    }

    public void setInitCalled(boolean initCalled) {
        this.initCalled = initCalled;
        LogUtils.d(TAG, "started: " + initCalled);
    }

    public void activityOnCreate(Activity activity) {
        attachActivity(activity);
        LogUtils.d(TAG, "activityOnCreate " + activity.getLocalClassName());
        ad.manager.AdManager.getManager().activityOnCreate(activity);
    }

    public void activityOnResume(Activity activity) {
        attachActivity(activity);
        LogUtils.d(TAG, "activityOnResume " + activity.getLocalClassName());
        ad.manager.AdManager.getManager().activityOnResume(activity);
    }

    public void activityOnPause(Activity activity) {
        LogUtils.d(TAG, "activityOnPause " + activity.getLocalClassName());
        ad.manager.AdManager.getManager().activityOnPause(activity);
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
