/*
 * Tests AnalyticsManager and the PluginManager hub under Robolectric. Plugins are loaded by class
 * name through each loader's loadPlugin, reached by reflection. Several tests then read what the
 * plugins wrote to the Robolectric log for a tag, while others read the Recorder plugin's event
 * list. The manager fans calls out to its plugins: start, lifecycle, level, pay and events. Pay
 * sources are remapped into ranges before reaching the UmengAnalytics plugin, and named events
 * gain the seconds since launch as a parameter. The install event is sent only on a first start.
 */
package com.r.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ao.analytics.UmengAnalytics;
import com.talmetec.AnalyticsTracker;
import com.talmetec.events.EventReporter;
import com.talmetec.plugin.AnalyticsPlugin;
import com.tencent.mmkv.MMKV;
import com.u.tracking.GdtAnalyticsPlugin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.telrorix.w.AppActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import analytics.core.PluginManager;
import app.analytics.events.EventTracker;
import app.util.KeyValueStore;
import app.util.UsageRecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {

    /** A plugin that writes down the events it is handed. */
    public static class Recorder extends sdk.core.analytics.AnalyticsPlugin {
        /**
         * The list is static, so every Recorder instance writes to it and it keeps entries between
         * tests; tests that read it clear it first.
         */
        static final List<String> events = new ArrayList<>();

        @Override public void applicationAttachBaseContext(Application application) { }
        @Override public void applicationOnCreate(Application application) { }
        @Override public boolean init(Context context) { return true; }
        @Override public void onCreate(Activity activity) { }
        @Override public void onResume(Activity activity) { }
        @Override public void onPause(Activity activity) { }
        @Override public void onDestroy(Activity activity) { }
        @Override public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { }
        /**
         * The three event forms are recorded as the id alone, the id and label, or the id and the
         * map's toString, so tests can compare the whole list as one string.
         */
        @Override public void event(Context context, String eventId) { events.add(eventId); }
        @Override public void event(Context context, String eventId, String label) { events.add(eventId + " " + label); }
        @Override public void event(Context context, String eventId, HashMap<String, String> params) { events.add(eventId + " " + params); }
        @Override public void eventValue(Context context, String eventId, HashMap<String, String> params, int value) { }
        @Override public void startLevel(String level) { }
        @Override public void finishLevel(String level, String info) { }
        @Override public void failLevel(String level, String info) { }
        @Override public void setPlayerLevel(int level) { }
        @Override public void pay(double cash, double coin, int source) { }
        @Override public void pay(double cash, String item, int amount, double price, int source) { }
        @Override public void bonus(double coin, int source) { }
        @Override public void bonus(String item, int amount, double price, int source) { }
        @Override public void buy(String item, int amount, double price) { }
        @Override public void use(String item, int amount, double price) { }
        @Override public void profileSignIn(String userId) { }
        @Override public void profileSignIn(String provider, String userId) { }
        @Override public void profileSignOff() { }
        @Override public void setDebugMode(boolean debug) { }
        @Override public void setOpenGLContext(GL10 gl) { }
    }

    /**
     * Set on the first hub test so the four adapters are not loaded again into the singleton
     * PluginManager while this static keeps its value.
     */
    static boolean sdkAdaptersLoaded;

    Application app;

    @Before
    public void open() {
        app = RuntimeEnvironment.getApplication();
        KeyValueStore.init(app);
        MMKV.initialize(app);
    }

    /** The plugin lists' tags in the assets are hidden, so the loaders' own step after them loads the plugins. */
    static void load(Object loader, String className) throws Exception {
        // The manager's loadPlugin takes a class name and a context, the hub's only a name, so
        // both the lookup and the call below branch on the loader's type.
        Method load = loader instanceof AnalyticsManager
                ? AnalyticsManager.class.getDeclaredMethod("loadPlugin", String.class, Context.class)
                : PluginManager.class.getDeclaredMethod("loadPlugin", String.class);
        // setAccessible lets reflection call loadPlugin even when it is not public.
        load.setAccessible(true);
        if (loader instanceof AnalyticsManager) {
            load.invoke(loader, className, RuntimeEnvironment.getApplication());
        } else {
            load.invoke(loader, className);
        }
    }

    /**
     * Joins every logged message for the tag, each ending in a newline, so tests can search the
     * text and match a line's end, as "source 2\n" does.
     */
    static String log(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    @Test
    public void pluginsTakeTheStartTheLifecycleAndTheGamesEvents() throws Exception {
        AnalyticsManager manager = new AnalyticsManager();
        load(manager, UmengAnalytics.class.getName());
        load(manager, AnalyticsTracker.class.getName());
        // A class name that does not exist is passed too; the test goes on, so the loader must
        // keep going without that plugin.
        load(manager, "no.such.Plugin");
        // The application step comes before init, which must come before the activity is resumed,
        // as the log checks for preInit and init show.
        manager.applicationOnCreate(app);
        manager.init(app);
        Activity game = Robolectric.buildActivity(AppActivity.class).create().get();
        manager.activityOnResume(game);
        manager.startLevel("3");
        manager.pay(6.0, 60.0, 2);
        HashMap<String, String> params = new HashMap<>();
        params.put("item", "sword");
        manager.event(app, "buy", params);

        String umeng = log("Umeng");
        assertTrue(umeng, umeng.contains("preInit"));
        assertTrue(umeng, umeng.contains("init key"));
        assertTrue(umeng, umeng.contains("resume"));
        assertTrue(umeng, umeng.contains("start level 3"));
        // Source 2 reaches this plugin as 22, as pay sources from 1 to 29 are raised by 20.
        assertTrue(umeng, umeng.contains("pay 6.0 coin 60.0 source 22"));
        assertTrue(umeng, umeng.contains("event buy") && umeng.contains("item=sword"));
        // the in-house tracker times the game's activity from its resume
        assertTrue(EventTracker.getInstance().foregroundStartTime > 0);
    }

    @Test
    public void theInstallEventGoesOnlyOnTheFirstStart() throws Exception {
        Recorder.events.clear();
        AnalyticsManager first = new AnalyticsManager();
        load(first, Recorder.class.getName());
        first.init(app);
        // The first init sends two events, install and start; the second manager's init adds only
        // one more, the start, giving three entries.
        assertEquals(2, Recorder.events.size());
        AnalyticsManager second = new AnalyticsManager();
        load(second, Recorder.class.getName());
        second.init(app);
        // the install and start events' names are hidden strings: both come out empty
        assertEquals("[, , ]", Recorder.events.toString());
    }

    @Test
    public void pluginsOfThePluginManagerTakeTheEventsTheFanOutRecords() throws Exception {
        PluginManager hub = PluginManager.getInstance();
        hub.applicationOnCreate(app);
        if (!sdkAdaptersLoaded) {
            sdkAdaptersLoaded = true;
            load(hub, EventReporter.class.getName());
            load(hub, AnalyticsPlugin.class.getName());
            load(hub, GdtAnalyticsPlugin.class.getName());
            // The class named EventTracker here is the one from the com.evtelin package, not the
            // app's EventTracker imported above.
            load(hub, com.evtelin.EventTracker.class.getName());
        }
        hub.init();
        AnalyticsManager manager = new AnalyticsManager();
        HashMap<String, String> params = new HashMap<>();
        params.put("level", "3");
        manager.event(app, "level_start", params);
        // This pay goes through the hub directly, not the manager, and is logged with its source
        // unchanged: "source 2" at the end of a line.
        hub.pay(6.0, 60.0, 2);

        assertTrue(log("Umeng").contains("event level_start"));
        assertTrue(log("Umeng").contains("pay 6.0 coin 60.0 source 2\n"));
        assertTrue(log("SessionSdk").contains("event level_start {"));
        String gdt = log("GDTAction");
        assertTrue(gdt, gdt.contains("init set"));
        assertTrue(gdt, gdt.contains("action level_start {"));
        // The GDT plugin logs the event's parameters as JSON, with the level as the string "3".
        assertTrue(gdt, gdt.contains("\"level\":\"3\""));
    }

    @Test
    public void namedEventsCarryTheSecondsSinceLaunch() throws Exception {
        AnalyticsManager manager = new AnalyticsManager();
        load(manager, Recorder.class.getName());
        Recorder.events.clear();
        // A launch time 12000 ms earlier gives 12 seconds; 100000 ms earlier gives 100.
        UsageRecord.obtain().launchTime = System.currentTimeMillis() - 12000;
        manager.event(app, "open");
        UsageRecord.obtain().launchTime = System.currentTimeMillis() - 100000;
        manager.event(app, "late");
        // An empty event name is recorded as "" alone, with no seconds map attached.
        manager.event(app, "");
        // the seconds' keys and the cap's are hidden strings, which meet as one empty key: the last put, the
        // seconds themselves, is what stays
        assertEquals("[open {=12}, late {=100}, ]", Recorder.events.toString());
    }

    @Test
    public void paySourcesMapToUmengsRanges() throws Exception {
        AnalyticsManager manager = new AnalyticsManager();
        load(manager, UmengAnalytics.class.getName());
        // The sources sit on each range's edges to trace the map: 1 and 29 become 21 and 49 (plus
        // 20), 100 and 149 become 50 and 99 (minus 50), and 0, 30, 99 and 150 fall outside both
        // ranges and become 1.
        int[] sources = {0, 1, 29, 30, 99, 100, 149, 150};
        for (int source : sources) {
            manager.pay(1.0, 10.0, source);
        }
        String umeng = log("Umeng");
        StringBuilder mapped = new StringBuilder();
        for (String line : umeng.split("\n")) {
            // Only the pay lines are kept, each reduced to its last word, the mapped source.
            if (line.startsWith("pay ")) mapped.append(line.substring(line.lastIndexOf(' ') + 1)).append(' ');
        }
        assertEquals("1 21 49 1 1 50 99 1 ", mapped.toString());
    }
}
