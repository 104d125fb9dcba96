package adsdk.headline.ads;

import ad.manager.AdInfo;

/** Stand-in (see Agent): the headline SDK's splash at the app's start, by its ids. */
public class SplashAdManager extends Agent {
    private static SplashAdManager instance;

    public SplashAdManager() {
        super("splash", true, false, true);
    }

    public static SplashAdManager getInstance() {
        if (instance == null) {
            instance = new SplashAdManager();
        }
        return instance;
    }

    /** A splash AdManager doesn't hold (id -1), loaded and shown at once. */
    public void showSplash(String placementId, String appId, String unitId) {
        AdInfo info = new AdInfo();
        info.setParam(AdInfo.KEY_CODE, placementId);
        request(info, true);
    }
}
