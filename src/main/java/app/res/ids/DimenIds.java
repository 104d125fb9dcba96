package app.res.ids;

import org.telrorix.w.R;

/** Drawables of the native ad templates: the ad logo, the mask over a blurred picture, frames, close icon. */
public final class DimenIds {
    public static final int GG_LOGO = R.drawable.ad_logo;
    public static final int windowCount = R.drawable.ad_mask;
    public static final int overlayRes = R.drawable.ad_mask;
    public static final int placeholderId = R.drawable.ad_mask;
    public static final int frameBackgroundResId = R.drawable.ad_frame;
    public static final int backgroundResId = R.drawable.ad_border;
    public static final int closeIconResId = R.drawable.ad_close;
    public static final int closeIconRes = R.drawable.ad_close;
    public static final int placeholderResId = R.drawable.ad_placeholder;
}
