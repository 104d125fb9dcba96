package com.appparams;

import android.content.Context;

import app.ads.core.AdManager;
import app.util.DeviceInfo;
import app.util.MetaDataUtils;

/**
 * The game's identity as the Umeng reports (app.ui.resources.UmengReporter) carry it on each event: its app id
 * and channel always, its app key and version when it has them; read from the manifest through the SDK's context.
 */
public final class AppParams {

    public static Context context() {
        return AdManager.getCore().getBestContext();
    }

    public static String getPrimaryParam() {
        return MetaDataUtils.getAppId(context());
    }

    public static String getOptionalParam() {
        return MetaDataUtils.getAppKey(context());
    }

    /** The game's version name (DeviceInfo.getVerName). */
    public static String getExtraParam() {
        return DeviceInfo.getVerName();
    }

    public static String getChannel() {
        return MetaDataUtils.getChannel(context());
    }
}
