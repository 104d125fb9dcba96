package kuaishou.ad.agent.impl;

/** Stand-in (see Agent): the Kuaishou SDK's native template. */
public class DefaultAdView extends Agent {
    public DefaultAdView() {
        super("native template", false, false, false);
    }
}
