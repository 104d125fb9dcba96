package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for Tencent's GDT user-action SDK (it can't be had): the members the SDK calls. It keeps the user-action
 * set id and secret it is started with and logs each action under the tag "GDTAction"; nothing is sent.
 */
public class GDTAction {

    public static final String TAG = "GDTAction";

    public static String actionSetId;
    public static String secretKey;

    public static void init(Context context, String setId, String secret) {
        actionSetId = setId;
        secretKey = secret;
        Log.d(TAG, "init set " + setId);
    }

    public static void logAction(String action) {
        Log.d(TAG, "action " + action);
    }

    public static void logAction(String action, JSONObject params) {
        Log.d(TAG, "action " + action + " " + params);
    }
}
