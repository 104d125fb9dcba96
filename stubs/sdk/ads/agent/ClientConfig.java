package sdk.ads.agent;

/** Stand-in (see Agent): the Sigmob SDK's interstitial, on the SDK's see-through ad screen. */
public class ClientConfig extends Agent {
    public ClientConfig() {
        super("interstitial", 4, true);
    }
}
