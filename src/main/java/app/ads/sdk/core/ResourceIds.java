package app.ads.sdk.core;

import org.telrorix.w.R;

/** The sound on/off icons of the reward video (app.ads.sdk.core.feed.video.FeedAdView). */
public final class ResourceIds {
    public static final int ic_voice_on = R.drawable.ad_voice_on;
    public static final int ic_voice_off = R.drawable.ad_voice_off;
}
