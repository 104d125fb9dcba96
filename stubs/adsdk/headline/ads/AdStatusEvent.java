package adsdk.headline.ads;

import android.text.TextUtils;
import android.util.Log;

/** Stand-in for the headline ads SDK's set-up (see Agent): ready once it has an app id. */
public class AdStatusEvent {
    private static AdStatusEvent instance;
    public static boolean ready;

    public static AdStatusEvent getInstance() {
        if (instance == null) {
            instance = new AdStatusEvent();
        }
        return instance;
    }

    public void notifyStatus(String appId) {
        ready = !TextUtils.isEmpty(appId);
        Log.d(Agent.TAG, "init " + appId + (ready ? " ready" : " failed: no app id"));
    }
}
