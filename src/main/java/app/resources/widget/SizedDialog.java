package app.resources.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog of the given theme and layout whose window is widthDp x heightDp; a negative size is a
 * ViewGroup.LayoutParams constant (-1 match parent, -2 wrap content).
 */
public class SizedDialog extends Dialog {

    public SizedDialog(Context context, float widthDp, float heightDp, int layoutId, int styleId) {
        super(context, styleId);
        setContentView(layoutId);
        float density = context.getResources().getDisplayMetrics().density;
        getWindow().setLayout(toPx(widthDp, density), toPx(heightDp, density));
    }

    public static int toPx(float dp, float density) {
        return dp < 0 ? (int) dp : (int) (dp * density + 0.5f);
    }
}
