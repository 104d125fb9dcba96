package app.ads.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.jalravia.EventTracker;

import app.core.di.ComponentRegistry;
import app.core.di.SdkConfig;
import app.core.di.callbacks.FinishListener;
import app.core.logging.LogManager;
import app.strings.StringDecoder;
import app.strings.TextDecoder;
import app.util.LogUtils;
import app.util.ProcessUtils;
import app.sdk.core.feature.ads.SlotManager;
import app.util.AssetTextStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes Android lifecycle events to all registered ComponentRegistry handlers.
 */
public final class DefaultAdView {

    public static boolean enabled = false;
    public static boolean appCreated = false;
    public static boolean attached = false;

    public static ServiceOptions config;
    public static Activity pendingActivity;
    public static JSONArray whitelist;

    public static void attachBase(Application app, Context base) {
        if (attached) return;
        attached = true;
        MultiDex.install(base);
        AdManager.getCore().applicationAttachBaseContext(app, base);

        SdkConfig.instance.initApplication(app);
        dispatchStart();

        if (ComponentRegistry.componentStore != null)
            ComponentRegistry.componentStore.onAttachBase(app, base);

        boolean isMain = ProcessUtils.isMainProcess(app);
        if (isMain) {
            if (ComponentRegistry.resourceCache != null)
                ComponentRegistry.resourceCache.onAttachBase(app, base);
            if (ComponentRegistry.eventBus != null)
                ComponentRegistry.eventBus.onAttachBase(app, base);
            if (ComponentRegistry.activeSlots != null)
                ComponentRegistry.activeSlots.onAttachBase(app, base);
            SlotManager.reportLevel(0);
        }

        if (ComponentRegistry.viewFactory != null)
            ComponentRegistry.viewFactory.onAttachBase(app, base);
        if (ComponentRegistry.stringKeys != null)
            ComponentRegistry.stringKeys.onApplicationAttachBaseContext(app, base);
    }

    public static void init(final Context context, ServiceOptions cfg) {
        if (enabled) return;
        config = cfg;
        enabled = true;

        if (cfg != null) LogManager.getInstance().setEnabled(cfg.isDebug());

        AdManager.getCore().setDebug(cfg != null && cfg.isDebug());
        if (pendingActivity != null)
            AdManager.getCore().attachActivity(pendingActivity);
        AdManager.getCore().init();

        if (ComponentRegistry.componentStore != null)
            ComponentRegistry.componentStore.init(context);

        if (ComponentRegistry.networkClient != null) {
            ComponentRegistry.networkClient.setFinishListener(new FinishListener() {
                @Override public void onFinish() { completeInit(context); }
            });
            ComponentRegistry.networkClient.init(context);
        } else {
            startWithContext(context);
        }

        if (ComponentRegistry.activeSlots != null)
            ComponentRegistry.activeSlots.init(context);
        if (ComponentRegistry.themeProvider != null)
            ComponentRegistry.themeProvider.init(context);
        if (ComponentRegistry.stringKeys != null)
            ComponentRegistry.stringKeys.init(context);

        if (pendingActivity != null) {
            dispatchCreate(pendingActivity);
            dispatchResume(pendingActivity);
            pendingActivity = null;
        }
    }

    public static void startWithContext(Context context) {
        AdManager.getCore().setInitCalled(true);
        reportStart(context);
        if (config != null && config.isReady() && ComponentRegistry.resourceCache != null)
            ComponentRegistry.resourceCache.init(context);
        if (ComponentRegistry.eventBus != null)
            ComponentRegistry.eventBus.init(context);
    }

    public static void completeInit(Context context) {
        startWithContext(context);
    }

