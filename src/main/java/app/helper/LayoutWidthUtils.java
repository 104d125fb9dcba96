package app.helper;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/** Keeps a view that sizes itself (a media view) no wider than its parent once it is laid out. */
public class LayoutWidthUtils {

    public static void watchViewWidth(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View parent = (View) view.getParent();
                if (parent == null || view.getWidth() == 0) {
                    return;
                }
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (view.getWidth() > parent.getWidth()) {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    params.width = parent.getWidth();
                    view.setLayoutParams(params);
                }
            }
        });
    }
}
