package adsdk.headline.ads;

import ad.manager.AdInfo;

/** Stand-in (see Agent): the headline SDK's other splash (a template one) at the app's start, by its ids. */
public class DefaultAdView extends Agent {
    private static DefaultAdView instance;

    public DefaultAdView() {
        super("template splash", true, false, true);
    }

    public static DefaultAdView getInstance() {
        if (instance == null) {
            instance = new DefaultAdView();
        }
        return instance;
    }

    /** A splash AdManager doesn't hold (id -1), loaded and shown at once. */
    public void showSplashAd(String placementId, String appId, String unitId) {
        AdInfo info = new AdInfo();
        info.setParam(AdInfo.KEY_CODE, placementId);
        request(info, true);
    }
}
