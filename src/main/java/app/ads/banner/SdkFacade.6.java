package app.ads.banner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import androidx.lifecycle.LifecycleObserver;
import app.ui.dialog2.OrderPayManager;
import app.core.di.ComponentRegistry;
import app.ads.core.base.registry.component.AppHolder;
import app.ads.core.base.registry.component.ConfigCallbackSetter;
import app.ads.core.base.registry.component.ConfigStore;
import app.ads.core.base.registry.component.InfoCallbackSetter;
import app.ads.core.base.registry.component.SessionManager;
import app.util.HandlerUtils;
import app.util.LogUtils;
import app.ads.core.page.manager.PageManager;
import app.constants.ResourceIds;
import ad.manager.AdManager;
import app.ads.slot.manager.SlotManager;
import ad.manager.AdSlot;
import app.analytics.BaseStats;
import app.analytics.StatsVisitor;
import app.strings.AltStringDecoder;
import app.strings.StringDecoder;
import com.autopos.AutoPosManager;
import com.wppqvb.LogBridge;
import com.r.analytics.AnalyticsManager;
import com.torletor.agent.SocialManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

// SDK entry points that open pages, dialogs, stores and ads, and forward purchase and analytics calls.
public class SdkFacade implements LifecycleObserver, SdkApi {

    public interface LoginCallback {
        void onResult(boolean isSuccess, String message);
    }

    private InputDialog mCDKeyDialog;
    public Context context;

    @Override
    public void openAppraise() {
        OrderPayManager.getInstance().openAppraise();
    }

    @Override
    public void openAuth() {
        try {
            AppHolder appHolder = ComponentRegistry.appHolder;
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
        AutoPosManager.openAutoPos(str);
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
        AdManager.getManager().onExitGame();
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
        ConfigCallbackSetter configCallbackSetter = ComponentRegistry.configCallbackSetter;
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
        EventBus.getDefault().post(new Packet(20, shown, str));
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
        AdSlot createAdRequest = AdManager.getManager().createAdRequest(str);
        if (AutoPosManager.isShowing(str) && createAdRequest != null) {
            closeAd(str);
        }
        if (createAdRequest != null) {
            // Below 1, the third size argument is passed as 0.
            boolean z = i5 >= 1 ? SlotManager.getDefault().showYsAdLimitSize(str, i, i2, i3, i4)
                    : SlotManager.getDefault().showYsAdLimitSize(str, i, i2, 0, i4);
            EventBus.getDefault().post(new Packet(20, z, str));
            this.mHandler.sendEmptyMessage(0);
        } else {
            // Without a loaded slot, only some position types are shown directly.
            String posType = AutoPosManager.getPosType(str);
            if (StringDecoder.decode(new byte[]{}, 120).equals(posType)
                    || StringDecoder.decode(new byte[]{}, 126).equals(posType)
                    || str.equals(AltStringDecoder.decode(new byte[]{}, 150))) {
                boolean shown = SlotManager.getDefault().showYsAdLimitSize(str, i, i2, i3, i4);
                EventBus.getDefault().post(new Packet(20, shown, str));
                this.mHandler.sendEmptyMessage(0);
                return;
            }
            Log.i(AltStringDecoder.decode(new byte[]{}, 206), AltStringDecoder.decode(new byte[]{}, 125) + AutoPosManager.getPosType(str));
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
}
