/*
 * Manages one keyed feed ad slot. The keyed constructor registers it with SlotManager, and load
 * asks SlotManager for a slot code, then either reuses a cached AdInfo or reports failure data.
 * requestPlay or requestContent then pass the bound AdInfo to AdManager for rendering. The bound
 * ad, the listener and the shown, cancelled and loading flags are shared across these calls, and
 * release or close unbind the ad and drop the listener.
 */
package app.sdk.ad.feed;

import app.strings.StringCipher;
import app.strings.StringDecoder;
import ad.manager.AdInfo;
import ad.manager.AdManager;
import ad.manager.AdSlot;
import ad.manager.NativeAdData;
import ad.manager.ViewHost;
import android.content.DialogInterface;
import app.util.LogUtils;
import com.tbmiyy.ofcqhl;

public class FeedAdView {

	private static final int CODE_ERROR = -1;
	public String key = "";
	public boolean registered = false;
	public AdInfo resource = null;
	public SlotListener listener = null;
	public int result = -1;
	public boolean cancelled = false;
	public boolean shown = false;
	public int level;
	public int x;
	public int y;
	public int w;
	public int h;
	/**
	 * Set by the first applyResource call and never cleared here, so later calls return at once.
	 */
	public boolean loading = false;

	public FeedAdView() {
	}

	/**
	 * Only this constructor registers with SlotManager; release is what unregisters.
	 */
	public FeedAdView(String key) {
		this.key = key;
		SlotManager.getDefault().addHandler(this);
	}

	public static FeedAdView create(String key) {
		return new FeedAdView(key);
	}

	public void setListener(SlotListener listener) {
		this.listener = listener;
	}

	public String getKey() {
		return key;
	}

	public int getResultCode() {
		return result;
	}

	public AdInfo getResource() {
		return resource;
	}

	public void setBounds(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	/**
	 * Bounds and level feed the content key built in load and the extras written when rendering,
	 * so set them before load. For example, setBounds(0, 0, 300, 250, 1) makes load pass key, 300,
	 * 250, 0, 0, 1.
	 */
	public void setBounds(int x, int y, int w, int h, int level) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.level = level;
	}

	public void load() {
		result = SlotManager.getDefault().checkSlot(key);
		String contentKey = ofcqhl.NBWYiCGnmyDxa(key, w, h, x, y, level);
		// A non-negative code ends load here. onAlreadyLoaded fires only when no ad exists for the
		// content key or it is still loading; otherwise nothing is reported.
		if (result >= 0) {
			AdInfo existingAd = AdManager.getManager().getAdInfoByKey(contentKey);
			if (existingAd == null || existingAd.getState() == AdInfo.STATE_LOADING) {
				if (listener != null)
					listener.onAlreadyLoaded();
			}
			return;
		}

		// A negative slot code can still be served by an ad that is already cached
		AdInfo existingAd = AdManager.getManager().getAdInfoByKey(contentKey);
		if (existingAd != null && existingAd.getState() != AdInfo.STATE_LOADING) {
			applyResource(existingAd);
			return;
		}

		// Codes -1 to -5 each map to their own pair of decoded strings. Any other negative code,
		// say -7, becomes data whose first field is the text "-7".
		NativeAdData data = null;
		if (result == CODE_ERROR)
			data = new NativeAdData(StringDecoder.decode(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 95), "", "");
		else if (result == -2) {
			data = new NativeAdData(StringDecoder.decode(new byte[]{}, 89),
					StringDecoder.decode(new byte[]{}, 73), "", "");
		} else if (result == -3) {
			data = new NativeAdData(StringDecoder.decode(new byte[]{}, 249),
					StringDecoder.decode(new byte[]{}, 142), "", "");
		} else if (result == -4) {
			data = new NativeAdData(StringDecoder.decode(new byte[]{}, 208),
					StringDecoder.decode(new byte[]{}, 114), "", "");
		} else if (result == -5) {
			data = new NativeAdData(StringCipher.decode(new byte[]{}, 148),
					StringCipher.decode(new byte[]{}, 25), "", "");
		} else {
			data = new NativeAdData("" + result, "", "", "");
		}

		// The failure data goes out before the loading-ended signal.
		if (listener != null) {
			listener.onResult(data);
			listener.onLoadingState(false);
		}
	}

	public boolean isShown() {
		return shown;
	}

	public AdSlot getAdSlot() {
		return AdManager.getManager().prepareAd(resource);
	}

	public void reportShown() {
		String message = StringDecoder.decode(new byte[]{}, 21) + shown + StringCipher.decode(new byte[]{}, 156) + registered;
		LogUtils.debugMessage(StringCipher.decode(new byte[]{}, 245), message);
		if (shown && !registered) {
			registered = true;
			SlotManager.getDefault().removeTarget(this);
		}
	}

