package app.ads.banner;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;
import androidx.lifecycle.LifecycleObserver;
import app.ads.core.AdManager;
import app.core.di.ComponentRegistry;
import app.core.di.callback.ConfigCallbackSetter;
import app.core.di.callback.InfoCallbackSetter;
import ad.manager.AdSlot;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.net.ApiClient;
import app.ui.dialog2.AppSettings;
import app.ui.dialog2.ConfigParser;
import app.ui.dialog2.OrderPayManager;
import app.util.HandlerUtils;
import app.util.LogUtils;
import app.util.MainThreadRunner;
import app.helper.ValueUtils;
import app.util.PrefsHelper;
import ad.manager.CallbackManager;
import ad.manager.OverlayManager;
import com.r.analytics.AnalyticsManager;
import com.torletor.agent.SocialManager;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

// SdkApi callbacks that forward ads, orders, analytics and login reports to the managers.
public class SdkFacade implements LifecycleObserver, SdkApi {
    public Context context;
    private AppSettings mPayParams;
    private Map<String, Object> natMap = new HashMap<String, Object>();


    @Override
    public void setTrackArtifact(String trackArt) {
        if (trackArt.length() > 0) {
            String cusPara = PrefsHelper.getString(StringDecoder.decode(new byte[]{}, 63), StringDecoder.decode(new byte[]{}, 205), "");
            if (cusPara.length() > 0) {
                HashMap<String, String> map1 = ValueUtils.parseJsonMap(trackArt);
                HashMap<String, String> map2 = ValueUtils.parseJsonMap(cusPara);
                Map finalMap = new HashMap();
                finalMap.putAll(map2);
                finalMap.putAll(map1);
                trackArt = new JSONObject(finalMap).toString();
            }

            PrefsHelper.putString(StringDecoder2.decode(new byte[]{}, 43), StringDecoder.decode(new byte[]{}, 240), trackArt);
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
        vib.vibrate(100);
    }

    @Override
    public void shockPhoneTime(long mis) {
        Vibrator vib = (Vibrator) context.getSystemService(StringDecoder2.decode(new byte[]{}, 72));
        vib.vibrate(mis);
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
                        showToast(result.accessToken);
                        EventBus.getDefault().post(new Packet(14, new Object[]{result.sessionId, result.redirectUrl, result.accessToken}));
                    }
                });

            }
        });
    }

    @Override
    public String wordFilter(String s) {
        String filter = AdManager.getInstance().filter(s);
        return filter;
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
}
