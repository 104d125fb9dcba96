package app.ads.banner;

import androidx.lifecycle.LifecycleObserver;
import app.ads.core.AdManager;
import app.ads.core.module.registry.Callbacks;
import app.core.di.ComponentRegistry;
import app.ads.core.module.registry.Components;
import app.util.HandlerUtils;
import app.util.LogUtils;
import app.util.PrefsHelper;
import app.prompt.UpdateManager;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import com.evradex.NativeBridge;
import com.wppqvb.LogBridge;
import com.nativebridge.NativeLogBridge;
import com.r.analytics.Mgdc;
import com.reportbridge.ReportBridge;
import com.wvmmku.StatsBridge;

import org.greenrobot.eventbus.EventBus;

// This file holds one section of the SdkFacade class. The section bridges the SDK's native
// callbacks to event bus posts and provides setters for scene, node, key and payment settings.
public class SdkFacade implements LifecycleObserver, CloseListener {
    private static final int FLAG_ON = 1;
    private static final int FLAG_OFF = 0;

    public String sceneName;
    public String nodeInfo;
    public boolean keyEnabled = false;

    @Override
    public void setAuthForceClose(boolean forceClose) {
        try {
            UpdateManager updateManager = UpdateManager.getInstance();
            if (updateManager != null) {
                updateManager.setDismissed(forceClose);
            } else {
                LogUtils.debug(StringDecoder2.decode(new byte[]{}, 67), StringDecoder.decode(new byte[]{}, 31));
            }
        } catch (Throwable e) {
            LogUtils.debug(StringDecoder2.decode(new byte[]{}, 234), StringDecoder2.decode(new byte[]{}, 213));
        }
    }

