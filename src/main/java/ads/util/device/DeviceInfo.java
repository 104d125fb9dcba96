package ads.util.device;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

import app.util.LogUtils;

import java.sql.Timestamp;

/**
 * Various methods to get device and runtime info.
 *
 */
public class DeviceInfo {
    public static String cachedAndroidId;

    public static String getBuildId() {
        return Build.ID;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Returns -1 when no context is held, so callers must handle that sentinel.
     */
    public static int getScreenWidth() {
        return (app.ads.core.AdManager.getCore().getBestContext() != null) ? app.ads.core.AdManager.getCore().getBestContext()
                .getResources().getDisplayMetrics().widthPixels : -1;
    }

    /**
     * Returns -1 when no context is held, like the width.
     */
    public static int getScreenHeight() {
        return (app.ads.core.AdManager.getCore().getBestContext() != null) ? app.ads.core.AdManager.getCore().getBestContext()
                .getResources().getDisplayMetrics().heightPixels : -1;
    }

    /**
     * Returns the cached android_id if one is set, otherwise fetches the
     * android_id of this device.
     *
     * @return The android_id of this device or <code>null</code> if none could
     *     be fetched.
     */
    @SuppressLint("DefaultLocale")
    public static String getAndroidId() {
        String result = null;

        try {
            // The cached value is used only when it is non-null and non-empty. An empty string
            // falls through to a fresh lookup.
            if (DeviceInfo.cachedAndroidId != null && DeviceInfo.cachedAndroidId.length() > 0) {
                result = DeviceInfo.cachedAndroidId;
            } else {
                // A null context throws here. The catch below turns any failure into a null
                // result.
                result = Settings.Secure.getString(app.ads.core.AdManager.getCore().getBestContext()
                                .getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
            // Failures are logged, not rethrown, so callers must handle a null return.
            LogUtils.error("Problems fetching androidId", e);
        }
        return result;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Gets the current time in milliseconds, based on the device clock.
     *
     * @return The current unix time in milliseconds, as reported by
     *     the device clock.
     */
    public static long getCurrentTimeMillis() {
        // Wrapping in a Timestamp does not change the value; the result equals
        // System.currentTimeMillis().
        Timestamp now = new Timestamp(System.currentTimeMillis());
        return now.getTime();
    }
}
