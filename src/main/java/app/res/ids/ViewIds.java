package app.res.ids;

import org.telrorix.w.R;

/**
 * Layouts of the native ad templates: the bottom banner (inputId), the popup (tabId), the interstitial dialog
 * (one layout for its seven substyles), the feed card (layoutId) and the splash (both screen modes).
 */
public final class ViewIds {
    public static final int inputId = R.layout.ad_bottom_banner;
    public static final int tabId = R.layout.ad_dialog;
    public static final int imageId = R.layout.ad_native_dialog;
    public static final int searchId = R.layout.ad_native_dialog;
    public static final int toolbarId = R.layout.ad_native_dialog;
    public static final int avatarId = R.layout.ad_native_dialog;
    public static final int iconViewId = R.layout.ad_native_dialog;
    public static final int radioId = R.layout.ad_native_dialog;
    public static final int chipId = R.layout.ad_native_dialog;
    public static final int layoutId = R.layout.ad_native_style;
    public static final int spinnerId = R.layout.ad_splash;
    public static final int sliderId = R.layout.ad_splash;
}
