/*
 * A frame holding one centered white 16 sp text button, padded 24 dp sideways and 12 dp top and
 * bottom. setButtonColor replaces its drawable background with a plain colour and remembers it;
 * setRipplesColor then builds a ripple over that colour.
 */
package com.actionbutton;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telrorix.w.R;

/** The splash ad's call-to-action: a text button whose colour and touch ripple the ad sets. */
public class ActionButtonView extends FrameLayout {

    public final TextView buttonView;
    /**
     * Zero until setButtonColor runs, so calling setRipplesColor first gives a ripple over a
     * transparent fill.
     */
    public int buttonColor;

    public ActionButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        buttonView = new TextView(context);
        buttonView.setGravity(Gravity.CENTER);
        buttonView.setTextColor(0xFFFFFFFF);
        buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        buttonView.setBackgroundResource(R.drawable.ad_button);
        // 12 dp in pixels; at a density of 2.0 that is 24 px, so 48 px left and right.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        buttonView.setPadding(padding * 2, padding, padding * 2, padding);
        addView(buttonView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public TextView getButtonView() {
        return buttonView;
    }

    public void setButtonColor(int color) {
        buttonColor = color;
        buttonView.setBackgroundColor(color);
    }

    public void setRipplesColor(int color) {
        buttonView.setBackground(new RippleDrawable(ColorStateList.valueOf(color), new ColorDrawable(buttonColor), null));
    }
}
