package ads.util.device;

import android.annotation.TargetApi;
import android.os.Build;

/**
 * Holds some information about current application state.
 *
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class AppState {
    public static AppState instance;
    /**
     * Starts false and stays false until someone sets it on the shared instance.
     */
    public boolean ready = false;
    public String name;

    public AppState() {
        this.name = null;
    }

    /**
     * Returns the ready flag of the shared instance.
     *
     * @return The ready flag of the shared <code>AppState</code>.
     */
    public static boolean isReady() {
        // Goes through getInstance, so this never hits a null instance.
        return AppState.getInstance().ready;
    }

    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    public static String getName() {
        // Null until assigned, because the constructor sets no name.
        return AppState.getInstance().name;
    }
}
