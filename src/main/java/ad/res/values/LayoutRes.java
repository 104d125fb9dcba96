package ad.res.values;

import ad.res.R;

/** Layouts of the Mintegral native advanced ad. */
public final class LayoutRes {

    /** The app's views over the ad: its close image. */
    public static final int NATIVE_AD = R.layout.native_advanced_ad;
}
