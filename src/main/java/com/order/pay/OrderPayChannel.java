/*
 * Shows a payment confirmation dialog that offers up to two payment channels and records analytics
 * events at each step. showAd first checks this loader's own isClosed() state, then builds the
 * dialog with createPayDialog and asks bindPrimaryButton and bindSecondaryButton to attach plugins
 * 11 and 10 from the PaymentManager singleton. If both bind, the dialog is shown. If only one
 * binds, PayBridge.pay is called directly with that channel. Every report reads order details from
 * the shared OrderPayManager temp-info map, and it is skipped when that map is null or empty.
 */
package com.order.pay;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.util.DeviceInfo;
import com.ads.base.BaseAdLoader;
import com.r.analytics.AnalyticsManager;
import com.pay.PayBridge;

import app.ui.dialog2.AppSettings;
import app.ui.dialog2.MessageDialog;
import app.ui.dialog2.OrderPayManager;
import app.ui.dialog2.PaymentManager;
import app.util.LogUtils;
import app.ads.core.AdManager;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.util.HashMap;
import java.util.Map;

/**
 * Payment-dialog loader registered under plugin code 13 with priority 2; result codes go back
 * through the inherited onAdResult.
 */
public class OrderPayChannel extends BaseAdLoader {

    public static final String DEFAULT_TAG = null;

    /**
     * Returned by getPriority and also written as the pay mode on both channel copies of the
     * settings, so changing it affects both.
     */
    public static final int CODE_PRIMARY = 2;
    public static final int CODE_SECONDARY = 13;
    /**
     * Identifies this loader as plugin 13 to the plugin framework, separate from the channel
     * plugins 11 and 10 that it looks up.
     */
    @Override
    public int getPluginCode() {
        return CODE_SECONDARY;
    }

    /**
     * Reports CODE_PRIMARY, which is 2, as this loader's priority.
     */
    @Override
    public int getPriority() {
        return CODE_PRIMARY;
    }

    /**
     * The unit id is whatever StringDecoder2 produces for selector 75; nothing else in this class
     * reads it.
     */
    @Override
    public String getAdUnitId() {
        return StringDecoder2.decode(new byte[]{}, 75);
    }


