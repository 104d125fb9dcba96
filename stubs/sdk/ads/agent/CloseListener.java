package sdk.ads.agent;

/** Stand-in (see Agent): the Sigmob SDK's native ad, attached at its placement once loaded. */
public class CloseListener extends Agent {
    public CloseListener() {
        super("native", 0, false);
    }
}
