package ad.resources.ids;

import ad.res.R;

/** Views of the splash layout. */
public final class ViewRes {

    /** The container the network's splash goes in. */
    public static final int splashContainer = R.id.rl_splash_container;
}
