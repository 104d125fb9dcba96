package ad.interstitial.res;

import org.telrorix.w.R;

/** Ids the own-network agent gives the views it places: its banner, and a feed view aligned one way or the other. */
public final class ViewIds {
    public static final int BANNER_VIEW = R.id.ad_banner_view;
    public static final int ALIGNED_VIEW_PRIMARY = R.id.ad_aligned_primary;
    public static final int ALIGNED_VIEW_SECONDARY = R.id.ad_aligned_secondary;
}
