package app.media.player.core;

import org.telrorix.w.R;

/** The theme of the SDK's own picture dialog (app.ads.interstitial.NativeAdDialog). */
public final class FeedAdView {
    public static final int dialogTheme = R.style.ad_dialog_theme;
}
