/*
 * A TextView that shrinks its text size to fit the measured width before each draw. onMeasure
 * stores the width from the measure spec minus the margin. onDraw sums per-character widths
 * through measureTextWidth, scales the size down in proportion when the text is wider than that
 * width, clamps it to the min and max bounds, and applies it in pixels before drawing. The bounds
 * and margin come from dp defaults, which XML attributes can override.
 */
package app.ui.autosize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.sdk.core.feature.ResourceIds;
import app.util.LogUtils;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

@SuppressLint("AppCompatCustomView")
public class AutoSizeTextView extends TextView {
    /**
     * All three values are in pixels once init runs; init replaces these initial values.
     */
    private float minTextSize = 4.0F, maxTextSize = 10.0F;
    private float margin = 6.0F;
    /**
     * Stays zero until the first onMeasure, so a draw before measuring forces any non-empty text
     * down to minTextSize.
     */
    private int availableWidth;

    public AutoSizeTextView(Context context) {
        // Constructors chain, so init runs once for each constructor in the chain; each run
        // recomputes from the same inputs and ends with the same values.
        this(context, null);
        init(context, null);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        minTextSize = app.core.ui.DensityUtil.dpToPx(context, 8.0F);
        maxTextSize = app.core.ui.DensityUtil.dpToPx(context, 14.0F);
        margin = app.core.ui.DensityUtil.dpToPx(context, 6.0F);
        // Attribute values replace the dp defaults only when XML attributes are given, and the
        // TypedArray is recycled after reading.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.Codes.AutoSizeTextView);
            minTextSize = a.getDimension(ResourceIds.Codes.minTextSize, minTextSize);
            maxTextSize = a.getDimension(ResourceIds.Codes.maxTextSize, maxTextSize);
            margin = a.getDimension(ResourceIds.Codes.margin, margin);
            a.recycle();
        }
    }

    public int measureTextWidth(Paint paint, String str) {
        int iRet = 0;
        // Each character width is rounded up before summing, so widths 3.2 and 4.0 give 8; null or
        // empty text gives 0.
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    public float getmMargin() {
        return margin;
    }

    public float getmMaxTextSize() {
        return maxTextSize;
    }

    public float getmMinTextSize() {
        return minTextSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Shrink the text to fit the available width, kept within the min/max size
        float mCurTextSize = getTextSize();
        float contentWidth = measureTextWidth(getPaint(), getText().toString());
        // The size scales in proportion: text 300 px wide at size 30 fitted into 200 px gives 200
        // / (300 / 30) = 20.
        if (contentWidth > availableWidth)
            mCurTextSize = availableWidth / (contentWidth / mCurTextSize);

        // The min bound is applied before the max, so if min exceeds max the result is max.
        if (mCurTextSize < minTextSize) mCurTextSize = minTextSize;
        if (mCurTextSize > maxTextSize) mCurTextSize = maxTextSize;

        LogUtils.debugMessage(
                StringDecoder2.decode(new byte[]{}, 128),
                StringDecoder.decode(new byte[]{}, 78) + mCurTextSize);
        LogUtils.debugMessage(
                StringDecoder2.decode(new byte[]{}, 153),
                StringDecoder.decode(new byte[]{}, 245) + maxTextSize);

        setTextSize(TypedValue.COMPLEX_UNIT_PX, mCurTextSize);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The margin is subtracted from the full spec size and the result truncated, so 320 - 6.5
        // gives 313; a margin wider than the view gives a negative width, which drives the size to
        // minTextSize.
        availableWidth = (int) (View.MeasureSpec.getSize(widthMeasureSpec) - margin);
    }

    /**
     * The new values take effect on the next draw, and a new margin applies only after the next
     * onMeasure.
     */
    public void setmMargin(float mMargin) {
        this.margin = mMargin;
    }

    public void setmMaxTextSize(float mMaxTextSize) {
        this.maxTextSize = mMaxTextSize;
    }

    public void setmMinTextSize(float mMinTextSize) {
        this.minTextSize = mMinTextSize;
    }
}
