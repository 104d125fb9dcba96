package adsdk.headline.ads;

/** Stand-in (see Agent): the headline SDK's draw video. */
public class Resource extends Agent {
    public Resource() {
        super("draw video", false, false, false);
    }
}
