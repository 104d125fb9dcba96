package app.core.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.util.CutoutHelper;

/**
 * Takes an ad's view off the screen (out of its parent), under the names the ad views call; and tells whether the
 * activity's screen has a notch.
 */
public class ViewRemover {

    public static void removeView(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static boolean hasNotch(Activity activity) {
        return activity != null && (CutoutHelper.hasCutoutFeature(activity) || CutoutHelper.hasNotchReflective(activity)
                || CutoutHelper.hasNotchMethodFlag(activity) || CutoutHelper.hasNotchSystemProperty(activity));
    }
}