	public void onAdLoaded(final AdInfo info) {
		// Ignored once an ad is bound, so the first loaded ad wins.
		if (resource == null && info != null) {
			bindAd(info);
			if (listener != null) {
				listener.onLoaded();
			}
		}
	}

	public void requestPlay(final ViewHost adHost) {
		if (cancelled)
			return;

		// A render needs three things: no cancel, a bound ad whose state is below STATE_FINISHED,
		// and a host. Only then is shown set and the bounds copied into extras as strings.
		if (resource == null || resource.getState() >= AdInfo.STATE_FINISHED) {
			LogUtils.debugMessage(StringCipher.decode(new byte[]{}, 221),
					StringCipher.decode(new byte[]{}, 81));
			return;
		}

		if (adHost == null) {
			LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 235), StringDecoder.decode(new byte[]{}, 32));
			return;
		}
		shown = true;

		resource.putExtra(StringDecoder.decode(new byte[]{}, 16), "" + x);
		resource.putExtra(StringDecoder.decode(new byte[]{}, 150), "" + y);
		resource.putExtra(StringCipher.decode(new byte[]{}, 116), "" + w);
		resource.putExtra(StringCipher.decode(new byte[]{}, 139), "" + h);

		AdManager.getManager().renderAd(resource, adHost);
	}

	public void requestContent(String contentKey, final ViewHost adHost) {
		if (cancelled)
			return;

		if (resource == null || resource.getState() >= AdInfo.STATE_FINISHED) {
			LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 49),
					StringDecoder.decode(new byte[]{}, 133));
			return;
		}

		if (adHost == null) {
			LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 17), StringDecoder.decode(new byte[]{}, 140));
			return;
		}
		shown = true;

		// Replaces the slot key bindAd set from key with the caller's content key.
		resource.setSlotKey(contentKey);
		resource.putExtra(StringCipher.decode(new byte[]{}, 92), "" + x);
		resource.putExtra(StringDecoder.decode(new byte[]{}, 223), "" + y);
		resource.putExtra(StringCipher.decode(new byte[]{}, 81), "" + w);
		resource.putExtra(StringCipher.decode(new byte[]{}, 202), "" + h);

		AdManager.getManager().renderAd(resource, adHost);
	}

	public void bindAd(AdInfo ad) {
		// Binds at most once. Use state 1 marks the ad as held until release sets it back to 0.
		if (resource == null) {
			resource = ad;
			ad.setTrackingKey(getTrackingKey());
			resource.setSlotKey(key);
			resource.setUseState(1);
		}
	}

	public String getTrackingKey() {
		return ofcqhl.cjsxEbRTisFVNv(key);
	}

	public void release() {
		SlotManager manager = SlotManager.getDefault();
		// After this, resource is null, so isResourceActive is false, the render methods return
		// early, and bindAd may bind a new ad.
		manager.removeHandler(this);
		if (resource != null)
			resource.setUseState(0);
		resource = null;
		listener = null;
	}

	public void dispatchResult(NativeAdData result) {
		if (listener != null)
			listener.onError(result);
	}

	public void notifyShow() {
		if (listener != null)
			listener.onShow();
	}

	public void destroy() {
		release();
	}

	public void cancel(DialogInterface dlg) {
		// Later requestPlay and requestContent calls then return without rendering.
		cancelled = true;
		dlg.cancel();
	}

	public void notifyResult(NativeAdData data) {
		if (listener != null) {
			listener.onResult(data);
		}
	}

	public void dispatchReady() {
		if (listener != null)
			listener.onReady();
	}

	public void notifyExpired() {
		if (listener != null) {
			listener.onExpired();
		}
	}

	public void close() {
		// The listener is told first because destroy, through release, nulls it.
		if (listener != null) {
			listener.onClose();
		}
		this.destroy();
	}

	public boolean isResourceActive() {
		return resource != null && resource.getState() < AdInfo.STATE_FINISHED;
	}

	public void applyResource(AdInfo resourceInfo) {
		if (loading)
			return;
		loading = true;
		// A null argument or an already bound ad skips binding, but the listener still hears
		// whether any ad is bound.
		if (resourceInfo != null && resource == null) {
			bindAd(resourceInfo);
			if (listener != null) {
				listener.onLoaded();
			}
		}
		if (listener != null) {
			listener.onLoadingState(resource != null);
		}
	}

	public interface SlotListener {
		void onReady();

		void onShow();

		void onClose();

		void onExpired();

		void onResult(NativeAdData result);

		void onError(NativeAdData result);

		void onLoaded();

		void onAlreadyLoaded();

		void onLoadingState(boolean loading);
	}
}
