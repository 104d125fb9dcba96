/*
 * Exposes the AspectRatioFrameLayout styleable array and the indices of its ratio and orientation
 * attributes in that array, for reading a TypedArray.
 */
package app.sdk.res.values.ids;

import org.telrorix.w.R;

/** Attributes of com.dradavex.view.AspectRatioFrameLayout in a layout. */
public final class ResourceIds {
    public static final class Codes {
        public static final int[] aspectRatioLayout = R.styleable.AspectRatioFrameLayout;
        public static final int aspectRatioLayoutRatio = R.styleable.AspectRatioFrameLayout_aspectRatio;
        public static final int aspectRatioLayoutOrientation = R.styleable.AspectRatioFrameLayout_screenOrientation;
    }
}
