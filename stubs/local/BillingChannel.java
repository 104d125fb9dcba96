package local;

import android.app.Activity;

import com.ads.base.BaseAdLoader;

import app.ui.dialog2.AppSettings;
import app.util.LogUtils;

/**
 * Stand-in for the billing service's pay plugins: the two pay channels (pay types 11 and 10) that the pay host
 * (app.ui.dialog2.PaymentManager) loads by the class names of its asset XML and that the pay dialogs offer.
 * The billing service can't be had, so no payment is made: each order it is given is answered unpaid, with
 * the failed result (1), back to the pay host and the game.
 */
public abstract class BillingChannel extends BaseAdLoader {

    public static final String TAG = "BillingChannel";

    @Override
    public void showAd(Activity activity, AppSettings order) {
        LogUtils.d(TAG, "pay type " + getPluginCode() + ", order " + order.getOrderId() + ", price "
                + order.getPrice() + ": not paid, there is no billing service");
        order.setResultCode(1);
        order.setDescription("no billing service");
        onAdResult(order);
    }

    public static class PayType11 extends BillingChannel {
        @Override
        public int getPluginCode() {
            return 11;
        }
    }

    public static class PayType10 extends BillingChannel {
        @Override
        public int getPluginCode() {
            return 10;
        }
    }
}
