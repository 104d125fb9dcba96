package kuaishou.ad.agent.impl;

/** Stand-in (see Agent): the Kuaishou SDK's draw video. */
public class ClientConfig extends Agent {
    public ClientConfig() {
        super("draw video", false, false, false);
    }
}
