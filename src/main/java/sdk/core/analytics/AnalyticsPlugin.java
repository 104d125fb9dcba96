/*
 * Declares every analytics call a plugin must answer: application and activity lifecycle, custom
 * events, level progress, the pay and bonus economy, sign-in and debug switches. Each abstract
 * method has to be implemented by every plugin. Only the six calls at the end, from setAccountId
 * to setFirstLaunchEvent, have empty bodies here, so a plugin overrides just those it uses.
 */
package sdk.core.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * Base of the analytics plugins that com.r.analytics.AnalyticsManager loads by class name and hands every call
 * on to. A call a plugin doesn't take is left to the empty body here.
 */
public abstract class AnalyticsPlugin {

    public abstract void applicationAttachBaseContext(Application application);

    public abstract void applicationOnCreate(Application application);

    public abstract boolean init(Context context);

    public abstract void onCreate(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * The three event overloads differ only in what goes with the id: nothing, one label, or a map
     * of string parameters.
     */
    public abstract void event(Context context, String eventId);

    public abstract void event(Context context, String eventId, String label);

    public abstract void event(Context context, String eventId, HashMap<String, String> params);

    /**
     * Same shape as the map event, with an int value passed beside the parameters.
     */
    public abstract void eventValue(Context context, String eventId, HashMap<String, String> params, int value);

    public abstract void startLevel(String level);

    public abstract void finishLevel(String level, String info);

    public abstract void failLevel(String level, String info);

    public abstract void setPlayerLevel(int level);

    public abstract void pay(double cash, double coin, int source);

    /**
     * This overload adds the item, how many and its unit price to the cash paid, where the other
     * one takes a coin amount instead.
     */
    public abstract void pay(double cash, String item, int amount, double price, int source);

    public abstract void bonus(double coin, int source);

    /**
     * Item form of bonus: what was given, how many and at what unit price, rather than a coin
     * amount.
     */
    public abstract void bonus(String item, int amount, double price, int source);

    public abstract void buy(String item, int amount, double price);

    public abstract void use(String item, int amount, double price);

    public abstract void profileSignIn(String userId);

    public abstract void profileSignIn(String provider, String userId);

    public abstract void profileSignOff();

    public abstract void setDebugMode(boolean debug);

    public abstract void setOpenGLContext(GL10 gl);

    public void setAccountId(String accountId) {
    }

    /**
     * The common parameters arrive as a map of untyped Object values; without an override they are
     * dropped.
     */
    public void trackCommonParameter(Map<String, Object> params) {
    }

    public void trackCustomParameter(String tag) {
    }

    public void onPageStart(String pageName) {
    }

    public void onPageEnd(String pageName) {
    }

    /**
     * The event names come as a list for one context; a plugin that doesn't override this ignores
     * them.
     */
    public void setFirstLaunchEvent(Context context, List<String> events) {
    }
}
