package app.ads.banner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.text.TextUtils;
import androidx.lifecycle.LifecycleObserver;

import com.ads.base.BaseAdLoader;
import com.bwspap.fathgu;
import com.mtzdxc.biemjq;
import com.nativebridge.socwok;
import com.torletor.agent.SocialManager;
import com.evradex.egfgso;
import com.tbmiyy.ofcqhl;
import com.zvnrnl.mivxnq;

import ad.manager.AdInfo;
import ad.manager.OverlayManager;
import ad.manager.AdSlot;
import app.analytics.BaseStats;
import app.analytics.StatsVisitor;
import app.remote.config.RemoteConfig;
import app.ads.core.AdManager;
import app.ads.core.LifecycleBridge;
import app.ads.core.ServiceOptions;
import app.util.LogUtils;
import app.ui.dialog2.AppSettings;
import app.ui.dialog2.ConfigParser;
import app.ui.dialog2.OrderPayManager;
import app.ui.dialog2.PaymentManager;
import app.prompt.IdCardValidator;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

// Holds the SDK entry points: initialisation, pay and ad wiring, login, and the forwarding
// calls to native and partner modules.
public class SdkFacade implements LifecycleObserver, SdkApi {

    private AppSettings mPayParams;
    public Context context;
    public boolean isInit;
    public boolean isKey;
    private Map<String, Object> natMap = new HashMap<>();

    @Override
    public boolean identityCardVerification(String s) {
        if (!IdCardValidator.digest(s).equals(StringDecoder.decode(new byte[]{}, 193))) {
            return false;
        }
        return true;
    }

    public void init() {
        if (!isInit) {
            isInit = true;
            boolean isDebug = false;
            try {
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
            LifecycleBridge.init(context, options);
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
                if (i2 == 0) {
                    reportPayResult(channelOrderNo, callBackInfo.getPrice(), 1, 0);
                    EventBus.getDefault().post(new Packet(11, StringDecoder2.decode(new byte[]{}, 143), amount, productName, channelOrderNo));
                } else if (i2 == 1) {
                    reportPayResult(channelOrderNo, callBackInfo.getPrice(), 2, 0);
                    EventBus.getDefault().post(new Packet(11, StringDecoder2.decode(new byte[]{}, 19), amount, productName, channelOrderNo));
                } else if (i2 == 2) {
                    reportPayResult(channelOrderNo, callBackInfo.getPrice(), 3, 0);
                    EventBus.getDefault().post(new Packet(11, StringDecoder.decode(new byte[]{}, 236), amount, productName, channelOrderNo));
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
                if (i2 == 0) {
                    reportPayResult(orderId, payParams.getPrice(), 1, 1);
                    EventBus.getDefault().post(new Packet(11, StringDecoder2.decode(new byte[]{}, 248), payPoint, payOrder, orderId));
                } else if (i2 == 1) {
                    reportPayResult(orderId, payParams.getPrice(), 2, 1);
                    EventBus.getDefault().post(new Packet(11, StringDecoder2.decode(new byte[]{}, 191), payPoint, payOrder, orderId));
                } else if (i2 == 2) {
                    reportPayResult(orderId, payParams.getPrice(), 3, 1);
                    EventBus.getDefault().post(new Packet(11, StringDecoder.decode(new byte[]{}, 152), payPoint, payOrder, orderId));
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
        return fromAssets != null && fromAssets.findFirstItemById(point) != null;
    }

    @Override
    public boolean isExistModule(String s) {
        byte[] bytes = new byte[1];
        bytes[0] = 70;

        if (s.contains(StringDecoder.decode(bytes, 124))) {
            String[] split = s.split(StringDecoder.decode(new byte[]{}, 24));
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

    public interface LoginCallback {
        void onResult(boolean z, String str);
    }
}
