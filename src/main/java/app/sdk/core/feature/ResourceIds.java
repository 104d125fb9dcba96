package app.sdk.core.feature;

import org.telrorix.w.R;

/**
 * Resource ids of the SDK's custom views.
 */
public final class ResourceIds {

    /** The attributes of AutoSizeTextView (res/values/autosize.xml). */
    public static final class Codes {
        public static final int[] AutoSizeTextView = R.styleable.AutoSizeTextView;
        public static final int minTextSize = R.styleable.AutoSizeTextView_minTextSize;
        public static final int maxTextSize = R.styleable.AutoSizeTextView_maxTextSize;
        public static final int margin = R.styleable.AutoSizeTextView_margin;
    }

    /** The update dialog's theme (res/values/update.xml). */
    public static final class Style {
        public static final int dialogTheme = R.style.update_dialog;
    }
}
