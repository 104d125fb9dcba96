package adsdk.headline.ads;

/** Stand-in (see Agent): the headline SDK's reward video. */
public class HeadlineVideo extends Agent {
    public HeadlineVideo() {
        super("reward video", true, true, false);
    }
}
