package kuaishou.ad.agent.impl;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

/** Stand-in for the Kuaishou ads SDK's set-up (see Agent): ready once it has an app id. */
public class AdEvent {
    public static boolean ready;
    public static String appId = "";

    public static void loadSource(Application application, String id) {
        appId = id == null ? "" : id;
        ready = application != null && !TextUtils.isEmpty(appId);
        Log.d(Agent.TAG, "init " + appId + (ready ? " ready" : " failed: no app id"));
    }
}