    @Override
    public void setConsumeOrderSwitch(boolean enabled) {
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 234), StringDecoder.decode(new byte[]{}, 223));
    }

    @Override
    public void setDomainType(int domainType) {
        StatsBridge.wYlxByObst(domainType);
    }

    @Override
    public void setGameName(String gameName) {
        NativeBridge.vblFRHfQE(gameName);
    }

    @Override
    public void setGameSystemUrl(String systemUrl) {
        AdManager.getInstance().setGameSystemUrl(systemUrl);
    }

    @Override
    public void setHideAdFlag(int hideAdFlag) {
        PrefsHelper.putInt(StringDecoder.decode(new byte[]{}, 79), StringDecoder.decode(new byte[]{}, 181), hideAdFlag);
    }

    public void setIntegralCallBack() {
        Components.ConfigStore componentRegistry_configStore = ComponentRegistry.configStore;
        if (componentRegistry_configStore != null) {
            componentRegistry_configStore.setCallback(new Callbacks.ConfigCallback() {
            @Override
            public void onResult(String result) {
                EventBus.getDefault().post(new AdStatusEvent(6, StringDecoder.decode(new byte[]{}, 37), result));
            }

            @Override
            public void onError(String result) {
                EventBus.getDefault().post(new AdStatusEvent(6, StringDecoder.decode(new byte[]{}, 54), result));
            }

            @Override
            public void getIntegralData() {
                EventBus.getDefault().post(new AdStatusEvent(6, StringDecoder.decode(new byte[]{}, 114), ""));
            }
           });
        }

    }

    public void setJniCallBack() {
        UrlLoader.getInstance().setListener(new UrlLoader.ResultListener() {
            @Override
            public void onResult(boolean success) {
                EventBus.getDefault().post(new AdStatusEvent(3, success));
            }
        });

        AdManager.getInstance().setGameEventCallback(new NativeBridge.EventCallback() {
            @Override
            public void onEvent(String s, int i) {
                EventBus.getDefault().post(new AdStatusEvent(4, s, i));
            }
        });

        AdManager.getInstance().setStatsListener(new StatsBridge.Listener() {
            @Override
            public void onEvent(String key, int value, int sign) {
                EventBus.getDefault().post(new AdStatusEvent(5, sign, value, key));
            }
        });

        AdManager.getInstance().setNativeLogListener(new NativeLogBridge.LogListener() {
            @Override
            public void log(int level, String tag, String message) {
                EventBus.getDefault().post(new AdStatusEvent(7, level, tag, message));
            }
        });
        AdManager.getInstance().setReportListener(new ReportBridge.Listener() {
            @Override
            public void onReport(int level, String tag, String message) {
                EventBus.getDefault().post(new AdStatusEvent(8, level, tag, message));
            }
        });

        AdManager.getInstance().setLogCallback(new NativeBridge.LogCallback() {
            @Override
            public void onLog(int level, String tag, String message) {
                EventBus.getDefault().post(new AdStatusEvent(12, level, tag, message));
            }
        });

        AdManager.getInstance().setLogBridgeListener(new LogBridge.Listener() {
            @Override
            public void onEvent(int event, String payload, String message) {
                EventBus.getDefault().post(new AdStatusEvent(15, event, payload, message));
            }
        });
        
        AdManager.getInstance().setResponseCallback(new NativeBridge.ResponseCallback() {
            @Override
            public void onResponse(String s) {
                EventBus.getDefault().post(new AdStatusEvent(17, s));
            }
        });
        
        AdManager.getInstance().setDetailCallback(new NativeBridge.DetailCallback() {
            @Override
            public void onDetail(String s, int i, String t) {
                EventBus.getDefault().post(new AdStatusEvent(23, s, i, t));
            }
        });
        
        Components.InfoCallbackSetter componentRegistry_infoCallbackSetter = ComponentRegistry.infoCallbackSetter;
        if (componentRegistry_infoCallbackSetter != null) {
            componentRegistry_infoCallbackSetter.setCallback(new Callbacks.StatusCallback() {
            @Override
            public void onResult(String result) {
                EventBus.getDefault().post(new AdStatusEvent(6, StringDecoder.decode(new byte[]{}, 104), result));
            }

            @Override
            public void onError(String result) {
                EventBus.getDefault().post(new AdStatusEvent(6, StringDecoder.decode(new byte[]{}, 167), result));
            }

            @Override
            public void onInfo(String result) {
                EventBus.getDefault().post(new AdStatusEvent(6, StringDecoder2.decode(new byte[]{}, 228), result));
            }

            @Override
            public void onNotice(String result) {
                EventBus.getDefault().post(new AdStatusEvent(6, StringDecoder.decode(new byte[]{}, 29), result));
            }
           });
        }
        
        Components.ConfigCallbackSetter componentRegistry_dataStore = ComponentRegistry.dataStore;
        if (componentRegistry_dataStore != null) {
            componentRegistry_dataStore.setCallback(new Callbacks.MessageCallback() {
            @Override
            public void onResult(String message) {
                EventBus.getDefault().post(new AdStatusEvent(6, StringDecoder2.decode(new byte[]{}, 170), message));
            }

            @Override
            public void onError(String message) {
                EventBus.getDefault().post(new AdStatusEvent(6, StringDecoder2.decode(new byte[]{}, 43), message));
            }

            @Override
            public void onInfo(String message) {
                EventBus.getDefault().post(new AdStatusEvent(6, StringDecoder.decode(new byte[]{}, 63), message));
            }

            @Override
            public void onNotice(String message) {
                EventBus.getDefault().post(new AdStatusEvent(6, StringDecoder2.decode(new byte[]{}, 70), message));
            }
           });
        }
    }

    public void setKeyEnable(boolean enable, long delay) {
        LogUtils.d(StringDecoder.decode(new byte[]{}, 117), StringDecoder2.decode(new byte[]{}, 44) + enable + StringDecoder.decode(new byte[]{}, 18) + keyEnabled);
        HandlerUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                keyEnabled = enable;
                LogUtils.d(StringDecoder.decode(new byte[]{}, 121), StringDecoder.decode(new byte[]{}, 215) + keyEnabled);
            }
        }, delay);
    }

    @Override
    public void setLogFlag(boolean logFlag) {
        NativeBridge.pJYIdZNZtPlYNWdgxO(logFlag ? FLAG_ON : FLAG_OFF);
    }

    @Override
    public void setNodeInfo(String nodeId) {
        AdStatusEvent event = new AdStatusEvent(19, nodeId);
        EventBus.getDefault().post(event);
        nodeInfo = nodeId;
    }

    @Override
    public void setPayWxFirst() {
        PrefsHelper.putInt(StringDecoder2.decode(new byte[]{}, 215), StringDecoder.decode(new byte[]{}, 192), 0);
    }

    @Override
    public void setPayZfbFirst() {
        PrefsHelper.putInt(StringDecoder.decode(new byte[]{}, 114), StringDecoder.decode(new byte[]{}, 51), 1);
    }

    @Override
    public void setSceneName(String scene) {
        AdStatusEvent event = new AdStatusEvent(10, scene);
        EventBus.getDefault().post(event);
        sceneName = scene;
    }

    public void setSurveyCallBack() {
        Components.PreferenceStore componentRegistry_preferenceStore = ComponentRegistry.preferenceStore;
        if (componentRegistry_preferenceStore != null) {
            componentRegistry_preferenceStore.setCallback(new Callbacks.SurveyCallback() {
            @Override
            public void onError(String result) {
                EventBus.getDefault().post(new AdStatusEvent(13, StringDecoder.decode(new byte[]{}, 154), result));
            }

            @Override
            public void onFinished() {
                EventBus.getDefault().post(new AdStatusEvent(13, StringDecoder2.decode(new byte[]{}, 34), StringDecoder.decode(new byte[]{}, 57)));
            }
           });
        }

    }

    public void setSurveyProductCallBack() {
        Components.AdEventTracker componentRegistry_databaseHelper = ComponentRegistry.databaseHelper;
        if (componentRegistry_databaseHelper != null) {
            componentRegistry_databaseHelper.setCallback(new Callbacks.SurveyCallback() {
            @Override
            public void onError(String result) {
                EventBus.getDefault().post(new AdStatusEvent(16, StringDecoder2.decode(new byte[]{}, 154), result));
            }

            @Override
            public void onFinished() {
                EventBus.getDefault().post(new AdStatusEvent(16, StringDecoder2.decode(new byte[]{}, 134), StringDecoder2.decode(new byte[]{}, 186)));
            }
           });
        }
    }

    @Override
    public void setTjParameter(String parameter) {
        LogUtils.debug(StringDecoder2.decode(new byte[]{}, 224), StringDecoder2.decode(new byte[]{}, 56) + parameter);
        Mgdc.getInstance().trackCustomParameter(parameter);
    }

}
