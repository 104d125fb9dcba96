package kuaishou.ad.agent.impl;

/** Stand-in (see Agent): the Kuaishou SDK's reward video. */
public class Resource extends Agent {
    public Resource() {
        super("reward video", true, true, false);
    }
}
