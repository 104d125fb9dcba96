package kuaishou.ad.agent.impl;

/** Stand-in (see Agent): the Kuaishou SDK's interstitial video. */
public class CloseListener extends Agent {
    public CloseListener() {
        super("interstitial video", true, false, false);
    }
}
