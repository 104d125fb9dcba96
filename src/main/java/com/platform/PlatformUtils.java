package com.platform;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

import app.util.DeviceInfo;
import app.util.LogUtils;

/**
 * The device's country, the app's package, and the app market's page of an app (rate us, more games).
 */
public final class PlatformUtils {

    private PlatformUtils() {
    }

    public static String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    public static String getAppPackageName() {
        return DeviceInfo.getPackageName();
    }

    /** Opens the market's page of the package; false when there is no activity or no market to open it. */
    public static boolean launchThirdPartyApp(Activity activity, String packageName) {
        if (activity == null) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            LogUtils.w("PlatformUtils", "no market for " + packageName, e);
            return false;
        }
    }
}
