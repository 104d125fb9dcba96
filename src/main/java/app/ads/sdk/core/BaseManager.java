package app.ads.sdk.core;

/** What the SDK core's ad callbacks (app.ads.core.AdManager.Callback) tell apart. */
public final class BaseManager {

    private BaseManager() {
    }

    /** An ad of a network the SDK shows (NORMAL), or a native ad whose data the native side hands on (NATIVE). */
    public enum AdTypeHolder {
        NORMAL, NATIVE
    }
}
