/*
 * Implements the SdkApi calls a game makes and routes them to ad, payment, analytics, social,
 * invite and device components, most of them as direct forwards. A single shared instance from
 * getInstance holds the Context given to initContext, the banner and activation-key state, and
 * natMap, a cache of ad slots keyed by the game's code that getNativeData, showMsgAD, closeMSGAD
 * and isSameAdParam share. As a lifecycle observer it calls init on resume; init registers
 * callbacks that turn component results into EventBus posts of AdStatusEvent or AdEvent, sets up
 * the ad services and payment listeners, then starts AdManager, the launch step and the splash.
 * mHandler owns the timed work: the repeating overlay shutdown, the banner show and the
 * activation-key countdown, which onPause and onResume stop and restart.
 */
package app.ads.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ConfigurationInfo;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.adcontrol.AdSwitch;
import com.ads.base.BaseAdLoader;
import com.balance.BalanceReporter;
import com.bwspap.fathgu;
import com.channel.ChannelPolicy;
import com.elrivex.WebViewActivity;
import com.evradex.egfgso;
import com.invite.InviteManager;
import com.jzjmui.cibbeo;
import com.mtzdxc.biemjq;
import com.nativebridge.NativeLogBridge;
import com.nativebridge.socwok;
import com.position.AdPositionManager;
import com.pvpgame.PvpBridge;
import com.r.analytics.AnalyticsManager;
import com.reportbridge.ReportBridge;
import com.tbmiyy.ofcqhl;
import com.torletor.agent.SocialManager;
import com.vendor.ConfigLoader;
import com.video.VideoLimitConfig;
import com.vjtmma.NativeHelper;
import com.wppqvb.LogBridge;
import com.wvmmku.StatsBridge;
import com.zvnrnl.mivxnq;

import ad.manager.AdInfo;
import ad.manager.AdSlot;
import ad.manager.CallbackManager;
import ad.manager.NativeAdData;
import ad.manager.OverlayManager;
import app.ads.core.AdManager;
import app.ads.core.DefaultAdView;
import app.ads.core.ServiceOptions;
import app.ads.core.module.registry.Callbacks;
import app.ads.core.page.manager.PageManager;
import app.ads.sdk.core.BaseManager;
import app.ads.slot.manager.SlotManager;
import app.analytics.BaseStats;
import app.analytics.StatsVisitor;
import app.constants.ResourceIds;
import app.core.di.ComponentRegistry;
import app.core.di.components.AdEventTracker;
import app.core.di.components.AppHolder;
import app.core.di.components.ConfigCallbackSetter;
import app.core.di.components.ConfigStore;
import app.core.di.components.InfoCallbackSetter;
import app.core.di.components.PreferenceStore;
import app.core.di.components.SessionManager;
import app.core.ui.DensityUtil;
import app.helper.ValueUtils;
import app.net.ApiClient;
import app.prompt.IdCardValidator;
import app.prompt.ReportClient;
import app.prompt.UpdateManager;
import app.remote.config.RemoteConfig;
import app.remote.config2.SplashConfig;
import app.strings.AltStringDecoder;
import app.strings.MessageStrings;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.strings.TagStrings;
import app.strings.TextCipher;
import app.strings.TextDecoder;
import app.ui.dialog2.AppSettings;
import app.ui.dialog2.ConfigParser;
import app.ui.dialog2.OrderPayManager;
import app.ui.dialog2.PaymentManager;
import app.util.AssetTextStore;
import app.util.DeviceInfo;
import app.util.HandlerUtils;
import app.util.KeyValueStore;
import app.util.LogUtils;
import app.util.MainThreadRunner;
import app.util.PermissionUtils;
import app.util.PrefsHelper;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

// Keeps the game's ad and analytics state and forwards pay, event and web game calls.
// Bridge that forwards ad, order, reporting and device calls to the SDK components, and
// answers the banner and application-exit requests.
// Holds the SDK entry points: initialisation, pay and ad wiring, login, and the forwarding
// calls to native and partner modules.
// SDK entry points that open pages, dialogs, stores and ads, and forward purchase and analytics calls.
// It bridges the SDK's native callbacks to event bus posts and provides setters for scene, node, key and
// payment settings.
// SdkApi callbacks that forward ads, orders, analytics and login reports to the managers.
/**
 * 横幅广告、通知、打开小程序、榜单等服务接口
 */
public class SdkFacade implements LifecycleObserver, SdkApi {
    /**
     * Integer forms of the boolean that setLogFlag passes on: true becomes 1 and false becomes 0.
     */
    private static final int FLAG_ON = 1;
    private static final int FLAG_OFF = 0;

    public final String TAG = StringDecoder.decode(new byte[]{}, 242);
    /**
     * Filled on the first getInstance call and returned unchanged afterwards; being public and
     * static, any code can read the shared instance through it.
     */
    public static SdkFacade gameManager;
    /**
     * Raised by openAd for one constant ad id and lowered by closeAd for one constant id;
     * adConfigLoaded reads it when ad config finishes loading, clears it, and then replays a
     * single openAd call.
     */
    private boolean isOpenBanner;
    /**
     * Last id and time accepted by openAd, used to drop a second open of the same id within 1000
     * ms. It is created on the first accepted open and reused afterwards; ignored calls do not
     * update it.
     */
    private AdOpenRecord mOpenAdRecord;
    /**
     * Counts banner opens in the five-argument openAd: while it is 0 or less, an open of the
     * banner channel only raises it to 1 and sends message 1. closeAd resets it to 0 for two ids,
     * and onProgress sends message 1 again whenever it is above 0.
     */
    public int bannerCount = 0;
    /**
     * Turned true when the keyTime countdown reaches 0, or to the given value after the delay in
     * setKeyEnable; getKeyEnable returns it.
     */
    public boolean keyEnabled = false;
    /**
     * 激活码倒计时（秒）
     */
    public int keyTime = 6;
    /**
     * Set true, together with keyEnabled, only by message 3 when the countdown reaches 0; nothing
     * in this class clears it again.
     */
    public boolean isKey;

    /**
     * Last scene passed to setSceneName, returned by getAutoSceneName; null until the game sets
     * one.
     */
    public String sceneName;
    /**
     * Last node id passed to setNodeInfo, returned by getAutoNodeInfo; null until set.
     */
    public String nodeInfo;
    /**
     * Stored by initContext and used to start activities, fetch system services, read assets, show
     * toasts and check the debuggable flag in init, so initContext must run before init and before
     * any of those calls.
     */
    public Context context;

    /**
     * Guards init so its setup runs once per instance, however many times onResume calls it.
     */
    public boolean isInit;
    /**
     * Set in onCreate only after ComponentRegistry.imageLoader exists and its init returns without
     * throwing; getUserSysInfo, getHbGroupMsg, getWeChatInfo and getChatList do nothing while it
     * is false.
     */
    public boolean isRedPacketModuleExist = false;

    private final String TASK_DATA = StringDecoder2.decode(new byte[]{}, 186);