    public static void reportStart(Context context) {
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 126),
                StringDecoder.decode(new byte[]{}, 189));
        EventTracker.ensureInitialized();
    }

    public static void dispatchStart() {
        if (ComponentRegistry.componentStore != null)
            ComponentRegistry.componentStore.onStart();
        if (ComponentRegistry.resourceCache != null)
            ComponentRegistry.resourceCache.onStart();
        if (ComponentRegistry.eventBus != null)
            ComponentRegistry.eventBus.onStart();
        if (ComponentRegistry.activeSlots != null)
            ComponentRegistry.activeSlots.onStart();
        if (ComponentRegistry.viewFactory != null)
            ComponentRegistry.viewFactory.onStart();
        if (ComponentRegistry.themeProvider != null)
            ComponentRegistry.themeProvider.ensureInstance();
        if (ComponentRegistry.stringKeys != null)
            ComponentRegistry.stringKeys.warmUp();
    }

    public static boolean isEnabled() { return enabled; }
    public static ServiceOptions getConfig() { return config; }

    public static void initApplication(Application app) {
        if (appCreated) return;
        appCreated = true;

        String message = TextDecoder.decode(new byte[]{}, 88) + app;
        LogUtils.d(TextDecoder.decode(new byte[]{}, 88), message);
        AdManager.getCore().applicationOnCreate(app);

        if (ComponentRegistry.componentStore != null)
            ComponentRegistry.componentStore.onApplicationCreate(app);

        boolean isMain = ProcessUtils.isMainProcess(app);
        if (isMain) {
            if (ComponentRegistry.resourceCache != null)
                ComponentRegistry.resourceCache.onApplicationCreate(app);
            if (ComponentRegistry.eventBus != null)
                ComponentRegistry.eventBus.onApplicationCreate(app);
            SlotManager.reportLevel(1);
        }

        if (ComponentRegistry.activeSlots != null)
            ComponentRegistry.activeSlots.onApplicationCreate(app);
        if (ComponentRegistry.viewFactory != null)
            ComponentRegistry.viewFactory.onApplicationCreate(app);
        if (ComponentRegistry.stringKeys != null)
            ComponentRegistry.stringKeys.onApplicationCreate(app);
        if (ComponentRegistry.networkClient != null)
            ComponentRegistry.networkClient.onApplicationCreate(app);

        loadWhitelist(app);

        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b)  { dispatchCreate(a); }
            @Override public void onActivityResumed(Activity a)            { dispatchResume(a); }
            @Override public void onActivityPaused(Activity a)             { dispatchPause(a); }
            @Override public void onActivityDestroyed(Activity a)          { dispatchDestroy(a); }
            @Override public void onActivityStarted(Activity a)            {}
            @Override public void onActivityStopped(Activity a)            {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
        });
    }

    public static void loadWhitelist(Context context) {
        String json = AssetTextStore.readAssetFile(TextDecoder.decode(new byte[]{}, 9), context);
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.has(StringDecoder.decode(new byte[]{}, 216)))
                whitelist = obj.getJSONArray(StringDecoder.decode(new byte[]{}, 160));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void dispatchResume(Activity activity) {
        if (!enabled) { pendingActivity = activity; return; }
        if (!enabled || activity == null || !isActivityAllowed(activity.getLocalClassName())) return;

        AdManager.getCore().activityOnResume(activity);

        if (ComponentRegistry.componentStore != null)
            ComponentRegistry.componentStore.onResume(activity);
        if (ComponentRegistry.resourceCache != null)
            ComponentRegistry.resourceCache.onResume(activity);
        if (ComponentRegistry.eventBus != null)
            ComponentRegistry.eventBus.onResume(activity);
        if (ComponentRegistry.activeSlots != null)
            ComponentRegistry.activeSlots.onResume(activity);
        if (ComponentRegistry.viewFactory != null)
            ComponentRegistry.viewFactory.onResume(activity);
        if (ComponentRegistry.themeProvider != null)
            ComponentRegistry.themeProvider.onActivityResumed(activity);
        if (ComponentRegistry.stringKeys != null)
            ComponentRegistry.stringKeys.onActivityResume(activity);
    }

    public static void dispatchPause(Activity activity) {
        if (!enabled || activity == null || !isActivityAllowed(activity.getLocalClassName())) return;
        AdManager.getCore().activityOnPause(activity);

        if (ComponentRegistry.componentStore != null)
            ComponentRegistry.componentStore.onPause(activity);
        if (ComponentRegistry.resourceCache != null)
            ComponentRegistry.resourceCache.onPause(activity);
        if (ComponentRegistry.eventBus != null)
            ComponentRegistry.eventBus.onPause(activity);
        if (ComponentRegistry.activeSlots != null)
            ComponentRegistry.activeSlots.onPause(activity);
        if (ComponentRegistry.viewFactory != null)
            ComponentRegistry.viewFactory.onPause(activity);
        if (ComponentRegistry.themeProvider != null)
            ComponentRegistry.themeProvider.onActivityPaused(activity);
        if (ComponentRegistry.stringKeys != null)
            ComponentRegistry.stringKeys.onActivityPause(activity);
    }

    public static void dispatchCreate(Activity activity) {
        if (!enabled || activity == null || !isActivityAllowed(activity.getLocalClassName())) return;
        AdManager.getCore().activityOnCreate(activity);

        if (ComponentRegistry.componentStore != null)
            ComponentRegistry.componentStore.onCreate(activity);
        if (ComponentRegistry.resourceCache != null)
            ComponentRegistry.resourceCache.onCreate(activity);
        if (ComponentRegistry.eventBus != null)
            ComponentRegistry.eventBus.onCreate(activity);
        if (ComponentRegistry.activeSlots != null)
            ComponentRegistry.activeSlots.onCreate(activity);
        if (ComponentRegistry.viewFactory != null)
            ComponentRegistry.viewFactory.onCreate(activity);
        if (ComponentRegistry.themeProvider != null)
            ComponentRegistry.themeProvider.onActivityCreated(activity);
        if (ComponentRegistry.stringKeys != null)
            ComponentRegistry.stringKeys.onActivityCreate(activity);
    }

    public static void dispatchDestroy(Activity activity) {
        if (!enabled || activity == null || !isActivityAllowed(activity.getLocalClassName())) return;

        if (ComponentRegistry.componentStore != null)
            ComponentRegistry.componentStore.onDestroy(activity);
        if (ComponentRegistry.resourceCache != null)
            ComponentRegistry.resourceCache.onDestroy(activity);
    }

    public static void dispatchActivityResult(Activity activity, int requestCode,
                                              int resultCode, Intent data) {
        if (ComponentRegistry.viewFactory != null)
            ComponentRegistry.viewFactory.onActivityResult(activity, requestCode, resultCode, data);
        if (ComponentRegistry.activeSlots != null)
            ComponentRegistry.activeSlots.onActivityResult(activity, requestCode, resultCode, data);
    }

    public static void dispatchNewIntent(Activity activity, Intent intent) {
        if (ComponentRegistry.viewFactory != null)
            ComponentRegistry.viewFactory.onNewIntent(intent);
    }

    public static void preCreateActivity(Activity activity) {}
    public static void preResumeActivity(Activity activity) {}
    public static void onActivityHidden(Activity activity) {}

    /**
     * Returns false when the activity class name matches an entry of the loaded list
     * (case-insensitive, in either direction), true otherwise.
     */
    public static boolean isActivityAllowed(String activityClassName) {
        String prefix = StringDecoder.decode(new byte[]{}, 113);
        String entry = activityClassName;
        LogUtils.debugMessage(TextDecoder.decode(new byte[]{}, 141), prefix + activityClassName);
        if (!TextUtils.isEmpty(activityClassName) && whitelist != null) {
            for (int i = 0; i < whitelist.length(); i++) {
                try {
                    entry = entry.toLowerCase();
                    String white = whitelist.getString(i).toLowerCase();
                    if (TextUtils.isEmpty(white)) continue;
                    if (entry.contains(white) || white.contains(entry)) {
                        LogUtils.debugMessage(TextDecoder.decode(new byte[]{}, 151),
                                StringDecoder.decode(new byte[]{}, 157) + entry);
                        return false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        String message = TextDecoder.decode(new byte[]{}, 233) + entry;
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 46), message);
        return true;
    }
}
