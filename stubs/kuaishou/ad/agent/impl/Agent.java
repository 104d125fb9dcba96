package kuaishou.ad.agent.impl;

import ad.manager.AdInfo;
import ad.manager.ViewHost;
import local.PlaceholderAgent;

/**
 * Stand-in for the Kuaishou ads SDK (not served, can't be had) behind KuaishouAdapter's agents; no network. An agent
 * answers a load on the main looper's next turn with one plain placeholder ad (orange, the steps of
 * local.PlaceholderAgent), through the calls a real ad makes, in order: loaded; shown; clicked (a tap on it);
 * rewarded (a reward video, when it is closed); closed. A load before the SDK is set up (AdEvent.loadSource) or with
 * an empty placement id gets the error callback. Full-screen formats show over the host's activity when opened, a
 * countdown one closes itself after five seconds; the others attach to their placement's container as soon as they
 * are loaded.
 */
public class Agent extends PlaceholderAgent {
    static final String TAG = "kuaishou-sdk";

    Agent(String format, boolean fullScreen, boolean rewarded, boolean countdown) {
        super(TAG, "Kuaishou", 0xFFE65100, format, fullScreen, rewarded, countdown);
    }

    @Override
    protected boolean ready() {
        return AdEvent.ready;
    }

    public void load(AdInfo info) {
        request(info, !fullScreen);
    }

    public void open(AdInfo info, ViewHost host) {
        present(info, host);
    }

    /** Takes a shown ad away (closed), or drops a loaded one. */
    public void close(AdInfo info) {
        takeDown(info);
    }

    /** Drops a loaded ad that wasn't shown in time. */
    public void clearTimeOut(AdInfo info) {
        drop(info);
    }
}
