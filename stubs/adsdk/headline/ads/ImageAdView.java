package adsdk.headline.ads;

/** Stand-in (see Agent): the headline SDK's native express. */
public class ImageAdView extends Agent {
    public ImageAdView() {
        super("native express", false, false, false);
    }
}
