package com.mediaview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame a dialog ad's picture or media view is put in. */
public class MediaFrameLayout extends FrameLayout {

    public MediaFrameLayout(Context context) {
        super(context);
    }

    public MediaFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
