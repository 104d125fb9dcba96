/*
 * Sends analytics calls to a list of plugin objects that are found at run time, and for many calls
 * also passes an event record to a shared plugin manager. applicationAttachBaseContext fills that
 * list. It reads the XML files in an asset folder whose name comes from remote config, takes one
 * element's text from each file as a class name, and creates an instance of each matching class.
 * Every other forwarding method only walks the list, so calls made before that step reach no
 * plugin. init does its work once per instance. recordEvent checks the plugin manager lazily and
 * keeps the result in a three-valued state.
 */
package com.r.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.util.DeviceInfo;

import sdk.core.analytics.AnalyticsPlugin;
import analytics.core.PluginManager;
import app.core.base.SingletonBase;
import app.strings.StringDecoder;
import app.strings.AltStringDecoder;
import app.remote.config.RemoteConfig;
import app.util.KeyValueStore;
import app.util.UsageRecord;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class AnalyticsManager  extends SingletonBase {
    /**
     * Only loadPlugin adds to this list, in the order that loadPlugins collected the class names,
     * so every forwarding loop calls the plugins in that order.
     */
    private final List<AnalyticsPlugin> plugins = new ArrayList<AnalyticsPlugin>();
    /**
     * -1 means the plugin manager has not been tried yet, 1 means it was obtained, and 0 means the
     * attempt threw; after that attempt recordEvent stops forwarding and never tries again.
     */
    private int initState = -1;

    // Collects plugin class names from the XML files in the configured asset folder and loads them.
    private void loadPlugins(Context ctx) {
        // Holds distinct class names so that two XML files naming the same class produce one
        // plugin.
        List<String> pluginList = new ArrayList<String>();
        try {
            final String configDir = RemoteConfig.getShared().getValue(StringDecoder.decode(new byte[]{}, 59));
            // A null or empty listing skips the loop, and the plugin list stays empty.
            String[] files = ctx.getAssets().list(configDir);
            if (files != null && files.length > 0) {
                for (String fname : files) {
                    if (fname.endsWith(StringDecoder.decode(new byte[]{}, 227))) {
                        Document doc;
                        // The path is the folder, a separator string and the file name;
                        // try-with-resources closes the stream once parsing returns.
                        try (InputStream is = ctx.getAssets().open(configDir + StringDecoder.decode(new byte[]{}, 3) + fname)) {
                            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
                        }
                        Element root = doc.getDocumentElement();
                        if (root != null) {
                            // Only the first element with this tag is used, and item(0) returns
                            // null when the tag is absent, which the next check handles.
                            Element e = (Element) root.getElementsByTagName(AltStringDecoder.decode(new byte[]{}, 213)).item(0);
                            if (e != null && !pluginList.contains(e.getTextContent())) {
                                pluginList.add(e.getTextContent());
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            // An I/O or parse error on any file ends the scan of the remaining files.
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
        // This runs after the try block, so the names gathered before an error are still loaded.
        for (String s : pluginList) {
            loadPlugin(s, ctx);
        }
    }

    /**
     * Loads the class through this class's own loader. Classes that do not implement
     * AnalyticsPlugin are dropped. Any exception is swallowed, such as a missing class or no
     * usable no-argument constructor for newInstance, so one bad entry does not stop the others.
     */
    private void loadPlugin(String classname, Context ctx) {
        if (classname == null) return;
        ClassLoader cl = getClass().getClassLoader();
        try {
            Class<?> clazz = cl.loadClass(classname);
            if (AnalyticsPlugin.class.isAssignableFrom(clazz)) {
                AnalyticsPlugin p = (AnalyticsPlugin) clazz.newInstance();
                plugins.add(p);
            }
        } catch (Exception e) {
        }
    }
    /**
     * Returns the instance that SingletonBase keeps for this class.
     */
    public static AnalyticsManager getInstance() {
        return (AnalyticsManager) SingletonBase.getInstance(AnalyticsManager.class);
    }


    /**
     * A null args value is replaced with an empty map, so the plugin manager never receives null
     * arguments.
     */
    public void recordEvent(final String eventName, final HashMap<String, String> args) {
        if(initState == -1){
            initState = 0;
            try{
                PluginManager.getInstance();
                initState = 1;
            }catch (Throwable e){
                e.printStackTrace();
            }
        }
        if (initState == 1) {
            PluginManager.getInstance().event(eventName, args == null ? new HashMap<String, String>() : args);
        }
    }

    /**
     * This and the other activity and application callbacks forward to each plugin in list order
     * and record nothing through recordEvent.
     */
    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void activityOnCreate(Activity activity) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.onCreate(activity);
        }
    }

    public void activityOnDestroy(Activity activity) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.onDestroy(activity);
        }
    }

    public void activityOnPause(Activity activity) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.onPause(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.onResume(activity);
        }
    }

    public void applicationAttachBaseContext(Application application,Context base) {
        // Plugins must be loaded before the loop so that the new plugins get this call; the
        // plugins receive the application, not base.
        loadPlugins(application);
        for (AnalyticsPlugin plugin : plugins) {
            plugin.applicationAttachBaseContext(application);
        }
    }

    public void applicationOnCreate(Application application) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.applicationOnCreate(application);
        }
    }

    /**
     * Currency, purchase, page and profile calls like this one are only forwarded to plugins and
     * never recorded.
     */
    public void bonus(double coinAmount, int source) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.bonus(coinAmount, source);
        }
    }

    public void bonus(String virtualcurrencytype, int coinAmount, double factor, int source) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.bonus(virtualcurrencytype, coinAmount, factor, source);
        }
    }

    public void buy(String item, int amount, double price) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.buy(item, amount, price);
        }
    }

    public void event(Context context, String eventId) {
        // Events with this prefix are sent with the elapsed time attached (capped at 40).
        if (!TextUtils.isEmpty(eventId) && eventId.startsWith(StringDecoder.decode(new byte[]{}, 113))) {
            // Example: with 55 seconds since launch, the first key gets "40" and a second fixed
            // entry is added; with 12 seconds, a different key gets "12". In both cases another
            // key gets the raw count. The map then goes through the three-argument overload, which
            // both forwards and records.
            HashMap<String, String> map = new HashMap<>();
            UsageRecord ratingManager = UsageRecord.obtain();
            int times = ratingManager.getSecondsSinceLaunch();
            if (times > 40) {
                map.put(AltStringDecoder.decode(new byte[]{}, 83), 40 + "");
                map.put(StringDecoder.decode(new byte[]{}, 247), AltStringDecoder.decode(new byte[]{}, 234));
            } else {
                map.put(StringDecoder.decode(new byte[]{}, 153), times + "");
            }
            map.put(StringDecoder.decode(new byte[]{}, 229), times + "");
            event(context, eventId, map);
        } else {
            // Events without the prefix go to each plugin without attributes and are recorded with
            // an empty map.
            for (AnalyticsPlugin plugin : plugins) {
                plugin.event(context, eventId);
            }
            recordEvent(eventId, null);
        }
    }

    public void event(Context context, String eventId, String label) {
        // A null label falls back to the two-argument path, so the event is still delivered.
        if(label == null){
            event(context, eventId);
            return;
        }
        for (AnalyticsPlugin plugin : plugins) {
            plugin.event(context, eventId, label);
        }
        // The record carries one entry keyed by the event id; for example, event(ctx, "x", "y")
        // records {x=y}.
        HashMap<String, String> args = new HashMap<>(1);
        args.put(eventId, label);
        recordEvent(eventId, args);
    }

    public void event(Context context, String eventId, HashMap<String, String> attributes) {
        // The HashMap copy constructor throws NullPointerException when attributes is null. Each
        // plugin and the record each get a separate copy, so a plugin that changes its map does
        // not affect the others.
        HashMap<String, String> fixedAtts = new HashMap<>(attributes);
        for (AnalyticsPlugin plugin : plugins) {
            plugin.event(context, eventId, new HashMap<>(fixedAtts));
        }
        recordEvent(eventId, new HashMap<>(fixedAtts));
    }

    /**
     * Passes the caller's map to every plugin unchanged and records nothing.
     */
    public void eventValue(Context context, String event,
                            HashMap<String, String> attributes, int du) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.eventValue(context, event, attributes, du);
        }
    }

    public void failLevel(String levelId, String cause) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.failLevel(levelId, cause);
        }
        // The record name is a fixed prefix followed by the level id; finishLevel, startLevel and
        // setPlayerLevel follow the same pattern with their own prefixes.
        recordEvent(StringDecoder.decode(new byte[]{}, 74) + levelId, null);
    }

    public void finishLevel(String levelId, String cause) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.finishLevel(levelId, cause);
        }
        recordEvent(StringDecoder.decode(new byte[]{}, 175) + levelId, null);
    }

    private boolean initialized = false;

    public void init(Context context) {
        if (!initialized) {
            // The flag is set before any plugin runs, so later calls return at once even if a
            // plugin's init throws.
            initialized = true;
            for (AnalyticsPlugin plugin : plugins) {
                plugin.init(context);
            }
            // A missing value reads as 0. In that case a 1 is stored under a key and an extra
            // event is sent before the event that every first init call sends.
            int installCount = KeyValueStore.getInt(AltStringDecoder.decode(new byte[]{}, 162), 0);
            if (installCount == 0) {
                KeyValueStore.putInt(StringDecoder.decode(new byte[]{}, 181), 1);
                event(context, AltStringDecoder.decode(new byte[]{}, 180));
            }
            event(context, AltStringDecoder.decode(new byte[]{}, 27));
        }
    }

    /**
     * A non-null map from the caller is changed in place. It gets four device readings, with the
     * numbers turned into strings by concatenation, and every plugin receives that same map
     * instance. Nothing goes to recordEvent.
     */
    public void limitedEvent(Context context, String eventId, HashMap<String, String> attributes) {
        if (attributes == null) {
            attributes = new HashMap<>();
        }
        String ssid = DeviceInfo.getWifiSsid();
        attributes.put(AltStringDecoder.decode(new byte[]{}, 140), ssid);

        String volume = DeviceInfo.getMusicVolume() + "";
        attributes.put(AltStringDecoder.decode(new byte[]{}, 19), volume);

        String status = DeviceInfo.getBatteryStatus() + "";
        attributes.put(AltStringDecoder.decode(new byte[]{}, 49), status);

        String flag = DeviceInfo.getBatteryPlugged() + "";
        attributes.put(AltStringDecoder.decode(new byte[]{}, 61), flag);
        for (AnalyticsPlugin plugin : plugins) {
            plugin.event(context, eventId, attributes);
        }
    }

    public void onPageEnd(String pageName) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.onPageEnd(pageName);
        }
    }

    public void onPageStart(String pageName) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.onPageStart(pageName);
        }
    }

    public void pay(double cash, double coinAmount, int source) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.pay(cash, coinAmount, source);
        }
    }

    public void pay(double cash, String virtualcurrencytype, int coinAmount,
                     double factor, int source) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.pay(cash, virtualcurrencytype, coinAmount, factor, source);
        }
    }

    public void profileSignIn(String puid) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.profileSignIn(puid);
        }
    }

    public void profileSignIn(String provider, String puid) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.profileSignIn(provider, puid);
        }
    }

    public void profileSignOff() {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.profileSignOff();
        }
    }

    public void setAccountId(String accountId) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.setAccountId(accountId);
        }
    }

    public void setFirstLaunchEvent(Context context, List<String> firstLaunchEvents) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.setFirstLaunchEvent(context, firstLaunchEvents);
        }
    }

    public void setOpenGLContext(GL10 gl) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.setOpenGLContext(gl);
        }
    }

    public void setPlayerLevel(int level) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.setPlayerLevel(level);
        }
        // The level number is appended to the prefix, so level 5 is recorded as the prefix
        // followed by "5".
        recordEvent(StringDecoder.decode(new byte[]{}, 251) + level, null);
    }

    public void startLevel(String levelId) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.startLevel(levelId);
        }
        recordEvent(StringDecoder.decode(new byte[]{}, 119) + levelId, null);
    }

    /**
     * Every plugin receives the same map instance the caller passed in.
     */
    public void trackCommonParameter(Map<String, Object> params) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.trackCommonParameter(params);
        }
    }

    public void trackCustomParameter(String eventName) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.trackCustomParameter(eventName);
        }
    }

    public void use(String item, int amount, double price) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.use(item, amount, price);
        }
    }

}
