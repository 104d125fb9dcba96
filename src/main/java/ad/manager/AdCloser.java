package ad.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * Base of an ad network adapter (a plugin). AdManager finds the adapters by the class names in its asset XML
 * files, creates each through the public no-arg constructor and calls init, then hands it the ads of its name.
 */
public abstract class AdCloser {

    public Activity activity;

    public AdCloser() {
    }

    /** The network's name: ads whose plugin name equals it (ignoring case) go to this adapter. */
    public abstract String getName();

    /** Called once when the adapter is loaded; an adapter that returns false isn't used. */
    public boolean init(Activity activity) {
        this.activity = activity;
        return true;
    }

    public void applicationAttachBaseContext(Application application, Context base) {
    }

    public void applicationOnCreate(Application application) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** Back key: true when the adapter has a screen showing that takes it. */
    public boolean onBackPressed() {
        return false;
    }

    /** Sets the network up from its ad source config (app id and key). */
    public abstract void loadAdSource(AdConfig config);

    public abstract void loadAD(AdInfo adInfo);

    public abstract void openAD(AdInfo adInfo, ViewHost viewHost);

    public abstract void closeAD(AdInfo adInfo);

    public abstract void checkAD(AdInfo adInfo);

    public abstract void clearTimeOutAd(AdInfo adInfo);

    public abstract void openSplash(String placementId, String appId, String unitId, String type);
}
