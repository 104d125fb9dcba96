package ad.interstitial.bid;

import android.content.Context;
import android.widget.Toast;

import app.remote.config2.SplashConfig;
import app.util.LogUtils;

/** The ad agents' debug messages: each goes to the log, and in the SDK's debug mode to a toast too. */
public class AdEvent {

    public static AdEvent instance;

    public static AdEvent getInstance() {
        if (instance == null) {
            instance = new AdEvent();
        }
        return instance;
    }

    public void showMessage(Context context, String tag, String message, boolean longToast) {
        LogUtils.debugMessage(tag, message);
        if (SplashConfig.getInstance().isDebug()) {
            Toast.makeText(context, tag + " " + message, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }
}
