package app.core.ui;

import android.view.View;
import android.view.ViewGroup;

/** Takes a view off its parent. */
public class ViewRemover {

    public static void removeView(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
