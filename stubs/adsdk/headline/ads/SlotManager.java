package adsdk.headline.ads;

import ad.manager.AdInfo;

/** Stand-in (see Agent): the headline SDK's banner, attached at its placement when opened. */
public class SlotManager extends Agent {
    public SlotManager() {
        super("banner", false, false, false);
    }

    @Override
    public void loadAd(AdInfo info) {
        request(info, false);
    }
}
