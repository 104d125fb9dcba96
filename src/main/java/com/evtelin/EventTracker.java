/*
 * Adapts the SdkAdapter interface to the app's analytics EventTracker singleton. The three event
 * overloads all funnel into the map form, which forwards the event id and map unchanged. The two
 * static helpers build their own maps for pay events. The pay and lifecycle hooks do nothing, and
 * init reports success.
 */
package com.evtelin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import analytics.core.SdkAdapter;

import java.util.HashMap;

/**
 * Shares its simple name with app.analytics.events.EventTracker, so that class must be written
 * fully qualified throughout.
 */
public class EventTracker extends SdkAdapter {

    /** An order the pay host hands to the game (its JSON, AppSettings.serialize), to the SDK's own events. */
    public static void trackOrder(String order) {
        // Each call builds a fresh one-entry map, so earlier events are never mutated.
        HashMap<String, String> kv = new HashMap<String, String>();
        kv.put("order", order);
        app.analytics.events.EventTracker.getInstance().trackEvent("pay_order", kv);
    }

    /** A pay channel the pay host readied: its pay type, and its id where the channel gives a new one each start. */
    public static void trackChannel(int payType, String id) {
        HashMap<String, String> kv = new HashMap<String, String>();
        // The pay type is sent as its decimal text (3 becomes "3"), and the id is stored even when
        // null because HashMap accepts null values.
        kv.put("type", String.valueOf(payType));
        kv.put("id", id);
        app.analytics.events.EventTracker.getInstance().trackEvent("pay_channel", kv);
    }

    @Override
    public void event(Context context, String event) {
        // An empty key means the forwarded map stays empty.
        event(context, event, "");
    }

    @Override
    public void event(Context context, String event, String key) {
        HashMap<String, String> kv = new HashMap<String, String>();
        // The event name doubles as the map key; for example, event(ctx, "level", "5") sends
        // {"level": "5"}, while a null or "" key sends an empty map.
        if (!TextUtils.isEmpty(key)) {
            kv.put(event, key);
        }
        event(context, event, kv);
    }

    @Override
    public void event(Context context, String eid, HashMap<String, String> kv) {
        app.analytics.events.EventTracker.getInstance().trackEvent(eid, kv);
    }


    @Override
    public void pay(double amount, double coin, int source) {

    }

    @Override
    public void pay(double orderId, String item, int amount, double price, int source) {

    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int i, int i1, Intent intent) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public boolean init(Context context) {
        // No setup is done here, so init always reports success.
        return true;
    }
}
