/*
 * Implements the analytics plugin contract by forwarding lifecycle, level, user and event calls to
 * the EventTracker singleton, while the payment, purchase, profile, bonus and display hooks do
 * nothing. Each forwarding method calls getInstance, so all of them share that single tracker's
 * state. Generic events pass through a chain of event overloads that builds a parameter map and
 * ends in the static trackEvents.
 */
package com.talmetec;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.analytics.events.EventTracker;
import sdk.core.analytics.AnalyticsPlugin;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public class AnalyticsTracker extends AnalyticsPlugin {
    /**
     * Static entry point reached from the map-based event overload; it reports directly to the
     * tracker without needing an instance.
     */
    public static void trackEvents(String event, Map<String, Object> parameters) {
        EventTracker.getInstance().reportEvent(event, parameters);
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void bonus(double i, int mode) {
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void bonus(String event, int mode, double price, int vip) {
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void buy(String event, int mode, double price) {
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void eventValue(Context context, String event, HashMap<String, String> property, int value) {
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void failLevel(String level, String score) {
        // Level outcomes are sent as a status code, -1 here for failure, 1 for finish and 0 for
        // start, with the level and score passed unchanged.
        EventTracker.getInstance().reportStatus(-1, level, score);
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void finishLevel(String level, String score) {
        EventTracker.getInstance().reportStatus(1, level, score);
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public boolean init(Context context) {
        // Clears the tracker's local data on every init and always reports success.
        EventTracker.getInstance().clearLocalData();
        return true;
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void onCreate(Activity activity) {
        EventTracker.getInstance().markActive();
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void onDestroy(Activity activity) {
        // Destroying an activity flushes the tracker.
        EventTracker.getInstance().flush();
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void onPause(Activity activity) {
        // Pause and resume pass the activity itself to the tracker.
        EventTracker.getInstance().onActivityPaused(activity);
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void onResume(Activity activity) {
        EventTracker.getInstance().onActivityResumed(activity);
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void pay(double cashAmount, double coinAmount, int payChannel) {
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void pay(double cashAmount, String orderID, int payChannel, double coinAmount, int currencyAmount) {
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void profileSignIn(String provider) {
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void profileSignIn(String provider, String identifier) {
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void profileSignOff() {
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void setAccountId(String keywords) {
        EventTracker.getInstance().saveUserId(keywords);
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void setDebugMode(boolean debug) {
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void setOpenGLContext(GL10 ctx) {
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void setPlayerLevel(int level) {
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void startLevel(String level) {
        // A started level has no score yet, so an empty string is sent in its place.
        EventTracker.getInstance().reportStatus(0, level, "");
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void use(String item, int number, double price) {
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void applicationAttachBaseContext(Application context) {
        // Android calls attachBaseContext before the application's onCreate, so the tracker is
        // initialised here before recordFirstLaunch runs.
        EventTracker.getInstance().init(context);
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void applicationOnCreate(Application context) {
        EventTracker.getInstance().recordFirstLaunch();
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void event(Context context, String event) {
        // Delegates with empty keywords, which the next overload turns into an empty parameter
        // map.
        event(context, event, "");
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void event(Context context, String event, String keywords) {
        HashMap<String, String> localeParameters = new HashMap<>();
        // Keywords are stored under the event name itself: event(ctx, "x", "y") sends {x=y}, while
        // null or empty keywords send an empty map.
        if (!TextUtils.isEmpty(keywords)) {
            localeParameters.put(event, keywords);
        }
        event(context, event, localeParameters);
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void event(Context context, String event, HashMap<String, String> parameters) {
        // Copies the entries into a String-to-Object map because trackEvents takes Object values;
        // a null parameters map makes putAll throw.
        HashMap<String, Object> compositeParameters = new HashMap<>();
        compositeParameters.putAll(parameters);
        trackEvents(event, compositeParameters);
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void trackCustomParameter(String tag) {
        // The custom tag is stored on the tracker as the user tag rather than sent as an event.
        EventTracker.getInstance().setUserTag(tag);
    }

    @Override // sdk.core.analytics.BaseAnalytics
    public void trackCommonParameter(Map<String, Object> profile) {
        EventTracker.getInstance().addExtraParams(profile);
    }
}
