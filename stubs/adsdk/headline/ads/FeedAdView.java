package adsdk.headline.ads;

/** Stand-in (see Agent): the headline SDK's native template. */
public class FeedAdView extends Agent {
    public FeedAdView() {
        super("native template", false, false, false);
    }
}
