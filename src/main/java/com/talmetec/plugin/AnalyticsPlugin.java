/*
 * Adapts an analytics backend to the SdkAdapter interface by wiring lifecycle events into AdEvent.
 * init runs once, records a config value, logs stored metadata, enables AdEvent and registers a
 * listener that sends every lifecycle event to handleEvent. Collection starts lazily: the first
 * handled event calls startCollection, which initialises AdEvent with a meta-data key and the
 * cached channel. onDestroy ends the AdEvent session when the launch activity goes away, while the
 * payment and event callbacks overridden here do nothing.
 */
package com.talmetec.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.config.ConfigStore;

import app.event.track.session.AdEvent;
import analytics.core.LifecycleManager;
import analytics.core.SdkAdapter;
import app.resources.ids.ReportScheduler;
import app.util.AppUtils;
import app.util.LogUtils;
import app.ads.core.AdManager;
import app.remote.config2.SplashConfig;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsPlugin extends SdkAdapter
{
    public static final String TAG = null;

    /**
     * Guards startCollection so AdEvent is initialised at most once per instance.
     */
    private boolean started = false;
    private boolean initialized = false;

    @Override
    public boolean init(Context context)
    {
        if (initialized) {
            return true;
        }
        // Set before any other work, so a repeated call returns true without logging again or
        // registering a second listener.
        initialized = true;

        LogUtils.debug(StringDecoder2.decode(new byte[]{}, 22), StringDecoder2.decode(new byte[]{}, 157));

        ConfigStore.putJsonValue(StringDecoder2.decode(new byte[]{}, 143), StringDecoder.decode(new byte[]{}, 141));

        final String meta = StringDecoder2.decode(new byte[]{}, 60) + ConfigStore.getStoredCountryCode()
                + StringDecoder2.decode(new byte[]{}, 231) + ConfigStore.getStoredSessionValue()
                + StringDecoder.decode(new byte[]{}, 16) + ConfigStore.getStoredConfig()
                + StringDecoder.decode(new byte[]{}, 210) + ConfigStore.getStoredVersion();

        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 98), meta);
        
        AdEvent.setEnabled(true);

        // Replaces the manager's default listener; from here on, lifecycle events reach this
        // instance through handleEvent.
        LifecycleManager.getDefault().setDefaultListener(new LifecycleManager.EventListener()
        {
            @Override
            public void onEvent(String eventName, Map<String, String> argument)
            {
                handleEvent(eventName, argument);
            }
        });

        return true;
    }
    
    public void startCollection()
    {
        if (started) {
            return;
        }
        started = true;
        // The key is a meta-data string read through the best context AdManager offers.
        final String dk = AppUtils.getMetaDataString(AdManager.getInstance().getBestContext(),
                StringDecoder.decode(new byte[]{}, 91));

        AdEvent.initWithChannel(AdManager.getInstance().getApplication(),
                dk, ConfigStore.getCachedChannel());

        // A key of four or more characters also triggers a config reload, and a report cycle runs
        // when the stored serial is then empty or equals one specific marker value.
        if (dk.length() > 3) {
            ConfigStore.reload();
            String serial = ConfigStore.getStoredSerialId();
            if (TextUtils.isEmpty(serial) || TextUtils.equals(
                    serial, StringDecoder2.decode(new byte[]{}, 243))) {
                new ReportScheduler().runReportCycle();
            }        
        }
    }
    
    @Override
    public void onCreate(Activity activity)
    {
        System.currentTimeMillis();
    }

    @Override
    public void onResume(Activity activity)
    {
    }

    @Override
    public void onPause(Activity activity)
    {
    }

    @Override
    public void onDestroy(Activity activity)
    {
        String simpleName = StringDecoder.decode(new byte[]{}, 52) + activity.getLocalClassName();
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 148), simpleName);

        // The session stops only for the activity whose local class name matches SplashConfig's
        // launch activity; other activities are only logged.
        if (activity != null
                && (TextUtils.equals(activity.getLocalClassName(),
                        SplashConfig.getInstance().getLaunchActivity())))
        {
            AdEvent.stopSession();
        }
    }

    public void handleEvent(String eventName, Map<String, String> argument) {

        String paramInfo = (argument != null ? argument.toString() : StringDecoder.decode(new byte[]{}, 234));
        LogUtils.debug(StringDecoder2.decode(new byte[]{}, 17),
                StringDecoder2.decode(new byte[]{}, 20) + eventName + StringDecoder2.decode(new byte[]{}, 166) + paramInfo);

        // Called on every event but returns at once after the first, so the first event of any
        // kind starts collection before it is dispatched.
        startCollection();

        // Three outcomes: one name dispatches the current session, two names are dropped, and
        // every other name is reported with its arguments, which may be null.
        if (eventName.equalsIgnoreCase(StringDecoder2.decode(new byte[]{}, 155))) {
            AdEvent.dispatchSession(AdEvent.getSession());
        } else if (eventName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 84)) || eventName.equalsIgnoreCase(StringDecoder2.decode(new byte[]{}, 219))) {
            // NOOP
        } else {
            AdEvent.reportEvent(eventName, argument);
        }
    }

    @Override
    public void pay(double amount, double price, int num)
    {
    }

    @Override
    public void pay(double amount, String item, int num, double price, int sender)
    {
    }

    @Override
    public void event(Context context, String eventName, HashMap<String, String> attributes)
    {
    }

    @Override
    public void trackEvent(Context context, String value, HashMap<String, String> category)
    {
    }

    @Override
    public void event(final Context context, String eventId, String value)
    {
    }

    @Override
    public void event(final Context context, String eventId)
    {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
    {
    }

}
