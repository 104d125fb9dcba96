package app.ads.banner;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.text.TextUtils;
import androidx.lifecycle.LifecycleObserver;

import app.util.DeviceInfo;
import com.torletor.agent.SocialManager;
import com.switches.SwitchConfig;
import com.invite.InviteManager;
import com.evradex.NativeBridge;
import com.video.VideoLimitConfig;
import com.vjtmma.NativeHelper;
import com.wvmmku.StatsBridge;

import app.core.di.api.AdEventTracker;
import app.util.KeyValueStore;
import app.util.PermissionUtils;
import app.util.LogUtils;
import app.util.PrefsHelper;
import app.core.di.api.ConfigStore;
import app.core.di.api.InfoCallbackSetter;
import app.core.di.api.ConfigCallbackSetter;
import app.core.di.api.PreferenceStore;
import app.core.di.ComponentRegistry;
import app.ads.core.AdManager;
import app.remote.config2.SplashConfig;
import app.ui.dialog2.OrderPayManager;
import app.ui.dialog2.ConfigParser;
import app.analytics.StatsVisitor;
import app.analytics.BaseStats;
import ad.manager.CallbackManager;
import ad.manager.AdInfo;
import ad.manager.AdSlot;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.io.BufferedInputStream;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SdkFacade implements LifecycleObserver, CloseListener {

    private Map<String, Object> natMap = new HashMap<>();
    public Context context;
    public boolean keyEnabled = false;
    public boolean isRedPacketModuleExist = false;

    @Override
    public int getVideoLimitOpenNum() {
        return VideoLimitConfig.getVideoLimit();
    }

    @Override
    public String getChannel() {
        String tempStr = DeviceInfo.getChannel();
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
        return DeviceInfo.getNetState();
    }

    @Override
    public String getLsn() {
        return DeviceInfo.getLsn();
    }

    @Override
    public String getImei() {
        return DeviceInfo.getDeviceImei();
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
        return DeviceInfo.getPkgName();
    }

    @Override
    public String getUuid() {
        return DeviceInfo.getUuid();
    }

    @Override
    public String getOaid() {
        return DeviceInfo.getOaid();
    }

    @Override
    public String getImsi() {
        return DeviceInfo.getImsi();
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
        return SwitchConfig.getSwitchValue(key);
    }

    @Override
    public String getRedPacketSwitch() {
        return SwitchConfig.getSwitchValue(StringDecoder2.decode(new byte[]{}, 20));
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
        return DeviceInfo.getChargeStatus();
    }


    @Override
    public String getUpdateInfo() {
        return NativeBridge.getUpdateInfoNative();
    }

    @Override
    public void hideUpdateWin() {
        NativeBridge.dismissUpdateWindow();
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
        ConfigurationInfo configurationInfo = am.getDeviceConfigurationInfo();
        String openGlEs = configurationInfo.getGlEsVersion();
        return openGlEs;
    }

    @Override
    public void getUserSysInfo(String data) {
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
        InfoCallbackSetter infoCallback = ComponentRegistry.infoCallback;
        if (infoCallback != null) {
            infoCallback.getOrderData(data);
        }
    }


    @Override
    public void getLostOrderData() {
        InfoCallbackSetter infoCallback = ComponentRegistry.infoCallback;
        if (infoCallback != null) {
            infoCallback.getLostOrderData();
        }
    }

    @Override
    public void getProdouctData() {
        InfoCallbackSetter infoCallback = ComponentRegistry.infoCallback;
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
        return DeviceInfo.getWifiSSID();
    }

    @Override
    public String getXyxConfigString() {
        return XyxConfigManager.getInstance().getConfigString();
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
        StringBuilder ss = new StringBuilder();
        try {
            // Stops once a read returns less than a full buffer
            do {
                len = inputStream.read(buf);
                if (len > 0) {
                    ss.append(new String(buf, 0, len));
                }
            } while (len >= 512);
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
            natMap.put(code, item);

            return jsonObject.toString();
        }
        return "";
    }

    public interface LoginCallback {
        void onResult(boolean isOk, String info);
    }
}
