package ad.sdk.ads.core;

import org.telrorix.w.R;

/** The theme of the own network's dialogs. */
public final class AdStyles {
    public static final int DIALOG_THEME = R.style.ad_dialog_theme;
}
