package com.qq.gdt.action;

import android.util.Log;

/**
 * Stand-in for the GDT user-action SDK's shortcuts for standard actions (the SDK can't be had): logs them under the
 * tag "GDTAction".
 */
public class ActionUtils {

    public static void onRegister(String method, boolean success) {
        Log.d(GDTAction.TAG, "register " + method + " success " + success);
    }
}
