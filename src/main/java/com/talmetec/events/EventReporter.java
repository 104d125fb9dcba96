/*
 * Forwards analytics events and payments to the Umeng SDK as an SdkAdapter. init logs and starts
 * UmengReporter, and the lifecycle callbacks and the two simpler event overloads do nothing. The
 * map-based event overload picks a category from the flag and copies the caller's parameters,
 * converting some to integers. It adds device identifiers, converts the map through
 * UmengReporter.buildParams and sends one or two Umeng events named by category. The pay overloads
 * pass straight to UMGameAgent.
 */
package com.talmetec.events;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.util.DeviceInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import analytics.core.SdkAdapter;
import app.ui.resources.UmengReporter;
import app.util.LogUtils;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.util.HashMap;

/**
 * 事件上报统计
 */
public class EventReporter extends SdkAdapter {

    private static final String TAG = null;

    @Override
    public boolean init(Context context) {
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 165));
        // Returns true whatever happens here, so callers see no failure from UmengReporter.init.
        UmengReporter.init(context);
        return true;
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /**
     * 执行某个事件
     *
     * @param context 上下文
     * @param flag    事件标志
     */
    @Override
    public void event(Context context, String flag) {
    }

    /**
     * 执行某个事件 分类。
     *
     * @param context   上下文context。
     * @param eventId   事件id。
     * @param paramsKey 参数类型。
     */
    @Override
    public void event(Context context, String eventId, String paramsKey) {
    }

    /**
     * 执行某个事件 分类。多参数。
     *
     * @param context   上下文context。
     * @param flag      事件flag。
     * @param hashMapPage 带参数饭回
     */
    @Override
    public void event(Context context, String flag, HashMap<String, String> hashMapPage) {
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 251), StringDecoder2.decode(new byte[]{}, 20) + flag);

        // Stays empty when the flag matches none of the six known values, and that empty value
        // later selects the path that reports the flag itself as the event name.
        String data_natures = "";
        HashMap<String, Object> parameters = new HashMap<>();

        if (flag.equals(StringDecoder2.decode(new byte[]{}, 139))) {
            data_natures = StringDecoder.decode(new byte[]{}, 60);
        } else if (flag.equals(StringDecoder.decode(new byte[]{}, 245))) {
            data_natures = StringDecoder2.decode(new byte[]{}, 88);
        } else if (flag.equals(StringDecoder2.decode(new byte[]{}, 52))) {
            data_natures = StringDecoder.decode(new byte[]{}, 217);
        } else if (flag.equals(StringDecoder2.decode(new byte[]{}, 146))) {
            data_natures = StringDecoder2.decode(new byte[]{}, 238);
        } else if (flag.equals(StringDecoder.decode(new byte[]{}, 154))) {
            data_natures = StringDecoder2.decode(new byte[]{}, 131);
        } else if (flag.equals(StringDecoder.decode(new byte[]{}, 194))) {
            data_natures = StringDecoder.decode(new byte[]{}, 170);
        }

        // Every key of hashMapPage is visited, so a null map throws here. One fixed key is skipped
        // and never copied into parameters.
        for (String key : hashMapPage.keySet()) {

            if (StringDecoder.decode(new byte[]{}, 169).equals(key)) {
                continue;
            }

            String value = hashMapPage.get(key);
            // Keys that contain a fixed substring are treated as numeric.
            boolean numberic = key.contains(StringDecoder2.decode(new byte[]{}, 141));

            // numeric keys are reported as integers when the value parses
            if (numberic && !TextUtils.isEmpty(value)) {
                // A value such as "42" is stored as Integer 42. A value such as "4.2" or "abc"
                // makes Integer.valueOf throw, so the original string is stored instead.
                try {
                    parameters.put(key, Integer.valueOf(value));
                } catch (Exception e) {
                    parameters.put(key, value);

                }
            } else {
                // Non-numeric keys keep the raw string, and so do numeric keys whose value is null
                // or empty.
                parameters.put(key, value);
            }

        }

        // Device identifiers are added after the caller's parameters, so they overwrite any caller
        // entry with the same key.
        String deviceId = DeviceInfo.getWifiMacAddress();

        parameters.put(StringDecoder.decode(new byte[]{}, 108), deviceId);
        parameters.put(StringDecoder2.decode(new byte[]{}, 230), DeviceInfo.getAndroidId());
        parameters.put(StringDecoder2.decode(new byte[]{}, 170), DeviceInfo.getUniqueIdFromHash());
        // OAID and the stored config are added only when non-empty, so their keys are absent
        // rather than blank.
        if (!TextUtils.isEmpty(DeviceInfo.getCachedOaid())) {
            parameters.put(StringDecoder.decode(new byte[]{}, 211), DeviceInfo.getCachedOaid());
        }

        if (!TextUtils.isEmpty(DeviceInfo.getStoredConfig())) {
            parameters.put(StringDecoder2.decode(new byte[]{}, 130), DeviceInfo.getStoredConfig());
        }

        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 176), StringDecoder.decode(
                new byte[]{}, 117) + flag + StringDecoder.decode(new byte[]{}, 34) + data_natures + StringDecoder.decode(new byte[]{}, 74) + parameters.toString());

        // The same converted map goes with every event sent below.
        HashMap stringmap = UmengReporter.buildParams(parameters);

        // With a known category, event names join fixed text, values looked up in hashMapPage and
        // the category. A missing lookup key appears as "null" in the name through string
        // concatenation.
        if (data_natures.length() > 0) {
            // For three specific flags an extra event is sent first, so those flags produce two
            // Umeng events.
            if (flag.equals(StringDecoder.decode(new byte[]{}, 81)) ||
                    flag.equals(StringDecoder2.decode(new byte[]{}, 101)) ||
                    flag.equals(StringDecoder2.decode(new byte[]{}, 142))) {
                MobclickAgent.onEventObject(context, StringDecoder.decode(new byte[]{}, 149) +
                        hashMapPage.get(StringDecoder.decode(new byte[]{}, 33)) + StringDecoder.decode(
                        new byte[]{}, 230) + data_natures, stringmap);
            }

            String page_name = hashMapPage.get(StringDecoder2.decode(new byte[]{}, 247));

            // When the category contains a particular substring, the page name taken from
            // hashMapPage is replaced by a fixed value.
            if (data_natures.contains(StringDecoder2.decode(new byte[]{}, 111))) {
                page_name = StringDecoder.decode(new byte[]{}, 74);
            }

            MobclickAgent.onEventObject(context, StringDecoder.decode(new byte[]{}, 126) +
                    hashMapPage.get(StringDecoder.decode(new byte[]{}, 125)) + StringDecoder.decode(new byte[]{}, 62) + page_name + StringDecoder.decode(
                    new byte[]{}, 21) + data_natures, stringmap);

        } else {
            // Unknown flags are reported under the flag itself.
            MobclickAgent.onEventObject(context, flag, stringmap);
        }


    }

    @Override
    public void pay(double cash, double coin, int source) {
        /**
         * double cash 充值的真实货币总数，单位为元。
         * double coin 充值获得的虚拟币总数
         * int source 充值渠道
         */
        UMGameAgent.pay(cash, coin, source);
    }

    /**
     * Passes all five arguments unchanged to UMGameAgent.pay.
     */
    @Override
    public void pay(double cash, String orderId, int goodID, double cashAmount, int num) {
        UMGameAgent.pay(cash, orderId, goodID, cashAmount, num);
    }

}
