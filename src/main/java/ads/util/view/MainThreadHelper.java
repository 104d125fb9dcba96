package ads.util.view;

import android.os.Handler;
import android.os.Looper;

/**
 * Allows running code easily on the main thread.
 *
 */
public class MainThreadHelper {

    /**
     * Executes the supplied code on the main thread and maybe delays it.
     *
     * @param runnable The runnable code to execute.
     * @param milliseconds The amount of milliseconds to wait before executing the code.
     */
    public static void runOnMainThread(Runnable runnable, long milliseconds) {
        // Binding to the main looper lets this be called from any thread.
        Handler handler = new Handler(Looper.getMainLooper());
        // Zero or negative delays are posted without delay. The runnable still runs later, never
        // inline, even on the main thread.
        if (milliseconds > 0) {
            handler.postDelayed(runnable, milliseconds);
        } else {
            handler.post(runnable);
        }
    }

    /**
     * Executes the supplied code on the main thread.
     *
     * @param runnable The runnable code to execute.
     */
    public static void runOnMainThread(Runnable runnable) {
        runOnMainThread(runnable, 0);
    }
}
