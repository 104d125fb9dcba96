/*
 * Runs the action at once when the calling thread's looper is the main looper, and otherwise hands
 * it to HandlerUtils.post3.
 */
package app.util;

import android.os.Looper;

public class MainThreadRunner {
    public static void runOnMainThread(Runnable action) {
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        if (onMain) {
            action.run();
        } else {
            HandlerUtils.post3(action);
        }
    }
}
