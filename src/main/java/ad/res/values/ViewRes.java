package ad.res.values;

import ad.res.R;

/** Views of the Mintegral native advanced ad's layout. */
public final class ViewRes {

    /** The close image. */
    public static final int AD_IMAGE = R.id.ad_image;
}
