package ad.resources.ids;

import ad.res.R;

/** Layouts of the Mintegral splash. */
public final class LayoutRes {

    /** The splash screen: the same as the GDT splash's. */
    public static final int splashLayout = R.layout.new_splash_layout;
}
