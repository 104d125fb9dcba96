package kuaishou.ad.agent.impl;

/** Stand-in (see Agent): the Kuaishou SDK's interstitial. */
public class SlotManager extends Agent {
    public SlotManager() {
        super("interstitial", true, false, false);
    }
}
