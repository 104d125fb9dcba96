/*
 * Wraps a payment bridge and a payment manager behind one singleton. A pay request becomes a
 * string map of order details in orderTempInfo and is logged as an analytics event with device
 * identifiers. It then goes to PayBridge, after a trade-id listener is registered that copies
 * those details into payMapCache under the trade id and saves the whole cache through PrefsHelper.
 * Order status changes, from a background HTTP check or an existing record, end in
 * PaymentManager.submitOrder. Most remaining methods forward lifecycle and feature calls to
 * PaymentManager or PayBridge.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.ads.base.BaseAdLoader;
import app.util.AesCipher;
import app.util.DeviceInfo;
import com.pay.PayBridge;
import com.r.analytics.AnalyticsManager;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.core.di.ComponentRegistry;
import app.core.di.components.AccountManager;
import app.config.HttpClient;
import app.core.base.SingletonBase;
import app.util.LogUtils;
import app.util.MainThreadRunner;
import app.util.PrefsHelper;
import app.util.StringCrypto;
import app.ui.dialog2.popup.SlotManager;
import app.ads.core.AdManager;
import app.request.model.ClientConfig;
import app.request.model.RequestConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton reached through getInstance, which delegates to SingletonBase. Both maps below are
 * read and written from caller threads, PayBridge callbacks and click listeners.
 */
public class OrderPayManager extends SingletonBase {
    /**
     * Maps trade id to a copy of that order's detail map. It is reloaded lazily from PrefsHelper
     * whenever it is null or empty, and every write saves the whole map back with each entry
     * converted to a JSONObject.
     */
    private HashMap<String, HashMap<String, String>> payMapCache = new HashMap<>();
    /**
     * Details of the most recent detailed orderPay call. The field is replaced by buildOrderInfo
     * and cleared in place by clearOrderTempInfo and getPayGiftParam, so readers see whichever map
     * is current when they run.
     */
    private HashMap<String, String> orderTempInfo = new HashMap<>();

