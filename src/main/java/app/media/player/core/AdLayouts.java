package app.media.player.core;

import org.telrorix.w.R;

/** Layouts of the SDK's own formats: the picture dialog, the video interstitial and the reward video. */
public final class AdLayouts {
    public static final int nativeAdDialog = R.layout.ad_image_dialog;
    public static final int INTERSTITIAL_LAYOUT = R.layout.ad_video;
    public static final int feed_video_ad = R.layout.ad_video;
}
