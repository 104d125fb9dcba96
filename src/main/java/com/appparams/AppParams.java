package com.appparams;

import app.util.DeviceInfo;

/**
 * The game's identity as the Umeng reports (app.ui.resources.UmengReporter) carry it on each event: its app id
 * and channel always, its app key and version when it has them; read from the manifest through the SDK's context
 * (DeviceInfo's getters).
 */
public final class AppParams {

    public static String getPrimaryParam() {
        return DeviceInfo.getPrjid();
    }

    public static String getOptionalParam() {
        return DeviceInfo.getLsn();
    }

    /** The game's version name (DeviceInfo.getVerName). */
    public static String getExtraParam() {
        return DeviceInfo.getVerName();
    }

    public static String getChannel() {
        return DeviceInfo.getCachedChannel();
    }
}
