/*
 * Converts between dp, px and sp using the context's display metrics, rounding by adding 0.5
 * before truncating to int.
 */
package app.core.ui;

import android.content.Context;

/**
 * dp/px/sp conversions by the display's density; each name is one the SDK's views call.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Example: 12 dp at density 2.75 gives 33.0 + 0.5 = 33.5, truncated to 33 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToSp(Context context, float px) {
        // scaledDensity includes the user's font scale, so the result follows the text-size
        // setting.
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
