package adsdk.res.ids;

import ad.res.R;

/** Ids of views the ad agents make in code. */
public final class ViewIds {

    /** The GDT banner's frame. */
    public static final int AD_CONTAINER = R.id.ad_container;
}
