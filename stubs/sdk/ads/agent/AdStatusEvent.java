package sdk.ads.agent;

import ad.manager.AdInfo;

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

    /** A splash AdManager doesn't hold (id -1), loaded and shown at once. */
    public void openSplash(String placementId, String appId, String unitId) {
        AdInfo info = new AdInfo();
        info.setParam(AdInfo.KEY_CODE, placementId);
        request(info, true);
    }
}
