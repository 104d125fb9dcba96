package adsdk.headline.ads;

import ad.manager.AdInfo;
import ad.manager.ViewHost;

/**
 * Stand-in (see Agent): the headline SDK's native ads, attached at their placement when opened; the adapter loads,
 * shows and closes its kinds of native ad under several names, which here do the same.
 */
public class NativeAdHandler extends Agent {
    public NativeAdHandler() {
        super("native", false, false, false);
    }

    @Override
    public void loadAd(AdInfo info) {
        request(info, false);
    }

    public void requestAd(AdInfo info) {
        request(info, false);
    }

    public void displayAd(AdInfo info, ViewHost host) {
        openAd(info, host);
    }

    public void showAd(AdInfo info, ViewHost host) {
        openAd(info, host);
    }

    public void dismissAd(AdInfo info) {
        closeAd(info);
    }

    public void hideAd(AdInfo info) {
        closeAd(info);
    }
}
