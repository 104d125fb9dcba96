package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's configuration entry (the Umeng SDK can't be had): the members the SDK calls. It logs the
 * app key and channel it is given under the tag "Umeng"; it registers nowhere, so it has no Umeng device id (ZID) to
 * give.
 */
public class UMConfigure {

    public static final String TAG = "Umeng";
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String key, String channelName) {
        Log.d(TAG, "preInit key " + key + " channel " + channelName);
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        Log.d(TAG, "init key " + key + " channel " + channelName + " device type " + deviceType);
    }

    public static void setLogEnabled(boolean enabled) {
        Log.d(TAG, "log enabled " + enabled);
    }

    public static void setProcessEvent(boolean enabled) {
        Log.d(TAG, "process events " + enabled);
    }

    public static String getUmengZID(Context context) {
        return null;
    }
}
