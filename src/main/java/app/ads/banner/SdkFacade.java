package app.ads.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.lifecycle.LifecycleObserver;

import app.util.DeviceInfo;
import com.elrivex.WebViewActivity;
import com.r.analytics.AnalyticsManager;

import app.ads.sdk.config.manager.AdManager;
import app.net.ApiClient;
import app.util.LogUtils;
import app.ads.sdk.core.session.SessionHolder;
import app.ads.sdk.core.session.api.SessionManager;
import app.ui.dialog2.AppSettings;
import app.ui.dialog2.OrderPayManager;
import app.remote.config2.SplashConfig;
import ad.manager.OverlayManager;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import java.util.HashMap;
import java.util.Map;

// Keeps the game's ad and analytics state and forwards pay, event and web game calls.
public class SdkFacade implements LifecycleObserver, CloseListener {
    public final String TAG = StringDecoder.decode(new byte[]{}, 242);
    public static SdkFacade gameManager;
    private boolean isOpenBanner;
    private AdOpenRecord mOpenAdRecord;
    public int bannerCount = 0;
    public boolean keyEnabled = false;
    /**
     * 激活码倒计时（秒）
     */
    public int keyTime = 6;
    public boolean isKey;

    public String sceneName;
    public String nodeInfo;
    public Context context;

    public boolean isInit;
    public boolean isRedPacketModuleExist = false;

    private final String TASK_DATA = StringDecoder2.decode(new byte[]{}, 186);

    private AppSettings mPayParams;
    private InputDialog mCDKeyDialog;
    // 0 repeats every 30 s, 2 runs once, 3 counts keyTime down once a second
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mHandler.removeMessages(0);
                    OverlayManager.getDefault().shutdown();
                    mHandler.sendEmptyMessageDelayed(0, 30 * 1000);
                    break;
                case 2:
                    mHandler.removeMessages(2);
                    OverlayManager.getDefault().shutdown();
                    break;
                case 3:
                    mHandler.removeMessages(3);
                    keyTime--;
                    LogUtils.i(StringDecoder.decode(new byte[]{}, 2), StringDecoder.decode(new byte[]{}, 221) + keyTime + StringDecoder.decode(new byte[]{}, 161) + keyEnabled);
                    if (keyTime <= 0) {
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
    private Map<String, Object> natMap = new HashMap<>();

    private void adConfigLoaded() {
        OverlayManager.getDefault().shutdown();
        if (isOpenBanner){
            isOpenBanner = false;
            openAd(StringDecoder2.decode(new byte[]{}, 157));
        }
    }

    public static SdkFacade getInstance() {
        if (null == gameManager) {
            gameManager = new SdkFacade();
        }
        return gameManager;
    }

    private void initAppLaunch(Context context) {
        SessionManager sessionManager = SessionHolder.sessionManager;
        if (null != sessionManager) {
            sessionManager.launch(context);
        }
    }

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
}
