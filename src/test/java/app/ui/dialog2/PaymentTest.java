/*
 * Drives the payment host end to end under Robolectric. PaymentManager loads plugin classes by
 * name, OrderPayManager takes orders from the game, and PayBridge sends a pay call to the plugin
 * for a pay type. Results come back to a pay callback and an order listener, and the test records
 * both. setUp resets the singletons' plugins, flags, pay type, limiter and stored orders because
 * both managers outlive each test, and startHost repeats the module's lifecycle, adding plugin
 * names before onCreate. The tests cover plugin loading, the choice of pay type, the confirm and
 * channel-chooser dialogs, the age-based spending limiter, order results and the exit dialog.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ads.base.BaseAdLoader;
import com.order.pay.OrderPayChannel;
import com.pay.PayBridge;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.telrorix.w.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.core.PluginManager;
import app.ads.banner.SdkFacade;
import app.ads.core.AdManager;
import app.core.di.ComponentRegistry;
import app.core.di.SdkConfig;
import app.core.di.components.AppHolder;
import app.remote.config2.SplashConfig;
import app.request.model.ClientConfig;
import app.request.model.RequestConfig;
import app.strings.StringDecoder2;
import app.ui.dialog2.popup.SlotManager;
import local.BillingChannel;
import sdk.core.dialog.feed.FeedAdView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /** A plugin that takes the host's lifecycle, and the one place where a payment is made: here, in a test. */
    public static class PaidChannel extends BaseAdLoader {
        /**
         * Static because the host creates the plugin itself from its class name, so the test can
         * only reach a shared list; setUp clears it before each test.
         */
        static final List<String> calls = new ArrayList<>();

        @Override
        public int getPluginCode() {
            // Code 12 is the pay type that reaches this channel: the tests pay with type 12 and
            // this channel records the call.
            return 12;
        }

        @Override
        public void showAd(Activity activity, AppSettings order) {
            // Records the price, then sets result code 0 and hands the order back through
            // onAdResult, the way a completed payment returns.
            calls.add("pay " + order.getPrice());
            order.setResultCode(0);
            onAdResult(order);
        }

        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            calls.add("result " + requestCode);
        }

        @Override
        public void handleIntent(Intent intent) {
            calls.add("intent " + intent.getAction());
        }
    }

    PaymentManager host;
    OrderPayManager pay;
    Activity activity;
    /**
     * results holds each order passed to the pay result callback, and orders each order passed to
     * the order listener; both are instance fields, so they start empty in every test.
     */
    final List<AppSettings> results = new ArrayList<>();
    final List<AppSettings> orders = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        SdkConfig.instance.initApplication(app);
        AdManager.getCore().applicationAttachBaseContext(app, app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getCore().attachActivity(activity);
        host = PaymentManager.getManager();
        // PaymentManager is a singleton shared by all tests, so its plugins, flags, pay type and
        // limiter are reset here; otherwise plugins loaded in one test would still answer in the
        // next.
        host.plugins.clear();
        host.initialized = false;
        host.configLoaded = false;
        host.payType = 0;
        host.sdkHelper = new QuotaLimiter();
        PaymentManager.pluginClassNames.clear();
        PaidChannel.calls.clear();
        // The spending limiter starts switched off; the tests that exercise it switch it on
        // themselves.
        SplashConfig.getInstance().setShadowEnabled(false);
        pay = OrderPayManager.getInstance();
        // Drops any order data stored by an earlier test.
        pay.clearOrderTempInfo();
        // the game's pay result callback and order listener, as its facade sets them
        pay.setPayResultCallback(new PaymentManager.PayListener() {
            @Override
            public void onPluginChanged(BaseAdLoader loader) {
            }

            @Override
            public void onPayOrder(AppSettings order) {
                results.add(order);
            }
        });
        host.setOrderListener(new PaymentManager.OrderListener() {
            @Override
            public void onOrder(AppSettings order) {
                orders.add(order);
            }
        });
    }

    @After
    public void tearDown() {
        activity.finish();
    }

    /**
     * The host started as the DI container's module handler starts it; the plugins are those the asset XML
     * would name (its tags are hidden), given to the loader after it has read the XML.
     */
    void startHost(Object... plugins) {
        // A fresh FeedAdView stands in for the module handler; the plugin names are added after
        // its application steps and before onCreate, where the host loads them.
        FeedAdView module = new FeedAdView();
        module.onAttachBase(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication());
        module.onApplicationCreate(RuntimeEnvironment.getApplication());
        for (Object plugin : plugins) {
            // Takes either a Class or a plain name string, so a name with no class behind it can
            // be passed to show that loading skips it.
            PaymentManager.pluginClassNames.add(plugin instanceof Class ? ((Class<?>) plugin).getName() : (String) plugin);
        }
        module.onCreate(activity);
        module.onResume(activity);
    }

    /** An SDK adapter of the analytics hub that counts the events it is handed. */
    public static class Analytics extends com.evtelin.EventTracker {
        /**
         * The count is static because the hub creates the adapter itself by class name, so the
         * test can only read a shared counter.
         */
        static int events;

        @Override
        public void event(Context context, String eid, HashMap<String, String> kv) {
            events++;
        }
    }

    static boolean analyticsLoaded;

    /** The events analytics got; the adapter joins the hub through its loader's step after the hidden XML. */
    static int analyticsEvents() throws Exception {
        // loadPlugin is private, so it is called through reflection; analyticsLoaded stays set for
        // the whole run, so the adapter is loaded only once.
        if (!analyticsLoaded) {
            Method load = PluginManager.class.getDeclaredMethod("loadPlugin", String.class);
            load.setAccessible(true);
            load.invoke(PluginManager.getInstance(), Analytics.class.getName());
            analyticsLoaded = true;
        }
        return Analytics.events;
    }

    static void idle() {
        // Runs everything posted to the main looper so far; the tests need this before they read
        // dialogs or results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hostLoadsAndReadiesThePluginsAndPassesThemTheActivity() {
        // The unknown class name is skipped and the other three load. findPlugin(13) finds a
        // plugin that reports itself closed, and resolvePayType(13) still answers 13.
        startHost("com.order.pay.NoSuchChannel", OrderPayChannel.class, BillingChannel.PayType11.class, PaidChannel.class);
        assertEquals(3, host.plugins.size());
        assertTrue(host.findPlugin(13).isClosed());
        assertTrue(host.hasChannel(11));
        assertEquals(13, host.resolvePayType(13));

        // Fresh FeedAdView instances still forward activity results and new intents to the loaded
        // plugins, and PaidChannel records both in the order they arrive.
        new FeedAdView().onActivityResult(activity, 5, 0, null);
        new FeedAdView().onNewIntent(new Intent("pay.back"));
        assertEquals("[result 5, intent pay.back]", PaidChannel.calls.toString());
    }

    @Test
    public void payIsAnsweredUnpaidAndTheChooserClosedReportsItCancelled() throws Exception {
        startHost(OrderPayChannel.class, BillingChannel.PayType11.class, BillingChannel.PayType10.class);
        // With pay type 13 set, orderPay shows a confirm dialog; with 11 set, as in
        // aPayPointAlonePaysTheShippedFeeTablesPrice, it pays at once.
        host.setPayType(13);

        // the game pays for item 7, as its facade does: the price from the fee table, the default pay type
        ConfigParser.Item item = pay.getDefaultFeeInfo().findFirstItemById(7);
        pay.orderPay(7, item.getSecondaryId(), pay.getDefaultPayType(), "order-1", "60 gems", 1, "", "", "", "shop");
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof MessageDialog);
        assertTrue(confirm.isShowing());
        assertNotNull(((MessageDialog) confirm).positiveListener);
        assertNotNull(((MessageDialog) confirm).negativeListener);
        // a progress given to the dialog, whose layout has no progress line, leaves it as it is
        ((MessageDialog) confirm).setProgress(0.5f);
        assertTrue(confirm.isShowing());

        // the player takes pay type 11 (the button's order map has hidden keys: what it carries, sent as is)
        PayBridge.pay(7, 600, 11, "", "");
        idle();
        assertFalse(confirm.isShowing());
        assertEquals(1, results.size());
        AppSettings order = results.get(0);
        // Pay result 1 is the unpaid answer; closing the chooser later turns the same order to 2,
        // cancelled.
        assertEquals(1, order.getPayResult());
        assertEquals(600, order.getPrice());
        assertEquals(11, order.getPayType());

        // the game offers the other channels
        pay.showPayFailDialog(activity, order);
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser instanceof SlotManager);
        assertTrue(chooser.isShowing());
        // The analytics count is read before the close, so the test shows that closing adds
        // exactly one event.
        int events = analyticsEvents();
        ((SlotManager) chooser).closeClickListener.onClick(null);
        idle();
        assertEquals(events + 1, analyticsEvents());
        assertFalse(chooser.isShowing());
        assertEquals(2, results.size());
        // The very same order object reaches the callback a second time, now with result 2.
        assertSame(order, results.get(1));
        assertEquals(2, order.getPayResult());
    }

    @Test
    public void aMinorOverTheLimitIsStoppedBeforeAnyPlugin() {
        startHost(PaidChannel.class);
        // With the limiter on, the host consults it before any plugin is called.
        SplashConfig.getInstance().setShadowEnabled(true);
        // the player's age, as the limiter keeps it once read (its hidden key meets the pay type's, kept first)
        host.sdkHelper.lastCyclePos = 12;

        // 6000 at age 12 is over the 5000 cap on a single payment, so no plugin is called, the
        // limit dialog shows and the game gets result 1; 600 is within the cap and reaches
        // PaidChannel.
        PayBridge.pay(7, 6000, 12, "", "");
        idle();
        assertEquals("[]", PaidChannel.calls.toString());
        Dialog limit = ShadowDialog.getLatestDialog();
        assertTrue(limit.isShowing());
        assertNotNull(limit.findViewById(R.id.pay_limit_info));
        assertEquals(1, results.get(0).getPayResult());

        PayBridge.pay(7, 600, 12, "", "");
        idle();
        assertEquals("[pay 600]", PaidChannel.calls.toString());
    }

    @Test
    public void aPayPointAlonePaysTheShippedFeeTablesPrice() {
        startHost(OrderPayChannel.class, BillingChannel.PayType11.class);
        host.setPayType(11);
        SdkFacade game = SdkFacade.getInstance();
        // Pay point 7 is in the fee table shipped with the app, at price 600, and point 6 is not.
        assertTrue(game.isBillingPointExist("7"));
        assertFalse(game.isBillingPointExist("6"));
        assertTrue(game.getDefaultFeeInfo().contains("<item id=\"7\" price=\"600\""));

        // orderPay with only a pay id takes the price from that table and uses the set pay type
        // 11, which pays without a confirm dialog.
        pay.orderPay(7, "shop");
        idle();
        assertEquals(1, results.size());
        assertEquals(600, results.get(0).getPrice());
        assertEquals(11, results.get(0).getPayType());
        assertEquals(1, results.get(0).getPayResult());
    }

    @Test
    public void anUnknownPayIdTakesTheFailurePath() {
        startHost(OrderPayChannel.class, BillingChannel.PayType11.class, BillingChannel.PayType10.class);
        host.setPayType(13);
        // the game's pay params: their keys are hidden and meet as one
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder2.decode(new byte[0], 61), "99");
        // Pay id 99 is not in the fee table, so neither call, by params or directly, shows a
        // dialog or reaches the pay callback.
        pay.orderPay(1, params);
        pay.orderPay(99, "");
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, results.size());
    }

    @Test
    public void pluginChoiceByPayType() {
        startHost(OrderPayChannel.class, BillingChannel.PayType11.class, PaidChannel.class);
        // Worked choices: 11 stays 11; 10 gives 0; 14 maps to 10; 1 gives 0 until defaultPayType
        // is 12, and then gives 12; 13 comes back unchanged.
        assertEquals(11, host.resolvePayType(11));
        assertEquals(0, host.resolvePayType(10));
        assertEquals(10, host.resolvePayType(14));
        assertEquals(0, host.resolvePayType(1));
        host.defaultPayType = 12;
        assertEquals(12, host.resolvePayType(1));
        assertEquals(13, host.resolvePayType(13));

        // Pay type 12 reaches PaidChannel, which completes at 300 and so never calls the pay
        // callback; pay type 5 is answered through the callback with result 1 and is left as the
        // pay operator.
        PayBridge.pay(7, 300, 12, "", "");
        PayBridge.pay(7, 300, 5, "", "");
        idle();
        assertEquals("[pay 300]", PaidChannel.calls.toString());
        assertEquals(1, results.size());
        assertEquals(5, results.get(0).getPayType());
        assertEquals(1, results.get(0).getPayResult());
        assertEquals(5, PayBridge.getPayOperator());
    }

    @Test
    public void orderResultCodes() {
        startHost(PaidChannel.class);
        AppSettings paid = new AppSettings();
        paid.setAmount(600);
        // An order left at result code 0 counts as paid, and its amount of 600 is what getSdkCode
        // reports as the month's spending.
        host.handleOrderResult(paid);
        AppSettings failed = new AppSettings();
        failed.setResultCode(1);
        host.handleOrderResult(failed);
        AppSettings cancelled = new AppSettings();
        cancelled.setResultCode(2);
        host.handleOrderResult(cancelled);
        idle();
        // only the unpaid reach the pay callback; a paid order counts towards the month's spending
        assertEquals(2, results.size());
        assertSame(failed, results.get(0));
        assertSame(cancelled, results.get(1));
        assertEquals(600, host.getSdkCode());

        // the order server's word on an order, and an order it has paid, go to the order listener
        pay.updateOrderStatus("order-9", 0);
        pay.updateOrderStatus("order-8", 1);
        ClientConfig unshipped = new ClientConfig();
        unshipped.setUrl("order-7");
        unshipped.setValue("600");
        unshipped.setType("7");
        // handle with an enabled request config reports an unshipped order to the listener: the
        // url becomes the order id, value the price and type the pay id, with pay result 0.
        host.handle(new RequestConfig.RequestConfigBuilder().setEnabled(true).build(), unshipped);
        idle();
        assertEquals("order-9", orders.get(0).getOrderId());
        assertEquals(0, orders.get(0).getPayResult());
        assertEquals(1, orders.get(1).getPayResult());
        assertEquals("order-7 0 600 7", orders.get(2).getOrderId() + " " + orders.get(2).getPayResult() + " "
                + orders.get(2).getPrice() + " " + orders.get(2).getPayId());
    }

    @Test
    public void spendingLimitByAgeBracketAndMonth() throws Exception {
        // The limiter is read from the host before startHost, so this is the QuotaLimiter that
        // setUp installed.
        QuotaLimiter quota = host.sdkHelper;
        startHost();
        // the month's spending as the limiter keeps it, without the account module's (DI) total
        AppHolder account = ComponentRegistry.fileStore;
        ComponentRegistry.fileStore = null;
        // tryConsume answers true when a payment is blocked; with the limiter off, even 100000 is
        // not blocked.
        assertFalse(quota.tryConsume(100000));
        SplashConfig.getInstance().setShadowEnabled(true);
        // Read each row with true meaning blocked. An unknown age (-1) or age 7 is blocked at any
        // amount. At age 12 one payment may be up to 5000 and the month up to 20000, so 15000 plus
        // 5000 passes and 15001 plus 5000 is blocked. At 17 the caps are 10000 and 40000. At 18,
        // 100000 on top of 90000 still passes.
        int[][] cases = {
                // age, spent this month, amount, blocked
                {-1, 0, 100, 1}, {7, 0, 100, 1},
                {12, 0, 5000, 0}, {12, 0, 5001, 1}, {12, 15000, 5000, 0}, {12, 15001, 5000, 1},
                {17, 0, 10000, 0}, {17, 0, 10001, 1}, {17, 30000, 10000, 0}, {17, 30001, 10000, 1},
                {18, 90000, 100000, 0}};
        for (int[] c : cases) {
            quota.lastCyclePos = c[0];
            quota.spent = c[1];
            assertEquals("age " + c[0] + " spent " + c[1] + " pays " + c[2], c[3] == 1, quota.tryConsume(c[2]));
        }

        // a new month starts the spending anew
        quota.spent = 15000;
        java.util.Calendar lastMonth = java.util.Calendar.getInstance();
        lastMonth.add(java.util.Calendar.MONTH, -1);
        // Writes the month's start time one month back under the limiter's own key, so
        // resetIfNewMonth sees a new month and sets spending back to zero.
        quota.prefs.edit().putLong(StringDecoder2.decode(new byte[0], 219), lastMonth.getTimeInMillis()).commit();
        quota.resetIfNewMonth();
        assertEquals(0, quota.getSpent());
        // Puts the account store back so later tests see the registry as setUp left it.
        ComponentRegistry.fileStore = account;
    }

    @Test
    public void orderQueriesFindNoOrderWithoutTheOrderServer() throws Exception {
        // With no order server reachable, the lock call returns an empty string.
        assertEquals("", pay.consumeOrderLocked("order-1"));
        // its answer's keys are hidden and meet: the empty list is what is left
        JSONObject list = new JSONObject(pay.getUnshippedOrderList());
        // keys().next() takes the answer's only key, whatever it is, and the array under it is
        // empty.
        assertEquals(0, list.getJSONArray(list.keys().next()).length());
    }

    @Test
    public void exitGameShowsTheExitDialogWhoseConfirmRunsTheGameExit() {
        final List<String> exits = new ArrayList<>();
        pay.setGameExitCallback(new Runnable() {
            @Override
            public void run() {
                exits.add("exit");
            }
        });
        // Robolectric's package manager gives its own icon, not the manifest's: the app's icon, as a device gives it
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(),
                app.getResources().getDrawable(R.drawable.app_icon, null));
        pay.openExitGame();
        idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // Confirm runs the exit callback exactly once; cancel, clicked afterwards on the same
        // dialog, dismisses it.
        exit.findViewById(R.id.pay_exit_confirm).performClick();
        assertEquals("[exit]", exits.toString());
        exit.findViewById(R.id.pay_exit_cancel).performClick();
        assertFalse(exit.isShowing());
    }
}
