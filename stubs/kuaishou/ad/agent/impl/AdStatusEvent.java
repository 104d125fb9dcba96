package kuaishou.ad.agent.impl;

/** Stand-in (see Agent): the Kuaishou SDK's native. */
public class AdStatusEvent extends Agent {
    public AdStatusEvent() {
        super("native", false, false, false);
    }
}
