package app.media.player.core;

import org.telrorix.w.R;

/** The sound on/off icons of the video interstitial. */
public final class AdStatusEvent {
    public static final int VOICE_ON_ICON = R.drawable.ad_voice_on;
    public static final int VOICE_OFF_ICON = R.drawable.ad_voice_off;
}
