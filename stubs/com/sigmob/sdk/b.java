package com.sigmob.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

/** Stand-in for the Sigmob ads SDK's core (not served, can't be had): the app's context and id it is set up with. */
public final class b {
    public static final String TAG = "sigmob-sdk";
    private static Context context;
    public static String appId = "";

    public static void init(Context application, String id) {
        context = application;
        appId = id == null ? "" : id;
        Log.d(TAG, "init " + appId + (ready() ? " ready" : " failed: no app id"));
    }

    public static boolean ready() {
        return context != null && !TextUtils.isEmpty(appId);
    }

    public static Context b() {
        return context;
    }
}
