/*
 * Base for asynchronous ad setup, where loadAd takes an ad config and reports success or failure
 * through InitCallback.
 */
package app.ui.page;

import ad.manager.AdConfig;

public abstract class AsyncInitializer {
    public boolean initialized = false;
    public abstract void loadAd(AdConfig AdData, InitCallback callback);
    public interface InitCallback {
        void onInitSuccess();
        void onInitFailed();
    }
}
