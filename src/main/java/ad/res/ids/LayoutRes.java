package ad.res.ids;

import ad.res.R;

/** Layouts of the Mintegral native ad. */
public final class LayoutRes {

    /** The media view of a native ad. */
    public static final int nativeMediaLayout = R.layout.native_media_layout;
}
