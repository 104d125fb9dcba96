package adsdk.headline.ads;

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

    public void showSplashAd(String placementId, String appId, String unitId) {
        requestAtStart(placementId);
    }
}
