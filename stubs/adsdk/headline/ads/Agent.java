package adsdk.headline.ads;

import ad.manager.AdInfo;
import ad.manager.ViewHost;
import local.PlaceholderAgent;

/**
 * Stand-in for the headline ads SDK (not served, can't be had) behind HeadlineAdAdapter's agents; no network. An agent
 * answers a load on the main looper's next turn with one plain placeholder ad (red, the steps of
 * local.PlaceholderAgent), through the calls a real ad makes, in order: loaded; shown; clicked (a tap on it);
 * rewarded (a reward video, when it is closed); closed. A load before the SDK is set up (AdStatusEvent.notifyStatus)
 * or with an empty placement id gets the error callback. Full-screen formats show over the host's activity when
 * opened, a countdown one closes itself after five seconds; the others attach to their placement's container as soon
 * as they are loaded, or when opened (a banner, a native ad).
 */
public class Agent extends PlaceholderAgent {
    static final String TAG = "headline-sdk";
    /** A full-screen ad of this agent is on screen (it takes the back key). */
    public boolean activeSlots;

    Agent(String format, boolean fullScreen, boolean rewarded, boolean countdown) {
        super(TAG, "Headline", 0xFFC62828, format, fullScreen, rewarded, countdown);
    }

    @Override
    protected boolean ready() {
        return AdStatusEvent.ready;
    }

    @Override
    protected void onScreen(boolean on) {
        activeSlots = on && fullScreen;
    }

    public void loadAd(AdInfo info) {
        request(info, !fullScreen);
    }

    public void openAd(AdInfo info, ViewHost host) {
        present(info, host);
    }

    /** Takes a shown ad away (closed), or drops a loaded one. */
    public void closeAd(AdInfo info) {
        takeDown(info);
    }

    /** Drops a loaded ad that wasn't shown in time. */
    public void clearTimeout(AdInfo info) {
        drop(info);
    }
}
