package app.ads.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.evradex.egfgso;
import com.nativebridge.NativeLogBridge;
import com.r.analytics.AnalyticsManager;
import com.reportbridge.ReportBridge;
import com.vendor.ConfigLoader;
import com.wppqvb.LogBridge;
import com.wvmmku.StatsBridge;

import ad.manager.AdInfo;
import ad.manager.NativeAdData;
import ad.manager.OverlayManager;
import app.ads.banner.ImageAdView;
import app.ads.sdk.core.BaseManager;
import app.remote.config.RemoteConfig;
import app.remote.config2.SplashConfig;
import app.util.KeyValueStore;
import app.util.LogUtils;
import app.util.MainThreadRunner;
import app.util.PrefsHelper;
import app.util.UsageRecord;

/**
 * The SDK's core: started by the lifecycle router (DefaultAdView), it keeps the application and the
 * current activity for the SDK's parts, and hands the application and activity lifecycle on to the plugin
 * ad manager (ad.manager.AdManager), which loads the ad adapters, and to the analytics fan-out
 * (com.r.analytics.AnalyticsManager), which loads the analytics plugins.
 * <p>
 * For the game-facing facade (app.ads.banner.SdkFacade) it hands the ads' events to the callbacks registered with
 * it, and hands the game's calls that the SDK's native library serves on to it (com.evradex.egfgso): its entries
 * have obfuscated names, so where one entry has a call's shape it is that one, else the calls of one shape take the
 * library's entries of that shape in the order the library declares them. The library's calls back into Java
 * (egfgso's statics) end here too.
 */
public final class AdManager {

    public static final String TAG = "SdkCore";
    public static final AdManager core = new AdManager();

    public Application application;
    public WeakReference<Activity> currentActivity = new WeakReference<>(null);
    public boolean debug;
    public boolean initialized;
    public boolean initCalled;
    public boolean started;
    public HashMap<String, String> pendingParams;
    public final List<Callback> callbacks = new ArrayList<>();

    /** Hears what the ads do: loaded, failed, shown (their state), and their events. */
    public interface Callback {
        void onEvent(AdInfo adInfo, BaseManager.AdTypeHolder adTypeHolder, NativeAdData nativeAdData);

        void onProgress(AdInfo adInfo, int progress);

        void onSuccess(AdInfo adInfo);

        void onFailure(AdInfo adInfo);
    }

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
        if (pendingParams != null) {
            HashMap<String, String> params = pendingParams;
            pendingParams = null;
            egfgso.OLMKNWqjL(params);
        }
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
        resetState();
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

    // the game-facing facade's calls

    /** Starts the ads: the ad positions follow the activities from now on. */
    public void start() {
        started = true;
        OverlayManager.getDefault().init();
        LogUtils.d(TAG, "ads started");
    }

    /**
     * The launch splash's network and its four values (ImageAdView.startSplash): the native library's ad core names
     * them, and its stand-in names none, so the app's own splash view shows.
     */
    public String[] getSplashParam() {
        return null;
    }

    /** The ad config changed: it is read again and its listeners hear it (ConfigLoader). */
    public void resetState() {
        RemoteConfig.getShared().init();
        ConfigLoader.notifyLoaded();
    }

