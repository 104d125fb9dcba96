package app.ads.banner;

import android.content.Context;
import android.text.TextUtils;
import androidx.lifecycle.LifecycleObserver;
import app.remote.config.RemoteConfig;
import com.r.analytics.AnalyticsManager;
import com.pvpgame.PvpBridge;
import com.balance.BalanceReporter;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.core.di.ComponentRegistry;
import app.ads.core.sdk.registry.store.ConfigStore;
import app.util.LogUtils;
import app.util.PermissionUtils;
import app.ads.core.manager.impl.AdManager;
import app.ui.dialog2.OrderPayManager;
import app.ui.dialog2.PaymentManager;
import java.util.HashMap;

public class SdkFacade implements LifecycleObserver, CloseListener {

    public Context context;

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
            HashMap<String, String> orderMap = OrderPayManager.getInstance().getPayGiftParam(transactionNo, priceFlag == 2 || priceFlag == 3);
            if (orderMap != null && !orderMap.isEmpty()
                    && !orderMap.containsKey(StringDecoder2.decode(new byte[]{}, 122))) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 172), StringDecoder2.decode(new byte[]{}, 7));
                orderMap.put(StringDecoder.decode(new byte[]{}, 237), "" + ifRepair);
                orderMap.put(StringDecoder.decode(new byte[]{}, 229), "" + priceFlag);
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 38), StringDecoder.decode(new byte[]{}, 244));
                orderMap.put(StringDecoder2.decode(new byte[]{}, 236), StringDecoder.decode(new byte[]{}, 208));

                if (priceFlag == 1) {
                    OrderPayManager.getInstance().putPayMap(transactionNo, orderMap);
                }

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

}
