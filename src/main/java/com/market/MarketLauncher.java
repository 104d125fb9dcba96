package com.market;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;

import app.ads.core.AdManager;

/**
 * Opens the app's page in an app store, or a link, from the activity it was initialized with (else the SDK's
 * current one). Each call says whether something on the device took the intent.
 */
public class MarketLauncher {

    private static WeakReference<Activity> activity = new WeakReference<>(null);

    public static void initialize(Activity current) {
        activity = new WeakReference<>(current);
    }

    public static boolean launchMarketWithUrl(String packageName) {
        return openUri("market://details?id=" + packageName);
    }

    public static boolean openUri(String uri) {
        Context context = activity.get() != null ? activity.get() : AdManager.getInstance().getBestContext();
        if (context == null || uri == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
