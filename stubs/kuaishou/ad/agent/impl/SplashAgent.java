package kuaishou.ad.agent.impl;

/** Stand-in (see Agent): the Kuaishou SDK's splash, as an ad of AdManager's or, by its ids, at the app's start. */
public class SplashAgent extends Agent {
    private static SplashAgent instance;

    public SplashAgent() {
        super("splash", true, false, true);
    }

    public static SplashAgent getInstance() {
        if (instance == null) {
            instance = new SplashAgent();
        }
        return instance;
    }

    public void show(String placementId, String appId, String unitId) {
        requestAtStart(placementId);
    }
}
