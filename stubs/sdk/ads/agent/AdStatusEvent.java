package sdk.ads.agent;

/** Stand-in (see Agent): the Sigmob SDK's splash, as an ad of AdManager's or, by its ids, at the app's start. */
public class AdStatusEvent extends Agent {
    private static AdStatusEvent instance;

    public AdStatusEvent() {
        super("splash", 0, true);
    }

    public static AdStatusEvent getInstance() {
        if (instance == null) {
            instance = new AdStatusEvent();
        }
        return instance;
    }

    public void openSplash(String placementId, String appId, String unitId) {
        requestAtStart(placementId);
    }
}
