package adsdk.headline.ads;

import ad.manager.AdInfo;

/** Stand-in (see Agent): the headline SDK's countdown ad, full-screen, which closes itself when its time is up. */
public class Cancellable extends Agent {
    private static Cancellable instance;

    public Cancellable() {
        super("countdown", true, false, true);
    }

    public static Cancellable countDownView() {
        if (instance == null) {
            instance = new Cancellable();
        }
        return instance;
    }

    public void cancelTimeout(AdInfo info) {
        clearTimeout(info);
    }
}
