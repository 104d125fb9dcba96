package app.ad.core.manager;

import ad.manager.NativeAdData;
import sdk.core.ad.template.NativeAdRenderer;

/**
 * A page's ad request as the page handlers (app.ui.page) drive it through its steps.
 */
public interface Resource {
    String getPageName();

    int getId();

    void handleRenderer(NativeAdRenderer renderer);

    void applyAd(String url, String extra);

    void setAdData(NativeAdData adData);

    void begin();

    void proceed();

    void advance();

    void pause();

    void close();

    void finish();

    void reportState(String state, String message);
}
