/*
 * Forwards app analytics to the GDT action SDK. init registers, once, a LifecycleManager listener
 * that passes each event to recordEvent. The first recorded event runs runStartupTasks, which
 * initializes GDTAction and sets started. Those startup tasks log a first-launch action and a
 * consecutive-day action, backed by flags and dates in KeyValueStore. recordEvent then maps some
 * event names to a register call or a fixed payment, skips one name, and forwards the rest with
 * their params; onResume logs an action only once started is true.
 */
package com.u.tracking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.GDTAction;

import analytics.core.SdkAdapter;
import analytics.core.LifecycleManager;
import app.ads.core.AdManager;
import app.util.KeyValueStore;
import app.util.AppUtils;
import app.util.LogUtils;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GdtAnalyticsPlugin extends SdkAdapter {
    /**
     * Set on the first runStartupTasks call and never cleared, so the startup work runs once per
     * instance; onResume also checks it, so nothing is logged before GDTAction.init has run.
     */
    private boolean started = false;
    /**
     * Public guard that keeps init from adding a second listener, which would deliver each event
     * twice.
     */
    public boolean initialized = false;

    public GdtAnalyticsPlugin() {
    }

    @Override
    public boolean init(Context context) {
        // Repeat calls skip registration but still return true.
        if (!initialized) {
            initialized = true;
            LifecycleManager.getDefault().addListener(2, new LifecycleManager.EventListener() {
                @Override
                public void onEvent(String name, Map<String, String> params) {
                    recordEvent(name, params);
                }
            });
        }

        return true;
    }

    /**
     * Empty: this class gets its events from the listener registered in init, not from here.
     */
    @Override
    public void trackEvent(Context context, String event, HashMap<String, String> resId) {

    }

    /**
     * Counts whole calendar days from two back to one by cutting both dates to midnight and
     * dividing the millisecond gap by 86,400,000. For example, one at the 10th 15:00 and two at
     * the 9th 08:00 both become midnight, a gap of 86,400,000 ms, so the result is 1. The result
     * is negative when two is later.
     */
    private long daysBetween(Date one, Date two) {
        Calendar aCal = Calendar.getInstance();
        aCal.setTime(one);
        aCal.set(Calendar.HOUR_OF_DAY, aCal.getMinimum(Calendar.HOUR_OF_DAY));
        aCal.set(Calendar.MINUTE, aCal.getMinimum(Calendar.MINUTE));
        aCal.set(Calendar.SECOND, aCal.getMinimum(Calendar.SECOND));
        aCal.set(Calendar.MILLISECOND, aCal.getMinimum(Calendar.MILLISECOND));

        Calendar bCal = Calendar.getInstance();
        bCal.setTime(two);
        // bCal borrows aCal's field minimums; both are Calendar instances from the same factory.
        bCal.set(Calendar.HOUR_OF_DAY, aCal.getMinimum(Calendar.HOUR_OF_DAY));
        bCal.set(Calendar.MINUTE, aCal.getMinimum(Calendar.MINUTE));
        bCal.set(Calendar.SECOND, aCal.getMinimum(Calendar.SECOND));
        bCal.set(Calendar.MILLISECOND, aCal.getMinimum(Calendar.MILLISECOND));
        return (aCal.getTime().getTime() - bCal.getTime().getTime()) / (24 * 60 * 60 * 1000);
    }

    /**
     * Returns null instead of throwing when the text does not match the pattern, so callers must
     * check for null.
     */
    private Date parseDate(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder2.decode(new byte[]{}, 5), Locale.CHINA);

        try {
            return sdf.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    // True when the stored date is exactly one day before today
    private boolean isConsecutiveDay() {
        // The stored date's default is today's own string, so with nothing stored the gap is 0
        // days (if it parses) and the result is false.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 42), Locale.CHINA);
        String dateString = sdf.format(Calendar.getInstance().getTime());
        String oldString = KeyValueStore.getString(StringDecoder2.decode(new byte[]{}, 112), dateString);
        Log.i(StringDecoder.decode(new byte[]{}, 32), StringDecoder2.decode(new byte[]{}, 2) + dateString
                + StringDecoder2.decode(new byte[]{}, 251) + oldString);
        // the date pattern is a hidden string: a date that doesn't parse is no consecutive day
        Date today = parseDate(dateString);
        Date last = parseDate(oldString);
        // Only a gap of exactly 1 counts; 0, 2 or more, and a negative gap all give false.
        if (today != null && last != null && daysBetween(today, last) == 1) {
            return true;
        }
        return false;
    }

    /**
     * Writes the current date, formatted, as a string in KeyValueStore.
     */
    private void saveToday() {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder2.decode(new byte[]{}, 35), Locale.CHINA);
        String dateString = sdf.format(Calendar.getInstance().getTime());
        KeyValueStore.putString(StringDecoder.decode(new byte[]{}, 27), dateString);
    }

    /**
     * Runs at most once per instance; started is set before the work, so a failure part way
     * through is not retried.
     */
    public void runStartupTasks() {
        if (started) {
            return;
        }
        started = true;
        try {
            initGdt(AdManager.getInstance().getBestContext());

            // The flag defaults to true when missing and is written false right after, so the
            // action is logged only on the first run.
            if (KeyValueStore.getBoolean(StringDecoder2.decode(new byte[]{}, 115), true)) {
                KeyValueStore.putBoolean(StringDecoder.decode(new byte[]{}, 62), false);
                GDTAction.logAction(StringDecoder.decode(new byte[]{}, 49));
                Log.i(StringDecoder2.decode(new byte[]{}, 255), StringDecoder2.decode(new byte[]{}, 216));
            }

            // Checked before saveToday writes the current date.
            if (isConsecutiveDay()) {
                JSONObject param = new JSONObject();
                param.put(StringDecoder.decode(new byte[]{}, 5), 1);
                GDTAction.logAction(StringDecoder.decode(new byte[]{}, 27), param);
                Log.i(StringDecoder2.decode(new byte[]{}, 249), StringDecoder2.decode(new byte[]{}, 237));
            }

            saveToday();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pay(double cashAmount, String iapId, int quantity, double virtualCurrencyAmount, int paymentType) {
        try {
            JSONObject param = new JSONObject();
            param.put(StringDecoder.decode(new byte[]{}, 104), cashAmount);
            param.put(StringDecoder2.decode(new byte[]{}, 210), iapId);
            param.put(StringDecoder2.decode(new byte[]{}, 254), quantity);
            param.put(StringDecoder.decode(new byte[]{}, 94), virtualCurrencyAmount);
            param.put(StringDecoder2.decode(new byte[]{}, 27), paymentType);
            GDTAction.logAction(StringDecoder2.decode(new byte[]{}, 35), param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pay(double cashAmount, double virtualCurrencyAmount, int paymentType) {
        try {
            JSONObject param = new JSONObject();
            param.put(StringDecoder.decode(new byte[]{}, 66), cashAmount);
            param.put(StringDecoder.decode(new byte[]{}, 44), virtualCurrencyAmount);
            param.put(StringDecoder.decode(new byte[]{}, 218), paymentType);
            GDTAction.logAction(StringDecoder.decode(new byte[]{}, 233), param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void initGdt(Context context) {
        // Both the GDT init values are read through AppUtils.getMetaDataString from the given
        // context.
        GDTAction.init(context, AppUtils.getMetaDataString(context, StringDecoder.decode(new byte[]{}, 219)),
                AppUtils.getMetaDataString(context, StringDecoder2.decode(new byte[]{}, 156)));
    }

    public void logEvent(String name, HashMap<String, String> params) {
        // Each map entry becomes a string field of the JSON object.
        JSONObject pams = new JSONObject(params);
        GDTAction.logAction(name, pams);
    }

    /**
     * Called for each LifecycleManager event; name must not be null, since equalsIgnoreCase is
     * called on it.
     */
    public void recordEvent(String name, Map<String, String> params) {
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 192), StringDecoder.decode(new byte[]{}, 86) + name
                + StringDecoder.decode(new byte[]{}, 80)
                + (params != null ? params.toString() : StringDecoder.decode(new byte[]{}, 226)));
        // Runs before the dispatch so that GDTAction is initialized before any action is logged.
        runStartupTasks();

        if (name.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 173))) {
            ActionUtils.onRegister("", true);
        } else if (name.equalsIgnoreCase(StringDecoder2.decode(new byte[]{}, 49))) {
            // This event logs a fixed payment of 1.0 cash, 1.0 virtual currency and type 1, not
            // values from params.
            pay(1.0, 1.0, 1);
        } else if (name.equalsIgnoreCase(StringDecoder2.decode(new byte[]{}, 141))) {
        } else if (params != null) {
            // Events that match no name above and have null params are dropped; params is cast, so
            // it must be a HashMap.
            logEvent(name, (HashMap<String, String>) params);
        }
    }

    @Override
    public void event(Context context, String event) {

    }

    @Override
    public void event(Context context, String event, String label) {

    }

    @Override
    public void event(Context context, String event, HashMap<String, String> attributes) {
    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {
        if (!started)
            return;
        // Skipped until recordEvent has run the startup tasks once.
        GDTAction.logAction(StringDecoder2.decode(new byte[]{}, 3));
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }
}