    /**
     * Reports true either when the loader is already in the isClosed() state or when tryLoad
     * succeeds; false only when both fail.
     */
    @Override
    public boolean checkAvailable(Context context) {
        if (isClosed()) {
            return true;
        } else if (tryLoad(context)) {
            // On a successful load, PaymentManager listeners are told about this loader before
            // release() runs, so they see the loader before its resources are freed.
            PaymentManager.getManager().notifyPayListener(this);
            release();
            return true;
        }
        return false;
    }
    /**
     * 创建支付确认弹框
     */
    public final MessageDialog createPayDialog(AppSettings setting) {
        // Builds the dialog from the best context that AdManager offers, the coin amount and the
        // session id, and returns null only when the dialog has no window.
        MessageDialog dialog = new MessageDialog(AdManager.getInstance().getBestContext(), setting.getCoin(), setting.getSessionId());
        // Back and outside touches cannot close the dialog, so the cancel handler below is the
        // only way out that reports result code 2.
        dialog.setCancelable(false);
        dialog.setTitle(StringDecoder.decode(new byte[]{}, 246));
        // The cancel button has to be looked up in the window, so without a window nothing can be
        // wired and null is returned.
        if (dialog.getWindow() == null) {
            return null;
        }

        // The cancel control's id is resolved by name at runtime with getIdentifier against the
        // app package; a missing name resolves to no view and the ImageView fallback below is
        // tried.
        final Window window = dialog.getWindow();
        ImageButton imageButton = window.findViewById(AdManager.getInstance().getBestContext().getResources().
                getIdentifier(StringDecoder.decode(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 87), DeviceInfo.getPackageName()));
        // An ImageButton cancel control takes precedence; the ImageView lookup runs only when this
        // view is absent.
        if (null != imageButton) {
            // 取消按钮
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //根据订单 关闭状态 上报
                    HashMap<String, String> mData = OrderPayManager.getInstance().getOrderTempInfo();
                    // The close event is reported only when there is order temp info; either way
                    // the handler still reports code 2 and dismisses.
                    if (null != mData && !mData.isEmpty()) {
                        HashMap<String, String> map = new HashMap<>();
                        String phoneMac = DeviceInfo.getPhoneMac();
                        map.put(StringDecoder.decode(new byte[]{}, 164), phoneMac);
                        String phoneId = DeviceInfo.getPhoneId();
                        map.put(StringDecoder.decode(new byte[]{}, 94), phoneId);
                        // Values are copied from the temp-info map by key, so a key missing from
                        // mData places null into the report map rather than failing.
                        map.put(StringDecoder2.decode(new byte[]{}, 82), mData.get(StringDecoder2.decode(new byte[]{}, 17)));
                        map.put(StringDecoder.decode(new byte[]{}, 89), mData.get(StringDecoder.decode(new byte[]{}, 196)));
                        map.put(StringDecoder2.decode(new byte[]{}, 91), mData.get(StringDecoder2.decode(new byte[]{}, 169)));
                        map.put(StringDecoder.decode(new byte[]{}, 3), mData.get(StringDecoder2.decode(new byte[]{}, 237)));
                        map.put(StringDecoder.decode(new byte[]{}, 75), mData.get(StringDecoder2.decode(new byte[]{}, 35)));
                        map.put(StringDecoder.decode(new byte[]{}, 37), mData.get(StringDecoder.decode(new byte[]{}, 204)));
                        AnalyticsManager.getInstance().event(AdManager.getInstance().getBestContext(),
                                StringDecoder2.decode(new byte[]{}, 181), map);//上报
                    }
                    //回调
                    setting.setResultCode(2);
                    // Result code 2 is reported to this loader's listener before the dialog is
                    // dismissed.
                    onAdResult(setting);
                    dialog.dismiss();
                }
            });

        }else {
            // Fallback cancel control that uses a different resource name; if neither view exists,
            // the dialog has no cancel handler at all.
            ImageView imageView = window.findViewById(AdManager.getInstance().getBestContext().getResources().
                    getIdentifier(StringDecoder2.decode(new byte[]{}, 49), StringDecoder.decode(new byte[]{}, 232), DeviceInfo.getPackageName()));
            // Logged each time the ImageButton is absent, before checking whether the ImageView
            // exists.
            LogUtils.d(StringDecoder.decode(new byte[]{}, 139),StringDecoder2.decode(new byte[]{}, 180));
            if (null != imageView) {
                // 取消按钮
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtils.d(StringDecoder2.decode(new byte[]{}, 222),StringDecoder2.decode(new byte[]{}, 210));
                        //根据订单 关闭状态 上报
                        HashMap<String, String> mData = OrderPayManager.getInstance().getOrderTempInfo();
                        // Same reporting rule as the ImageButton path: device MAC, device id and
                        // six order fields, sent only for non-empty temp info.
                        if (null != mData && !mData.isEmpty()) {
                            HashMap<String, String> map = new HashMap<>();
                            String phoneMac = DeviceInfo.getPhoneMac();
                            map.put(StringDecoder.decode(new byte[]{}, 198), phoneMac);
                            String phoneId = DeviceInfo.getPhoneId();
                            map.put(StringDecoder.decode(new byte[]{}, 218), phoneId);
                            map.put(StringDecoder.decode(new byte[]{}, 3), mData.get(StringDecoder.decode(new byte[]{}, 240)));
                            map.put(StringDecoder.decode(new byte[]{}, 193), mData.get(StringDecoder2.decode(new byte[]{}, 209)));
                            map.put(StringDecoder.decode(new byte[]{}, 50), mData.get(StringDecoder2.decode(new byte[]{}, 245)));
                            map.put(StringDecoder.decode(new byte[]{}, 211), mData.get(StringDecoder.decode(new byte[]{}, 195)));
                            map.put(StringDecoder2.decode(new byte[]{}, 235), mData.get(StringDecoder2.decode(new byte[]{}, 159)));
                            map.put(StringDecoder2.decode(new byte[]{}, 248), mData.get(StringDecoder2.decode(new byte[]{}, 190)));
                            AnalyticsManager.getInstance().event(AdManager.getInstance().getBestContext(),
                                    StringDecoder.decode(new byte[]{}, 210), map);//上报
                        }
                        //回调
                        setting.setResultCode(2);
                        // Same outcome as the ImageButton path: code 2 to the listener, then
                        // dismissal.
                        onAdResult(setting);
                        dialog.dismiss();
                    }
                });

            }
        }

        // Progress is copied from the settings after the cancel wiring, on every path that returns
        // a dialog.
        dialog.setProgress(setting.getProgress());
        return dialog;
    }

    /**
     * 拉起
     */
    @Override
    public void showAd(Activity activity, final AppSettings setting) {
        // The dialog is shown only when isClosed() is true; otherwise the caller receives result
        // code -2 and nothing is built.
        if (!isClosed()) {
            setting.setResultCode(-2);
            onAdResult(setting);
            return;
        }
        // Built before either channel is checked, so the dialog object exists even when it is
        // never shown.
        final MessageDialog dialog = createPayDialog(setting);
        // Both bind calls always run, because the condition below needs both results; each one
        // also replaces the listener on its channel plugin.
        boolean bindPrimary = bindPrimaryButton(dialog, setting);
        boolean bindSecondary = bindSecondaryButton(dialog, setting);
        // With both channels the dialog is shown and a display event is reported. With one channel
        // it is skipped: for example primary true and secondary false pays with type 11, and
        // primary false and secondary true pays with 10. With neither, no dialog is shown, no
        // payment starts and onAdResult is not called.
        if (bindPrimary && bindSecondary) {
            dialog.show();
            
            //根据订单 弹窗展示状态 上报
            HashMap<String, String> mData = OrderPayManager.getInstance().getOrderTempInfo();
            // Display event fields come from the order temp info at the moment the dialog is
            // shown.
            if (null != mData && !mData.isEmpty()) {
                HashMap<String, String> map = new HashMap<>();
                String phoneMac = DeviceInfo.getPhoneMac();
                map.put(StringDecoder2.decode(new byte[]{}, 79), phoneMac);
                String phoneId = DeviceInfo.getPhoneId();
                map.put(StringDecoder.decode(new byte[]{}, 245), phoneId);
                map.put(StringDecoder2.decode(new byte[]{}, 152), mData.get(StringDecoder2.decode(new byte[]{}, 123)));
                map.put(StringDecoder2.decode(new byte[]{}, 202), mData.get(StringDecoder2.decode(new byte[]{}, 179)));
                map.put(StringDecoder.decode(new byte[]{}, 230), mData.get(StringDecoder.decode(new byte[]{}, 196)));
                map.put(StringDecoder.decode(new byte[]{}, 0), mData.get(StringDecoder.decode(new byte[]{}, 118)));
                map.put(StringDecoder2.decode(new byte[]{}, 91), mData.get(StringDecoder2.decode(new byte[]{}, 28)));
                AnalyticsManager.getInstance().event(AdManager.getInstance().getBestContext(),
                        StringDecoder2.decode(new byte[]{}, 125), map);//上报
            }

        } else if (bindPrimary || bindSecondary) {
            // 只有一个支付渠道可用时直接发起支付
            PayBridge.pay(setting.getOrderType(), setting
                            .getCoin(), bindPrimary ? 11 : 10,
                    setting.getCoinDesc(), setting.getLevelId());
        }
    }

    /**
     * 模式下按钮
     */
    public final boolean bindPrimaryButton(final MessageDialog dialog,
                                      final AppSettings setting) {
        // Channel 11 counts as available only when PaymentManager has that plugin and it is in the
        // isClosed() state; otherwise the dialog's positive button is left unbound.
        final BaseAdLoader loader = PaymentManager.getManager().findPlugin(
                11);
        if (loader != null && loader.isClosed()) {
            // Any result from the channel plugin closes this dialog; the null check covers a
            // dialog that createPayDialog could not build.
            loader.setListener(new BaseAdLoader.AdResultListener() {
                @Override
                public void onResult(AppSettings setting) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            // Works on a copy made through toMap, so setting the pay mode and type here leaves the
            // caller's settings unchanged.
            AppSettings pt_setting = new AppSettings(AppSettings.toMap(setting));
            pt_setting.setPayMode(CODE_PRIMARY);
            pt_setting.setPayType(11);
            // 模式下点击确定
            dialog.setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds the order request when confirm is pressed; values are read from the
                    // copy, so the pay type sent is 11.
                    Map<String, Object> params = new HashMap<>();
                    Integer orderType =pt_setting.getOrderType();
                    params.put(StringDecoder.decode(new byte[]{}, 88), orderType);
                    Integer coin = pt_setting.getCoin();
                    params.put(StringDecoder.decode(new byte[]{}, 117), coin);
                    // The session id is read from the original settings rather than the copy.
                    String session_id = setting.getSessionId();
                    params.put(StringDecoder.decode(new byte[]{}, 26), session_id);
                    Integer pay_type = pt_setting.getPayType();
                    params.put(StringDecoder2.decode(new byte[]{}, 241), pay_type);
                    String coinDesc = pt_setting.getCoinDesc();
                    params.put(StringDecoder2.decode(new byte[]{}, 133), coinDesc);
                    String levelId = pt_setting.getLevelId();
                    params.put(StringDecoder.decode(new byte[]{}, 18), levelId);
                    // The order request is sent before the report below, so the report reads
                    // whatever temp info is present after orderPay returns.
                    OrderPayManager.getInstance().orderPay(params);

                    //根据订单 支付状态 上报
                    HashMap<String, String> mData = OrderPayManager.getInstance().getOrderTempInfo();
                    // Besides the device and order fields, the report adds the channel as the
                    // string "11".
                    if (null != mData && !mData.isEmpty()) {
                        HashMap<String, String> map = new HashMap<>();
                        String phoneMac = DeviceInfo.getPhoneMac();
                        map.put(StringDecoder.decode(new byte[]{}, 55), phoneMac);
                        String phoneId = DeviceInfo.getPhoneId();
                        map.put(StringDecoder2.decode(new byte[]{}, 202), phoneId);
                        map.put(StringDecoder.decode(new byte[]{}, 67), mData.get(StringDecoder2.decode(new byte[]{}, 108)));
                        map.put(StringDecoder.decode(new byte[]{}, 100), mData.get(StringDecoder2.decode(new byte[]{}, 116)));
                        map.put(StringDecoder2.decode(new byte[]{}, 229), mData.get(StringDecoder2.decode(new byte[]{}, 103)));
                        map.put(StringDecoder2.decode(new byte[]{}, 130), mData.get(StringDecoder.decode(new byte[]{}, 212)));
                        map.put(StringDecoder.decode(new byte[]{}, 245), mData.get(StringDecoder2.decode(new byte[]{}, 244)));
                        map.put(StringDecoder2.decode(new byte[]{}, 181), String.valueOf(11));
                        AnalyticsManager.getInstance().event(AdManager.getInstance().getBestContext(),
                                StringDecoder2.decode(new byte[]{}, 90), map);//上报
                    }

                }
            });
            // True tells showAd that the positive button now starts a channel-11 order.
            return true;
        }
        // Unavailable channel: the dialog keeps no positive listener from this method.
        return false;
    }

    /**
     * 次级按钮
     */
    public final boolean bindSecondaryButton(final MessageDialog dialog,
                                        final AppSettings setting) {
        // Mirrors bindPrimaryButton for plugin 10, wiring the dialog's negative button instead of
        // the positive one.
        final BaseAdLoader loader = PaymentManager.getManager().findPlugin(
                10);
        // Same rule as channel 11: the plugin must be present and in the isClosed() state before
        // the button is bound.
        if (loader != null && loader.isClosed()) {
            loader.setListener(new BaseAdLoader.AdResultListener() {
                @Override
                public void onResult(AppSettings setting) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            // Copy of the settings for channel 10, so the caller's object is not modified.
            AppSettings pt_setting = new AppSettings(AppSettings.toMap(setting));
            // This copy also receives CODE_PRIMARY as its pay mode; only the pay type, 10, differs
            // from the positive-button copy.
            pt_setting.setPayMode(CODE_PRIMARY);
            pt_setting.setPayType(10);
            // The negative button starts a channel-10 order instead of cancelling; cancelling goes
            // through the separate cancel control in createPayDialog.
            dialog.setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, Object> params = new HashMap<>();
                    Integer orderType =pt_setting.getOrderType();
                    params.put(StringDecoder2.decode(new byte[]{}, 175), orderType);
                    Integer coin = pt_setting.getCoin();
                    params.put(StringDecoder.decode(new byte[]{}, 253), coin);
                    // As on the positive path, the session id comes from the caller's settings,
                    // not the copy.
                    String session_id = setting.getSessionId();
                    params.put(StringDecoder2.decode(new byte[]{}, 86), session_id);
                    Integer pay_type = pt_setting.getPayType();
                    params.put(StringDecoder.decode(new byte[]{}, 249), pay_type);
                    String coinDesc = pt_setting.getCoinDesc();
                    params.put(StringDecoder2.decode(new byte[]{}, 200), coinDesc);
                    String levelId = pt_setting.getLevelId();
                    params.put(StringDecoder.decode(new byte[]{}, 239), levelId);
                    // Sent before the report, which then reads the order temp info as it stands
                    // after orderPay.
                    OrderPayManager.getInstance().orderPay(params);

                    //根据订单 支付状态 上报
                    HashMap<String, String> mData = OrderPayManager.getInstance().getOrderTempInfo();
                    if (null != mData && !mData.isEmpty()) {
                        HashMap<String, String> map = new HashMap<>();
                        String phoneMac = DeviceInfo.getPhoneMac();
                        map.put(StringDecoder2.decode(new byte[]{}, 81), phoneMac);
                        String phoneId = DeviceInfo.getPhoneId();
                        map.put(StringDecoder.decode(new byte[]{}, 249), phoneId);
                        map.put(StringDecoder.decode(new byte[]{}, 238), mData.get(StringDecoder.decode(new byte[]{}, 128)));
                        map.put(StringDecoder2.decode(new byte[]{}, 75), mData.get(StringDecoder.decode(new byte[]{}, 21)));
                        map.put(StringDecoder2.decode(new byte[]{}, 15), mData.get(StringDecoder2.decode(new byte[]{}, 164)));
                        map.put(StringDecoder.decode(new byte[]{}, 163), mData.get(StringDecoder2.decode(new byte[]{}, 241)));
                        map.put(StringDecoder2.decode(new byte[]{}, 52), mData.get(StringDecoder.decode(new byte[]{}, 79)));
                        // Marks the report as channel 10, as the string "10".
                        map.put(StringDecoder.decode(new byte[]{}, 54), String.valueOf(10));
                        AnalyticsManager.getInstance().event(AdManager.getInstance().getBestContext(),
                                StringDecoder.decode(new byte[]{}, 141), map);//上报
                    }

                }
            });
            // Lets showAd count channel 10 as available for the dialog or for a direct payment.
            return true;
        }
        // Channel 10 is not bound, and the dialog's negative button keeps whatever listener it
        // already had.
        return false;
    }

}
