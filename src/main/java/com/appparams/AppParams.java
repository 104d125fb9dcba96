package com.appparams;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.ads.core.AdManager;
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

    /** The game's version name, "" when it can't be read. */
    public static String getExtraParam() {
        try {
            Context context = context();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getChannel() {
        return MetaDataUtils.getChannel(context());
    }
}
