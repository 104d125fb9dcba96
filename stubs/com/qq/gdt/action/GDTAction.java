package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for Tencent's GDT user-action SDK (it can't be had): the members the SDK calls. It logs its start (the
 * user-action set id) and each action under the tag "GDTAction"; nothing is sent.
 */
public class GDTAction {

    public static final String TAG = "GDTAction";

    public static void init(Context context, String setId, String secret) {
        Log.d(TAG, "init set " + setId);
    }

    public static void logAction(String action) {
        Log.d(TAG, "action " + action);
    }

    public static void logAction(String action, JSONObject params) {
        Log.d(TAG, "action " + action + " " + params);
    }
}