    /**
     * Most recent payment result from either pay listener registered in initPay; showPayFailDialog
     * shows a dialog only once this has been set.
     */
    private AppSettings mPayParams;
    /**
     * Created on the first openCDKeyDialog call and reused afterwards; its input listener is
     * replaced on every open.
     */
    private InputDialog mCDKeyDialog;
    // 0 repeats every 30 s, 1 shows the banner container, 2 runs once, 3 counts keyTime down once a second
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Removing pending copies before acting means several quick sends of message 1
                    // collapse into a single banner show.
                    mHandler.removeMessages(1);
                    ad.manager.AdManager.getManager().showBanner();
                    break;
                case 0:
                    // Message 0 drops any queued copy of itself before rescheduling 30000 ms
                    // later, so at most one overlay shutdown loop is pending; onPause removes it
                    // to stop the loop and onResume starts it again.
                    mHandler.removeMessages(0);
                    OverlayManager.getDefault().shutdown();
                    mHandler.sendEmptyMessageDelayed(0, 30 * 1000);
                    break;
                case 2:
                    // Message 2 performs the same overlay shutdown once without rescheduling;
                    // openAd sends it after a successful show, and setAdCallback queues it 3000 ms
                    // after registration when an activity exists.
                    mHandler.removeMessages(2);
                    OverlayManager.getDefault().shutdown();
                    break;
                case 3:
                    mHandler.removeMessages(3);
                    // Each tick lowers keyTime by one and reschedules itself 1000 ms later.
                    // Starting from 6, ticks leave 5, 4, 3, 2, 1 and then 0, so the flags flip on
                    // the sixth tick, roughly six seconds of foreground time after onCreate queues
                    // the first one.
                    keyTime--;
                    LogUtils.i(StringDecoder.decode(new byte[]{}, 2), StringDecoder.decode(new byte[]{}, 221) + keyTime + StringDecoder.decode(new byte[]{}, 161) + keyEnabled);
                    if (keyTime <= 0) {
                        // Clamping to 0 makes the keyTime > 0 checks in onPause and onResume false
                        // from now on, so the countdown is never restarted.
                        keyTime = 0;
                        isKey = true;
                        keyEnabled = true;
                    } else {
                        mHandler.sendEmptyMessageDelayed(3, 1000);
                    }
                    break;
            }
        }
    };
    /**
     * Slots keyed by the code the game passes, filled by getNativeData and showMsgAD; closeMSGAD
     * and isSameAdParam read it, and onProgress removes the entry stored under an ad id.
     */
    private Map<String, Object> natMap = new HashMap<>();

    /**
     * Runs from the ConfigLoader onLoaded callback registered in setAdCallback. It shuts the
     * overlay down, and when isOpenBanner is still set it clears the flag first and then calls
     * openAd once with one constant id, so the replay passes through openAd's repeat and switch
     * checks like any other call.
     */
    private void adConfigLoaded() {
        OverlayManager.getDefault().shutdown();
        if (isOpenBanner){
            isOpenBanner = false;
            openAd(StringDecoder2.decode(new byte[]{}, 157));
        }
    }

    /**
     * Creates the shared instance on the first call and returns that same object on later calls;
     * the null check is not synchronised.
     */
    public static SdkFacade getInstance() {
        if (null == gameManager) {
            gameManager = new SdkFacade();
        }
        return gameManager;
    }

    /**
     * Next-to-last step of init; does nothing when no SessionManager is registered in
     * ComponentRegistry.
     */
    private void initAppLaunch(Context context) {
        SessionManager sessionManager = ComponentRegistry.sessionManager;
        if (null != sessionManager) {
            sessionManager.launch(context);
        }
    }

    /**
     * Final step of init: the splash starts only when SplashConfig enables it, and it uses the
     * splash parameters held by AdManager.
     */
    private void startSplash() {
        if (SplashConfig.getInstance().isSplashEnabled()) {
            ImageAdView.getInstance().startSplash(AdManager.getInstance().getSplashParam());
        }
    }

    @Override
    public boolean CDKeyIsSupport() {
        return ApiClient.isEnabled();
    }

    @Override
    public void OpenWebGLGame(String url) {
        if (context instanceof Activity) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 251), url);
            context.startActivity(intent);
            return;
        }
        LogUtils.i(StringDecoder.decode(new byte[]{}, 158), StringDecoder2.decode(new byte[]{}, 77) + url);
    }

    @Override
    public void TJEventValue(String eventName, HashMap<String, String> parameters, int acc) {
        AnalyticsManager.getInstance().eventValue(context, eventName, parameters, acc);
    }

    @Override
    public void TJCustomEvent(String eventName) {
        AnalyticsManager.getInstance().event(context, eventName);
    }

    @Override
    public void TJPay(double price, double orderId, int price1) {
        AnalyticsManager.getInstance().pay(price, orderId, price1);
    }

    @Override
    public void TJPayAndBuy(double orderId, String type, int total_price, double price1, int acc) {
        AnalyticsManager.getInstance().pay(orderId, type, total_price, price1, acc);
    }

    @Override
    public void TJPayResult(String orderId, int payType, String cpId, int amount, String currencyType, int payStatus, String failedCause, String iapId, int iapAcc, String appId, String payTime, int result) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(StringDecoder2.decode(new byte[]{}, 237), DeviceInfo.getWifiMacAddress());
        map.put(StringDecoder.decode(new byte[]{}, 60), DeviceInfo.getAndroidId());
        map.put(StringDecoder.decode(new byte[]{}, 149), orderId);
        map.put(StringDecoder.decode(new byte[]{}, 223), payType + "");
        map.put(StringDecoder2.decode(new byte[]{}, 246), cpId);
        map.put(StringDecoder2.decode(new byte[]{}, 112), currencyType);
        map.put(StringDecoder.decode(new byte[]{}, 195), amount + "");
        map.put(StringDecoder.decode(new byte[]{}, 94), payStatus + "");
        map.put(StringDecoder2.decode(new byte[]{}, 137), failedCause + "");
        map.put(StringDecoder2.decode(new byte[]{}, 254), iapId + "");
        map.put(StringDecoder2.decode(new byte[]{}, 88), iapAcc + "");
        map.put(StringDecoder.decode(new byte[]{}, 249), appId);
        map.put(StringDecoder2.decode(new byte[]{}, 240), payTime);
        map.put(StringDecoder.decode(new byte[]{}, 29), result + "");
        map.put(StringDecoder2.decode(new byte[]{}, 226), orderId + ""); //额外扩展直接填入的订单号
        AnalyticsManager.getInstance().event(AdManager.getInstance().getContext(), StringDecoder.decode(new byte[]{}, 185), map);
    }

    @Override
    public void TJChargeResult(String orderId) {
        HashMap<String, String> payGiftParam = OrderPayManager.getInstance().getPayGiftParam(orderId, true);
        if (payGiftParam == null || payGiftParam.isEmpty()) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 10), StringDecoder2.decode(new byte[]{}, 79) + orderId);
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder2.decode(new byte[]{}, 35), DeviceInfo.getWifiMacAddress());
        map.put(StringDecoder2.decode(new byte[]{}, 212), DeviceInfo.getAndroidId());
        map.put(StringDecoder.decode(new byte[]{}, 60), payGiftParam.get(StringDecoder2.decode(new byte[]{}, 248)));
        map.put(StringDecoder.decode(new byte[]{}, 28), payGiftParam.get(StringDecoder2.decode(new byte[]{}, 232)));
        map.put(StringDecoder.decode(new byte[]{}, 106), "" + payGiftParam.get(StringDecoder.decode(new byte[]{}, 240)));
        map.put(StringDecoder2.decode(new byte[]{}, 50), "" + payGiftParam.get(StringDecoder.decode(new byte[]{}, 74)));
        map.put(StringDecoder.decode(new byte[]{}, 242), payGiftParam.get(StringDecoder2.decode(new byte[]{}, 248)));
        map.put(StringDecoder2.decode(new byte[]{}, 46), payGiftParam.get(StringDecoder2.decode(new byte[]{}, 116)));
        map.put(StringDecoder2.decode(new byte[]{}, 170), payGiftParam.get(StringDecoder2.decode(new byte[]{}, 32)));
        map.put(StringDecoder2.decode(new byte[]{}, 149), "" + payGiftParam.get(StringDecoder.decode(new byte[]{}, 23)));
        map.put(StringDecoder2.decode(new byte[]{}, 137), "" + payGiftParam.get(StringDecoder2.decode(new byte[]{}, 229)));
        AnalyticsManager.getInstance().event(AdManager.getInstance().getContext(), StringDecoder.decode(new byte[]{}, 191), map);
    }

    @Override
    public void applicationExit() {
        Activity currentActivity = ad.manager.AdManager.getManager().getCurrentActivity();
        ActivityManager activityManager = currentActivity != null
                ? (ActivityManager) currentActivity.getSystemService(StringDecoder.decode(new byte[]{}, 224)) : null;
        // Task removal needs API 21 or higher and a system service; every task listed is logged
        // and then finished and removed from recents.
        if (activityManager != null && Build.VERSION.SDK_INT >= 21) {
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
            if (appTasks != null) {
                for (ActivityManager.AppTask next : appTasks) {
                    LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 143), TextDecoder.decode(new byte[]{}, 75) + next.getTaskInfo());
                    next.finishAndRemoveTask();
                }
            }
        }
        // Finishing the current activity is skipped when it is already finishing, so this does not
        // finish it twice.
        if (currentActivity != null && !currentActivity.isFinishing()) {
            currentActivity.finish();
        }
        // System.exit ends the process regardless of the earlier stages, so nothing after this
        // call runs.
        System.exit(0);
    }

    @Override
    public int authState() {
        try {
            if (ReportClient.getInstance() != null) {
                // The hook check comes before the remote lookup, so when it reports true the
                // remote value is never read.
                if (!ReportClient.hasKnownHookClass()) {
                    String value = RemoteConfig.getShared().getValue(StringDecoder.decode(new byte[]{}, 80));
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
        AdManager.getInstance().closeAccount();
    }


    @Override
    public void closeAd(String str) {
        if (str.equals(TextDecoder.decode(new byte[]{}, 160))) {
            isOpenBanner = false;
        }
        LogUtils.d(TextDecoder.decode(new byte[]{}, 39), TextDecoder.decode(new byte[]{}, 128) + isOpenBanner);
        OverlayManager.getDefault().stopTracking(str);
        // Resetting the count here and removing message 1 means a banner show queued just before
        // the close does not run after it.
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

            // The AdInfo is captured before posting, so the overlay dispatch that runs later
            // through HandlerUtils.post3 uses the value read at call time.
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
        AdManager.getInstance().downloadApp(str);
    }

    @Override
    public void exposure(String str, String str2) {
        egfgso.gSzXniizoEeviJfFA(str, str2);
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
        AdManager.getInstance().bindGameSystem(str, str2, str3, str4, str5, i);
    }

    @Override
    public void gameSystemLogin(int i, String str, String str2, String str3, String str4, int i2, int i3, int i4, int i5, HashMap<String, String> hashMap, String str5, String str6, String str7) {
        String str8;
        if (hashMap != null) {
            str8 = new JSONObject(hashMap).toString().replace(StringDecoder.decode(new byte[]{}, 73), StringDecoder.decode(new byte[]{}, 57));
        } else {
            str8 = "";
        }
        AdManager.getInstance().reportGameLogin(i, str, str2, str3, str4, i2, i3, i4, i5, str8, str5, str6, str7);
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
        AdManager.getInstance().reportGameSystem(i, str, i2, i3, i4, str4, str2, str3);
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
        return DeviceInfo.getLsn();
    }

    @Override
    public String getAppName() {
        return DeviceInfo.getAppLabel();
    }

    @Override
    public String getAppid() {
        return DeviceInfo.getPrjid();
    }

    @Override
    public String getAssetsFileData(String str) {
        return AssetTextStore.readAssetFile(str, AdManager.getInstance().getBestContext());
    }

    @Override
    public boolean getAuditSwitch() {
        String value = RemoteConfig.getShared().getValue(TextDecoder.decode(new byte[]{}, 211));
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



    @Override
    public int getBannerHeight(String str) {
        String positionKey = AdPositionManager.getPositionKey(str, 0, 0, 0, 0, 0);
        if (positionKey == null || positionKey.length() <= 0) {
            positionKey = AdPositionManager.getPositionKey(str, 0, 0, 0, 0, 1);
        }
        if (positionKey != null && positionKey.length() > 0) {
            ad.manager.AdManager manager = ad.manager.AdManager.getManager();
            AdInfo adInfo = manager.getAdInfoByKey(positionKey);
            if (adInfo != null) {
                int sizeType = adInfo.getSizeType();
                // Size types map as 1 to 80 dp, 2 to 100, 3 to 120, 4 to 150, and any other value,
                // including 0 or negatives, to 50; for example sizeType 3 converts 120 dp through
                // DensityUtil.dp2px.
                if (sizeType == 1) {
                    return DensityUtil.dp2px(AdManager.getInstance().getBestContext(), 80.0f);
                }
                if (sizeType != 2) {
                    if (sizeType != 3) {
                        return sizeType != 4 ? DensityUtil.dp2px(AdManager.getInstance().getBestContext(), 50.0f) : DensityUtil.dp2px(AdManager.getInstance().getBestContext(), 150.0f);
                    }
                    return DensityUtil.dp2px(AdManager.getInstance().getBestContext(), 120.0f);
                }
                return DensityUtil.dp2px(AdManager.getInstance().getBestContext(), 100.0f);
            }
        }
        return 0;
    }

    @Override
    public void getBlackConfig(String str) {
        AdManager.getInstance().loadBlackConfig(str);
    }

    @Override
    public String getBuyChannel() {
        return DeviceInfo.getCachedOaid();
    }

    @Override
    public int getVideoLimitOpenNum() {
        return VideoLimitConfig.getVideoLimit();
    }

    @Override
    public String getChannel() {
        // getCachedChannel must not return null here, because contains is called on its result
        // directly.
        String tempStr = DeviceInfo.getCachedChannel();
        // Channels containing this marker are reported under a fixed replacement value
        if (tempStr.contains(StringDecoder2.decode(new byte[]{}, 27)))
            tempStr = StringDecoder.decode(new byte[]{}, 169);
        return tempStr;
    }

    @Override
    public String getSignature() {
        LogUtils.d(StringDecoder2.decode(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 36));

        try {
            String signatureStr = NativeHelper.getAppSignature();

            LogUtils.d(StringDecoder.decode(new byte[]{}, 49), StringDecoder.decode(new byte[]{}, 163) + signatureStr);
            return signatureStr;
        } catch (Exception e) {
            LogUtils.d(StringDecoder.decode(new byte[]{}, 237), StringDecoder2.decode(new byte[]{}, 84) + e.toString());
        }

        return "";
    }

    @Override
    public boolean grantedPermission(String permission) {
        return PermissionUtils.hasPermission(context, permission);
    }

    @Override
    public String getConfigValue(String key) {
        return AdManager.getInstance().getConfigValue(key);
    }


    @Override
    public void getUserInfo(int type, LoginCallback loginCallback) {

        SocialManager.getInstance().updateUserInfo(type, new StatsVisitor() {
            @Override
            public void visit(BaseStats baseStats) {
                if (loginCallback != null) {
                    if (baseStats != null) {
                        HashMap<String, String> map = new HashMap<>();
                        baseStats.fillMap(map);

                        JSONObject jsonObject = new JSONObject(map);
                        String result = jsonObject.toString().replace(StringDecoder2.decode(new byte[]{}, 146), StringDecoder.decode(new byte[]{}, 146));

                        // The stats are copied into a map and serialised with one substring
                        // replaced; success depends only on whether one key in that map holds
                        // non-empty text, and the JSON is passed along in both cases.
                        if (!TextUtils.isEmpty(map.get(StringDecoder.decode(new byte[]{}, 121)))) {
                            loginCallback.onResult(true, result);
                        } else {
                            loginCallback.onResult(false, result);
                        }

                    } else {
                        loginCallback.onResult(false, "");
                    }
                }
            }
        });
    }

    @Override
    public int getNetState() {
        // This and the other device getters return DeviceInfo's values directly; nothing in this
        // class refreshes or checks them first.
        return DeviceInfo.getNetState();
    }

    @Override
    public String getLsn() {
        return DeviceInfo.getLsn();
    }

    @Override
    public String getImei() {
        return DeviceInfo.getCachedImei();
    }

    @Override
    public String getVerName() {
        return DeviceInfo.getVerName();
    }

    @Override
    public String getPrjid() {
        return DeviceInfo.getPrjid();
    }

    @Override
    public String getPkgName() {
        return DeviceInfo.getPackageName();
    }

    @Override
    public String getUuid() {
        return DeviceInfo.getCachedDeviceKey();
    }

    @Override
    public String getOaid() {
        return DeviceInfo.getCachedOaid();
    }

    @Override
    public String getImsi() {
        return DeviceInfo.getSubscriberId();
    }

    @Override
    public int getCurBatteryLev() {
        return DeviceInfo.getCurBatteryLev();
    }

    @Override
    public int getMarketType() {
        return OrderPayManager.getInstance().getMarketType();
    }

    @Override
    public String getDnid() {
        return DeviceInfo.getDnid();
    }

    @Override
    public String getBuyUserId() {
        return DeviceInfo.getBuyUserId();
    }

    @Override
    public String getCustomSwitch(String key) {
        return cibbeo.jdRqTr(key);
    }

    @Override
    public String getRedPacketSwitch() {
        return cibbeo.jdRqTr(StringDecoder2.decode(new byte[]{}, 20));
    }


    @Override
    public int getMusicVolume() {
        return DeviceInfo.getMusicVolume();
    }

    @Override
    public int getIsHarmonyOs() {
        return DeviceInfo.getIsHarmonyOs();
    }

    @Override
    public int getChargeStatus() {
        return DeviceInfo.getBatteryStatus();
    }


    @Override
    public String getUpdateInfo() {
        return egfgso.peekCachedString();
    }

    @Override
    public void hideUpdateWin() {
        egfgso.PbupUsML();
    }

    @Override
    public void getMailConfig(String defalutConfig) {
        AdManager.getInstance().requestMailConfig(defalutConfig);

    }


    @Override
    public void getVerForNet() {
        PreferenceStore preferenceStore = ComponentRegistry.preferenceStore;
        if (preferenceStore != null) {
            preferenceStore.getVerForNet();
        }
    }


    @Override
    public void getCashConfig() {
        StatsBridge.refreshCashConfig();
    }


    public boolean getKeyEnable() {
        return keyEnabled;
    }

    @Override
    public int getHideAdFlag() {
        return PrefsHelper.getInt(StringDecoder2.decode(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 199), 0);
    }

    @Override
    public String getDefaultFeeInfo() {
        ConfigParser defaultFeeInfo = OrderPayManager.getInstance().getDefaultFeeInfo();
        return defaultFeeInfo != null ? defaultFeeInfo.getRawXml() : "";
    }

    @Override
    public String getUnshippedOrderList() {
        return OrderPayManager.getInstance().getUnshippedOrderList();
    }

    @Override
    public void getInviteInfo() {
        InviteManager.queryInviteInfo();
    }


    @Override
    public long getElapsedRealtime() {
        return DeviceInfo.getElapsedRealtime();
    }

    @Override
    public String getOpenGLVersion() {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 25));
        if (am == null) {
            return ""; // the service's name is hidden
        }
        ConfigurationInfo configurationInfo = am.getDeviceConfigurationInfo();
        return configurationInfo.getGlEsVersion();
    }

    @Override
    public void getUserSysInfo(String data) {
        // The image loader calls in this and the other red packet methods are skipped unless
        // onCreate found and initialised that module.
        if (isRedPacketModuleExist) {
            ComponentRegistry.imageLoader.reportSysInfo(data);
        }
    }

    @Override
    public void getInviteDevoteList(int page, int pageSize) {
        InviteManager.queryDevoteList(page, pageSize);
    }

    @Override
    public void getInviteDrawList(int page, int pageSize) {
        InviteManager.queryDrawList(page, pageSize);
    }


    @Override
    public void getNodeInfo() {
        AdStatusEvent mEvent = new AdStatusEvent(18);
        EventBus.getDefault().post(mEvent);
    }

    @Override
    public void getSceneName() {
        AdStatusEvent mEvent = new AdStatusEvent(9);
        EventBus.getDefault().post(mEvent);
    }

    @Override
    public void getOrderData(String data) {
        InfoCallbackSetter infoCallback = ComponentRegistry.infoCallbackSetter;
        if (infoCallback != null) {
            infoCallback.getOrderData(data);
        }
    }


    @Override
    public void getLostOrderData() {
        InfoCallbackSetter infoCallback = ComponentRegistry.infoCallbackSetter;
        if (infoCallback != null) {
            infoCallback.getLostOrderData();
        }
    }

    @Override
    public void getProdouctData() {
        InfoCallbackSetter infoCallback = ComponentRegistry.infoCallbackSetter;
        if (infoCallback != null) {
            infoCallback.getProdouctData();
        }
    }

    @Override
    public void getOrderDataV3(String data) {
        ConfigCallbackSetter dataStore = ComponentRegistry.dataStore;
        if (dataStore != null) {
            dataStore.getOrderData(data);
        }
    }

    @Override
    public int getSurveyResState() {
        AdEventTracker databaseHelper = ComponentRegistry.databaseHelper;
        if (databaseHelper != null) {
            return databaseHelper.getState();
        } else {
            return 3;
        }
    }

    @Override
    public void getSurveyVerForNet() {
        AdEventTracker databaseHelper = ComponentRegistry.databaseHelper;
        if (databaseHelper != null) {
            databaseHelper.getVerForNet();
        }
    }

    @Override
    public void getSurveyWinConfig() {
        AdEventTracker databaseHelper = ComponentRegistry.databaseHelper;
        if (databaseHelper != null) {
            databaseHelper.getQuestionWinConfig();
        }
    }

    @Override
    public String getTasksActvitys() {
        return KeyValueStore.getString(StringDecoder2.decode(new byte[]{}, 188), "");
    }

    @Override
    public int getDefaultPayType() {
        return OrderPayManager.getInstance().getDefaultPayType();
    }

    @Override
    public boolean getConsumeOrderSwitch() {
        String string = SplashConfig.getInstance().getProperty(StringDecoder2.decode(new byte[]{}, 192));
        return !string.equals(StringDecoder2.decode(new byte[]{}, 246));
    }

    @Override
    public int getQuestionResState() {
        PreferenceStore preferenceStore = ComponentRegistry.preferenceStore;
        if (preferenceStore != null) {
            return preferenceStore.getQuestionResState();
        }
        return 3;
    }

    @Override
    public void getQuestionWinConfig() {
        PreferenceStore configStore = ComponentRegistry.preferenceStore;
        if (configStore != null) {
            configStore.getQuestionWinConfig();
        }
    }

    @Override
    public void getLostOrderDataV3() {
        ConfigCallbackSetter dataStore = ComponentRegistry.dataStore;
        if (dataStore != null) {
            dataStore.getLostOrderData();
        }
    }

    @Override
    public void getHbGroupMsg(int type, String msgId) {
        if (isRedPacketModuleExist){
            ComponentRegistry.imageLoader.sendGroupMessage(type, msgId);
        }
    }

    @Override
    public void getWeChatInfo(int type) {
        if (isRedPacketModuleExist){
            ComponentRegistry.imageLoader.fetchWeChatInfo(type);
        }
    }

    @Override
    public void getProdouctDataV3() {
        ConfigCallbackSetter dataStore = ComponentRegistry.dataStore;
        if (dataStore != null) {
            dataStore.getProdouctData();
        }
    }

    @Override
    public void getReportUserData() {
        AdManager.getInstance().reportUserData();
    }

    @Override
    public String getConfigVigameValue(String key) {
        return SplashConfig.getInstance().getProperty(key);
    }

    @Override
    public String getWifiSSID() {
        return DeviceInfo.getWifiSsid();
    }

    @Override
    public String getXyxConfigString() {
        return UrlLoader.getInstance().getUrl();
    }

    @Override
    public void getIntegralData() {
        ConfigStore configStore = ComponentRegistry.configStore;
        if (configStore != null) {
            configStore.getIntegralData();
        }
    }

    @Override
    public void getChatList() {
        if (isRedPacketModuleExist){
            ComponentRegistry.imageLoader.refreshChatList();
        }
    }

    @Override
    public String getStrFromBufferInputSteam(BufferedInputStream inputStream) {
        if (inputStream == null) {
            return "";
        }
        int len;
        byte[] buf = new byte[512];
        ByteArrayOutputStream ss = new ByteArrayOutputStream();
        try {
            // Reads to the end of the stream; the text is made of all its bytes at once
            do {
                len = inputStream.read(buf);
                // A read of 0 bytes writes nothing, and the loop continues until read returns -1.
                if (len > 0) {
                    ss.write(buf, 0, len);
                }
            } while (len != -1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ss.toString();
    }

    @Override
    public String getNativeData(String code) {
        Map json = new HashMap<>();
        AdInfo item1 = null;
        AdSlot item = CallbackManager.getManager().lookupItem(code);
        if (item != null) {
            item1 = item.getAdInfo();
            json.put(StringDecoder.decode(new byte[]{}, 171), item1.getTitle());
            json.put(StringDecoder2.decode(new byte[]{}, 150), item.getAdId());
            json.put(StringDecoder.decode(new byte[]{}, 32), item.getPosition());
            json.put(StringDecoder.decode(new byte[]{}, 209), item.getStatus());

            JSONObject jsonObject = new JSONObject(json);
            // Caching the slot here lets showMsgAD, closeMSGAD and isSameAdParam find it later by
            // the same code; a repeated call overwrites the earlier entry.
            natMap.put(code, item);

            return jsonObject.toString();
        }
        return "";
    }

    /**
     * Result sink for login, loginAndGetUserInfo, getUserInfo and openWxCustomer: isOk tells
     * success, and info carries JSON or map text, empty when a call fails.
     */
    public interface LoginCallback {
        void onResult(boolean isOk, String info);
    }

    @Override
    public boolean identityCardVerification(String s) {
        if (!IdCardValidator.validate(s).equals(StringDecoder.decode(new byte[]{}, 193))) {
            return false;
        }
        return true;
    }

    public void init() {
        // Guarded by isInit, which is set before any step, so a throw part way still leaves it
        // marked done and later resumes will not retry. Callbacks are registered first, then the
        // ad view is set up with the built options, payment hooks are added, and only then do
        // AdManager.start, the launch step and the splash run.
        if (!isInit) {
            isInit = true;
            boolean isDebug = false;
            try {
                // Debug mode follows the app's debuggable flag; if reading the application info
                // throws, debug is turned on.
                if ((context.getApplicationInfo() != null &&
                        (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)) {
                    isDebug = true;
                }
            } catch (Exception e) {
                isDebug = true;
            }
            LogUtils.d(StringDecoder.decode(new byte[]{}, 203), StringDecoder.decode(new byte[]{}, 15));
            fathgu.DaMAhJ();
            setIntegralCallBack();
            setAdCallback();
            setJniCallBack();
            setSurveyCallBack();
            setSurveyProductCallBack();
            ServiceOptions.ServiceOptionsBuilder builder = new ServiceOptions.ServiceOptionsBuilder();
            builder.applyDefaults();
            LogUtils.i(StringDecoder2.decode(new byte[]{}, 197), StringDecoder.decode(new byte[]{}, 51) + isDebug);
            builder.setDebug(isDebug);
            builder.enableServices();
            ServiceOptions options = builder.build();
            DefaultAdView.init(context, options);
            initPay();
            ofcqhl.hJUjVPwLyPZqcm(true);
            AdManager.getInstance().start();
            initAppLaunch(context);
            startSplash();
        }
    }

    public void initContext(Context context) {
        this.context = context;
    }

    @Override
    public void initGameConfig(int i) {
        AdManager.getInstance().setGameConfig(i);
    }

    public void initPay() {
        // Registers three hooks: game exit ends the app through applicationExit, and two pay
        // listeners, one on OrderPayManager and one on PaymentManager, both store the params for
        // showPayFailDialog, report the result and post status 11. They differ in the last
        // reportPayResult argument, 0 for the first and 1 for the second, and in the texts they
        // post.
        OrderPayManager.getInstance().setGameExitCallback(new Runnable() {
            @Override
            public void run() {
                applicationExit();
            }
        });
        OrderPayManager.getInstance().setPayResultCallback(new PaymentManager.PayListener() {
            @Override
            public void onPayOrder(AppSettings callBackInfo) {
                int amount = callBackInfo.getPayPoint();
                String productName = callBackInfo.getProductName();
                String channelOrderNo = callBackInfo.getOrderId();
                mPayParams = callBackInfo;
                int i2 = callBackInfo.getPayResult();
                // Pay results 0, 1 and 2 become priceFlag 1, 2 and 3 in reportPayResult; any other
                // result still stores mPayParams but reports and posts nothing.
                if (i2 == 0) {
                    reportPayResult(channelOrderNo, callBackInfo.getPrice(), 1, 0);
                    EventBus.getDefault().post(new AdStatusEvent(11, StringDecoder2.decode(new byte[]{}, 143), amount, productName, channelOrderNo));
                } else if (i2 == 1) {
                    reportPayResult(channelOrderNo, callBackInfo.getPrice(), 2, 0);
                    EventBus.getDefault().post(new AdStatusEvent(11, StringDecoder2.decode(new byte[]{}, 19), amount, productName, channelOrderNo));
                } else if (i2 == 2) {
                    reportPayResult(channelOrderNo, callBackInfo.getPrice(), 3, 0);
                    EventBus.getDefault().post(new AdStatusEvent(11, StringDecoder.decode(new byte[]{}, 236), amount, productName, channelOrderNo));
                }
            }

            @Override
            public void onPluginChanged(BaseAdLoader loader) {
            }
        });
        PaymentManager.getManager().setOrderListener(new PaymentManager.OrderListener() {
            @Override
            public void onOrder(AppSettings payParams) {
                int payPoint = payParams.getPayPoint();
                String payOrder = payParams.getProductName();
                String orderId = payParams.getOrderId();
                mPayParams = payParams;
                int i2 = payParams.getPayResult();
                // Same mapping as onPayOrder, so result 1 reports priceFlag 2 with ifRepair 1.
                if (i2 == 0) {
                    reportPayResult(orderId, payParams.getPrice(), 1, 1);
                    EventBus.getDefault().post(new AdStatusEvent(11, StringDecoder2.decode(new byte[]{}, 248), payPoint, payOrder, orderId));
                } else if (i2 == 1) {
                    reportPayResult(orderId, payParams.getPrice(), 2, 1);
                    EventBus.getDefault().post(new AdStatusEvent(11, StringDecoder2.decode(new byte[]{}, 191), payPoint, payOrder, orderId));
                } else if (i2 == 2) {
                    reportPayResult(orderId, payParams.getPrice(), 3, 1);
                    EventBus.getDefault().post(new AdStatusEvent(11, StringDecoder.decode(new byte[]{}, 152), payPoint, payOrder, orderId));
                }
            }
        });
    }

    @Override
    public void inviteADReport(int i) {
        biemjq.vGxBWdkrjw(i);
    }

    @Override
    public void inviteBindWX(String str, String str2, String str3, String str4) {
        biemjq.bgnhEwuPfphfsX(str, str2, str3, str4);
    }

    @Override
    public void inviteGetRankInfo() {
        biemjq.bdcAoKaElYyHkq();
    }

    @Override
    public void inviteLogin() {
        biemjq.TbdHCKIZrZc();
    }

    @Override
    public void invitePassReport(int i) {
        biemjq.bFINLf(i);
    }

    @Override
    public void inviteShare() {
        biemjq.loSvGAsXiD();
    }

    @Override
    public void inviteVisit() {
        biemjq.KounrgzBp();
    }

    @Override
    public void inviteWithDraw(int i, float f) {
        biemjq.ilBjVQ(i, f);
    }

    @Override
    public boolean isAdBeOpenInLevel(String str, int i) {
        return ofcqhl.PGUBh(str, i);
    }

    @Override
    public boolean isAdReady(String str) {
        return str.equals(StringDecoder2.decode(new byte[]{}, 178)) ? true : OverlayManager.getDefault().isPackageAllowed(str);
    }

    @Override
    public boolean isAdTypeExist(String str) {
        return ofcqhl.GozwkiEepfZNnyMKYiQ(str);
    }

    @Override
    public boolean isBillingPointExist(String s) {
        int point = 0;
        try {
            point = Integer.valueOf(s);
        } catch (Exception e) {
            return false;
        }
        ConfigParser fromAssets = OrderPayManager.getInstance().getDefaultFeeInfo();
        // findFirstItemById returns the first matching item, so duplicate ids in the config do not
        // change the answer.
        return fromAssets != null && fromAssets.findFirstItemById(point) != null;
    }

    @Override
    public boolean isExistModule(String s) {
        byte[] bytes = new byte[1];
        bytes[0] = 70;

        // The marker comes from a one-byte array rather than an empty one, unlike the other
        // lookups here.
        if (s.contains(StringDecoder.decode(bytes, 124))) {
            String[] split = s.split(StringDecoder.decode(new byte[]{}, 24));
            // replaceAll treats its first argument as a regular expression; the rewritten s is
            // what the remote value and the asset names are compared against.
            s = s.replaceAll(StringDecoder2.decode(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 101));
            String value;
            if (split.length == 2) {
                value = RemoteConfig.getShared().getFlaggedValue(split[0] + StringDecoder2.decode(new byte[]{}, 155) + split[1], false);
            } else {
                value = RemoteConfig.getShared().getFlaggedValue(split[0] + StringDecoder.decode(new byte[]{}, 90) + split[1] + StringDecoder.decode(new byte[]{}, 93) + split[2], true);
            }
            LogUtils.d(StringDecoder2.decode(new byte[]{}, 159), s + StringDecoder2.decode(new byte[]{}, 12) + value);
            // A remote value that differs from the module name marks the module as present
            if (!TextUtils.isEmpty(value) && !value.equals(s)) {
                return true;
            }
            // The AssetManager comes from the initContext context; every entry of one asset folder
            // is logged and scanned even after a match, and an IOException while listing makes the
            // method return false.
            AssetManager assets = context.getAssets();
            try {
                String[] list = assets.list(StringDecoder.decode(new byte[]{}, 106));
                boolean found = false;
                if (list != null && list.length > 0) {
                    for (String listAsset : list) {
                        LogUtils.d(StringDecoder2.decode(new byte[]{}, 154), StringDecoder2.decode(new byte[]{}, 36) + listAsset);
                        if (listAsset.contains(s)) {
                            found = true;
                        }
                    }
                }
                return found;
            } catch (IOException e) {
            }
        }
        return false;
    }

    public boolean isKey() {
        return isKey;
    }

    @Override
    public boolean isMoreGameBtn() {
        return OrderPayManager.getInstance().isMoreGame();
    }

    @Override
    public boolean isPayReady() {
        ConfigParser payApi = OrderPayManager.getInstance().getDefaultFeeInfo();
        boolean count = payApi != null && payApi.getPointCount() > 1;
        return count;
    }

    @Override
    public boolean isSameAdParam(AdInfo adInfo) {
        if (natMap != null && !natMap.isEmpty()) {
            Iterator<Object> it = natMap.values().iterator();
            while (it.hasNext()) {
                AdSlot ad = (AdSlot) it.next();
                if (ad != null && adInfo.getId() == ad.getAdInfo().getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isSupportExit() {
        return OrderPayManager.getInstance().isExitGame();
    }

    @Override
    public boolean isSupportSocialAgent(int i) {
        return SocialManager.getInstance().isSupportSocialAgent(i);
    }

    @Override
    public void kafkaReport(int i, String str) {
        mivxnq.qauaFw(i, str);
    }

    @Override
    public void login(int i, final LoginCallback callback) {
        SocialManager.getInstance().login(i, new StatsVisitor() {
            @Override
            public void visit(BaseStats baseStats) {
                if (callback != null) {
                    if (baseStats == null || baseStats.getCode() != 1) {
                        callback.onResult(false, "");
                    } else {
                        callback.onResult(true, baseStats.toMapString());
                    }
                }
            }
        });
    }

    @Override
    public void loginAndGetUserInfo(int i, final LoginCallback callback) {
        SocialManager.getInstance().login(i, new UserInfoLoginVisitor(this, i, callback));
    }

    @Override
    public String nativeGetConfigString() {
        return egfgso.FLfDrZkh();
    }

    @Override
    public void netCashAwardCoins(int i) {
        socwok.KgPNBPlfl(i);
    }

    @Override
    public void netCashBindAL(String str) {
        socwok.lDCpNh(str);
    }

    @Override
    public void netCashBindWX(String str, String str2, String str3, String str4) {
        socwok.DFnI(str, str2, str3, str4);
    }

    @Override
    public void netCashCustomWithDraw(String taskCode, float f) {
        socwok.tHKNbb(taskCode, f);
    }

    @Override
    public void netCashEnterWallet() {
        socwok.aAUnZPWnzAXkipdj();
    }

    @Override
    public void netCashGetCoins() {
        socwok.dvgppxnFSPxxxxw();
    }

    @Override
    public void netCashGetNewWithDraw(String str, String str2, float f) {
        socwok.slRIkGkKJT(str, str2, f);
    }

    @Override
    public void netCashGetPiggly() {
        socwok.kFohldFRIOWC();
    }

    @Override
    public void netCashGetPigglyInfo() {
        socwok.bcxvCRzEKsFu();
    }

    @Override
    public void netCashGetRecordRequire(String json) {
        socwok.hcFNOeqAtAXtvevRP(json);
    }

    @Override
    public void netCashGetRequireWithDraw(String str, String str2, float f) {
        socwok.gpdMuaOaw(str, str2, f);
    }

    @Override
    public void netCashGetUserInfo(String token, String uid) {
        socwok.jwxURYhmJ(token, uid);
    }

    @Override
    public void netCashGetWithDrawConfig() {
        socwok.sGqpQZBdkRyQlkEQaoLO();
    }

    @Override
    public void netCashLimitWithdraw(String str, int i, float f) {
        socwok.KopYdymXETHPTcT(str, i, f);
    }

    @Override
    public void netCashLogin() {
        socwok.dmHdnW();
    }

    @Override
    public void netCashQuickAward(int i, String str, int i2) {
        socwok.tGAJscsgHWaZmEZR(i, str, i2);
    }

    @Override
    public void netCashWXLogin(String str, String str2, String str3, String str4) {
        socwok.YOQavMOt(str, str2, str3, str4);
    }

    @Override
    public void netCashWithDrawCoins(String str, int i, float f) {
        socwok.MblKctNWqVDDHCSFLC(str, i, f);
    }

    @Override
    public void netCashWithdraw(String str, int i, float f) {
        socwok.ZOHzdq(str, i, f);
    }

    @Override
    public void openAd(String adId) {
        LogUtils.d(StringDecoder.decode(new byte[]{}, 137), StringDecoder2.decode(new byte[]{}, 134) + adId);

        long curTime = System.currentTimeMillis();

        // ignore a repeated open of the same ad within one second
        if (mOpenAdRecord != null && mOpenAdRecord.getAdId().equals(adId) && curTime - mOpenAdRecord.getOpenTime() <= 1000) {

            LogUtils.d(StringDecoder.decode(new byte[]{}, 15), StringDecoder2.decode(new byte[]{}, 29) + adId + StringDecoder2.decode(new byte[]{}, 176));

        } else {

            if (mOpenAdRecord == null) {
                mOpenAdRecord = new AdOpenRecord();
            }
            // Only accepted calls update the record, so dropped repeats do not extend the 1000 ms
            // window.
            mOpenAdRecord.setAdId(adId);
            mOpenAdRecord.setOpenTime(curTime);

            if (adId.equals(StringDecoder2.decode(new byte[]{}, 201))) {
                isOpenBanner = true;
            }
            LogUtils.d(StringDecoder2.decode(new byte[]{}, 61), StringDecoder2.decode(new byte[]{}, 205) + isOpenBanner);
            boolean isShow = false;
            // A disabled id is logged and treated as not shown, and no status 20 is posted for it.
            if (AdSwitch.isDisabled(adId) && !StringDecoder.decode(new byte[]{}, 73).equals(adId)) {
                LogUtils.d(StringDecoder.decode(new byte[]{}, 37), StringDecoder2.decode(new byte[]{}, 208) + adId + StringDecoder.decode(new byte[]{}, 83));
            } else {
                isShow = OverlayManager.getDefault().tryShowSimple(adId);
                EventBus.getDefault().post(new AdStatusEvent(20, isShow, adId));
            }
            // A successful show queues message 2, a single overlay shutdown without a new 30 s
            // loop.
            if (isShow) {
                mHandler.sendEmptyMessage(2);
            }
        }
    }

    @Override
    public void openActivityPage() {
        AdManager.getInstance().showActivityPage();
    }

    @Override
    public void openActivityWeb(String url, String title) {
        AdManager.getInstance().openWeb(url,title);
    }

    @Override
    public void openActivityNotice() {
        AdManager.getInstance().showActivityNotice();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner) {
        LogUtils.d(StringDecoder2.decode(new byte[]{}, 69), StringDecoder.decode(new byte[]{}, 48));

        if (ComponentRegistry.configStore != null) {
            ComponentRegistry.configStore.init();
        } else {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 112), StringDecoder2.decode(new byte[]{}, 100));
        }

        if (ComponentRegistry.listeners != null) {
            ComponentRegistry.listeners.init();
        } else {
            LogUtils.debug(StringDecoder2.decode(new byte[]{}, 83), StringDecoder.decode(new byte[]{}, 251));
        }

        if (ComponentRegistry.dataStore != null) {
            ComponentRegistry.dataStore.init();
        } else {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 160));
        }
        try {
            if (ComponentRegistry.imageLoader != null) {
                ComponentRegistry.imageLoader.init();
                // Set only after init returns, so a throwing init leaves the red packet calls
                // disabled.
                isRedPacketModuleExist = true;
            } else {
                LogUtils.debug(StringDecoder2.decode(new byte[]{}, 194), StringDecoder2.decode(new byte[]{}, 151));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (ComponentRegistry.preferenceStore != null) {
            ComponentRegistry.preferenceStore.init();
        } else {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 77), StringDecoder.decode(new byte[]{}, 239));
        }

        if (ComponentRegistry.databaseHelper != null) {
            ComponentRegistry.databaseHelper.init();
        } else {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 5), StringDecoder2.decode(new byte[]{}, 197));
        }

        if (mHandler != null) {
            // The countdown starts one second after creation; onPause and onResume then stop and
            // restart it while keyTime is above 0.
            mHandler.sendEmptyMessageDelayed(3, 1000);
        }
        if (!TextUtils.isEmpty(DeviceInfo.getCachedOaid())) {
            StringDecoder2.decode(new byte[]{}, 173);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        LogUtils.d(StringDecoder.decode(new byte[]{}, 238), StringDecoder.decode(new byte[]{}, 36));

        if (mHandler != null) {
            // Passing null removes every queued message 0 to 3 and any runnable posted to
            // mHandler, including the one from showPayFailDialog.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (ComponentRegistry.configStore != null) {
            ComponentRegistry.configStore.cancel();
        }

        if (owner != null) {
            // Unregistering stops further lifecycle callbacks from this owner to the shared
            // instance; a later owner must add it again.
            owner.getLifecycle().removeObserver(this);
        }
        if (ComponentRegistry.listeners != null) {
            ComponentRegistry.listeners.cancel();
        }
        if (ComponentRegistry.dataStore != null) {
            ComponentRegistry.dataStore.cancel();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(LifecycleOwner owner) {
        LogUtils.d(StringDecoder.decode(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 18));

        if (keyTime > 0) {
            if (mHandler != null) {
                mHandler.removeMessages(3);
            }
        }

        if (mHandler != null) {
            mHandler.removeMessages(0);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner owner) {
        LogUtils.d(StringDecoder.decode(new byte[]{}, 213), StringDecoder.decode(new byte[]{}, 88));

        init();

        if (ComponentRegistry.configStore != null) {
            ComponentRegistry.configStore.resume();
        }
        if (keyTime > 0) {
            if (mHandler != null) {
                mHandler.removeMessages(3);
                mHandler.sendEmptyMessageDelayed(3, 1000);
            }
        }
        if (mHandler != null) {
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, 30000);
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        LogUtils.d(StringDecoder.decode(new byte[]{}, 201), StringDecoder.decode(new byte[]{}, 101));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        LogUtils.d(StringDecoder.decode(new byte[]{}, 253), StringDecoder2.decode(new byte[]{}, 73));
    }

    @Override
    public void onPageStart(String pageName) {
        AnalyticsManager.getInstance().onPageStart(pageName);
    }

    @Override
    public void onPageEnd(String pageName) {
        AnalyticsManager.getInstance().onPageEnd(pageName);
    }

    @Override
    public void openAppraise() {
        OrderPayManager.getInstance().openAppraise();
    }

    @Override
    public void openAuth() {
        try {
            AppHolder appHolder = ComponentRegistry.fileStore;
            if (appHolder != null) {
                appHolder.init(this.context);
            } else {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 22), AltStringDecoder.decode(new byte[]{}, 39));
            }
        } catch (Throwable unused) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 240));
        }
    }

    @Override
    public void openAutoPos(String str) {
        AdPositionManager.openAutoPos(str);
    }

    @Override
    public void openCDKeyDialog() {
        if (this.mCDKeyDialog == null) {
            this.mCDKeyDialog = new InputDialog(this.context, ResourceIds.Style.cdKeyDialogTheme);
        }
        this.mCDKeyDialog.setListener(new InputDialog.OnInputListener() {
            @Override
            public void onInput(String str) {
                SdkFacade.this.useCDKey(str);
                SdkFacade.this.mCDKeyDialog.dismiss();
            }
        });
        this.mCDKeyDialog.show();
    }

    @Override
    public int openDeepLink(String str) {
        try {
            Log.i(StringDecoder.decode(new byte[]{}, 124), AltStringDecoder.decode(new byte[]{}, 19) + str);
            Intent intent = new Intent();
            intent.setAction(AltStringDecoder.decode(new byte[]{}, 185));
            intent.setData(Uri.parse(str));
            intent.addFlags(268435456);
            this.context.startActivity(intent);
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void openDialogWeb(String str, String str2) {
        PageManager.getInstance().openDialogWeb(str, str2);
    }

    @Override
    public void openExitGame() {
        ad.manager.AdManager.getManager().onExitGame();
        OrderPayManager.getInstance().openExitGame();
        HandlerUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                SdkFacade.this.openAd(AltStringDecoder.decode(new byte[]{}, 198));
            }
        }, 500L);
    }

    @Override
    public void openFeedback() {
        PageManager.getInstance().openFeedback("");
    }

    @Override
    public void openInnerUrl(String str) {
        PageManager.getInstance().openInnerUrl(str);
    }

    @Override
    public void openIntegralActivity() {
        ConfigStore configStore = ComponentRegistry.configStore;
        if (configStore != null) {
            configStore.openIntegralActivity();
        }
    }

    @Override
    public void openMarket(String str) {
        OrderPayManager.getInstance().openMarket(str);
    }

    @Override
    public void openMarketPlus(String str, String str2) {
        PageManager.getInstance().openMarketPlus(str, str2);
    }

    @Override
    public void openMoreGame() {
        OrderPayManager.getInstance().openMoreGame();
    }

    @Override
    public void openNewIntegralActivity(String str) {
        InfoCallbackSetter infoCallbackSetter = ComponentRegistry.infoCallbackSetter;
        if (infoCallbackSetter != null) {
            infoCallbackSetter.openNewIntegralActivity(str);
        }
    }

    @Override
    public void openNewIntegralActivityV3(String str) {
        ConfigCallbackSetter configCallbackSetter = ComponentRegistry.dataStore;
        if (configCallbackSetter != null) {
            configCallbackSetter.openNewIntegralActivityV3(str);
        }
    }

    @Override
    public void openPrivacyPolicy() {
        PageManager.getInstance().openPrivacyPolicy();
    }

    @Override
    public void openQuestionH5(String str) {
        if (ComponentRegistry.questionH5Handler != null) {
            Log.e(StringDecoder.decode(new byte[]{}, 158), AltStringDecoder.decode(new byte[]{}, 97) + str);
            ComponentRegistry.questionH5Handler.openQuestionH5(str);
        }
    }

    @Override
    public void openRank() {
        PageManager.getInstance().openRank();
    }

    @Override
    public void openSurveyH5(String str) {
        if (ComponentRegistry.surveyH5Handler != null) {
            Log.e(StringDecoder.decode(new byte[]{}, 0), AltStringDecoder.decode(new byte[]{}, 126) + str);
            ComponentRegistry.surveyH5Handler.openSurveyH5(str);
        }
    }

    @Override
    public void openUrl(String str) {
        PageManager.getInstance().openUrl(str);
    }

    @Override
    public void openUserAgreement() {
        PageManager.getInstance().openUserAgreement();
    }

    /**
     * All three user agreement calls open the same page.
     */
    @Override
    public void openUserAgreementByWeb() {
        PageManager.getInstance().openUserAgreement();
    }

    @Override
    public void openUserAgreementNoCompany() {
        PageManager.getInstance().openUserAgreement();
    }

    @Override
    public void openWxCustomer(String str, String str2, final LoginCallback loginCallback) {
        SocialManager.getInstance().openWxCustomer(str, str2, new StatsVisitor() {
            @Override
            public void visit(BaseStats baseStats) {
                if (loginCallback != null && baseStats != null) {
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put(StringDecoder.decode(new byte[]{}, 66), String.valueOf(baseStats.getCode()));
                        jSONObject.put(AltStringDecoder.decode(new byte[]{}, 167), baseStats.getName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogUtils.debug(AltStringDecoder.decode(new byte[]{}, 253), StringDecoder.decode(new byte[]{}, 11) + jSONObject.toString());
                    loginCallback.onResult(true, jSONObject.toString());
                }
            }
        });
    }

    @Override
    public void openYsAd(String str, int i, int i2, int i3) {
        Log.i(AltStringDecoder.decode(new byte[]{}, 82), AltStringDecoder.decode(new byte[]{}, 253) + str);
        boolean shown = SlotManager.getDefault().showYsAd(str, i, i2, i3);
        EventBus.getDefault().post(new AdStatusEvent(20, shown, str));
        this.mHandler.sendEmptyMessage(0);
    }

    @Override
    public void openYsAdLimitSize(String str, int i, int i2, int i3, int i4, int i5) {
        Log.i(StringDecoder.decode(new byte[]{}, 116), StringDecoder.decode(new byte[]{}, 132) + str
                + AltStringDecoder.decode(new byte[]{}, 129) + i
                + StringDecoder.decode(new byte[]{}, 108) + i2
                + AltStringDecoder.decode(new byte[]{}, 57) + i3
                + AltStringDecoder.decode(new byte[]{}, 90) + i4
                + StringDecoder.decode(new byte[]{}, 236) + i5);
        AdSlot createAdRequest = ad.manager.AdManager.getManager().createAdRequest(str);
        // A slot already showing is closed first, but only when a request could be created, so the
        // close never happens on the fallback path.
        if (AdPositionManager.isShowing(str) && createAdRequest != null) {
            closeAd(str);
        }
        if (createAdRequest != null) {
            // Below 1, the third size argument is passed as 0.
            boolean z = i5 >= 1 ? SlotManager.getDefault().showYsAdLimitSize(str, i, i2, i3, i4)
                    : SlotManager.getDefault().showYsAdLimitSize(str, i, i2, 0, i4);
            EventBus.getDefault().post(new AdStatusEvent(20, z, str));
            this.mHandler.sendEmptyMessage(0);
        } else {
            // Without a loaded slot, only some position types are shown directly.
            String posType = AdPositionManager.getPosType(str);
            if (StringDecoder.decode(new byte[]{}, 120).equals(posType)
                    || StringDecoder.decode(new byte[]{}, 126).equals(posType)
                    || str.equals(AltStringDecoder.decode(new byte[]{}, 150))) {
                boolean shown = SlotManager.getDefault().showYsAdLimitSize(str, i, i2, i3, i4);
                EventBus.getDefault().post(new AdStatusEvent(20, shown, str));
                this.mHandler.sendEmptyMessage(0);
                return;
            }
            // Any position type outside the two constants, for a name other than the constant one,
            // is logged and gets no show and no status post.
            Log.i(AltStringDecoder.decode(new byte[]{}, 206), AltStringDecoder.decode(new byte[]{}, 125) + AdPositionManager.getPosType(str));
        }
    }

    @Override
    public void orderPay(int n) {
        OrderPayManager.getInstance().orderPay(n);
    }

    @Override
    public void orderPayWithType(int n, int n2, int n3, String s) {
        OrderPayManager.getInstance().orderPay(n, n2, n3, s);
    }

    @Override
    public void profileSignIn(String s, String s2) {
        AnalyticsManager.getInstance().profileSignIn(s, s2);
    }

    @Override
    public void profileSignOff() {
        AnalyticsManager.getInstance().profileSignOff();
    }

    @Override
    public void pullLaunchAppList(String str) {
        SessionManager sessionManager = ComponentRegistry.sessionManager;
        if (sessionManager != null) {
            sessionManager.pullLaunchAppList(str);
        }
    }

    @Override
    public void pvpAdReport(int n) {
        LogBridge.adReport(n);
    }

    @Override
    public void pvpBindWX(String s, String s2, String s3) {
        LogBridge.bindWX(s, s2, s3);
    }

    @Override
    public void pvpGameStart(String s) {
        LogBridge.gameStart(s);
    }

    @Override
    public void pvpLogin(String s, String s2, String s3) {
        LogBridge.login(s, s2, s3);
    }

    @Override
    public void pvpReceiveAward(String award) {
        PvpBridge.receiveAward(award);
    }

    @Override
    public void pvpTicketReport(int ticketType, int ticketCount) {
        PvpBridge.reportTicket(ticketType, ticketCount);
    }

    @Override
    public void pvpWithDraw(String withDraw) {
        PvpBridge.withDraw(withDraw);
    }

    @Override
    public void pvpWithDrawList(int page, int pageSize) {
        PvpBridge.withDrawList(page, pageSize);
    }

    @Override
    public boolean redeemEnable() {
        ConfigStore configStore = ComponentRegistry.configStore;
        boolean result = false;
        if (configStore != null) {
            String type = RemoteConfig.getShared().getValue(StringDecoder2.decode(new byte[]{}, 41));
            if (!TextUtils.isEmpty(type)) {
                result = type.equals(StringDecoder.decode(new byte[]{}, 162));
            }
        }
        LogUtils.d(StringDecoder.decode(new byte[]{}, 70), StringDecoder2.decode(new byte[]{}, 54) + result);
        return result;
    }

    @Override
    public void reportAbTestAction(String abtest) {
        String ranNum = AdManager.getInstance().parseParams(abtest);
        LogUtils.debug(StringDecoder2.decode(new byte[]{}, 68), StringDecoder2.decode(new byte[]{}, 30) + ranNum);
        if (ranNum != null && !ranNum.isEmpty()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(StringDecoder2.decode(new byte[]{}, 133), ranNum);
            AnalyticsManager.getInstance().trackCommonParameter(params);
        }
    }

    @Override
    public void reportBalance(int gold, int coin) {
        BalanceReporter.reportBalance(gold, coin);
    }

    @Override
    public void reportIntegral(String json) {
        ConfigStore configStore = ComponentRegistry.configStore;
        if (configStore != null) {
            configStore.reportIntegral(json);
        }
    }

    @Override
    public void reportPayResult(String transactionNo, int extraData, int priceFlag, int ifRepair) {

        LogUtils.debug(StringDecoder.decode(new byte[]{}, 180), StringDecoder2.decode(new byte[]{}, 46));
        if (transactionNo != null && transactionNo.length() > 0) {
            // Example: pay result 1 arrives as priceFlag 2, so the lookup is made with true;
            // priceFlag 1 makes it with false.
            HashMap<String, String> orderMap = OrderPayManager.getInstance().getPayGiftParam(transactionNo, priceFlag == 2 || priceFlag == 3);
            if (orderMap != null && !orderMap.isEmpty()
                    && !orderMap.containsKey(StringDecoder2.decode(new byte[]{}, 122))) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 172), StringDecoder2.decode(new byte[]{}, 7));
                orderMap.put(StringDecoder.decode(new byte[]{}, 237), "" + ifRepair);
                orderMap.put(StringDecoder.decode(new byte[]{}, 229), "" + priceFlag);
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 38), StringDecoder.decode(new byte[]{}, 244));
                orderMap.put(StringDecoder2.decode(new byte[]{}, 236), StringDecoder.decode(new byte[]{}, 208));

                // Only priceFlag 1 saves the completed map back to OrderPayManager under the
                // transaction number.
                if (priceFlag == 1) {
                    OrderPayManager.getInstance().putPayMap(transactionNo, orderMap);
                }

                // extraData is passed as text in the iapId slot, priceFlag as iapAcc and
                // transactionNo as appId; Integer.parseInt throws NumberFormatException when any
                // of the three parsed entries is missing or not numeric, which ends the report.
                TJPayResult(orderMap.get(StringDecoder2.decode(new byte[]{}, 37)),
                        Integer.parseInt(orderMap.get(StringDecoder2.decode(new byte[]{}, 92))),
                        orderMap.get(StringDecoder2.decode(new byte[]{}, 48)),
                        Integer.parseInt(orderMap.get(StringDecoder2.decode(new byte[]{}, 191))),
                        orderMap.get(StringDecoder2.decode(new byte[]{}, 104)),
                        Integer.parseInt(orderMap.get(StringDecoder2.decode(new byte[]{}, 142))),
                        orderMap.get(StringDecoder2.decode(new byte[]{}, 132)), "" + extraData, priceFlag, transactionNo,
                        orderMap.get(StringDecoder2.decode(new byte[]{}, 182)),
                        ifRepair);
                return;
            }
            if (orderMap != null && !orderMap.isEmpty()
                    && orderMap.containsKey(StringDecoder.decode(new byte[]{}, 178))) {
                LogUtils.debug(StringDecoder2.decode(new byte[]{}, 234), StringDecoder2.decode(new byte[]{}, 6));
            }
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 191), StringDecoder2.decode(new byte[]{}, 30));
            return;
        }

        // No transaction number: fall back to the cached order info
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 74), StringDecoder.decode(new byte[]{}, 72));
        // This path passes empty text as appId, stamps one entry with the current time, and clears
        // the temp info after reporting, so a second call without a number finds nothing to
        // report.
        HashMap<String, String> orderTempInfo = OrderPayManager.getInstance().getOrderTempInfo();
        LogUtils.d(StringDecoder.decode(new byte[]{}, 56),
                StringDecoder.decode(new byte[]{}, 2) + orderTempInfo.get(StringDecoder2.decode(new byte[]{}, 184)));
        if (orderTempInfo != null && !orderTempInfo.isEmpty()) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 97), StringDecoder.decode(new byte[]{}, 14));
            orderTempInfo.put(StringDecoder2.decode(new byte[]{}, 133), String.valueOf(System.currentTimeMillis()));
            TJPayResult(orderTempInfo.get(StringDecoder2.decode(new byte[]{}, 156)),
                    Integer.parseInt(orderTempInfo.get(StringDecoder.decode(new byte[]{}, 202))),
                    orderTempInfo.get(StringDecoder.decode(new byte[]{}, 154)),
                    Integer.parseInt(orderTempInfo.get(StringDecoder.decode(new byte[]{}, 31))),
                    orderTempInfo.get(StringDecoder.decode(new byte[]{}, 45)),
                    Integer.parseInt(orderTempInfo.get(StringDecoder.decode(new byte[]{}, 145))),
                    orderTempInfo.get(StringDecoder.decode(new byte[]{}, 172)), "" + extraData, priceFlag, "",
                    orderTempInfo.get(StringDecoder2.decode(new byte[]{}, 142)), ifRepair);
            OrderPayManager.getInstance().clearOrderTempInfo();
            return;
        }
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 27), StringDecoder.decode(new byte[]{}, 107));
    }


    @Override
    public void reportUserData(String json) {
        if (json != "") {
            json = json.replace(StringDecoder.decode(new byte[]{}, 44), StringDecoder2.decode(new byte[]{}, 235));
        }
        AdManager.getInstance().reportUserInfo(json);
    }



    @Override
    public void reportUserGameInfo(String serverId, String areaId, int levelNum, String levelName, String roleId, String userId, int gold, int diamond, String userName) {
        PaymentManager.getManager().dispatchPayParams(
                serverId,areaId,levelNum,levelName,roleId,userId,gold,diamond,userName);
    }



    @Override
    public void requestPermissions(String permisson) {
        String permissions[] = permisson.split(StringDecoder2.decode(new byte[]{}, 25));
        PermissionUtils.requestPermissions(app.ads.core.AdManager.getCore().getCurrentActivity(), permissions);
    }

    @Override
    public void requestXyxConfig(String key) {
        UrlLoader.getInstance().load(context, key);
    }

    @Override
    public void setAccountId(String id) {
        AnalyticsManager.getInstance().setAccountId(id);
    }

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
        egfgso.vblFRHfQE(gameName);
    }

    @Override
    public void setGameSystemUrl(String systemUrl) {
        AdManager.getInstance().setGameSystemUrl(systemUrl);
    }

    @Override
    public void setHideAdFlag(int hideAdFlag) {
        PrefsHelper.putInt(StringDecoder.decode(new byte[]{}, 79), StringDecoder.decode(new byte[]{}, 181), hideAdFlag);
    }

    /**
     * Turns the config store's three callbacks into status 6 posts, each tagged with its own
     * constant text; getIntegralData posts empty text. Nothing is registered when the store is
     * missing, so the registry must be filled before init runs for these posts to happen.
     */
    public void setIntegralCallBack() {
        ConfigStore componentRegistry_configStore = ComponentRegistry.configStore;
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

    /**
     * Wires each bridge listener to a distinct AdStatusEvent code so one EventBus subscriber can
     * tell them apart: 3 for the url load result, 4 game event, 5 stats, 7 native log, 8 report,
     * 12 log, 15 log bridge, 17 response and 23 detail; the two callback setters below share code
     * 6 and differ only in their texts.
     */
    public void setJniCallBack() {
        UrlLoader.getInstance().setListener(new UrlLoader.OnResultListener() {
            @Override
            public void onResult(boolean success) {
                EventBus.getDefault().post(new AdStatusEvent(3, success));
            }
        });

        AdManager.getInstance().setGameEventCallback(new egfgso.EventCallback() {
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

        AdManager.getInstance().setLogCallback(new egfgso.LogCallback() {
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
        
        AdManager.getInstance().setResponseCallback(new egfgso.ResponseCallback() {
            @Override
            public void onResponse(String s) {
                EventBus.getDefault().post(new AdStatusEvent(17, s));
            }
        });
        
        AdManager.getInstance().setDetailCallback(new egfgso.DetailCallback() {
            @Override
            public void onDetail(String s, int i, String t) {
                EventBus.getDefault().post(new AdStatusEvent(23, s, i, t));
            }
        });
        
        // The info setter's four callbacks each post status 6 with a distinct constant text; they
        // are registered only when the setter exists.
        InfoCallbackSetter componentRegistry_infoCallbackSetter = ComponentRegistry.infoCallbackSetter;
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
        
        // The data store's callbacks follow the same shape but carry their own texts, so a
        // subscriber can tell replies to the V3 calls from the older ones.
        ConfigCallbackSetter componentRegistry_dataStore = ComponentRegistry.dataStore;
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
        // Applies the value after delay milliseconds through HandlerUtils.postDelayed2; message
        // 3's countdown can also set keyEnabled to true, so whichever write runs last decides the
        // value.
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
        egfgso.pJYIdZNZtPlYNWdgxO(logFlag ? FLAG_ON : FLAG_OFF);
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

    /**
     * Preference-store survey results post status 13, while setSurveyProductCallBack posts 16 for
     * the survey tracker; each sends either the error text or a finish text.
     */
    public void setSurveyCallBack() {
        PreferenceStore componentRegistry_preferenceStore = ComponentRegistry.preferenceStore;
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

    /**
     * Nothing is registered when no survey tracker is in the registry.
     */
    public void setSurveyProductCallBack() {
        AdEventTracker componentRegistry_databaseHelper = ComponentRegistry.databaseHelper;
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
        AnalyticsManager.getInstance().trackCustomParameter(parameter);
    }

    @Override
    public void setTrackArtifact(String trackArt) {
        if (trackArt.length() > 0) {
            String cusPara = PrefsHelper.getString(StringDecoder.decode(new byte[]{}, 63), StringDecoder.decode(new byte[]{}, 205), "");
            if (cusPara.length() > 0) {
                HashMap<String, String> map1 = ValueUtils.parseJsonMap(trackArt);
                HashMap<String, String> map2 = ValueUtils.parseJsonMap(cusPara);
                Map finalMap = new HashMap();
                finalMap.putAll(map2);
                // map1 is added after map2, so incoming values replace stored ones for equal keys.
                finalMap.putAll(map1);
                trackArt = new JSONObject(finalMap).toString();
            }

            PrefsHelper.putString(StringDecoder2.decode(new byte[]{}, 43), StringDecoder.decode(new byte[]{}, 240), trackArt);
            // Only the sent copy is wrapped; the preference keeps the unwrapped JSON.
            trackArt = StringDecoder.decode(new byte[]{}, 200) + trackArt + StringDecoder.decode(new byte[]{}, 198);
            LogUtils.debug(StringDecoder2.decode(new byte[]{}, 55), StringDecoder.decode(new byte[]{}, 39) + trackArt);
            AnalyticsManager.getInstance().trackCustomParameter(trackArt);
        }
    }

    @Override
    public void share(HashMap<String, String> map) {
        SocialManager.getInstance().share(map);
    }

    @Override
    public void shockPhone() {
        Vibrator vib = (Vibrator) context.getSystemService(StringDecoder2.decode(new byte[]{}, 178));
        if (vib != null) { // the service's name is hidden: no vibrator
            vib.vibrate(100);
        }
    }

    @Override
    public void shockPhoneTime(long mis) {
        Vibrator vib = (Vibrator) context.getSystemService(StringDecoder2.decode(new byte[]{}, 72));
        if (vib != null) { // the service's name is hidden: no vibrator
            vib.vibrate(mis);
        }
    }

    @Override
    public void showMsgAD(String s, String isbanner) {
        mHandler.sendEmptyMessage(0);
        if (natMap != null && !natMap.isEmpty()){
            if (natMap.get(s) != null) {
                HandlerUtils.post3(new Runnable() {
                    @Override
                    public void run() {
                        OverlayManager.getDefault().showTargetView((AdSlot) natMap.get(s), isbanner);
                    }
                });
                return;
            }
        }
        final AdSlot slot = CallbackManager.getManager().lookupItem(s);
        if (slot != null) {
            natMap.put(s, slot);
            HandlerUtils.post3(new Runnable() {
                @Override
                public void run() {
                    OverlayManager.getDefault().showTargetView(slot, isbanner);
                }
            });
        }
    }


    @Override
    public void showPayFailDialog() {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mPayParams != null) {
                        OrderPayManager.getInstance().showPayFailDialog(context, mPayParams);
                    }
                }
            });
        }
    }



    @Override
    public void showToast(String s) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void startLevel(String level) {
        AnalyticsManager.getInstance().startLevel(level);
    }

    @Override
    public void updateADCfg() {
        AdManager.getInstance().resetState();
    }

    @Override
    public void updateOrderState(String s) {
        InfoCallbackSetter setter = ComponentRegistry.infoCallbackSetter;
        if (setter != null) {
            setter.updateOrderState(s);
        }
    }

    @Override
    public void updateOrderStateV3(String s) {
        ConfigCallbackSetter callbackSetter = ComponentRegistry.dataStore;
        if (callbackSetter != null) {
            callbackSetter.updateOrderState(s);
        }
    }

    @Override
    public void use(final String item, final int n, final double cash) {
        AnalyticsManager.getInstance().use(item, n, cash);
    }

    @Override
    public void useCDKey(String s) {
        ApiClient.fetchAsync(s, new ApiClient.ResultCallback() {
            @Override
            public void onResult(final ApiClient.ApiResult result) {
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(StringDecoder2.decode(new byte[]{}, 146),
                                StringDecoder.decode(new byte[]{}, 253)
                        );
                        // The toast shows the access token text and runs on the main thread, where
                        // Toast must be created; result must be non-null here.
                        showToast(result.accessToken);
                        EventBus.getDefault().post(new AdStatusEvent(14, new Object[]{result.sessionId, result.redirectUrl, result.accessToken}));
                    }
                });

            }
        });
    }

    @Override
    public String wordFilter(String s) {
        return AdManager.getInstance().filter(s);
    }

    @Override
    public void wordFilterUpdate() {
        AdManager.getInstance().reloadFilter();
    }

    @Override
    public void xyxAdClickExposure(boolean click, String clkid) {
        UrlLoader.getInstance().reportStatus(click, clkid);
    }


    /**
     * 自定义事件
     */
    @Override
    public void TJCustomEvent(String eventId,String paramString){
        AnalyticsManager.getInstance().event(context, eventId, paramString);
    }

    /**
     * 自定义赠送虚拟币
     */
    @Override
    public void bonus(String item, int n, double cash, int source){
        AnalyticsManager.getInstance().bonus(item, n, cash, source);
    }

    /**
     * 问题反馈
     */
    @Override
    public void openFeedback(String s){
        AdManager.getInstance().reportDeviceInfo(s);
    }
    /**
     * 支付
     */
    @Override
    public void orderPay(int pMode ,int FeeId){
        OrderPayManager.getInstance().orderPay(pMode, FeeId);
    }

    /**
     * 自定义事件封装为Map传递
     */
    @Override
    public void TJCustomEvent(String eventId, HashMap<String,String> paramMap) {
        AnalyticsManager.getInstance().event(context, eventId, paramMap);
    }


    @Override
    public void orderPay(int pMode, int FeeId, String orderId){
        OrderPayManager.getInstance().orderPay(pMode, FeeId, orderId);
    }


    @Override
    public void orderPay(int pMode, int FeeId, int orderId, String openId){
        OrderPayManager.getInstance().orderPay(pMode, FeeId, orderId, openId);
    }

    /**
     * 游戏系统上报
     */
    @Override
    public void gameSystemReport(int type, String userId, int serverId, int level, int roleId, String roleName, String serverName, String param) {
        if(roleName!=null) roleName = roleName.replace(StringDecoder.decode(new byte[]{}, 132), StringDecoder.decode(new byte[]{}, 43));
        if(serverName!=null && !serverName.isEmpty())serverName = serverName.replace(StringDecoder.decode(new byte[]{}, 167), StringDecoder.decode(new byte[]{}, 192));
        if(param!=null && !param.isEmpty())param = param.replace(StringDecoder2.decode(new byte[]{}, 35), StringDecoder2.decode(new byte[]{}, 46));
        AdManager.getInstance().reportGameSystem(type,userId, serverId, level, roleId,roleName,serverName, param);
    }

    /**
     * 游戏系统上报登录信息
     */
    @Override
    public void gameSystemLogin(int type, String token, String userId, String nickName, String pic, int sex, int bDate, int deviceType, int promotionCode, String param, String userIP, String deviceProfile, String macAddress){
        if(param!=null)param = param.replace(StringDecoder2.decode(new byte[]{}, 127), StringDecoder2.decode(new byte[]{}, 103));
        AdManager.getInstance().reportGameLogin(type,token,userId, nickName,pic,sex,bDate,deviceType,promotionCode,param,userIP,deviceProfile,macAddress);
    }

    /**
     * 拉起支付
     */
    @Override
    public void orderPay(final int pMode, final int FeeId, final String orderId, final String cardName, final int money, final String extra, final String l, final String i){
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                getInstance().orderPay(pMode, FeeId, orderId, cardName, money, extra, l, i, StringDecoder2.decode(new byte[]{}, 144));
            }
        });
    }

    @Override
    public void orderPay(int pMode, int FeeId, String orderId, String cardName, int money, String extra, String l, String i, String userId) {
        ConfigParser defaultFeeInfo = OrderPayManager.getInstance().getDefaultFeeInfo();
        if (defaultFeeInfo != null) {
            ConfigParser.Item item = defaultFeeInfo.findFirstItemById(pMode);
            if (item != null) {
                int payMode = item.getSecondaryId();
                int aMode = getDefaultPayType();
                OrderPayManager.getInstance().orderPay(pMode, payMode, aMode, orderId, cardName, money, extra, l, i, userId);
            }
        }
    }

    /**
     * 支付
     * @param cfg   额外参数
     */
    @Override
    public void orderPay(HashMap<String,String> cfg){
        if(!cfg.containsKey(StringDecoder.decode(new byte[]{}, 27))) {
            cfg.put(StringDecoder.decode(new byte[]{}, 91), ""+getDefaultPayType());
        }
        OrderPayManager.getInstance().orderPay(0, cfg);
    }

    /**
     * 支付
     * @param cfg   额外参数
     */
    @Override
    public void orderPay(int pMode, HashMap<String,String> cfg){
        // Same default filling as the map-only form, but with the caller's pMode.
        if(!cfg.containsKey(StringDecoder.decode(new byte[]{}, 88))) {
            cfg.put(StringDecoder.decode(new byte[]{}, 10), ""+getDefaultPayType());
        }
        OrderPayManager.getInstance().orderPay(pMode, cfg);
    }



    @Override
    public void orderPay(boolean notAlipay, String cfg) {
        try {
            LogUtils.debug(StringDecoder2.decode(new byte[]{}, 84), StringDecoder2.decode(new byte[]{}, 76) + cfg);
            final HashMap<String, String> configMap = ValueUtils.parseJsonMap(cfg);
            if (!configMap.containsKey(StringDecoder2.decode(new byte[]{}, 61))) {
                configMap.put(StringDecoder.decode(new byte[]{}, 232), ""+getDefaultPayType());
            }
            if(notAlipay) {
                OrderPayManager.getInstance().orderPay(1, configMap);
            }else{
                OrderPayManager.getInstance().orderPay(0, configMap);
            }
        }catch (Exception e){
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 222), StringDecoder2.decode(new byte[]{}, 181) + e.toString());
        }
    }

    @Override
    public int getButtonType(int buttonType) { return 0; }

    @Override
    public void openAd(String channelId, int buttonType, int iconType, int position, int spaceType) {

        LogUtils.d(TagStrings.decode(new byte[]{}, 9),
                MessageStrings.decode(new byte[]{}, 93) + channelId);
        if (ChannelPolicy.shouldCloseBeforeOpen(channelId)) {
            closeAd(channelId);
        }
        // 横幅首次打开时只计数并发送消息1，之后的打开才真正展示
        if (channelId.equals(MessageStrings.decode(new byte[]{}, 172))) {
            if (bannerCount <= 0) {
                bannerCount++;
                mHandler.sendEmptyMessage(1);
                return;
            }
        }

        // showWithPosition gets buttonType, position and spaceType; its result is posted as status
        // 20 and message 0 restarts the overlay loop.
        boolean result = OverlayManager.getDefault().showWithPosition(channelId, buttonType, position, spaceType);
        EventBus.getDefault().post(new AdStatusEvent(20, result, channelId));
        mHandler.sendEmptyMessage(0);
    }


    public void closeBanner() {}

    @Override
    public int getGiftCtrlFlagUse(int flag) { return -1; }

    @Override
    public void notifyNotification(int id, String content, long time, int type, HashMap<String, String> extras) {}

    @Override
    public void openMiniProgram(String appId, String path) {}

    @Override
    public void sumbitRankData(String rankId, int score, int level, int extra1, int extra2) {}

    /**
     * Registers ConfigLoader's load listener, whose success runs adConfigLoaded, and the core
     * AdManager callback, which turns ad events, progress, success and failure into AdEvent or
     * AdStatusEvent posts. If an activity exists at this point, message 2 is queued 3000 ms later
     * to shut the overlay once.
     */
    public void setAdCallback() {
        ConfigLoader.setListener(new ConfigLoader.ConfigListener() {
            @Override
            public void onError(int code) {
                LogUtils.d(TextDecoder.decode(new byte[]{},153),TextDecoder.decode(new byte[]{},114) + code);
            }

            @Override
            public void onLoaded() {
                LogUtils.d(TextDecoder.decode(new byte[]{},67),TextDecoder.decode(new byte[]{},240));
                LogUtils.d(TextCipher.decode(new byte[]{},177),TextCipher.decode(new byte[]{},251) + isOpenBanner);
                adConfigLoaded();
            }
        });

        AdManager.getDefault().registerCallback(new AdManager.Callback() {
            @Override
            public void onEvent(AdInfo adInfo, BaseManager.AdTypeHolder adTypeHolder, NativeAdData nativeAdData) {
                // NORMAL events post an AdEvent map with one field 0 and another 3; any other
                // holder posts the same fields with 1 and 3 and also attaches the native ad unit.
                // Two ad types in the NORMAL branch call closeBanner first.
                if (adInfo!=null) {
                    LogUtils.d(TextDecoder.decode(new byte[]{},15),TextDecoder.decode(new byte[]{},91) + adInfo.getPluginName() + TextCipher.decode(new byte[]{},1) + adInfo.getAdId() + TextCipher.decode(new byte[]{},251) + adTypeHolder);
                    if (adTypeHolder == BaseManager.AdTypeHolder.NORMAL) {
                        if (adInfo.getAdType().equals(TextCipher.decode(new byte[]{},105)) || adInfo.getAdType().equals(TextDecoder.decode(new byte[]{},167))) {
                            closeBanner();
                        }
                        Map<String, Object> map = new HashMap<>();
                        map.put(TextDecoder.decode(new byte[]{},72), adInfo.getAdId());
                        map.put(TextCipher.decode(new byte[]{},105), adInfo.getSlotId());
                        map.put(TextDecoder.decode(new byte[]{},178), adInfo.getPlatform());
                        map.put(TextDecoder.decode(new byte[]{},192), adInfo.getUnitId());
                        map.put(TextCipher.decode(new byte[]{},98), adInfo.getScene());
                        map.put(TextDecoder.decode(new byte[]{},240), adInfo.getAdType());
                        map.put(TextCipher.decode(new byte[]{},20), 0);
                        map.put(TextDecoder.decode(new byte[]{},35), 3);
                        map.put(TextDecoder.decode(new byte[]{},148), adInfo.getRequestId());
                        map.put(TextCipher.decode(new byte[]{},95), adInfo.getSource());
                        // Preload becomes a number: a preloaded ad gives 0 and any other gives 1.
                        map.put(TextCipher.decode(new byte[]{},216), adInfo.isPreload() ? 0 :1);
                        map.put(TextDecoder.decode(new byte[]{},23), adInfo.getExtra());
                        AdEvent adEvent = new AdEvent(map);
                        EventBus.getDefault().post(adEvent);
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put(TextDecoder.decode(new byte[]{},127), adInfo.getAdId());
                        map.put(TextCipher.decode(new byte[]{},132), adInfo.getSlotId());
                        map.put(TextCipher.decode(new byte[]{},194), adInfo.getPlatform());
                        map.put(TextCipher.decode(new byte[]{},174), adInfo.getUnitId());
                        map.put(TextDecoder.decode(new byte[]{},122), adInfo.getScene());
                        map.put(TextDecoder.decode(new byte[]{},100), adInfo.getAdType());
                        map.put(TextCipher.decode(new byte[]{},2), 1);
                        map.put(TextCipher.decode(new byte[]{},197), 3);
                        map.put(TextCipher.decode(new byte[]{},184), adInfo.getRequestId());
                        map.put(TextDecoder.decode(new byte[]{},110), adInfo.getSource());
                        map.put(TextCipher.decode(new byte[]{},170), adInfo.isPreload() ? 0 :1);
                        map.put(TextDecoder.decode(new byte[]{},196),adInfo.getExtra());
                        AdEvent adEvent = new AdEvent(map);
                        // Only this branch reads nativeAdData, so it must be non-null for
                        // non-NORMAL events.
                        adEvent.setAdUnit(nativeAdData.getAdUnit());
                        EventBus.getDefault().post(adEvent);
                    }
                }

            }

            @Override
            public void onProgress(AdInfo adInfo, int progress) {
                if (adInfo!=null) {
                    LogUtils.d(TextDecoder.decode(new byte[]{},247),TextCipher.decode(new byte[]{},167) + progress + TextDecoder.decode(new byte[]{},155) + adInfo.getAdType() + TextCipher.decode(new byte[]{},155) + adInfo);
                    // Only a show state for two ad types matters: it sends message 1 while
                    // bannerCount is positive, and for one type whose id matches a cached slot it
                    // builds the event map and posts status 21.
                    if (progress==AdInfo.STATE_SHOW&&(adInfo.getAdType().equals(TextDecoder.decode(new byte[]{},185)) || adInfo.getAdType().equals(TextDecoder.decode(new byte[]{},58)))) {
                        if (bannerCount>0) {
                            mHandler.sendEmptyMessage(1);
                        }
                        if (adInfo.getAdType().equals(TextDecoder.decode(new byte[]{},78))&&isSameAdParam(adInfo)) {
                            Map<String, Object> map = new HashMap<>();
                            map.put(TextCipher.decode(new byte[]{},159), adInfo.getAdId());
                            map.put(TextDecoder.decode(new byte[]{},196), adInfo.getSlotId());
                            map.put(TextDecoder.decode(new byte[]{},222), adInfo.getPlatform());
                            map.put(TextCipher.decode(new byte[]{},71), adInfo.getUnitId());
                            map.put(TextDecoder.decode(new byte[]{},241), adInfo.getScene());
                            map.put(TextDecoder.decode(new byte[]{},21), adInfo.getAdType());
                            map.put(TextCipher.decode(new byte[]{},133), 0);
                            map.put(TextDecoder.decode(new byte[]{},194), 3);
                            map.put(TextCipher.decode(new byte[]{},140), adInfo.getRequestId());
                            map.put(TextDecoder.decode(new byte[]{},248), adInfo.getSource());
                            map.put(TextDecoder.decode(new byte[]{},154), adInfo.isPreload() ? 0 :1);
                            map.put(TextCipher.decode(new byte[]{},43), adInfo.getExtra());
                            AdEvent adEvent = new AdEvent(map);
                            natMap.remove(adInfo.getAdId());
                            // The natMap entry under the ad id is removed before the post, and the
                            // event goes out as its text form, not as an AdEvent.
                            EventBus.getDefault().post(new AdStatusEvent(21, adEvent.toString()));
                        }
                    }

                }
            }

            @Override
            public void onSuccess(AdInfo adInfo) {
                if (adInfo!=null) {
                    LogUtils.d(TextCipher.decode(new byte[]{},91),TextDecoder.decode(new byte[]{},99) + adInfo.getAdType());
                    // One ad type is closed through closeAd by its id as soon as it succeeds;
                    // every success posts an AdEvent with the numbers 0 and 0, while onFailure
                    // uses 0 and 2.
                    if (adInfo.getAdType().equals(TextDecoder.decode(new byte[]{},181))) {
                        closeAd(String.valueOf(adInfo.getAdId()));
                    }
                    AdEvent adEvent = new AdEvent(adInfo.getAdId(), adInfo.getSlotId(), adInfo.getPlatform(), adInfo.getUnitId(), adInfo.getScene(), adInfo.getAdType(), 0, 0, adInfo.getRequestId(), adInfo.getSource(), adInfo.isPreload());
                    EventBus.getDefault().post(adEvent);
                }
            }

            @Override
            public void onFailure(AdInfo adInfo) {
                if (adInfo!=null) {
                    AdEvent adEvent = new AdEvent(adInfo.getAdId(), adInfo.getSlotId(), adInfo.getPlatform(), adInfo.getUnitId(), adInfo.getScene(), adInfo.getAdType(), 0, 2, adInfo.getRequestId(), adInfo.getSource(), adInfo.isPreload());
                    EventBus.getDefault().post(adEvent);
                }
            }
        });
        // Checks the core AdManager's current activity, not the stored context, to decide whether
        // to queue the delayed shutdown.
        if (app.ads.core.AdManager.getCore().getCurrentActivity() != null) {
            mHandler.sendEmptyMessageDelayed(2,3000);
        }
    }
}
