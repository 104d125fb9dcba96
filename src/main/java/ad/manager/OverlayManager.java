package ad.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import app.util.LogUtils;

/**
 * The game's ad positions on top of AdManager: an ad shows at the position named by its placement. Opens, closes
 * and queries the ad at a position, shows loaded native ads, clears ads that waited too long, and keeps the top
 * activity for the ad views.
 */
public class OverlayManager {

    public static final String TAG = "OverlayManager";

    /** A loaded ad that waited longer than this (the game in the background) is cleared through its adapter. */
    public static final long AD_EXPIRY_MS = 30 * 60 * 1000L;

    // status of a position: 0 and up is the state of its ad; below 0 says why it has none to show
    public static final int STATUS_NO_POSITION = -1;
    public static final int STATUS_NO_AD = -2;
    public static final int STATUS_NOT_LOADED = -3;
    public static final int STATUS_FAILED = -4;
    public static final int STATUS_DISABLED = -5;

    public static OverlayManager instance;

    public WeakReference<Activity> topActivity = new WeakReference<>(null);
    public boolean showing;
    public boolean tracking;

    public static OverlayManager getDefault() {
        if (instance == null) {
            instance = new OverlayManager();
        }
        return instance;
    }

    /** Starts following the app's activities, for findTopActivity. */
    public void init() {
        Application application = AdManager.getManager().getApplication();
        if (application == null || tracking) {
            return;
        }
        tracking = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public Activity findTopActivity() {
        return topActivity.get();
    }

    /** A full-screen ad of the SDK's own is over the game. */
    public void setShowing(boolean isShowing) {
        showing = isShowing;
    }

    /** The newest ad at the position that isn't done with, or null. */
    public AdInfo findAd(String position) {
        AdInfo found = null;
        for (AdInfo info : AdManager.getManager().getAdInfos().values()) {
            if (TextUtils.equals(position, info.getPlacement()) && info.getState() < AdInfo.STATE_FINISHED
                    && (found == null || info.getId() > found.getId())) {
                found = info;
            }
        }
        return found;
    }

    public int getStatusCode(String position) {
        if (TextUtils.isEmpty(position)) {
            return STATUS_NO_POSITION;
        }
        if (!AdManager.getManager().isEnabled()) {
            return STATUS_DISABLED;
        }
        AdInfo info = findAd(position);
        if (info == null) {
            return STATUS_NO_AD;
        }
        if (info.getState() < AdInfo.STATE_LOADED) {
            return STATUS_NOT_LOADED;
        }
        return info.getState();
    }

    public int queryStatus(String position, int type, int flag) {
        return getStatusCode(position);
    }

    /** An ad is loaded at the position and can be shown. */
    public boolean isPackageAllowed(String position) {
        return getStatusCode(position) == AdInfo.STATE_LOADED;
    }

    public AdInfo parseTask(String json) {
        return AdManager.getManager().getAdInfoByKey(json);
    }

    /** Shows the loaded ad at the position: false when there is none. */
    public boolean tryShowSimple(String position) {
        if (!isPackageAllowed(position)) {
            LogUtils.d(TAG, "no ad to show at " + position + ": " + getStatusCode(position));
            return false;
        }
        AdInfo info = findAd(position);
        return AdManager.getManager().renderAd(info, null);
    }

    /** As tryShowSimple, at the banner position code given (see AdManager.applyLayoutParams). */
    public boolean showWithPosition(String position, int buttonType, int positionCode, int spaceType) {
        AdInfo info = findAd(position);
        if (info != null) {
            info.setParam(AdInfo.KEY_POSITION, String.valueOf(positionCode));
        }
        return tryShowSimple(position);
    }

    /** Closes the ads at the position. */
    public void stopTracking(String position) {
        for (AdInfo info : AdManager.getManager().getAdInfos().values()) {
            if (TextUtils.equals(position, info.getPlacement()) && info.getState() < AdInfo.STATE_FINISHED) {
                AdManager.getManager().closeAd(info);
            }
        }
    }

    public void dispatchTask(AdInfo info) {
        if (info != null) {
            AdManager.getManager().closeAd(info);
        }
    }

    /** Shows a loaded native ad in the container of its placement. */
    public boolean showTargetView(AdSlot slot, String position) {
        if (slot == null || slot.getInfo() == null) {
            return false;
        }
        return AdManager.getManager().showLoadedAd(slot, AdManager.getManager().createAdListener(slot.getInfo()));
    }

    public void notifyShown(AdInfo info) {
        if (info != null) {
            info.markShown();
        }
    }

    /** A result the native side sends for an ad: its request listener hears it. */
    public void notifyDelayed(int code, String content, AdInfo info) {
        LogUtils.d(TAG, "result " + code + " " + content);
        if (info != null) {
            CallbackManager.getManager().deliverResult(info, new NativeAdData(String.valueOf(code), content, "", ""));
        }
    }

    /** Drops the ads that are done with. */
    public void shutdown() {
        AdManager.getManager().removeFinishedAds();
    }

    /** Back from the background: loaded ads that waited too long are cleared through their adapters. */
    public void checkBackgroundTimeout() {
        long now = SystemClock.elapsedRealtime();
        for (AdInfo info : AdManager.getManager().getAdInfos().values()) {
            if (info.getState() == AdInfo.STATE_LOADED && now - info.loadedTime > AD_EXPIRY_MS) {
                AdCloser plugin = AdManager.getManager().findPlugin(info.getPluginName());
                LogUtils.d(TAG, "expired " + info);
                if (plugin != null) {
                    plugin.clearTimeOutAd(info);
                }
                info.markClosed();
            }
        }
        shutdown();
    }
}
