package com.report;

import android.content.Context;

import app.ads.core.AdManager;
import app.util.DeviceInfo;
import app.util.MetaDataUtils;

/**
 * The app's identity for the SDK's reports (app.share.sdk.ShareHelper.sendStats): app id and channel from the
 * manifest meta-data, the app's version, the device id and the Android version.
 */
public final class ReportParams {

    public static Context context() {
        return AdManager.getInstance().getBestContext();
    }

    public static String getAppId() {
        return MetaDataUtils.getAppId(context());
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