    /**
     * Every number is stored as its decimal string. The per-unit value uses integer division, so
     * price 600 with count 3 stores "200", and 700 with count 3 stores "233" with the remainder
     * dropped.
     */
    private HashMap<String, String> buildOrderInfo(int payId, int price, int payType, String name, String desc, int count, String extra, String custom) {
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 218), StringDecoder2.decode(new byte[]{}, 14));
        HashMap<String, String> info = new HashMap<>();
        String payIdText = "" + payId;
        info.put(StringDecoder2.decode(new byte[]{}, 157), payIdText);
        String priceText = "" + price;
        info.put(StringDecoder.decode(new byte[]{}, 66), priceText);
        info.put(StringDecoder.decode(new byte[]{}, 210), extra);
        String payTypeText = "" + payType;
        info.put(StringDecoder.decode(new byte[]{}, 239), payTypeText);
        info.put(StringDecoder.decode(new byte[]{}, 32), name);
        info.put(StringDecoder.decode(new byte[]{}, 142), desc);
        String unitPrice;
        String unitKey;
        // A count of zero would divide by zero, so the whole price is stored instead, under a
        // different key from the per-unit case.
        if (count != 0) {
            unitPrice = "" + price / count;
            unitKey = StringDecoder.decode(new byte[]{}, 236);
        } else {
            unitPrice = "" + price;
            unitKey = StringDecoder2.decode(new byte[]{}, 202);
        }

        info.put(unitKey, unitPrice);
        String countText = "" + count;
        info.put(StringDecoder2.decode(new byte[]{}, 161), countText);
        // Concatenating with "" turns a null custom into the text "null", while extra, name and
        // desc are stored as given and may be null.
        String customText = "" + custom;
        info.put(StringDecoder.decode(new byte[]{}, 104), customText);
        LogUtils.debug(StringDecoder2.decode(new byte[]{}, 15), StringDecoder2.decode(new byte[]{}, 182));
        return info;
    }

    /**
     * Anonymous callbacks read the field through this accessor when they run, so they see the map
     * current at trade-id time, not the one built when the pay call was made.
     */
    public static HashMap orderTempInfoOf(OrderPayManager manager) {
        return manager.orderTempInfo;
    }

    public static OrderPayManager getInstance() {
        return (OrderPayManager) SingletonBase.getInstance(OrderPayManager.class);
    }

    /**
     * Any status other than 0 is recorded as 1, so passing 5 records 1. An existing record found
     * by orderId is reused with its other fields kept; only when none exists is a new record
     * created with a fixed description. The debug log runs only on that new-record path, because
     * the reuse path returns early.
     */
    public void updateOrderStatus(String orderId, int status) {
        if (status == 0) {
            AppSettings record = SyncManager.getInstance().parseItemLegacy(orderId);
            if (record != null) {
                record.setStatus(0);
                PaymentManager.getManager().submitOrder(record);
                return;
            }

            record = new AppSettings();
            record.setDescription(StringDecoder2.decode(new byte[]{}, 38));
            record.setOrderId(orderId);
            record.setStatus(0);
            PaymentManager.getManager().submitOrder(record);
            LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 177), StringDecoder.decode(new byte[]{}, 210));
        } else {
            AppSettings record = SyncManager.getInstance().parseItemLegacy(orderId);
            if (record != null) {
                record.setStatus(1);
                PaymentManager.getManager().submitOrder(record);
                return;
            }

            record = new AppSettings();
            record.setDescription(StringDecoder2.decode(new byte[]{}, 5));
            record.setOrderId(orderId);
            record.setStatus(1);
            PaymentManager.getManager().submitOrder(record);
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 246), StringDecoder2.decode(new byte[]{}, 129));
        }

    }

    /**
     * The lifecycle hooks below do no work here and pass their arguments unchanged to the matching
     * PaymentManager method.
     */
    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        PaymentManager.getManager().activityOnActivityResult(activity, requestCode, resultCode, intent);
    }

    public void activityOnCreate(Activity activity) {
        PaymentManager.getManager().activityOnCreate(activity);
    }

    public void activityOnDestroy(Activity activity) {
        PaymentManager.getManager().activityOnDestroy(activity);
    }

    public void activityOnNewIntent(Intent intent) {
        PaymentManager.getManager().activityOnNewIntent(intent);
    }

    public void activityOnPause(Activity activity) {
        PaymentManager.getManager().activityOnPause(activity);
    }

    public void activityOnResume(Activity activity) {
        PaymentManager.getManager().activityOnResume(activity);
    }

    public void activityOnStart(Activity activity) {
        PaymentManager.getManager().activityOnStart(activity);
    }

    /**
     * Application-level hooks, forwarded unchanged like the activity hooks above.
     */
    public void applicationAttachBaseContext(Application application, Context context) {
        PaymentManager.getManager().applicationAttachBaseContext(application, context);
    }

    public void applicationOnCreate(Application application) {
        PaymentManager.getManager().applicationOnCreate(application);
    }

    /**
     * An empty id does nothing, and a null id throws on length(). The check runs on a new thread,
     * so this returns at once and any status update happens later on that thread.
     */
    public void checkOrderId(final String orderId) {
        if (orderId.length() > 0) {
            new Thread() {
                @Override
                public void run() {
                    // The base URL is decrypted with AesCipher from two stored constants, and the
                    // order id is appended as an encoded JSON object.
                    String baseUrl = AesCipher.decryptString(StringDecoder.decode(new byte[]{}, 57), StringDecoder2.decode(new byte[]{}, 79));
                    JSONObject request = new JSONObject();
                    String orderKey = StringDecoder.decode(new byte[]{}, 206);
                    try {
                        request.put(orderKey, orderId);
                        String url = baseUrl + StringCrypto.encode(request.toString());
                        // The string returned here is parsed as JSON below. TextUtils.isEmpty is
                        // true for null or "", and in that case no status update happens at all.
                        String response = new HttpClient().get(url).getContentType();
                        if (!TextUtils.isEmpty(response)) {
                            JSONObject result = new JSONObject(response);
                            // The outer object must carry the expected fields and values, and only
                            // then is its data field, itself a JSON string, parsed a second time.
                            if (result.has(StringDecoder.decode(new byte[]{}, 183))
                                    && result.getString(StringDecoder.decode(new byte[]{}, 130)).equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 64))
                                    && result.has(StringDecoder.decode(new byte[]{}, 122))) {
                                JSONObject data = new JSONObject(result.getString(StringDecoder.decode(new byte[]{}, 219)));
                                if (data.has(StringDecoder.decode(new byte[]{}, 166))
                                        && data.getString(StringDecoder.decode(new byte[]{}, 148)).equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 47))) {
                                    // Only when both the outer and the inner checks pass is the
                                    // order marked 0, and the early return skips the status-1
                                    // update below.
                                    OrderPayManager.this.updateOrderStatus(orderId, 0);
                                    return;
                                }
                            } else {
                                LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 68), response);
                            }
                            // Reached when the outer check fails, after the response is logged, or
                            // when the outer check passes but the inner one does not. Both cases
                            // mark the order 1.
                            OrderPayManager.this.updateOrderStatus(orderId, 1);
                        }
                    } catch (JSONException e) {
                        // A malformed response is only printed, so neither status is written and
                        // the order stays as it was.
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    /**
     * Clearing in place empties the very map that pending trade-id callbacks read, so they skip
     * saving to payMapCache.
     */
    public void clearOrderTempInfo() {
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 128), StringDecoder2.decode(new byte[]{}, 37));
        this.orderTempInfo.clear();
    }

    /**
     * Blocks the caller until the worker thread finishes the lookup, so a slow lookup stalls a
     * caller on the main thread. It returns the record's fields as a JSON string, or "" when no
     * record exists. It returns null if a JSONException leaves the slot unset.
     */
    public String consumeOrderLocked(final String orderId) {
        final CountDownLatch latch = new CountDownLatch(1);
        final String[] result = new String[1];
        (new Thread(new Runnable() {
            public void run() {
                try {
                    RequestConfig record = SyncManager.getInstance().fetchItem(orderId);
                    if (record == null) {
                        result[0] = "";
                        return;
                    }

                    JSONObject json = new JSONObject();
                    json.put(StringDecoder2.decode(new byte[]{}, 93), record.getHost());
                    json.put(StringDecoder2.decode(new byte[]{}, 41), record.getTag());
                    json.put(StringDecoder2.decode(new byte[]{}, 235), record.isEnabled());
                    json.put(StringDecoder2.decode(new byte[]{}, 42), record.getToken());
                    json.put(StringDecoder2.decode(new byte[]{}, 229), record.getRetryCount());
                    result[0] = json.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Counting down in finally releases the waiting caller on every path,
                    // including the early return for a missing record and a JSON error.
                    latch.countDown();
                }
            }
        })).start();

        // Wait for the worker thread to fill in the result
        try {
            // There is no timeout. If the caller is interrupted, the stack trace is printed and
            // whatever the slot holds at that moment, possibly null, is returned.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        String message = StringDecoder2.decode(new byte[]{}, 229) + result[0];
        LogUtils.debug(StringDecoder2.decode(new byte[]{}, 254), message);
        return result[0];
    }

    /**
     * Fee info for the pay type that PayBridge reports as default; this is null when no plugin
     * matches that type.
     */
    public ConfigParser getDefaultFeeInfo() {
        return this.getFeeInfo(this.getDefaultPayType());
    }

    public int getDefaultPayType() {
        return PayBridge.getDefaultPayType();
    }

    /**
     * Looks up the plugin registered for the pay type and returns its getAdSdk result, or null
     * when no plugin is found.
     */
    public ConfigParser getFeeInfo(int payType) {
        BaseAdLoader plugin = PaymentManager.getManager().findPlugin(payType);
        return plugin != null ? plugin.getAdSdk() : null;
    }

    public int getMarketType() {
        return PayBridge.getMarketType();
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller alter the state that
     * callbacks and putPayMap use.
     */
    public HashMap<String, String> getOrderTempInfo() {
        LogUtils.debug(StringDecoder2.decode(new byte[]{}, 159), StringDecoder.decode(new byte[]{}, 83));
        return this.orderTempInfo;
    }

    /**
     * Clears orderTempInfo first, whatever else happens. It loads the cache from prefs when it is
     * null or empty and returns null if prefs give nothing back. A missing key also yields null.
     */
    public HashMap<String, String> getPayGiftParam(String key, boolean remove) {
        String message = StringDecoder2.decode(new byte[]{}, 245) + key;
        LogUtils.debug(StringDecoder2.decode(new byte[]{}, 159), message);
        this.orderTempInfo.clear();
        // Equivalent to null-or-empty: the second operand runs only when the map is non-null.
        if (this.payMapCache == null || this.payMapCache != null && this.payMapCache.isEmpty()) {
            this.payMapCache = PrefsHelper.loadMap(StringDecoder.decode(new byte[]{}, 236));
            LogUtils.debug(StringDecoder2.decode(new byte[]{}, 49), StringDecoder2.decode(new byte[]{}, 156));
            if (this.payMapCache == null) {
                return null;
            }
        }

        HashMap<String, String> params = this.payMapCache.get(key);
        // With remove set, the entry is dropped and the remaining entries are saved again. The map
        // returned is still the one read before removal, and saveMap runs even when no entries
        // remain.
        if (remove) {
            String removeMessage = StringDecoder2.decode(new byte[]{}, 57) + key;
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 169), removeMessage);
            this.payMapCache.remove(key);
            HashMap stored = new HashMap<>();
            for (String entryKey : this.payMapCache.keySet()) {
                HashMap<String, String> entry = this.payMapCache.get(entryKey);
                stored.put(entryKey, new JSONObject(entry));
            }

            PrefsHelper.saveMap(StringDecoder2.decode(new byte[]{}, 113), stored);
        }

        String sizeMessage = StringDecoder.decode(new byte[]{}, 33) + this.payMapCache.size();
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 221), sizeMessage);
        return params;
    }

    public int getPayOperator() {
        return PayBridge.getPayOperator();
    }

    /**
     * Same latch pattern as consumeOrderLocked, so the caller blocks until the worker finishes. On
     * a JSONException the slot stays unset and null is returned.
     */
    public String getUnshippedOrderList() {
        final CountDownLatch latch = new CountDownLatch(1);
        final String[] result = new String[1];
        (new Thread(new Runnable() {
            public void run() {
                JSONObject json = new JSONObject();
                List<ClientConfig> orders = SyncManager.getInstance().getUnshippedOrders();
                try {
                    // A null or empty order list still yields a JSON object, with code -1 and an
                    // empty array. With orders present the code is 200.
                    if (orders != null && orders.size() != 0) {
                        JSONArray array = new JSONArray();
                        for (int i = 0; i < orders.size(); ++i) {
                            JSONObject item = new JSONObject();
                            item.put(StringDecoder2.decode(new byte[]{}, 10), orders.get(i).getUrl());
                            item.put(StringDecoder.decode(new byte[]{}, 243), orders.get(i).getName());
                            item.put(StringDecoder.decode(new byte[]{}, 158), orders.get(i).getTitle());
                            item.put(StringDecoder.decode(new byte[]{}, 185), orders.get(i).getContent());
                            item.put(StringDecoder2.decode(new byte[]{}, 84), orders.get(i).getPath());
                            item.put(StringDecoder.decode(new byte[]{}, 196), orders.get(i).getValue());
                            item.put(StringDecoder.decode(new byte[]{}, 43), orders.get(i).getType());
                            // Putting by index keeps array order equal to list order: two orders
                            // fill positions 0 and 1.
                            array.put(i, item);
                        }

                        json.put(StringDecoder.decode(new byte[]{}, 118), 200);
                        json.put(StringDecoder.decode(new byte[]{}, 193), array);
                    } else {
                        json.put(StringDecoder2.decode(new byte[]{}, 176), -1);
                        json.put(StringDecoder2.decode(new byte[]{}, 90), new JSONArray());
                    }

                    result[0] = json.toString();
                } catch (JSONException e) {
                    String tag = StringDecoder.decode(new byte[]{}, 170);
                    LogUtils.debug(tag, StringDecoder2.decode(new byte[]{}, 2) + e.toString());
                } finally {
                    latch.countDown();
                }
            }
        })).start();

        // Wait for the worker thread to fill in the result
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        String message = StringDecoder2.decode(new byte[]{}, 55) + result[0];
        LogUtils.debug(StringDecoder2.decode(new byte[]{}, 123), message);
        return result[0];
    }

    /**
     * Initialisation is left entirely to PaymentManager with the given context.
     */
    public void init(Context context) {
        PaymentManager.getManager().init(context);
    }

    public boolean isCertificationed() {
        return PaymentManager.getManager().isCertificationed();
    }

    public boolean isExitGame() {
        return PaymentManager.getManager().isExitGame();
    }

    public boolean isMoreGame() {
        return PaymentManager.getManager().isMoreGame();
    }

    public boolean openAppraise() {
        return PaymentManager.getManager().openAppraise();
    }

    public void openCertification(PaymentManager.CertificationListener listener) {
        PaymentManager.getManager().openCertification(listener);
    }

    public void openExitGame() {
        PaymentManager.getManager().openExitGame();
    }

    public boolean openMarket(String packageName) {
        return PaymentManager.getManager().openMarket(packageName);
    }

    public void openMoreGame() {
        PaymentManager.getManager().openMoreGame();
    }

    /**
     * Delegates with an empty custom string, so the price is looked up from the default fee
     * config.
     */
    public void orderPay(int payId) {
        this.orderPay(payId, "");
    }

    /**
     * Uses the default pay type and an empty custom string, with no lookup of the price.
     */
    public void orderPay(int payId, int price) {
        this.orderPay(payId, price, this.getDefaultPayType(), "");
    }

    /**
     * Same as the five-argument overload with an empty extra string.
     */
    public void orderPay(int payId, int price, int payType, String custom) {
        PayBridge.pay(payId, price, payType, custom, "");
    }

    public void orderPay(int payId, int price, int payType, String custom, String extra) {
        PayBridge.pay(payId, price, payType, custom, extra);
    }

    /**
     * Records details, sends an analytics event and registers a trade-id listener, then pays
     * through orderPay(payId, payExtra). That path takes its price from the default fee config and
     * uses the default pay type, so the price and payType arguments reach only the recorded
     * details and the event.
     */
    public void orderPay(int payId, int price, int payType, String name, String desc, int count, String extra, String custom, String payExtra, String source) {
        Log.d(StringDecoder.decode(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 50));
        this.orderTempInfo = this.buildOrderInfo(payId, price, payType, name, desc, count, extra, custom);
        HashMap<String, String> event = new HashMap<>();
        String macAddress = DeviceInfo.getWifiMacAddress();
        event.put(StringDecoder2.decode(new byte[]{}, 33), macAddress);
        String androidId = DeviceInfo.getAndroidId();
        event.put(StringDecoder2.decode(new byte[]{}, 33), androidId);
        event.put(StringDecoder.decode(new byte[]{}, 152), name);
        event.put(StringDecoder2.decode(new byte[]{}, 129), desc);
        String priceText = "" + price;
        event.put(StringDecoder2.decode(new byte[]{}, 171), priceText);
        String countText = "" + count;
        event.put(StringDecoder.decode(new byte[]{}, 87), countText);
        event.put(StringDecoder2.decode(new byte[]{}, 142), custom);
        String payTypeText = "" + payType;
        event.put(StringDecoder2.decode(new byte[]{}, 26), payTypeText);
        event.put(StringDecoder2.decode(new byte[]{}, 165), extra);
        event.put(StringDecoder.decode(new byte[]{}, 119), source);
        // The timestamp goes into orderTempInfo after buildOrderInfo, so it is saved with the
        // order details but is not part of the analytics event.
        String time = String.valueOf(System.currentTimeMillis());
        this.orderTempInfo.put(StringDecoder.decode(new byte[]{}, 225), time);
        AnalyticsManager.getInstance().event(AdManager.getInstance().getBestContext(), StringDecoder.decode(new byte[]{}, 198), event);
        // Registered before the pay call so that a trade id reported while paying reaches this
        // listener.
        this.setTradeIdListener(new PaymentManager.PayCallback() {
            @Override
            public void onTradeId(AppSettings record) {
                String tradeId = record.getTradeId();
                String message = StringDecoder.decode(new byte[]{}, 198) + tradeId;
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 222), message);
                // Trade ids of length 0 or 1, or null, are ignored and nothing is saved.
                if (tradeId != null && tradeId.length() > 1) {
                    LogUtils.debug(StringDecoder2.decode(new byte[]{}, 136), StringDecoder2.decode(new byte[]{}, 178));
                    // If orderTempInfo was cleared or replaced by an empty map since the pay call,
                    // nothing is stored for this trade id.
                    if (OrderPayManager.orderTempInfoOf(OrderPayManager.this) != null && !OrderPayManager.orderTempInfoOf(OrderPayManager.this).isEmpty()) {
                        OrderPayManager.orderTempInfoOf(OrderPayManager.this).put(StringDecoder2.decode(new byte[]{}, 126), tradeId);
                        String saveMessage = StringDecoder.decode(new byte[]{}, 16) + tradeId;
                        LogUtils.debug(StringDecoder2.decode(new byte[]{}, 157), saveMessage);
                        OrderPayManager manager = OrderPayManager.this;
                        // putPayMap stores a clone, so later changes to orderTempInfo do not alter
                        // the saved entry.
                        manager.putPayMap(tradeId, OrderPayManager.orderTempInfoOf(manager));
                    }
                }

            }

            @Override
            public void onFail() {
            }
        });
        LogUtils.debug(StringDecoder2.decode(new byte[]{}, 17), StringDecoder.decode(new byte[]{}, 154));
        this.orderPay(payId, payExtra);
    }

    public void orderPay(int payId, int price, String custom) {
        this.orderPay(payId, price, this.getDefaultPayType(), custom);
    }

    /**
     * The price comes from the first config item with this pay id. When the fee config or the item
     * is missing, nothing is paid and nothing is reported.
     */
    public void orderPay(int payId, String custom) {
        ConfigParser feeInfo = this.getDefaultFeeInfo();
        if (feeInfo != null) {
            ConfigParser.Item item = feeInfo.findFirstItemById(payId);
            if (item != null) {
                this.orderPay(payId, item.getSecondaryId(), this.getDefaultPayType(), custom);
            }
        }

    }

    /**
     * Integer fields go through Integer.parseInt, so a non-numeric value throws
     * NumberFormatException. Missing values fall back to constant defaults, and a missing pay type
     * falls back to the default pay type. Missing string values become "".
     */
    public void orderPay(int type, HashMap<String, String> params) {
        LogUtils.debug(StringDecoder2.decode(new byte[]{}, 16), StringDecoder2.decode(new byte[]{}, 68));
        int payId = Integer.parseInt(params.get(StringDecoder.decode(new byte[]{}, 97)) == null
                ? StringDecoder.decode(new byte[]{}, 115)
                : params.get(StringDecoder2.decode(new byte[]{}, 61)));
        String message = StringDecoder.decode(new byte[]{}, 163) + payId;
        LogUtils.debug(StringDecoder2.decode(new byte[]{}, 31), message);
        int price = Integer.parseInt(params.get(StringDecoder2.decode(new byte[]{}, 197)) == null
                ? StringDecoder2.decode(new byte[]{}, 109)
                : params.get(StringDecoder2.decode(new byte[]{}, 55)));
        message = StringDecoder2.decode(new byte[]{}, 92) + price;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 219), message);
        int payType = Integer.parseInt(params.get(StringDecoder2.decode(new byte[]{}, 104)) == null ? String.valueOf(getDefaultPayType())
                : params.get(StringDecoder2.decode(new byte[]{}, 36)));
        message = StringDecoder.decode(new byte[]{}, 48) + payType;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 166), message);
        String name;
        if (params.get(StringDecoder2.decode(new byte[]{}, 183)) == null) {
            name = "";
        } else {
            name = params.get(StringDecoder.decode(new byte[]{}, 151));
        }
        message = StringDecoder.decode(new byte[]{}, 251) + name;
        LogUtils.debug(StringDecoder2.decode(new byte[]{}, 138), message);
        String desc;
        if (params.get(StringDecoder.decode(new byte[]{}, 170)) == null) {
            desc = "";
        } else {
            desc = params.get(StringDecoder2.decode(new byte[]{}, 6));
        }
        int count = Integer.parseInt(params.get(StringDecoder2.decode(new byte[]{}, 180)) == null
                ? StringDecoder2.decode(new byte[]{}, 56)
                : params.get(StringDecoder.decode(new byte[]{}, 224)));
        message = StringDecoder2.decode(new byte[]{}, 162) + count;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 157), message);
        String extra;
        if (params.get(StringDecoder2.decode(new byte[]{}, 121)) == null) {
            extra = "";
        } else {
            extra = params.get(StringDecoder.decode(new byte[]{}, 130));
        }
        message = StringDecoder2.decode(new byte[]{}, 190) + extra;
        LogUtils.debug(StringDecoder2.decode(new byte[]{}, 192), message);
        String custom;
        if (params.get(StringDecoder.decode(new byte[]{}, 19)) == null) {
            custom = "";
        } else {
            custom = params.get(StringDecoder.decode(new byte[]{}, 203));
        }
        message = StringDecoder.decode(new byte[]{}, 130) + custom;
        LogUtils.debug(StringDecoder2.decode(new byte[]{}, 182), message);
        String noteValue = params.get(StringDecoder.decode(new byte[]{}, 184)) == null ? ""
                : params.get(StringDecoder.decode(new byte[]{}, 44));
        message = StringDecoder.decode(new byte[]{}, 16) + noteValue;
        LogUtils.debug(StringDecoder2.decode(new byte[]{}, 66), message);
        String textValue;
        if (params.get(StringDecoder2.decode(new byte[]{}, 203)) == null) {
            textValue = "";
        } else {
            textValue = params.get(StringDecoder.decode(new byte[]{}, 44));
        }
        message = StringDecoder.decode(new byte[]{}, 13) + textValue;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 90), message);
        String channelValue = params.get(StringDecoder2.decode(new byte[]{}, 187)) == null ? ""
                : params.get(StringDecoder2.decode(new byte[]{}, 36));
        message = StringDecoder.decode(new byte[]{}, 144) + channelValue;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 154), message);
        String sceneValue = params.get(StringDecoder.decode(new byte[]{}, 161)) == null ? ""
                : params.get(StringDecoder.decode(new byte[]{}, 187));
        message = StringDecoder2.decode(new byte[]{}, 202) + sceneValue;
        LogUtils.debug(StringDecoder2.decode(new byte[]{}, 228), message);
        String source = params.get(StringDecoder.decode(new byte[]{}, 244)) == null
                ? StringDecoder2.decode(new byte[]{}, 151)
                : params.get(StringDecoder2.decode(new byte[]{}, 7));
        message = StringDecoder2.decode(new byte[]{}, 135) + source;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 115), message);
        // With type 0, the values from params are used as given. Any other type replaces the price
        // with the config item's value and writes price, label and, when needed, text back into
        // params.
        if (type == 0) {
            String typeMessage = StringDecoder.decode(new byte[]{}, 80) + type;
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 193), typeMessage);
        } else {
            String typeMessage = StringDecoder.decode(new byte[]{}, 67) + type;
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 35), typeMessage);
            ConfigParser feeInfo = this.getDefaultFeeInfo();
            if (feeInfo != null) {
                ConfigParser.Item item = feeInfo.findFirstItemById(payId);
                // A pay id absent from the config ends the call before orderTempInfo, the event or
                // the pay request is touched. When the fee config itself is null, the params price
                // is kept and the call continues.
                if (item == null) {
                    LogUtils.debug(StringDecoder.decode(new byte[]{}, 46), StringDecoder2.decode(new byte[]{}, 141));
                    return;
                }

                price = item.getSecondaryId();
                String label = item.getLabel();
                String priceText = Integer.toString(price);
                params.put(StringDecoder.decode(new byte[]{}, 123), priceText);
                params.put(StringDecoder.decode(new byte[]{}, 43), label);
                // textValue defaults to "" and so is never null here. Config text is filled in
                // only when the caller gave none.
                if (textValue == null || textValue.length() <= 0) {
                    String text = item.getText();
                    params.put(StringDecoder2.decode(new byte[]{}, 173), text);
                }
            }
        }

        // From here the record, event and listener follow the same steps as the detailed overload,
        // using the possibly config-adjusted price.
        this.orderTempInfo = this.buildOrderInfo(payId, price, payType, name, desc, count, extra, custom);
        HashMap<String, String> event = new HashMap<>();
        String macAddress = DeviceInfo.getWifiMacAddress();
        event.put(StringDecoder.decode(new byte[]{}, 172), macAddress);
        String androidId = DeviceInfo.getAndroidId();
        event.put(StringDecoder.decode(new byte[]{}, 195), androidId);
        event.put(StringDecoder.decode(new byte[]{}, 138), name);
        event.put(StringDecoder2.decode(new byte[]{}, 247), desc);
        String priceText = "" + price;
        event.put(StringDecoder2.decode(new byte[]{}, 60), priceText);
        String countText = "" + count;
        event.put(StringDecoder2.decode(new byte[]{}, 69), countText);
        event.put(StringDecoder.decode(new byte[]{}, 153), custom);
        String payTypeText = "" + payType;
        event.put(StringDecoder.decode(new byte[]{}, 190), payTypeText);
        event.put(StringDecoder2.decode(new byte[]{}, 176), extra);
        event.put(StringDecoder2.decode(new byte[]{}, 133), source);
        String time = String.valueOf(System.currentTimeMillis());
        this.orderTempInfo.put(StringDecoder.decode(new byte[]{}, 219), time);
        AnalyticsManager.getInstance().event(AdManager.getInstance().getBestContext(), StringDecoder.decode(new byte[]{}, 42), event);
        this.setTradeIdListener(new PaymentManager.PayCallback() {
            @Override
            public void onTradeId(AppSettings record) {
                String tradeId = record.getTradeId();
                if (tradeId != null && tradeId.length() > 1 && OrderPayManager.orderTempInfoOf(OrderPayManager.this) != null
                        && !OrderPayManager.orderTempInfoOf(OrderPayManager.this).isEmpty()) {
                    OrderPayManager.orderTempInfoOf(OrderPayManager.this).put(StringDecoder.decode(new byte[]{}, 137), tradeId);
                    OrderPayManager manager = OrderPayManager.this;
                    manager.putPayMap(tradeId, OrderPayManager.orderTempInfoOf(manager));
                }

            }

            @Override
            public void onFail() {
            }
        });
        // Copies params into a new map for the Map overload, so the config values written into
        // params above are part of the request sent.
        this.orderPay(new HashMap(params));
    }

    /**
     * A null map is ignored. When the pay type key is absent, the default pay type is added to the
     * caller's own map before it is serialised to JSON for PayBridge.
     */
    public void orderPay(Map<String, Object> params) {
        if (params != null) {
            if (!params.containsKey(StringDecoder.decode(new byte[]{}, 187))) {
                Integer payType = this.getDefaultPayType();
                params.put(StringDecoder2.decode(new byte[]{}, 120), payType);
            }

            PayBridge.payWithJson(new JSONObject(params).toString());
        }

    }

    /**
     * Loads the cache from prefs when it is null or empty, starting a new map if prefs return
     * null. A repeated trade id overwrites its earlier entry.
     */
    public void putPayMap(String tradeId, HashMap<String, String> info) {
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 146), StringDecoder.decode(new byte[]{}, 248));
        if (this.payMapCache == null || this.payMapCache != null && this.payMapCache.isEmpty()) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 215), StringDecoder2.decode(new byte[]{}, 67));
            this.payMapCache = PrefsHelper.loadMap(StringDecoder.decode(new byte[]{}, 74));
            if (this.payMapCache == null) {
                LogUtils.debug(StringDecoder.decode(new byte[]{76, 45, 84, 121, 20, 117, 27, 122, 29, 120, 10}, 60), StringDecoder.decode(new byte[]{}, 153));
                this.payMapCache = new HashMap<>();
            } else {
                LogUtils.debug(StringDecoder.decode(new byte[]{41, 72, 49, 28, 113, 16, 126, 31, 120, 29, 111}, 89), StringDecoder.decode(new byte[]{}, 125));
            }
        }

        LogUtils.debug(StringDecoder2.decode(new byte[]{}, 221), StringDecoder2.decode(new byte[]{}, 80));
        // A shallow clone is enough because the values are Strings, which cannot change.
        HashMap copy = (HashMap) info.clone();
        this.payMapCache.put(tradeId, copy);
        // Every call rewrites the whole cache, with each entry converted to a JSONObject, not only
        // the new entry.
        HashMap stored = new HashMap<>();
        for (String key : this.payMapCache.keySet()) {
            HashMap<String, String> entry = this.payMapCache.get(key);
            stored.put(key, new JSONObject(entry));
        }

        if (!stored.isEmpty()) {
            PrefsHelper.saveMap(StringDecoder2.decode(new byte[]{}, 249), stored);
        }

    }

    public void setCCertificationListener(PaymentManager.CertificationListener listener) {
        PaymentManager.getManager().setCCertificationListener(listener);
    }

    /**
     * The callback is handed to PaymentManager.setInitCallback.
     */
    public void setGameExitCallback(Runnable callback) {
        PaymentManager.getManager().setInitCallback(callback);
    }

    public void setOpenExitGameCallback(Runnable callback) {
        PaymentManager.getManager().setOpenExitGameCallback(callback);
    }

    public void setPayResultCallback(PaymentManager.PayListener listener) {
        PayBridge.setPayResultCallback(listener);
    }

    public void setTradeIdListener(PaymentManager.PayCallback callback) {
        PayBridge.setTradeIdListener(callback);
    }

    /**
     * Posts the call onto the main thread through MainThreadRunner, so this may be called from any
     * thread and returns before the call runs.
     */
    public void setvivoPrivilegeGame(final Runnable callback) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                PaymentManager.getManager().setvivoPrivilegeGame(callback);
            }
        });
    }

    /**
     * Does nothing when the registry holds no account manager.
     */
    public void showApproveCommonDialog() {
        AccountManager accountManager = ComponentRegistry.accountManager;
        if (accountManager != null) {
            accountManager.showApproveDialog();
        }

    }

    /**
     * Pay types 11 and 10 are offered only when their plugin exists and isClosed() returns true.
     * The dialog is shown when both qualify. With one, payment goes straight to that type, and
     * with neither nothing happens: the dialog is not shown and the order is left unchanged.
     */
    public void showPayFailDialog(Context context, final AppSettings order) {
        final SlotManager dialog = new SlotManager(context);
        int firstType = 11;
        BaseAdLoader firstPlugin = PaymentManager.getManager().findPlugin(11);
        int secondType = 10;
        BaseAdLoader secondPlugin = PaymentManager.getManager().findPlugin(10);
        final String orderNumber = order.getOrderNumber();
        // Each option builds its own order from this map, so setting pay state and type on one
        // copy leaves the other and the original untouched.
        HashMap<String, String> orderMap = AppSettings.toMap(order);
        dialog.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close event is sent only when orderTempInfo still holds details; the order
                // is finished with status 2 either way.
                HashMap<String, String> tempInfo = OrderPayManager.this.getOrderTempInfo();
                if (tempInfo != null && !tempInfo.isEmpty()) {
                    HashMap<String, String> event = new HashMap<>();
                    String macAddress = DeviceInfo.getWifiMacAddress();
                    event.put(StringDecoder.decode(new byte[]{}, 11), macAddress);
                    String androidId = DeviceInfo.getAndroidId();
                    event.put(StringDecoder2.decode(new byte[]{}, 128), androidId);
                    String value = tempInfo.get(StringDecoder2.decode(new byte[]{}, 243));
                    event.put(StringDecoder2.decode(new byte[]{}, 157), value);
                    value = tempInfo.get(StringDecoder2.decode(new byte[]{}, 210));
                    event.put(StringDecoder2.decode(new byte[]{}, 205), value);
                    value = tempInfo.get(StringDecoder.decode(new byte[]{}, 25));
                    event.put(StringDecoder2.decode(new byte[]{}, 40), value);
                    value = tempInfo.get(StringDecoder.decode(new byte[]{}, 235));
                    event.put(StringDecoder.decode(new byte[]{}, 177), value);
                    value = tempInfo.get(StringDecoder2.decode(new byte[]{}, 51));
                    event.put(StringDecoder2.decode(new byte[]{}, 171), value);
                    value = tempInfo.get(StringDecoder.decode(new byte[]{}, 2));
                    event.put(StringDecoder2.decode(new byte[]{}, 91), value);
                    AnalyticsManager.getInstance().event(AdManager.getInstance().getBestContext(), StringDecoder2.decode(new byte[]{}, 100), event);
                }

                // Status 2 is set on the original order passed in, not on a copy.
                order.setStatus(2);
                PaymentManager.getManager().handleOrderResult(order);
                dialog.dismiss();
            }
        });
        int optionCount = 0;
        if (firstPlugin != null && firstPlugin.isClosed()) {
            final AppSettings firstOrder = new AppSettings(orderMap);
            firstOrder.setPayState(2);
            firstOrder.setPayType(11);
            dialog.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Values come from the copy, except the order number, which is captured from
                    // the original order.
                    Map<String, Object> params = new HashMap<>();
                    Integer payId = firstOrder.getPayId();
                    params.put(StringDecoder2.decode(new byte[]{}, 105), payId);
                    Integer price = firstOrder.getPrice();
                    params.put(StringDecoder.decode(new byte[]{}, 136), price);
                    String number = orderNumber;
                    params.put(StringDecoder2.decode(new byte[]{}, 56), number);
                    Integer payType = firstOrder.getPayType();
                    params.put(StringDecoder.decode(new byte[]{}, 230), payType);
                    String customInfo = firstOrder.getCustomInfo();
                    params.put(StringDecoder.decode(new byte[]{}, 213), customInfo);
                    OrderPayManager.this.orderPay(params);
                }
            });
            optionCount = 1;
        } else {
            // Marks type 11 as unavailable so the fallback below can tell which single option
            // remains.
            firstType = 0;
        }

        if (secondPlugin != null && secondPlugin.isClosed()) {
            final AppSettings secondOrder = new AppSettings(orderMap);
            secondOrder.setPayState(2);
            secondOrder.setPayType(10);
            dialog.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Map<String, Object> params = new HashMap<>();
                    Integer payId = secondOrder.getPayId();
                    params.put(StringDecoder2.decode(new byte[]{}, 86), payId);
                    Integer price = secondOrder.getPrice();
                    params.put(StringDecoder.decode(new byte[]{}, 48), price);
                    String number = orderNumber;
                    params.put(StringDecoder.decode(new byte[]{}, 207), number);
                    Integer payType = secondOrder.getPayType();
                    params.put(StringDecoder2.decode(new byte[]{}, 196), payType);
                    String customInfo = secondOrder.getCustomInfo();
                    params.put(StringDecoder2.decode(new byte[]{}, 40), customInfo);
                    OrderPayManager.this.orderPay(params);
                }
            });
            ++optionCount;
        } else {
            // When only type 11 qualifies, secondType takes firstType, which is 11. When only type
            // 10 qualifies, secondType stays 10 and firstType is 0. So secondType names the single
            // available type.
            secondType = firstType;
        }

        // Several channels: let the user choose; a single channel: pay with it directly
        if (optionCount > 1) {
            dialog.show();
        } else if (optionCount == 1) {
            // Pays directly with the original order's fields and extra, changing only the pay type
            // to the single available one.
            PayBridge.pay(order.getPayId(), order.getPrice(), secondType, order.getCustomInfo(), order.getExtra());
        }

    }
}
