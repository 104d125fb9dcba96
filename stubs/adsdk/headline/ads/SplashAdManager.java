package adsdk.headline.ads;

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

    public void showSplash(String placementId, String appId, String unitId) {
        requestAtStart(placementId);
    }
}
