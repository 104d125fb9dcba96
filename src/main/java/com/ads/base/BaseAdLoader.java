package com.ads.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.ui.dialog2.AppSettings;
import app.ui.dialog2.ConfigParser;
import app.ui.dialog2.PaymentManager;
import app.util.AssetTextStore;

/**
 * A pay plugin: the pay host (PaymentManager) makes one of each class the asset XML names, readies it
 * (checkAvailable) and hands it the orders of its pay type (getPluginCode) to show. The plugin gives the
 * order's result back through onAdResult. isClosed() is true once the plugin is ready. Readying, it reads the
 * game's fee table from the app's assets (FEE_TABLE).
 */
public abstract class BaseAdLoader {

    public interface AdResultListener {
        void onResult(AppSettings order);
    }

    /** The asset that holds the game's pay points. */
    public static final String FEE_TABLE = "fee_info.xml";

    public boolean ready = false;
    /** The fee table of the plugin's pay points; null until the plugin is readied. */
    public ConfigParser adSdk = null;
    public AdResultListener listener = null;

    /** The pay type this plugin takes. */
    public abstract int getPluginCode();

    public abstract void showAd(Activity activity, AppSettings order);

    public int getAdType() {
        return getPluginCode();
    }

    public int getPriority() {
        return 0;
    }

    public String getAdUnitId() {
        return "";
    }

    public ConfigParser getAdSdk() {
        return adSdk;
    }

    public boolean isClosed() {
        return ready;
    }

    /** A plugin whose id (getAdId) the channel gives out anew on each start. */
    public boolean isExpired() {
        return false;
    }

    /** Readies the plugin; true when it can take orders. */
    public boolean tryLoad(Context context) {
        adSdk = new ConfigParser(AssetTextStore.readAssetFile(FEE_TABLE, context));
        ready = true;
        return true;
    }

    /** Lets go of what loading held; the plugin stays ready. */
    public void release() {
    }

    public boolean checkAvailable(Context context) {
        return isClosed() || tryLoad(context);
    }

    public void setListener(AdResultListener listener) {
        this.listener = listener;
    }

    /** The order's result: to the listener, then to the pay host, which tells the game. */
    public void onAdResult(AppSettings order) {
        if (listener != null) {
            listener.onResult(order);
        }
        PaymentManager.getManager().handleOrderResult(order);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void handleIntent(Intent intent) {
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onSaveState(Activity activity) {
    }

    public void onFinish(Activity activity) {
    }

    /** The game's player data (PaymentManager.dispatchPayParams), for plugins that report it. */
    public void onAdEvent(String arg1, String arg2, int arg3, String arg4, String arg5, String arg6, int arg7,
                          int arg8, String arg9) {
    }
}
