/*
 * Routes Android lifecycle callbacks, analytics events and payments to a list of SDK adapters that
 * it builds by reflection from class names read out of XML assets. applicationOnCreate stores the
 * Application, runs loadConfig to fill two static name lists, and loads the late names at once;
 * init loads the other list a single time. An adapter is kept only when its init accepts the
 * Application, and ClientConfig classes are started but not kept. Most lifecycle and event methods
 * call every adapter in load order and then notify LifecycleManager or TrackerFacade, while the
 * query methods read straight from TrackerFacade.
 */
package analytics.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.startup.StartupHook;

import app.core.base.SingletonBase;
import app.remote.config.RemoteConfig;
import app.remote.config2.SplashConfig;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.util.KeyValueStore;
import app.util.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class PluginManager extends SingletonBase {

    /**
     * Adapters that passed init, in load order; each forwarding method walks this list, so an
     * adapter added later misses any calls made before it was added.
     */
    private final List<SdkAdapter> plugins = new ArrayList<SdkAdapter>();
    /**
     * Set by both application callbacks; loadConfig reads assets through it and loadPlugin passes
     * it to each adapter, so it must be set before either runs.
     */
    private Application application = null;
    /**
     * Fallback page type that getActiveFlag returns when reading the configured value throws; only
     * setActiveFlag changes it.
     */
    private int activeFlag = 0;
    /**
     * Guards init so its startup hook and init-class loading run at most once per instance.
     */
    private boolean initialized = false;
    /**
     * Static lists shared by all instances; loadConfig clears and refills both, keeping each name
     * once in first-seen order.
     */
    private final static List<String> initClassNames = new ArrayList<String>();
    private final static List<String> lateClassNames = new ArrayList<String>();

    public static PluginManager getInstance() {
        return (PluginManager) SingletonBase.getInstance(PluginManager.class);
    }

    public void activityOnActivityResult(Activity activity, int requestCode,
                                         int resultCode, Intent data) {

        for (SdkAdapter sdkAdapter : plugins) {
            sdkAdapter.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void activityOnCreate(Activity activity) {

        for (SdkAdapter sdkAdapter : plugins) {
            sdkAdapter.onCreate(activity);
        }

        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 125), StringDecoder2.decode
                (new byte[]{}, 146));
        LifecycleManager.getDefault().stopAll();
    }

    public void activityOnDestroy(Activity activity) {

        for (SdkAdapter sdkAdapter : plugins) {
            sdkAdapter.onDestroy(activity);
        }

        LifecycleManager.getDefault().onMainActivityEntered(activity);
    }

    public void activityOnPause(Activity activity) {

        for (SdkAdapter sdkAdapter : plugins) {
            sdkAdapter.onPause(activity);
        }

        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 74), StringDecoder2.decode
                (new byte[]{}, 202));
        LifecycleManager.getDefault().pauseAll();
    }

    public void activityOnResume(Activity activity) {

        for (SdkAdapter sdkAdapter : plugins) {
            sdkAdapter.onResume(activity);
        }

        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 133), StringDecoder2.decode
                (new byte[]{}, 159));
        LifecycleManager.getDefault().resumeAll();
    }

    public void applicationAttachBaseContext(Application application, Context context) {

        // Stores the Application early so getApplication works before applicationOnCreate; nothing
        // is loaded here.
        this.application = application;

        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 46), StringDecoder.decode
                (new byte[]{}, 208));
    }

    public void applicationOnCreate(Application application) {

        this.application = application;

        // loadConfig must come first because it clears and refills the name lists the loop reads;
        // with a null application it leaves them empty and no plugin loads.
        loadConfig();
        // Only the late list is loaded here; the init list waits for init, which loads whatever
        // this loadConfig collected.
        for (String clsName : lateClassNames) {
            loadPlugin(clsName);
        }

        String msg = StringDecoder.decode(new byte[]{}, 33) + lateClassNames.size() + StringDecoder
                .decode(new byte[]{}, 240) + initClassNames.size();
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 248), msg);
    }

    /**
     * This overload only reaches adapters; unlike the map overload it does not notify
     * LifecycleManager or TrackerFacade, and an adapter's exception goes to the caller.
     */
    public void event(String name, String data) {
        for (SdkAdapter sdkAdapter : plugins) {
            sdkAdapter.event(this.getApplication(), name, data);
        }
    }

    /**
     * A null map throws at the toString call before the try, so no adapter or tracker sees the
     * event.
     */
    public void event(String name, HashMap<String, String> map) {
        String msg = StringDecoder2.decode(new byte[]{}, 223) + name + StringDecoder2.decode(new byte[]{}, 26) + map.toString();
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 55), msg);

        // Each adapter gets its own fresh copy of cMap, so changes one adapter makes do not reach
        // the next adapter, LifecycleManager or TrackerFacade.
        HashMap<String, String> cMap = new HashMap<String, String>();
        // The try wraps the whole loop: if an adapter throws, the remaining adapters are skipped,
        // but the lifecycle and tracker calls below still run with cMap.
        try {
            if (map.size() > 0) {
                cMap.putAll(map);
            }
            for (SdkAdapter sdkAdapter : plugins) {
                sdkAdapter.event(this.getApplication(), name, new HashMap<String, String>(cMap));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        LifecycleManager.getDefault().event(name, cMap);

        TrackerFacade.getInstance().dispatchEvent(name, cMap);
    }

    /**
     * Prefers the SplashConfig property: a value "3" is parsed, saved through savePageType and
     * returned as 3. An empty or missing value falls back to the stored int, 0 if absent. A value
     * such as "x" makes parseInt throw, and the field set by setActiveFlag is returned instead.
     */
    public int getActiveFlag() {
        try {
            String aFlag = SplashConfig.getInstance().getProperty(StringDecoder.decode(new byte[]{}, 80));
            if (!TextUtils.isEmpty(aFlag)) {
                int flag = Integer.parseInt(aFlag);
                LifecycleManager.getDefault().savePageType(flag);
                return flag;
            }
            return KeyValueStore.getInt(StringDecoder2.decode(new byte[]{}, 105), 0);
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.debug(StringDecoder2.decode(new byte[]{}, 26), StringDecoder.decode
                    (new byte[]{}, 238) + e + "");
        }
        return activeFlag;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * The flag is set before the work, so a step that throws is not retried on a later call. A
     * call made before applicationOnCreate finds both static lists still empty and loads no init
     * classes.
     */
    public void init() {
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 103), StringDecoder.decode
                (new byte[]{}, 84));
        if (initialized) {
            return;
        }
        initialized = true;

        StartupHook.run();
        loadInitClasses();

        LifecycleManager.getDefault().init();
    }

    /**
     * 事件是否触发判断
     *
     * @param eventKey 事件名称
     * @return 是否存在
     */
    public boolean isQueryEventTrigger(String eventKey) {
        return TrackerFacade.getInstance().getBoolPref(eventKey);
    }

    /**
     * Both pay overloads pass the arguments unchanged to every adapter, with no tracker or
     * lifecycle call and no exception handling.
     */
    public void pay(double payment, double price, int count) {
        for (SdkAdapter sdkAdapter : plugins) {
            sdkAdapter.pay(payment, price, count);
        }
    }

    public void pay(double payment, String productName, int count, double price, int channel) {
        for (SdkAdapter sdkAdapter : plugins) {
            sdkAdapter.pay(payment, productName, count, price, channel);
        }
    }

    /**
     * 查询事件触发次数(包括ignoreAd)
     *
     * @param eventKey 事件名称
     * @return 事件触发次数
     */
    public int queryAdTypeDisPlayCount(String eventKey) {
        return TrackerFacade.getInstance().getCount(eventKey);
    }

    /**
     * 查询事件触发次数(不包括ignoreAd)
     *
     * @param eventKey 事件名称
     * @return 事件触发次数
     */
    public int queryAdTypeDisPlayIgnoreAdOutsideCount(String eventKey) {
        // The two count queries differ only in which TrackerFacade reader they use, getCount here
        // versus getCount above.
        return TrackerFacade.getInstance().getStoredCount(eventKey);
    }

    /**
     * 查询事件触发时间
     *
     * @param eventKey 事件名称
     * @return 事件触发的最新时间
     */
    public long queryEventTriggerNewTime(String eventKey) {
        return TrackerFacade.getInstance().getLongPref(eventKey);
    }

    public void registerMonitorEvent(ArrayList<String> eventList) {
        TrackerFacade.getInstance().setAllowedEvents(eventList);
    }

    // Collects plugin class names from the XML files in the configured asset directory.
    private void loadConfig() {

        // Clearing happens before the null check, so with no Application both lists end up empty
        // instead of keeping names from an earlier run.
        initClassNames.clear();
        lateClassNames.clear();

        if (application == null) {
            return;
        }

        try {
            String configDir = RemoteConfig.getShared().getValue(StringDecoder2.decode(new byte[]{}, 183));
            LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 6), StringDecoder.decode
                    (new byte[]{}, 61) + configDir);
            // Asset names are listed from the remotely configured directory; a null or empty
            // listing leaves both lists empty.
            String[] fileNames = application.getAssets().list(configDir);
            if (fileNames != null && fileNames.length > 0) {
                for (String fileName : fileNames) {
                    // Only files with the matching suffix are parsed, each with a fresh factory
                    // and builder.
                    if (fileName.endsWith(StringDecoder.decode(new byte[]{}, 22))) {
                        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                        DocumentBuilder db = dbf.newDocumentBuilder();
                        Document document;
                        // try-with-resources closes the asset stream once parsing ends, even when
                        // parse throws.
                        try (InputStream is = application.getAssets().open(configDir + StringDecoder2.decode
                                (new byte[]{}, 197) + fileName)) {
                            document = db.parse(is);
                        }
                        Element rootElement = document.getDocumentElement();
                        if (null != rootElement) {
                            // Only the first element with this tag counts per file, and its text
                            // content is used as a class name for Class.forName.
                            Element initClassNameElement = (Element) rootElement.getElementsByTagName
                                    (StringDecoder2.decode(new byte[]{}, 65)).item(0);
                            if (null != initClassNameElement) {
                                // Names repeated across files are dropped, so a class listed in
                                // two files is loaded once.
                                if (!initClassNames.contains(initClassNameElement.getTextContent())) {
                                    initClassNames.add(initClassNameElement.getTextContent());
                                }
                            }

                            Element lateClassNameElement = (Element) rootElement.getElementsByTagName
                                    (StringDecoder2.decode(new byte[]{}, 175)).item(0);
                            if (null != lateClassNameElement) {
                                if (!lateClassNames.contains(lateClassNameElement.getTextContent())) {
                                    lateClassNames.add(lateClassNameElement.getTextContent());
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            // The try encloses the whole file loop, so one unreadable or malformed file ends the
            // scan; names gathered from earlier files stay in the lists.
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
    }

    private void loadInitClasses() {
        for (String clsName : initClassNames) {
            loadPlugin(clsName);
        }
    }

    /**
     * Returns true when the class is found and is an SdkAdapter or ClientConfig, even if the
     * adapter's init returned false. Returns false for null, a class of neither type, or any
     * exception while loading, creating or starting it.
     */
    private boolean loadPlugin(String clsName) {
        if (null == clsName) {
            return false;
        }

        LogUtils.debug(StringDecoder.decode(new byte[]{}, 201), clsName);

        try {

            Class<SdkAdapter> superCls = SdkAdapter.class;
            Class<ClientConfig> configCls = ClientConfig.class;

            // newInstance below needs an accessible no-argument constructor; without one the
            // exception is caught and false is returned.
            Class<?> pluginCls = Class.forName(clsName);

            // SdkAdapter is checked first, so a class assignable to both types is handled only as
            // an adapter.
            if (superCls.isAssignableFrom(pluginCls)) {
                SdkAdapter sdkAdapter = (SdkAdapter) pluginCls.newInstance();
                // An adapter whose init returns false is dropped and never receives callbacks.
                if (sdkAdapter.init(application)) {
                    plugins.add(sdkAdapter);
                }
                return true;
            } else if (configCls.isAssignableFrom(pluginCls)) {
                ClientConfig config = (ClientConfig) pluginCls.newInstance();
                // The config object is not stored and start's result is ignored; only what start
                // itself does has any effect.
                config.start(application);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Changes the fallback that getActiveFlag returns on error and persists it through
     * savePageType; a later getActiveFlag still prefers a non-empty SplashConfig value.
     */
    public void setActiveFlag(int pageType) {
        activeFlag = pageType;
        LifecycleManager.getDefault().savePageType(activeFlag);
    }

    public void setAppointEventListener(TrackerFacade.EventListener l) {
        TrackerFacade.getInstance().setListener(l);
    }
}
