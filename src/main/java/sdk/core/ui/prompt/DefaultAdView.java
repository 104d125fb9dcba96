/*
 * Keeps the spend total as one int in private shared preferences, read fresh on every call and
 * rewritten by addSpent.
 */
package sdk.core.ui.prompt;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.di.SdkConfig;
import app.core.di.components.AppHolder;
import app.util.LogUtils;

/**
 * The AppHolder module (com.core.registry.CoreModuleRegistry): keeps the total amount the player has spent,
 * across starts, for the spending limit (app.ui.dialog2.QuotaLimiter).
 */
public class DefaultAdView implements AppHolder {

    public static final String PREFS = "sdk_spent";
    public static final String KEY = "spent";

    public Context context;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
        LogUtils.d("AppHolder", "init, spent " + getSpent());
    }

    public SharedPreferences prefs() {
        // Falls back to the SDK's application when init hasn't run. With neither, getSpent gives 0
        // and addSpent does nothing.
        Context ctx = context != null ? context : SdkConfig.INSTANCE.application;
        return ctx == null ? null : ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public int getSpent() {
        SharedPreferences prefs = prefs();
        return prefs == null ? 0 : prefs.getInt(KEY, 0);
    }

    @Override
    public void addSpent(int amount) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // Read, add, write: adding 300 to a stored 600 writes 900. apply saves in the
            // background, and a sum past Integer.MAX_VALUE wraps negative.
            prefs.edit().putInt(KEY, getSpent() + amount).apply();
        }
    }
}
