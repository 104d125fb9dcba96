package app.prompt;

import app.remote.config.RemoteConfig;
import app.util.LogUtils;

/**
 * The settings of the rules for minors that the game changes through the facade: gameHolidays asks for the
 * holiday rules again (the SDK's config, read anew), and setAuthForceClose says whether the real-name screen may be
 * closed by the player (logged; nothing reads it).
 */
public class UpdateManager {

    public static final String TAG = "UpdateManager";
    public static UpdateManager instance;

    public static synchronized UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    public void requestRemoteConfig() {
        RemoteConfig.getShared().init();
        LogUtils.d(TAG, "holiday rules read again");
    }

    public void setDismissed(boolean dismissed) {
        LogUtils.d(TAG, "real-name screen may be closed: " + dismissed);
    }
}
