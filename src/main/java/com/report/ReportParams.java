package com.report;

import app.util.DeviceInfo;

/**
 * The app's identity for the SDK's reports (app.share.sdk.ShareHelper.sendStats): app id and channel from the
 * manifest meta-data, the app's version, the device id and the Android version.
 */
public final class ReportParams {

    public static String getAppId() {
        return DeviceInfo.getPrjid();
    }

    public static String getChannel() {
        return DeviceInfo.getCachedChannel();
    }

    public static String getVersion() {
        return DeviceInfo.getVerName();
    }

    public static String getDeviceId() {
        return DeviceInfo.getDeviceId();
    }

    public static String getOsVersion() {
        return DeviceInfo.getOsVersion();
    }
}
