package ad.res.ids;

import ad.res.R;

/** Views of the Mintegral native ad's layouts. */
public final class ViewRes {

    public static final int mediaView = R.id.media_view;
}
