package app.ads.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.manager.AdCloser;
import ad.manager.AdManager;
import app.remote.config2.SplashConfig;
import app.util.LogUtils;

/**
 * The launch splash. The splash parameters name the ad network first and then the four values of its splash
 * (AdCloser.openSplash): that network's adapter shows its splash ad. Where no network is named or loaded, the
 * app's own splash view (SplashConfig) shows over the current activity in its place, until SplashConfig's delay
 * has passed.
 */
public class ImageAdView {

    public static final String TAG = "Splash";
    public static ImageAdView instance;

    public View splashView;

    public static ImageAdView getInstance() {
        if (instance == null) {
            instance = new ImageAdView();
        }
        return instance;
    }

    public void startSplash(String[] param) {
        AdCloser plugin = param != null && param.length > 4 ? AdManager.getManager().findPlugin(param[0]) : null;
        if (plugin != null) {
            LogUtils.d(TAG, "splash ad of " + plugin.getName());
            plugin.openSplash(param[1], param[2], param[3], param[4]);
            return;
        }
        Activity activity = AdManager.getManager().getCurrentActivity();
        if (activity == null) {
            LogUtils.d(TAG, "no activity for the splash");
            return;
        }
        closeSplash();
        splashView = SplashConfig.getInstance().buildViewWithDefault(activity, false);
        if (splashView == null) {
            return;
        }
        LogUtils.d(TAG, "no splash ad: the app's splash view shows");
        activity.addContentView(splashView, new FrameLayout.LayoutParams(-1, -1));
        final View shown = splashView;
        splashView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (splashView == shown) {
                    closeSplash();
                }
            }
        }, SplashConfig.getInstance().getAutoHideDelay());
    }

    public void closeSplash() {
        if (splashView != null && splashView.getParent() != null) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
            LogUtils.d(TAG, "splash closed");
        }
        splashView = null;
    }
}
