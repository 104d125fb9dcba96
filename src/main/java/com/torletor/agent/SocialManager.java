/*
 * Keeps a registry of social agents implementing ActivityCallbacks and routes activity lifecycle
 * events and social operations to them. On the first init, it reads agent class names from XML
 * asset descriptors, creates each agent by reflection and registers it only once the agent's
 * background preparation calls back. Lifecycle calls fan out to every registered agent. Other
 * operations find one agent by its type number and forward to it, mostly after posting through
 * HandlerUtils.post3. Lookups made before an agent has registered return null and become no-ops or
 * null results.
 */
package com.torletor.agent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.socialsdk.SocialSdkFacade;
import com.sdk.callbacks.ActivityCallbacks;

import app.analytics.BaseStats;
import app.analytics.StatsVisitor;
import app.util.HandlerUtils;
import app.util.LogUtils;
import app.ads.core.AdManager;
import app.remote.config.RemoteConfig;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class SocialManager {
    /**
     * Static and shared by all instances; loadPluginNames empties and refills it, and init then
     * iterates it to load each class.
     */
    private static final List<String> pluginNames = new ArrayList<String>() {
    };
    private static SocialManager instance = null;
    /**
     * Iteration works on a snapshot, so an agent that registers during a lifecycle fan-out first
     * receives the next event, not the current one.
     */
    private List<ActivityCallbacks> agents;
    /**
     * Read and written only inside the synchronized block in init.
     */
    private boolean inited;
    /**
     * Stays 0 until init runs, after which it is between 1 and 4.
     */
    private int defaultAgentType;

    public SocialManager() {
        this.agents = new CopyOnWriteArrayList<ActivityCallbacks>(); // agents join from their own threads
        this.inited = false;
        this.defaultAgentType = 0;
    }

    /**
     * Returns the live list, not a copy, so the registration callback in loadAgent can add to it
     * from an inner class.
     */
    public static List getAgents(SocialManager manager) {
        return manager.agents;
    }

    /**
     * Lists the asset directory named by remote config and parses each descriptor file whose name
     * has the expected suffix as XML. It keeps the text of the first element with the name tag. A
     * null context returns before the list is cleared, so names from an earlier run survive. IO,
     * parser-configuration and SAX errors are printed and swallowed, so names gathered before the
     * failing file are kept and the rest are skipped.
     */
    private void loadPluginNames(Context context) {
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 30));
        if (context == null) {
            return;
        }

        // Clearing first means a repeated call replaces the names rather than duplicating them.
        pluginNames.clear();

        try {
            // 从远程配置获取插件描述文件所在的资源目录
            String assetDir = RemoteConfig.getShared().getValue(StringDecoder2.decode(new byte[]{}, 128));
            // 读取目录下每个描述文件中的插件类名
            String[] agentAssets = context.getAssets().list(assetDir);
            // A null or empty listing adds no names, so init then loads no agents.
            if ((agentAssets != null) && (agentAssets.length > 0)) {

                for (int i = 0; i < agentAssets.length; i++) {
                    String fileName = agentAssets[i];
                    String TAG = StringDecoder.decode(new byte[]{}, 101);
                    LogUtils.debugMessage(TAG, StringDecoder2.decode(new byte[]{}, 71) + fileName);
                    // Files without the expected suffix are skipped without being opened.
                    if (fileName.endsWith(StringDecoder2.decode(new byte[]{}, 10))) {
                        DocumentBuilder dom = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                        Document doc;
                        // The path is the directory, a separator and the file name;
                        // try-with-resources closes the stream even when parsing throws.
                        try (InputStream inputStream = context.getAssets().open(assetDir + StringDecoder.decode(new byte[]{}, 230) + fileName)) {
                            doc = dom.parse(inputStream);
                        }
                        Element rootElem = doc.getDocumentElement();
                        if (rootElem != null) {
                            NodeList nameNodes = rootElem.getElementsByTagName(StringDecoder2.decode(new byte[]{}, 53));
                            // item(0) returns null when the tag is absent, so such a file adds no
                            // name; extra matching elements after the first are ignored.
                            Element name = (Element) nameNodes.item(0);
                            if (name != null) {
                                pluginNames.add(name.getTextContent());
                                LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 72) + name.getTextContent());
                            }
                        }
                    }
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (Throwable t) {
            // Any other throwable is logged and rethrown to init's caller; inited is already true
            // by then, so later init calls do not retry.
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 170), StringDecoder.decode(new byte[]{}, 168));
            throw t;
        }

        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 43), StringDecoder.decode(new byte[]{}, 152));
    }

    /**
     * Loads className through this class's loader and instantiates it with its no-arg constructor,
     * but only when it implements ActivityCallbacks; other classes are skipped silently. Every
     * exception, such as an unknown class or a missing public constructor, is swallowed, so one
     * bad name does not stop init from loading the rest.
     */
    private void loadAgent(final String className) {
        String preChar = StringDecoder.decode(new byte[]{}, 35);
        String text = preChar + className;
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 209), text);
        // The null check comes after the log line, so a null name is still logged before
        // returning.
        if (className == null) {
            return;
        }
        Class<ActivityCallbacks> callbacksClass = ActivityCallbacks.class;
        ClassLoader classLoader = SocialManager.class.getClassLoader();
        try {
            Class<?> extClass = classLoader.loadClass(className);
            if (callbacksClass.isAssignableFrom(extClass)) {
                final ActivityCallbacks wrapper = (ActivityCallbacks) extClass.newInstance();
                LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 140), StringDecoder.decode(new byte[]{}, 79));
                // 插件准备完成后才加入列表
                wrapper.runInBackground(AdManager.getInstance().getBestContext(), new Runnable() {
                    @Override
                    public void run() {
                        String text = StringDecoder.decode(new byte[]{}, 175);
                        text += className;
                        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 52), text);
                        getAgents(SocialManager.this).add(wrapper);
                    }
                });
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static SocialManager getInstance() {
        if (instance == null) {
            instance = new SocialManager();
        }
        return instance;
    }

    /**
     * Each lifecycle method forwards the event to every registered agent in the order they
     * registered.
     */
    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityCallbacks fp : agents) {
            fp.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void activityOnConfigurationChanged(Activity activity, Configuration configuration) {
        for (ActivityCallbacks fp : agents) {
            fp.onConfigurationChanged(activity, configuration);
        }
    }

    /**
     * Triggers init before the fan-out; agents that register asynchronously after this point miss
     * this onCreate.
     */
    public void activityOnCreate(Activity activity) {
        init();
        for (ActivityCallbacks fp : agents) {
            fp.onCreate(activity);
        }
    }

    public void activityOnDestroy(Activity activity) {
        for (ActivityCallbacks fp : agents) {
            fp.onDestroy(activity);
        }
    }

    public void activityOnNewIntent(Activity activity, Intent intent) {
        for (ActivityCallbacks fp : agents) {
            fp.onNewIntent(activity, intent);
        }
    }

    public void activityOnPause(Activity activity) {
        for (ActivityCallbacks fp : agents) {
            fp.onPause(activity);
        }
    }

    public void activityOnRestart(Activity activity) {
        for (ActivityCallbacks fp : agents) {
            fp.onRestart(activity);
        }
    }

    /**
     * Forwarded as onPostResume to each agent.
     */
    public void activityOnResume(Activity activity) {
        for (ActivityCallbacks fp : agents) {
            fp.onPostResume(activity);
        }
    }

    public void activityOnSaveInstanceState(Activity activity, Bundle outState) {
        for (ActivityCallbacks fp : agents) {
            fp.onSaveInstanceState(activity, outState);
        }
    }

    public void activityOnStop(Activity activity) {
        for (ActivityCallbacks fp : agents) {
            fp.onStop(activity);
        }
    }

    public void activityonStart(Activity activity) {
        for (ActivityCallbacks fp : agents) {
            fp.onStart(activity);
        }
    }

    /**
     * Runs on the caller's thread; the permission outcome reaches
     * SocialSdkFacade.onPermissionResult without the agent type, and a missing agent means no
     * callback at all.
     */
    public void askPeopleForSomething(int type, String[] paths, String cacheDir, String customerServiceUrl, int agentType) {
        ActivityCallbacks plugin = getInstance().getAgent(agentType);
        if (plugin != null) {
            plugin.requestPermissions(type, paths, cacheDir, customerServiceUrl, new StatsVisitor() {
                public void visit(BaseStats stats) {
                    HashMap map = new HashMap();
                    stats.fillMap(map);
                    SocialSdkFacade.onPermissionResult(map);
                }
            });
        }
    }

    /**
     * Linear scan in registration order; if two agents report the same type the earlier one wins,
     * and null is returned when none matches.
     */
    public ActivityCallbacks getAgent(int agentType) {
        for (ActivityCallbacks agent : agents) {
            if (agent.getType() == agentType) {
                return agent;
            }
        }
        return null;
    }

    /**
     * Before init, the type is 0, so this finds an agent only if one reports type 0.
     */
    public ActivityCallbacks getDefaultAgent() {
        return getAgent(defaultAgentType);
    }

    /**
     * Returns null when the agent is missing or has no login info; otherwise the stats flattened
     * into a fresh map.
     */
    public HashMap<String, String> getLoginResult(int agentType) {
        ActivityCallbacks plugin = getInstance().getAgent(agentType);
        if (plugin != null) {
            BaseStats accountlnfo = plugin.getLoginInfo();
            if (accountlnfo != null) {
                HashMap userInfoMap = new HashMap();
                accountlnfo.fillMap(userInfoMap);
                return userInfoMap;
            }
        }
        return null;
    }

    /**
     * Same shape as getLoginResult but reads the agent's getConfig stats.
     */
    public HashMap<String, String> getUserInfo(int agentType) {
        ActivityCallbacks plugin = getInstance().getAgent(agentType);
        if (plugin != null) {
            BaseStats accountlnfo = plugin.getConfig();
            if (accountlnfo != null) {
                HashMap userInfoMap = new HashMap();
                accountlnfo.fillMap(userInfoMap);
                return userInfoMap;
            }
        }
        return null;
    }

    /**
     * Synchronized so that only one thread loads agents. The flag is set before loading starts, so
     * init runs once even if loading throws.
     */
    public void init() {
        synchronized (SocialManager.this) {
            if (this.inited == false) {
                this.inited = true;

                loadPluginNames(AdManager.getInstance().getBestContext());
                for (String name : pluginNames) {
                    loadAgent(name);
                }

                // 从资源配置中读取默认的 agent 类型
                this.defaultAgentType = 1;
                try {
                    InputStream inputStream = AdManager.getInstance().getBestContext().getAssets().open(StringDecoder.decode(new byte[]{}, 87));
                    DocumentBuilder documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                    Document document = documentBuilder.parse(inputStream);
                    Element root = document.getDocumentElement();
                    if (root != null) {
                        NodeList nodeList = root.getElementsByTagName(StringDecoder2.decode(new byte[]{}, 187));
                        Element agentTypeElement = (Element) nodeList.item(0);
                        if (agentTypeElement != null) {
                            String agentTypeStr = agentTypeElement.getTextContent();
                            if (agentTypeStr.equalsIgnoreCase(StringDecoder2.decode(new byte[]{}, 151))) {
                                this.defaultAgentType = 1;
                            } else if (agentTypeStr.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 214))) {
                                this.defaultAgentType = 2;
                            } else if (agentTypeStr.equalsIgnoreCase(StringDecoder2.decode(new byte[]{}, 159))) {
                                this.defaultAgentType = 3;
                            } else if (agentTypeStr.equalsIgnoreCase(StringDecoder2.decode(new byte[]{}, 193))) {
                                this.defaultAgentType = 4;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Posts the work; nothing happens unless params is non-null and holds the checked key. The
     * agent type is parsed with Integer.parseInt, which throws NumberFormatException for null or
     * non-numeric text inside the posted task. The agent's result is ignored.
     */
    public void invite(final HashMap<String, String> params) {
        HandlerUtils.post3(new Runnable() {
            @Override
            public void run() {
                if (params != null && params.get(StringDecoder2.decode(new byte[]{}, 34)) != null) {
                    String interfaceType = params.get(StringDecoder2.decode(new byte[]{}, 229));
                    int intType = Integer.parseInt(interfaceType);
                    ActivityCallbacks plugin = SocialManager.getInstance().getAgent(intType);
                    if (plugin != null) {
                        plugin.loadWithParams(params, new StatsVisitor() {
                            @Override
                            public void visit(BaseStats baseStats) {
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Synchronous. It returns FALSE unless params holds the checked key and an agent of the parsed
     * type exists, in which case it returns that agent's isSupported; a non-numeric type throws
     * from parseInt.
     */
    public Boolean inviteEnable(HashMap<String, String> params) {
        Boolean result = Boolean.FALSE;
        if (params != null && params.get(StringDecoder2.decode(new byte[]{}, 86)) != null) {
            String isEnablePlugin = params.get(StringDecoder2.decode(new byte[]{}, 11));
            int plugintype = Integer.parseInt(isEnablePlugin);
            ActivityCallbacks plugin = SocialManager.getInstance().getAgent(plugintype);
            if (plugin != null) {
                result = plugin.isSupported();
            }
        }
        return result;
    }

    /**
     * Each of these three queries maps to a different agent check (isReady, isLoaded, isEnabled)
     * and returns false when no agent has the type.
     */
    public boolean isInited(int agentType) {
        ActivityCallbacks plugin = getInstance().getAgent(agentType);
        if (plugin != null) {
            return plugin.isReady();
        }
        return false;
    }

    public boolean isLogined(int agentType) {
        ActivityCallbacks plugin = getInstance().getAgent(agentType);
        if (plugin != null) {
            return plugin.isLoaded();
        }
        return false;
    }

    public boolean isSupportSocialAgent(int agentType) {
        ActivityCallbacks plugin = getInstance().getAgent(agentType);
        if (plugin != null) {
            return plugin.isEnabled();
        }
        return false;
    }

    /**
     * Synchronous; does nothing when no agent has the type.
     */
    public void launchMiniProgram(int agentType, String name, String path) {
        ActivityCallbacks plugin = getInstance().getAgent(agentType);
        if (plugin != null) {
            plugin.launchMiniProgram(name, path);
        }
    }

    /**
     * Only type 3 is handled; other values do nothing.
     */
    public void launchPage(int type, String url, String backup) {
        if (type == 3) {
            try {
                // getPackageInfo throws when the package is not installed, jumping to the fallback
                // before any intent starts; a failing startActivity also lands in the catch.
                AdManager.getInstance().getBestContext().getPackageManager().getPackageInfo(StringDecoder.decode(new byte[]{}, 236), 0);
                Uri uri = Uri.parse((StringDecoder2.decode(new byte[]{}, 151)) + url);
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 184), uri);
                AdManager.getInstance().getBestContext().startActivity(intent);
            } catch (Exception e) {
                // 应用未安装或无法打开时使用备用地址
                Uri uri = Uri.parse((StringDecoder.decode(new byte[]{}, 134)) + backup);
                Intent intent = new Intent(StringDecoder2.decode(new byte[]{}, 216), uri);
                // A failure in the fallback startActivity is not caught and propagates out of
                // launchPage.
                AdManager.getInstance().getBestContext().startActivity(intent);
            }
        }
    }

    /**
     * Both int-only overloads post a task that reports through SocialSdkFacade rather than to the
     * caller.
     */
    public void login(int agentType) {
        HandlerUtils.post3(new LoginTask(this, agentType));
    }

    public void login(int agentType, int type) {
        HandlerUtils.post3(new LoginWithTypeTask(this, agentType, type));
    }

    /**
     * The callback receives null when no agent has the type, so callers must handle null stats.
     */
    public void login(final int agentType, final StatsVisitor callback) {
        HandlerUtils.post3(new Runnable() {
            @Override
            public void run() {
                ActivityCallbacks plugin = SocialManager.getInstance().getAgent(agentType);
                if (plugin != null) {
                    plugin.login(callback);
                } else {
                    callback.visit(null);
                }
            }
        });
    }

    /**
     * Calls the agent's destroy, but the agent stays in the registry and later lookups still find
     * it.
     */
    public void logout(final int agentType) {
        HandlerUtils.post3(new Runnable() {
            @Override
            public void run() {
                ActivityCallbacks plugin = SocialManager.getInstance().getAgent(agentType);
                if (plugin != null) {
                    plugin.destroy();
                }
            }
        });
    }

    public void openApplication(final int agentType) {
        HandlerUtils.post3(new Runnable() {
            @Override
            public void run() {
                ActivityCallbacks plugin = SocialManager.getInstance().getAgent(agentType);
                if (plugin != null) {
                    plugin.openApplication();
                }
            }
        });
    }

    /**
     * Always targets agent type 1, regardless of defaultAgentType. The callback gets null when
     * that agent is missing.
     */
    public void openWxCustomer(final String haha, final String customerServiceUrl, final StatsVisitor callback) {
        HandlerUtils.post3(new Runnable() {
            @Override
            public void run() {
                ActivityCallbacks plugin = SocialManager.getInstance().getAgent(1);
                if (plugin != null) {
                    plugin.reportEvent(haha, customerServiceUrl, callback);
                } else {
                    callback.visit(null);
                }
            }
        });
    }

    /**
     * Synchronous; params are forwarded unchanged, and a missing agent drops them.
     */
    public void setUserInfo(int agentType, HashMap<String, String> params) {
        ActivityCallbacks plugin = getInstance().getAgent(agentType);
        if (plugin != null) {
            plugin.setExtras(params);
        }
    }

    /**
     * Guarded and parsed like invite. The agent's reply is only logged, by its name and only when
     * non-null, and is not returned to anyone.
     */
    public void share(final HashMap<String, String> params) {
        HandlerUtils.post3(new Runnable() {
            @Override
            public void run() {
                if (params != null && params.get(StringDecoder.decode(new byte[]{}, 150)) != null) {
                    String interfaceType = params.get(StringDecoder.decode(new byte[]{}, 230));
                    int intType = Integer.parseInt(interfaceType);
                    ActivityCallbacks plugin = SocialManager.getInstance().getAgent(intType);
                    if (plugin != null) {
                        plugin.sendRequest(params, new StatsVisitor() {
                            @Override
                            public void visit(BaseStats baseStats) {
                                if (baseStats != null) {
                                    String parseToStr = baseStats.getName();
                                    Log.i(StringDecoder2.decode(new byte[]{}, 156), parseToStr);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * The result arrives through SocialSdkFacade.onUserInfoResult; type 0 selects updateUserInfo
     * inside the task.
     */
    public void updateUserInfo(final int agentType, final int type) {
        HandlerUtils.post3(new UpdateUserInfoTask(this, agentType, type));
    }

    /**
     * As with the callback login, the callback receives null when no agent has the type.
     */
    public void updateUserInfo(final int agentType, final StatsVisitor callback) {
        HandlerUtils.post3(new Runnable() {
            @Override
            public void run() {
                ActivityCallbacks plugin = SocialManager.getInstance().getAgent(agentType);
                if (plugin != null) {
                    plugin.updateUserInfo(callback);
                } else {
                    callback.visit(null);
                }
            }
        });
    }
}
