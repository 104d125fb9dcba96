package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

/** Stand-in for the GDT (Tencent ads) SDK's entry, which can't be had: it keeps the app id it is started with. */
public class GDTAdSdk {

    public static String appId;

    public static void init(Context context, String id) {
        appId = id;
        Log.i("GDTAdSdk", "init " + id);
    }
}
