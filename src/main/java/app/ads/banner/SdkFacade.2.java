package app.ads.banner;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Build;
import android.text.TextUtils;
import androidx.lifecycle.LifecycleObserver;

import com.evradex.NativeBridge;
import com.config.ConfigStore;
import app.util.DeviceInfo;
import com.position.AdPositionManager;
import com.r.analytics.AnalyticsManager;
import com.wvmmku.StatsBridge;

import app.ads.core.platform.manager.SdkManager;
import app.util.AssetTextStore;
import app.util.HandlerUtils;
import app.util.LogUtils;
import app.core.ui.DensityUtil;
import ad.manager.AdInfo;
import ad.manager.AdManager;
import ad.manager.OverlayManager;
import ad.manager.AdSlot;
import app.ui.dialog2.OrderPayManager;
import app.prompt.ReportClient;
import app.prompt.UpdateManager;
import app.strings.StringDecoder;
import app.strings.TextDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

// Bridge that forwards ad, order, reporting and device calls to the SDK components, and
// answers the banner and application-exit requests.
public class SdkFacade implements LifecycleObserver, CloseListener {
    public String nodeInfo;
    public String sceneName;
    public int bannerCount = 0;


    @Override
    public void applicationExit() {
        Activity currentActivity = AdManager.getManager().getCurrentActivity();
        ActivityManager activityManager = currentActivity != null
                ? (ActivityManager) currentActivity.getSystemService(StringDecoder.decode(new byte[]{}, 224)) : null;
        if (activityManager != null && Build.VERSION.SDK_INT >= 21) {
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
            if (appTasks != null) {
                for (ActivityManager.AppTask next : appTasks) {
                    LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 143), TextDecoder.decode(new byte[]{}, 75) + next.getTaskInfo());
                    next.finishAndRemoveTask();
                }
            }
        }
        if (currentActivity != null && !currentActivity.isFinishing()) {
            currentActivity.finish();
        }
        System.exit(0);
    }

    @Override
    public int authState() {
        try {
            if (ReportClient.getInstance() != null) {
                if (!ReportClient.hasKnownHookClass()) {
                    String value = ConfigStore.getValue(StringDecoder.decode(new byte[]{}, 80));
                    if (!TextUtils.isEmpty(value) && !value.equals(TextDecoder.decode(new byte[]{}, 59))) {
                        return 1;
                    }
                } else {
                    return 0;
                }
            } else {
                LogUtils.debug(TextDecoder.decode(new byte[]{}, 128), TextDecoder.decode(new byte[]{}, 190));
            }
        } catch (Throwable unused) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 64), TextDecoder.decode(new byte[]{}, 165));
        }
        return 0;
    }

    @Override
    public void bonus(double d, int i) {
        AnalyticsManager.getInstance().bonus(d, i);
    }

    @Override
    public void buy(String str, int i, double d) {
        AnalyticsManager.getInstance().buy(str, i, d);
    }

    @Override
    public void cashMoney(int i, String str, String str2, float f, int i2) {
        StatsBridge.cashMoney(i, str, str2, f, i2);
    }

    @Override
    public void certification(String str, String str2) {
        try {
            ReportClient instance = ReportClient.getInstance();
            if (instance != null) {
                instance.fetchTokenFor(str, str2, new ReportClient.ResultCallback() {
                    @Override
                    public void onResult(String str) {
                        EventBus.getDefault().post(new AdStatusEvent(24, str)); // EventBus 输出实名信息
                    }
                });
            } else {
                LogUtils.debug(TextDecoder.decode(new byte[]{}, 209), TextDecoder.decode(new byte[]{}, 114));
            }
        } catch (Throwable unused) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 199), TextDecoder.decode(new byte[]{}, 170));
        }
    }

    @Override
    public void checkOrderId(String str) {
        OrderPayManager.getInstance().checkOrderId(str);
    }

    @Override
    public void closeAccount() {
        SdkManager.getInstance().closeAccount();
    }

    private boolean isOpenBanner;

    @Override
    public void closeAd(String str) {
        if (str.equals(TextDecoder.decode(new byte[]{}, 160))) {
            isOpenBanner = false;
        }
        LogUtils.d(TextDecoder.decode(new byte[]{}, 39), TextDecoder.decode(new byte[]{}, 128) + isOpenBanner);
        OverlayManager.getDefault().stopTracking(str);
        if (str.equals(TextDecoder.decode(new byte[]{}, 164)) || str.equals(TextDecoder.decode(new byte[]{}, 16))) {
            bannerCount = 0;
            mHandler.removeMessages(1);
        }
    }

    @Override
    public void closeAutoPos(String str) {
        AdPositionManager.closeAutoPos(str);
    }

    @Override
    public void closeMSGAD(String str) {
        Map<String, Object> map = this.natMap;
        if (map != null && !map.isEmpty()) {
            AdSlot adSlot = (AdSlot) this.natMap.get(str);
            if (adSlot == null) {
                return;
            }
            final AdInfo adInfo = adSlot.getAdInfo();

            HandlerUtils.post3(new Runnable() {
                @Override
                public void run() {
                    OverlayManager.getDefault().dispatchTask(adInfo);
                }
            });
        }
    }

    @Override
    public String consumePayOrder(String str) {
        return OrderPayManager.getInstance().consumeOrderLocked(str);
    }

    @Override
    public void downloadApp(String str) {
        SdkManager.getInstance().downloadApp(str);
    }

    @Override
    public void exposure(String str, String str2) {
        NativeBridge.exposure(str, str2);
    }

    @Override
    public void failLevel(String str, String str2) {
        AnalyticsManager.getInstance().failLevel(str, str2);
    }

    @Override
    public void finishLevel(String str, String str2) {
        AnalyticsManager.getInstance().finishLevel(str, str2);
    }

    @Override
    public void gameHolidays() {
        try {
            UpdateManager instance = UpdateManager.getInstance();
            if (instance != null) {
                instance.requestRemoteConfig();
            } else {
                LogUtils.debug(TextDecoder.decode(new byte[]{}, 241), TextDecoder.decode(new byte[]{}, 127));
            }
        } catch (Throwable unused) {
            LogUtils.debug(TextDecoder.decode(new byte[]{}, 131), StringDecoder.decode(new byte[]{}, 17));
        }
    }

    @Override
    public void gameSystemBind(String str, String str2, String str3, String str4, String str5, int i) {
        SdkManager.getInstance().bindGameSystem(str, str2, str3, str4, str5, i);
    }

    @Override
    public void gameSystemLogin(int i, String str, String str2, String str3, String str4, int i2, int i3, int i4, int i5, HashMap<String, String> hashMap, String str5, String str6, String str7) {
        String str8;
        if (hashMap != null) {
            str8 = new JSONObject(hashMap).toString().replace(StringDecoder.decode(new byte[]{}, 73), StringDecoder.decode(new byte[]{}, 57));
        } else {
            str8 = "";
        }
        SdkManager.getInstance().loginGameSystem(i, str, str2, str3, str4, i2, i3, i4, i5, str8, str5, str6, str7);
    }

    @Override
    public void gameSystemReport(int i, String str, int i2, int i3, int i4, HashMap<String, String> hashMap, String str2, String str3) {
        String str4;
        if (hashMap != null) {
            str4 = new JSONObject(hashMap).toString().replace(StringDecoder.decode(new byte[]{}, 197), TextDecoder.decode(new byte[]{}, 107));
        } else {
            str4 = "";
        }
        if (!TextUtils.isEmpty(str2)) {
            str2 = str2.replace(TextDecoder.decode(new byte[]{}, 127), StringDecoder.decode(new byte[]{}, 153));
        }
        if (!TextUtils.isEmpty(str3)) {
            str3 = str3.replace(TextDecoder.decode(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 236));
        }
        SdkManager.getInstance().reportGameSystem(i, str, i2, i3, i4, str4, str2, str3);
    }

    @Override
    public String getAdPositionParam(String str, String str2) {
        return AdPositionManager.getAdPositionParam(str, str2);
    }

    @Override
    public String getAndroidId() {
        return DeviceInfo.getDeviceToken();
    }

    @Override
    public String getAppKey() {
        return DeviceInfo.getSubscriberId();
    }

    @Override
    public String getAppName() {
        return DeviceInfo.getAppLabel();
    }

    @Override
    public String getAppid() {
        return DeviceInfo.getWifiMacAddress();
    }

    @Override
    public String getAssetsFileData(String str) {
        return AssetTextStore.readAssetFile(str, SdkManager.getInstance().getBestContext());
    }

    @Override
    public boolean getAuditSwitch() {
        String value = ConfigStore.getValue(TextDecoder.decode(new byte[]{}, 211));
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        return value.equals(TextDecoder.decode(new byte[]{}, 151));
    }

    @Override
    public String getAutoNodeInfo() {
        return this.nodeInfo;
    }

    public String getAutoSceneName() {
        return this.sceneName;
    }

    private Map<String, Object> natMap = new HashMap<>();


    @Override
    public int getBannerHeight(String str) {
        String positionKey = AdPositionManager.getPositionKey(str, 0, 0, 0, 0, 0);
        if (positionKey == null || positionKey.length() <= 0) {
            positionKey = AdPositionManager.getPositionKey(str, 0, 0, 0, 0, 1);
        }
        if (positionKey != null && positionKey.length() > 0) {
            AdManager manager = AdManager.getManager();
            AdInfo adInfo = manager.getAdInfoByKey(positionKey);
            if (adInfo != null) {
                int sizeType = adInfo.getSizeType();
                if (sizeType == 1) {
                    return DensityUtil.dp2px(SdkManager.getInstance().getBestContext(), 80.0f);
                }
                if (sizeType != 2) {
                    if (sizeType != 3) {
                        return sizeType != 4 ? DensityUtil.dp2px(SdkManager.getInstance().getBestContext(), 50.0f) : DensityUtil.dp2px(SdkManager.getInstance().getBestContext(), 150.0f);
                    }
                    return DensityUtil.dp2px(SdkManager.getInstance().getBestContext(), 120.0f);
                }
                return DensityUtil.dp2px(SdkManager.getInstance().getBestContext(), 100.0f);
            }
        }
        return 0;
    }

    @Override
    public void getBlackConfig(String str) {
        SdkManager.getInstance().loadBlackConfig(str);
    }

    @Override
    public String getBuyChannel() {
        return DeviceInfo.getCachedOaid();
    }
}
