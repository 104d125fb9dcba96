/*
 * Restarts the app from its launcher entry point, and only logs a warning and returns when the
 * package declares no launch activity.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;

import app.util.LogUtils;

/**
 * Starts the app's launch activity anew (the splash's hidden gesture).
 */
public class ActivityLauncher {

    public static void launchActivity(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            LogUtils.w("ActivityLauncher", "no launch activity");
            return;
        }
        // NEW_TASK lets a context that is not an activity start it, and CLEAR_TOP drops activities
        // above an instance already running.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