    public void registerCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void notifySuccess(AdInfo info) {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onSuccess(info);
        }
    }

    public void notifyFailure(AdInfo info) {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onFailure(info);
        }
    }

    public void notifyProgress(AdInfo info, int progress) {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onProgress(info, progress);
        }
    }

    public void notifyEvent(AdInfo info, BaseManager.AdTypeHolder holder, NativeAdData data) {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onEvent(info, holder, data);
        }
    }

    // the listeners of the native library's parts, which hand the game their events

    public void setGameEventCallback(egfgso.EventCallback callback) {
        egfgso.setEventCallback(callback);
    }

    public void setLogCallback(egfgso.LogCallback callback) {
        egfgso.setLogCallback(callback);
    }

    public void setResponseCallback(egfgso.ResponseCallback callback) {
        egfgso.setResponseCallback(callback);
    }

    public void setDetailCallback(egfgso.DetailCallback callback) {
        egfgso.setDetailCallback(callback);
    }

    public void setStatsListener(StatsBridge.Listener listener) {
        StatsBridge.listener = listener;
    }

    public void setNativeLogListener(NativeLogBridge.LogListener listener) {
        NativeLogBridge.listener = listener;
    }

    public void setReportListener(ReportBridge.Listener listener) {
        ReportBridge.listener = listener;
    }

    public void setLogBridgeListener(LogBridge.Listener listener) {
        LogBridge.listener = listener;
    }

    // what the native library serves

    public String getConfigValue(String key) {
        return egfgso.zUbkdloNXkrzEfR(key);
    }

    public void reportGameSystem(int type, String userId, int serverId, int level, int roleId, String roleName,
                                 String serverName, String param) {
        egfgso.oOtVcOylDQ(type, userId, serverId, level, roleId, roleName, serverName, param);
    }

    public void reportGameLogin(int type, String token, String userId, String nickName, String pic, int sex, int bDate,
                                int deviceType, int promotionCode, String param, String userIP, String deviceProfile,
                                String macAddress) {
        egfgso.TFXgPIduiFriLgUXVEIT(type, token, userId, nickName, pic, sex, bDate, deviceType, promotionCode, param,
                userIP, deviceProfile, macAddress);
    }

    public void bindGameSystem(String appName, String appId, String appKey, String channel, String version, int value) {
        egfgso.GzKjLhrK(appName, appId, appKey, channel, version, value);
    }

    public String filter(String text) {
        return egfgso.yxhJ(text);
    }

    public String parseParams(String params) {
        return egfgso.elJqtbzZO(params);
    }

    public void setGameSystemUrl(String url) {
        egfgso.nQJDyL(url);
    }

    public void requestMailConfig(String defaultConfig) {
        egfgso.NdCHberVQhZcqFKYD(defaultConfig);
    }

    public void reportUserInfo(String json) {
        egfgso.irbGYQgMu(json);
    }

    public void reportDeviceInfo(String feedback) {
        egfgso.nzYykNFD(feedback);
    }

    public void loadBlackConfig(String config) {
        egfgso.ybMZEIsZBE(config);
    }

    public void setGameConfig(int config) {
        egfgso.xoFujtXinqkQTWmOwZl(config);
    }

    public void reloadFilter() {
        egfgso.gbKzokl();
    }

    public void reportUserData() {
        egfgso.iTXNuUR();
    }

    public void closeAccount() {
        egfgso.CtXlaZDr();
    }

    public void showActivityPage() {
        egfgso.PasgCxLGP();
    }

    public void showActivityNotice() {
        egfgso.EMjKQrjnYHXtmhgEYyFV();
    }

    /** The game's activity web page: in the SDK's web page over the current activity. */
    public void openWeb(String url, String title) {
        app.ads.core.page.manager.PageManager.getInstance().openDialogWeb(url, title);
    }

    /** Downloads the app at the address (DownloadManager), which opens its installer when done. */
    public void downloadApp(String url) {
        iI111Ii1.iI111IiI.iIII1ii1.iIIi1I1I.download.DownloadManager.getInstance(getBestContext())
                .enqueue(new iI111Ii1.iI111IiI.iIII1ii1.iIIi1I1I.download.DownloadManager.DownloadRequest(url));
    }

    // the native library's calls back (through egfgso)

    public Activity getForeground() {
        return getCurrentActivity();
    }

    /** The update parameters the library sends while another activity is in front: offered again on a resume. */
    public void reportParams(HashMap<String, String> params) {
        pendingParams = params;
    }

    public void clearCache() {
        KeyValueStore.putString(RemoteConfig.CACHE_KEY, "");
        RemoteConfig.getShared().init();
    }

    public void trackEvent(String event) {
        AnalyticsManager.getInstance().event(getBestContext(), event);
    }

    public void recordKeyValue(String key, String value) {
        AnalyticsManager.getInstance().event(getBestContext(), key, value);
    }

    public void updateValue(String key, String value) {
        KeyValueStore.putString(key, value);
    }

    public void requestSplashAd() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ImageAdView.getInstance().startSplash(getSplashParam());
            }
        });
    }

    public void updateWindow(int width, int height) {
        LogUtils.d(TAG, "window " + width + " x " + height);
    }

    public void pauseSession() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            AnalyticsManager.getInstance().activityOnPause(activity);
        }
    }

    public void resumeAd() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            AnalyticsManager.getInstance().activityOnResume(activity);
        }
    }
}
