package ads.util.view;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import app.util.LogUtils;

import java.lang.reflect.Method;

/**
 * Useful functions for views.
 *
 */
public class ViewUtils {
    //Method name to use for setBackground, depending on platform version.
    private static final String SET_BACKGROUND_METHOD =
            (Build.VERSION.SDK_INT < 16) ?
                    "setBackgroundDrawable" : "setBackground";

    /**
     * Sets the background Drawable of a View via reflection.
     *
     * @param view The view to set the background to.
     * @param drawable The drawable to set as the background Drawable / on the View.
     */
    public static void setBackground(View view, Drawable drawable) {
        try {
            // The method is looked up by reflection on every call. Below API 16 the older
            // setBackgroundDrawable name is used.
            Method menthod = View.class.getMethod(SET_BACKGROUND_METHOD, Drawable.class);
            menthod.invoke(view, drawable);
        } catch (Exception e) {
            LogUtils.error("Couldn't run" + SET_BACKGROUND_METHOD, e);
        }
    }

}
