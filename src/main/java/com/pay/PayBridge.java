package com.pay;

import java.util.HashMap;
import java.util.UUID;

import app.ui.dialog2.AppSettings;
import app.ui.dialog2.PaymentManager;
import app.util.LogUtils;
import app.helper.ValueUtils;

/**
 * The pay calls' way into the pay host (PaymentManager): a pay request becomes an order with a new order
 * number, which the trade-id listener is told, and the host hands it to the plugin of its pay type. The
 * order's result goes to the pay-result callback the game set.
 */
public final class PayBridge {

    public static final String TAG = "PayBridge";

    public static PaymentManager.PayCallback tradeIdListener;

    private PayBridge() {
    }

    public static int getDefaultPayType() {
        return PaymentManager.getManager().getDefaultPayType();
    }

    public static int getMarketType() {
        return PaymentManager.getManager().getMarketType();
    }

    /** The pay type the last order went to. */
    public static int getPayOperator() {
        return PaymentManager.getManager().getSavedPayType();
    }

    public static void pay(int payId, int price, int payType, String custom, String extra) {
        AppSettings order = new AppSettings();
        order.setOrderType(payId);
        order.setAmount(price);
        order.setPayType(payType);
        order.setText(custom);
        order.setLabel(extra);
        pay(order);
    }

    /** An order as a JSON map (AppSettings.toMap's keys). */
    public static void payWithJson(String json) {
        HashMap<String, String> map = ValueUtils.parseJsonMap(json);
        pay(new AppSettings(map));
    }

    public static void pay(AppSettings order) {
        order.setOrderId(UUID.randomUUID().toString().replace("-", ""));
        LogUtils.d(TAG, "order " + order.getOrderId() + ": pay point " + order.getPayId() + ", price "
                + order.getPrice() + ", pay type " + order.getPayType());
        if (tradeIdListener != null) {
            tradeIdListener.onTradeId(order);
        }
        PaymentManager.getManager().processOrder(order);
    }

    public static void setPayResultCallback(PaymentManager.PayListener listener) {
        PaymentManager.getManager().setPayListener(listener);
    }

    public static void setTradeIdListener(PaymentManager.PayCallback listener) {
        tradeIdListener = listener;
    }
}
