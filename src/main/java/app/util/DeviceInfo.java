/*
 * Gathers device, telephony, network, battery, app and SDK-stored identifiers as static helpers.
 * Methods that take a Context do the work themselves. The no-argument getters further down resolve
 * a Context through sdkContext() and delegate to those methods, so they depend on the ad core
 * being able to supply one. Telephony identifiers are read only on SDK levels up to P, and only
 * when checkSelfPermission grants the requested permission. Otherwise those methods fall back to
 * empty results. Many readers swallow exceptions and return an empty string, empty list, false, 0
 * or -1 instead of throwing.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * Holds no state; every member is static and reads the platform afresh on each call.
 */
public final class DeviceInfo {

    @SuppressLint({"HardwareIds"})
    public static String getDeviceId(Context context) {
        // This starting value is returned unchanged when the gate below fails, or when reading
        // throws before any assignment.
        String deviceId = "";
        // Both conditions must hold before TelephonyManager is touched; on levels above P, or
        // without the grant, the method returns the empty string.
        if (DeviceInfo.getSdkInt() <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, 5)) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder2.decode(new byte[]{}, 62));
                deviceId = tm.getDeviceId() != null ? tm.getDeviceId() : deviceId;
                // Below O the legacy getDeviceId result wins. From O on, getImei is preferred and
                // getMeid is the fallback, so the result can be null when both are null. An
                // exception, such as a SecurityException, keeps whatever value was already
                // assigned.
                deviceId = DeviceInfo.getSdkInt() < Build.VERSION_CODES.O ? tm.getDeviceId() != null ? tm.getDeviceId() : deviceId : (tm.getImei() != null) ? tm.getImei() : tm.getMeid();
            } catch (Exception e) {
            }
        }
        return deviceId;
    }

    public static String getSdkVersionString() {
        // String concatenation renders SDK_INT as decimal text, e.g. 29 gives "29".
        return "" + DeviceInfo.getSdkInt();
    }

    public static boolean isLandscape(Context context) {
        // Portrait, undefined orientation and any exception while reading the configuration all
        // give false.
        try {
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isEmulator(Context context) {
        // The ORs short-circuit, so probing stops at the first hit and later class lookups are
        // skipped. Besides the class probes, one test is whether AppUtils.getMetaDataString
        // returns a non-empty value for a decoded key.
        boolean res = DeviceInfo.classExists(StringDecoder2.decode(new byte[]{}, 116))
                || classExists(StringDecoder2.decode(new byte[]{}, 119))
                || !TextUtils.isEmpty(AppUtils.getMetaDataString(context, StringDecoder.decode(new byte[]{}, 113)))
                || classExists(StringDecoder.decode(new byte[]{}, 254))
                || classExists(StringDecoder2.decode(new byte[]{}, 237))
                || classExists(StringDecoder.decode(new byte[]{}, 165))
                || classExists(StringDecoder.decode(new byte[]{}, 145))
                || classExists(StringDecoder.decode(new byte[]{}, 249))
                || classExists(StringDecoder2.decode(new byte[]{}, 186));
        return res;
    }

    public static String getMacAddress(Context context) {
        try {
            // Walks the interfaces but acts only on the one whose name matches the decoded name,
            // case-insensitively; the first match ends the method either way.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (!networkInterface.getName().equalsIgnoreCase(StringDecoder2.decode(new byte[]{}, 233)))
                    continue;

                byte[] addr = networkInterface.getHardwareAddress();
                // A matching interface without a hardware address gives the empty string, not the
                // decoded default returned at the end.
                if (addr == null) {
                    return "";
                }
                StringBuilder buf = new StringBuilder();
                for (byte aByte : addr) {
                    // Each byte is formatted on its own with the decoded pattern and appended in
                    // interface order.
                    buf.append(String.format(StringDecoder2.decode(new byte[]{}, 214), aByte));
                }
                // drop a trailing separator left by the format
                if (buf.charAt(buf.length() - 1) == ':') {
                    buf.deleteCharAt(buf.length() - 1);
                }
                return buf.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Reached when no interface matches or enumeration throws; any exception is printed first.
        return StringDecoder2.decode(new byte[]{}, 21);
    }

    public static String getLocalMacAddress() {
        // This default survives any failure. That includes getLocalInetAddress returning null, or
        // a null hardware address, because the resulting exception is swallowed.
        String mac = StringDecoder2.decode(new byte[]{}, 117);

        try {
            byte[] addr = NetworkInterface.getByInetAddress(getLocalInetAddress()).getHardwareAddress();
            StringBuilder buf = new StringBuilder();
            for (int i = 0; i < addr.length; i++) {
                if (i != 0) {
                    buf.append(':');
                }
                // Masking with 0xFF maps a signed byte to 0-255, so -1 becomes 255 and "ff".
                // Single digits are zero-padded, so 0x0A gives "0a", and the final upper-casing
                // yields text like "0A:FF".
                String str = Integer.toHexString(addr[i] & 0xFF);
                buf.append(str.length() == 1 ? "0" + str : str);
            }
            mac = buf.toString().toUpperCase();
        } catch (Exception ex) {
        }
        return mac;
    }

    public static boolean classExists(String className) {
        try {
            // Class.forName also runs the static initialiser of a class it finds. Catching
            // Throwable turns linkage errors as well as ClassNotFoundException into false, and
            // each miss prints a stack trace.
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface
                    .getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {
                NetworkInterface ni = en_netInterface
                        .nextElement();
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();
                while (en_ip.hasMoreElements()) {
                    // The result is the first address, on the first interface, that is not
                    // loopback and whose host text lacks the decoded substring. Rejected addresses
                    // reset ip to null so the outer loop can tell whether the inner loop found a
                    // match.
                    ip = en_ip.nextElement();
                    if (!ip.isLoopbackAddress()
                            && !ip.getHostAddress().contains(StringDecoder.decode(new byte[]{}, 11)))
                        break;
                    else
                        ip = null;
                }

                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        // Null when no address qualifies or a SocketException interrupts the scan.
        return ip;
    }

    public static String getConnectionType(Context context) {
        // Picks one of two decoded strings depending only on AppUtils.isLargeScreen(context).
        if (AppUtils.isLargeScreen(context))
            return StringDecoder2.decode(new byte[]{}, 50);
        else
            return StringDecoder2.decode(new byte[]{}, 200);
    }

    @SuppressLint("HardwareIds")
    public static String getSecureDeviceId(Context context) {
        // Reads a Settings.Secure value under a decoded key; the result is returned as is and is
        // null when the setting is absent.
        String deviceid = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 80));
        return deviceid;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @SuppressLint({"HardwareIds"})
    public static ArrayList<String> getImeiList(Context context) {
        ArrayList<String> imeiList = new ArrayList<>();
        // Same level-P and permission gate as getDeviceId. If the gate fails the list comes back
        // empty, and an exception mid-read can leave it partly filled.
        if (DeviceInfo.getSdkInt() <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, 232)) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder2.decode(new byte[]{(byte) 78, (byte) 49, (byte) 56, (byte) 119, (byte) 88, (byte) 106, (byte) 115, (byte) 61, (byte) 10}, 71));
                if (DeviceInfo.getSdkInt() < Build.VERSION_CODES.O) {
                    if (telephonyManager.getDeviceId() != null) {
                        imeiList.add(telephonyManager.getDeviceId());
                    }
                } else {
                    // one entry per SIM slot
                    for (int i = 0; i < 2; i++) {
                        // Slots 0 and 1 each get an entry unless an exception stops the loop. An
                        // entry is null when its slot has neither an IMEI nor a MEID.
                        imeiList.add((telephonyManager.getImei(i) != null) ? telephonyManager.getImei(i) : telephonyManager.getMeid(i));
                    }
                }
            } catch (Exception e) {
            }
        }
        return imeiList;
    }

    public static boolean hasSuBinary() {
        String binaryName = StringDecoder2.decode(new byte[]{}, 53);
        String[] places = {};
        // Each prefix is joined directly to the binary name, so a prefix needs its own trailing
        // separator; the first existing file returns true.
        for (int i = 0; i < places.length; i++) {
            String where = places[i];
            if (new File(where + binaryName).exists()) {
                return true;
            }
        }
        return false;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    @SuppressLint({"HardwareIds"})
    public static String getSubscriberId(Context context) {
        // A failed gate, a null subscriber id or an exception all lead to the empty string; the
        // exception text is printed to standard output.
        if (DeviceInfo.getSdkInt() <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(context, StringDecoder2.decode(new byte[]{}, 83)) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 43));
                if (telephonyManager.getSubscriberId() != null) {
                    return telephonyManager.getSubscriberId();
                }
            } catch (Exception e) {
                System.out.println(e.toString());
            }
        }

        return "";
    }

    public static Size getScreenSize(Context context) {
        // The 0x0 start is what callers get when a non-Activity context has no window service.
        Size screenSize = new Size(0, 0);
        if (context instanceof Activity) {
            Rect visibleFrame = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
            screenSize = new Size(visibleFrame.width(), visibleFrame.height());
        } else {
            WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 142));
            if (windowManager != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(metrics);
                screenSize = new Size(metrics.widthPixels, metrics.heightPixels);
            }
        }
        return screenSize;
    }

    // The no-argument getters below read the device through the SDK's context.

    public static Context sdkContext() {
        // Every no-argument getter below resolves its context through this call.
        return app.ads.core.AdManager.getCore().getBestContext();
    }

    /** The Android ID. */
    public static String getDeviceToken() {
        return getSecureDeviceId(sdkContext());
    }

    public static String getAndroidId() {
        // Same lookup as getDeviceToken; both return getSecureDeviceId for the SDK context.
        return getSecureDeviceId(sdkContext());
    }

    public static String getWifiMacAddress() {
        return getMacAddress(sdkContext());
    }

    public static String getSubscriberId() {
        return getSubscriberId(sdkContext());
    }

    /** The device key (app.callback.bridge.DeviceIdentity) and its hashed form. */
    public static String getCachedDeviceKey() {
        return app.callback.bridge.DeviceIdentity.getInstance().getDeviceKey();
    }

    public static String getUniqueIdFromHash() {
        return app.callback.bridge.DeviceIdentity.getInstance().getHashedDeviceKey();
    }

    public static String getDeviceId() {
        return getDeviceId(sdkContext());
    }

    /** The first IMEI the phone gives, else "". */
    public static String getCachedImei() {
        ArrayList<String> imeiList = getImeiList(sdkContext());
        // Only slot 0 is used. The null check matters because, on O and later, that slot can hold
        // null, so callers never get null here.
        return imeiList.isEmpty() || imeiList.get(0) == null ? "" : imeiList.get(0);
    }

    public static String getHardware() {
        return Build.HARDWARE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getBuildId() {
        return Build.ID;
    }

    @SuppressLint("HardwareIds")
    public static String getSerialNumber() {
        // On O and later Build.SERIAL is the constant "unknown", so a real serial appears only on
        // older devices.
        return Build.SERIAL;
    }

    public static long getBootTimeMillis() {
        // Wall-clock now minus time since boot gives the boot moment in epoch milliseconds. For
        // example, 1,000,000 minus 400,000 of uptime gives 600,000. The result shifts if the wall
        // clock is changed.
        return System.currentTimeMillis() - android.os.SystemClock.elapsedRealtime();
    }

    /** A system property, "" when it is unset or can't be read. */
    public static String getSystemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            // SystemProperties.get is static, hence the null receiver; any reflective failure,
            // including the class being absent, yields the empty string.
            Object value = properties.getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : (String) value;
        } catch (Exception e) {
            return "";
        }
    }

    /** The game's channel from the manifest meta-data. */
    public static String getCachedChannel() {
        return MetaDataUtils.getChannel(sdkContext());
    }

    /** The name of the Wi-Fi network, "" when there is none. */
    public static String getWifiSsid() {
        try {
            // Goes through the application context for the Wi-Fi service. The SSID comes back as
            // WifiManager reports it, usually wrapped in double quotes.
            android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) sdkContext().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            String ssid = wifi.getConnectionInfo().getSSID();
            return ssid == null ? "" : ssid;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getMusicVolume() {
        android.media.AudioManager audio = (android.media.AudioManager) sdkContext().getSystemService(Context.AUDIO_SERVICE);
        // Returns an index on the music stream's own scale, not a percentage; it is 0 when the
        // audio service is missing.
        return audio == null ? 0 : audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC);
    }

    /** BatteryManager's status (charging, full ...), from the last battery broadcast. */
    public static int getBatteryStatus() {
        android.content.Intent battery = batteryIntent();
        // -1 both when no battery broadcast is available and when the extra is absent.
        return battery == null ? -1 : battery.getIntExtra(android.os.BatteryManager.EXTRA_STATUS, -1);
    }

    /** BatteryManager's plug (0 on battery, else AC, USB or wireless). */
    public static int getBatteryPlugged() {
        android.content.Intent battery = batteryIntent();
        return battery == null ? -1 : battery.getIntExtra(android.os.BatteryManager.EXTRA_PLUGGED, -1);
    }

    /** The MAC address of the interface of the phone's own IP address. */
    public static String getPhoneMac() {
        return getLocalMacAddress();
    }

    /** The phone's IMEI (device id). */
    public static String getPhoneId() {
        return getDeviceId();
    }

    /**
     * The device's OAID, "" here: it comes from the phone makers' OAID service, whose SDK isn't part of this
     * project, so none is ever cached.
     */
    public static String getCachedOaid() {
        return "";
    }

    /** The configuration the session-analytics SDK keeps for this device (com.config.ConfigStore). */
    public static String getStoredConfig() {
        return com.config.ConfigStore.getStoredConfig();
    }

    /** The app's package name. */
    public static String getPackageName() {
        return sdkContext().getPackageName();
    }

    public static android.content.Intent batteryIntent() {
        // Registering a null receiver for the sticky battery broadcast registers nothing and just
        // returns the last sticky intent, or null. Each battery getter calls this anew, so every
        // reading is current.
        return sdkContext().registerReceiver(null, new android.content.IntentFilter(android.content.Intent.ACTION_BATTERY_CHANGED));
    }

    // the game-facing facade's device getters

    public static String getAppLabel() {
        Context context = sdkContext();
        // loadLabel returns a CharSequence, which String.valueOf turns into plain text.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getVerName() {
        try {
            Context context = sdkContext();
            // Flags 0 request only the basic package info. A missing package or any other failure
            // gives the empty string, and versionName itself may be null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The game's app id and app key in the SDK (the manifest's meta-data). */
    public static String getPrjid() {
        return MetaDataUtils.getAppId(sdkContext());
    }

    public static String getLsn() {
        return MetaDataUtils.getAppKey(sdkContext());
    }

    /** The device and user ids the SDK's server gave (kept by the upload queue). */
    public static String getDnid() {
        // Read from KeyValueStore under an AppConstants key, defaulting to the empty string when
        // nothing has been stored.
        return KeyValueStore.getString(AppConstants.deviceIdKey, "");
    }

    public static String getBuyUserId() {
        return KeyValueStore.getString(AppConstants.userIdKey, "");
    }

    /** The network: 0 none, 1 Wi-Fi, 2 mobile, 3 another. */
    public static int getNetState() {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) sdkContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager and no active network both count as state 0.
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any connected type other than Wi-Fi or mobile, e.g. Ethernet, gives 3.
        return info.getType() == android.net.ConnectivityManager.TYPE_WIFI ? 1
                : info.getType() == android.net.ConnectivityManager.TYPE_MOBILE ? 2 : 3;
    }

    /** The battery's charge in percent, -1 when unknown. */
    public static int getCurBatteryLev() {
        android.content.Intent battery = batteryIntent();
        int level = battery == null ? -1 : battery.getIntExtra(android.os.BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery == null ? -1 : battery.getIntExtra(android.os.BatteryManager.EXTRA_SCALE, -1);
        // Scales before the integer division, e.g. level 45 with scale 50 gives 4500 / 50 = 90. A
        // missing level or a non-positive scale returns -1 instead of dividing.
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    /** 1 on HarmonyOS (its build class names the OS brand), else 0. */
    public static int getIsHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            // Reflectively calls the static getOsBrand and compares the result with "harmony"; any
            // reflective failure, such as the class not existing, gives 0.
            return "harmony".equals(buildEx.getMethod("getOsBrand").invoke(null)) ? 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getElapsedRealtime() {
        // Milliseconds since boot, including deep sleep; getBootTimeMillis subtracts this same
        // clock.
        return android.os.SystemClock.elapsedRealtime();
    }
}
