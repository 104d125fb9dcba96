/*
 * Forwards the plugin's analytics callbacks to Umeng: general events, page views, profiles and
 * lifecycle calls go to MobclickAgent, while game economy and level calls go to UMGameAgent. The
 * application hook pre-initialises Umeng with a manifest metadata value and the cached channel,
 * and init() starts UmengReporter once. The inited flag gates only onPause, onResume and
 * onDestroy, and every other forwarder calls the SDK whatever its value. The no-params and
 * single-string event overloads both funnel into the map-based event(), which merges in base
 * parameters before sending.
 */
package com.ao.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.util.DeviceInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import sdk.core.analytics.AnalyticsPlugin;
import app.ui.resources.UmengReporter;
import app.util.AppUtils;
import app.util.LogUtils;
import app.strings.StringDecoder;
import app.strings.TextDecoder;

import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class UmengAnalytics extends AnalyticsPlugin {

	private static final String TAG = null;

	/**
	 * Returns a two-slot array holding Umeng's general device id and the MAC address. With a null
	 * context, or if either lookup throws, the unfilled slots stay null, so callers must check
	 * each entry.
	 */
	public static String[] getTestDeviceInfo(final Context context) {
		final String[] deviceInfo = new String[2];
		if (context != null) {
			try {
				deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
				deviceInfo[1] = DeviceConfig.getMac(context);
			} catch (Exception exception) {
			}
		}
		return deviceInfo;
	}

	/**
	 * Set by init() and never cleared; the lifecycle forwarders return early until it is true.
	 */
	private boolean inited = false;

	@Override
	public void applicationAttachBaseContext(final Application application) {

	}

	@Override
	public void applicationOnCreate(final Application application) {
		// Pre-init runs at application creation, before init(), and takes a value read from
		// manifest metadata plus the channel cached by DeviceInfo.
		UMConfigure.preInit(application,
				AppUtils.getMetaDataString(application, StringDecoder.decode(new byte[]{}, 48)),
				DeviceInfo.getCachedChannel());
	}

	@Override
	public void bonus(final double coin, final int source) {
		UMGameAgent.bonus(coin, source);
	}

	@Override
	public void bonus(final String item, final int amount, final double price, final int source) {
		UMGameAgent.bonus(item, amount, price, source);
	}

	@Override
	public void buy(final String item, final int amount, final double price) {
		UMGameAgent.buy(item, amount, price);
	}

	@Override
	public void event(final Context context, final String eventName) {
		// The cast selects the map overload, since a bare null would be ambiguous with the String
		// overload.
		event(context, eventName, (HashMap<String, String>) null);
	}

	@Override
	public void event(final Context context, final String eventName, final HashMap<String, String> params) {
		// Caller parameters are merged with UmengReporter's base set, so the map sent may be
		// non-empty even when params is null.
		final HashMap eventParams = UmengReporter.buildBaseParams(params);

		LogUtils.debugMessage(TextDecoder.decode(new byte[]{}, 46),
				StringDecoder.decode(new byte[]{}, 124) + eventName
				+ TextDecoder.decode(new byte[]{}, 22) + eventParams);

		// For one specific event name that carries a given key, the string value is swapped for a
		// parsed integer. A non-numeric value throws NumberFormatException, which is caught and
		// printed, and the event is still sent.
		if (TextUtils.equals(eventName, TextDecoder.decode(new byte[]{}, 251))
				&& eventParams.containsKey(TextDecoder.decode(new byte[]{}, 32))) {
			try {
				// Re-store the value as an integer
				final String rawValue = (String) eventParams.get(StringDecoder.decode(new byte[]{}, 41));
				eventParams.remove(StringDecoder.decode(new byte[]{}, 116));
				eventParams.put(TextDecoder.decode(new byte[]{}, 127), Integer.parseInt(rawValue));
			} catch (final Throwable tr) {
				tr.printStackTrace();
			}
		}

		// An empty map is passed as null, so Umeng receives no parameter map rather than an empty
		// one.
		if (eventParams.size() == 0) {
			MobclickAgent.onEventObject(context, eventName, null);
		} else {
			MobclickAgent.onEventObject(context, eventName, eventParams);
		}
	}

	@Override
	public void event(final Context context, final String eventName, final String value) {
		final HashMap<String, String> paramsMap = new HashMap<String, String>();
		// The event name doubles as the only parameter key; for example ("level", "3") sends
		// {level=3}.
		paramsMap.put(eventName, value);
		event(context, eventName, paramsMap);
	}

	@Override
	public void eventValue(final Context context, final String eventName, final HashMap<String, String> params,
			final int value) {
		MobclickAgent.onEventValue(context, eventName, params, value);
	}

	@Override
	public void failLevel(final String level, final String other) {
		// The second argument is ignored and only the level name is reported.
		UMGameAgent.failLevel(level);
	}

	@Override
	public void finishLevel(final String level, final String other) {
		// As in failLevel, the other argument is dropped.
		UMGameAgent.finishLevel(level);
	}

	@Override
	public boolean init(final Context context) {
		// Repeated calls skip UmengReporter.init but still mark the plugin ready and return true.
		if (!inited) {
			UmengReporter.init(context);
		}

		inited = true;
		return true;
	}

	@Override
	public void onActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
	}

	@Override
	public void onCreate(final Activity activity) {

	}

	@Override
	public void onDestroy(final Activity activity) {
		// Before init() has run, activity destruction is not reported to Umeng.
		if (!inited) {
			return;
		}

		MobclickAgent.onKillProcess(activity);
	}

	@Override
	public void onPageEnd(final String pageName) {
		MobclickAgent.onPageEnd(pageName);
	}

	@Override
	public void onPageStart(final String pageName) {
		MobclickAgent.onPageStart(pageName);
	}

	@Override
	public void onPause(final Activity activity) {
		if (!inited) {
			return;
		}

		MobclickAgent.onPause(activity);
	}

	@Override
	public void onResume(final Activity activity) {
		if (!inited) {
			return;
		}

		MobclickAgent.onResume(activity);
	}

	@Override
	public void pay(final double cash, final double coin, final int source) {
		// The plugin's source code is remapped into Umeng's payment-source range by
		// convertPayType.
		UMGameAgent.pay(cash, coin, convertPayType(source));
	}

	@Override
	public void pay(final double cash, final String item, final int amount, final double price, final int source) {
		UMGameAgent.pay(cash, item, amount, price, convertPayType(source));
	}

	@Override
	public void profileSignIn(final String userId) {
		MobclickAgent.onProfileSignIn(userId);
	}

	@Override
	public void profileSignIn(final String provider, final String userId) {
		MobclickAgent.onProfileSignIn(provider, userId);
	}

	@Override
	public void profileSignOff() {
		MobclickAgent.onProfileSignOff();
	}

	@Override
	public void setDebugMode(final boolean debugMode) {
	}

	@Override
	public void setFirstLaunchEvent(final Context context, final List<String> list) {
		MobclickAgent.setFirstLaunchEvent(context, list);
	}

	@Override
	public void setOpenGLContext(final GL10 gl) {
	}

	@Override
	public void setPlayerLevel(final int level) {
		UMGameAgent.setPlayerLevel(level);
	}

	@Override
	public void startLevel(final String level) {
		UMGameAgent.startLevel(level);
	}

	@Override
	public void use(final String item, final int amount, final double price) {
		UMGameAgent.use(item, amount, price);
	}

	// Maps 1..29 to 21..49 and 100..149 to 50..99; anything else becomes 1
	private static int convertPayType(final int type) {
		// The default of 1 covers any source outside both bands, such as 0, 30 or 150.
		int payType = 1;
		if (type >= 1 && type <= 29) {
			payType = type + 20;
		} else if (type >= 100 && type < 150) {
			// For example, source 120 gives 120 - 100 + 50 = 70, and source 5 in the first band
			// gives 25.
			payType = type - 100 + 50;
		}
		// The returned value is always between 1 and 99.
		return payType <= 0 || payType >= 100 ? 1 : payType;
	}

}
