/*
 * Loads and shows rewarded videos through the SDK's RewardVideoAD, keyed in videoAds by each
 * AdInfo's ad id. queueAd parks a request in pendingAds when a stored ad already has the same
 * position id; otherwise loadVideoAd builds the SDK ad, attaches a listener, starts loadAD and
 * stores the ad. showAd resets rewarded and sets currentAd, which the listener's show, reward and
 * close callbacks then read. A close, or a load error that takes the failure path, takes the first
 * pending request and queues it again, and wins and losses are reported through the inherited
 * reportWin and reportLoss with the videoAds map.
 */
package ad.interstitial.bid;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import ad.manager.AdInfo;
import ad.manager.AdManager;
import ad.manager.ViewHost;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.util.LogUtils;
import app.util.DeviceInfo;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoManager extends AdResultReporter {

	/**
	 * Set by showAd; the expose, click, reward and close callbacks act on this ad rather than on
	 * the request they were created for.
	 */
	public AdInfo currentAd;
	/**
	 * Reset by showAd and set by onVideoComplete, onReward or a matching error message; onADClose
	 * reads it to choose between a normal close and an error with a toast.
	 */
	public boolean rewarded = false;
	/**
	 * SDK ads keyed by AdInfo ad id; an entry is added after loadAD starts and removed on a load
	 * error that takes the failure path, or once the ad is shown.
	 */
	public final SparseArray<RewardVideoAD> videoAds = new SparseArray<>();

	/**
	 * Requests held back because a stored ad matched their position id; they are drained one at a
	 * time on close or on a load error that takes the failure path.
	 */
	public final SparseArray<AdInfo> pendingAds = new SparseArray<>();

	public void queueAd(final AdInfo adInfo) {
		String message = StringDecoder2.decode(new byte[]{}, 112) + adInfo.getAdId();
		LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 27), message);
		// Every stored ad whose reflected string equals this position id marks a repeat, so two
		// requests for the same position while the first is stored leave the second in pendingAds
		// with no load.
		if (videoAds.size() >= 1) {
			boolean repeat = false;
			for (int i = 0; i < videoAds.size(); i++) {
				RewardVideoAD ad = videoAds.valueAt(i);
				if (adInfo.getPosId().equals(extractAdId(ad))) {
					repeat = true;
					LogUtils.debugMessage(StringDecoder2.decode(new byte[]{},
							205), StringDecoder.decode(new byte[]{}, 133));
					pendingAds.put(adInfo.getAdId(), adInfo);
				}
			}
			if (repeat) return;

			LogUtils.debugMessage(StringDecoder2.decode(new byte[]{},
					105), StringDecoder.decode(new byte[]{}, 241));
		}
		loadVideoAd(adInfo);
	}

	/**
	 * Only reports a loss for this ad against videoAds; it starts no load.
	 */
	public void loadAd(AdInfo adInfo) {
		reportLoss(videoAds, adInfo);
	}

	//通过反射取出广告对象中的第一个字符串字段
	public final String extractAdId(RewardVideoAD ad) {
		// getDeclaredFields covers only the concrete class, not superclasses; a null result makes
		// queueAd treat the ad as no match, since equals(null) is false.
		try {
			Class<?> aClass = ad.getClass();
			Field[] fields = aClass.getDeclaredFields();
			for (Field field : fields) {
				Field field1 = aClass.getDeclaredField(field.getName());
				field1.setAccessible(true);
				Object value = field1.get(ad);
				if (value instanceof String) {
					return (String) value;
				}
			}
		} catch (NoSuchFieldException e) {
			LogUtils.debugMessage(StringDecoder2.decode(new byte[]{},
					146), StringDecoder2.decode(new byte[]{}, 76) + e.getMessage());
		} catch (IllegalAccessException e) {
			LogUtils.debugMessage(StringDecoder2.decode(new byte[]{},
					72), StringDecoder2.decode(new byte[]{}, 110) + e.getMessage());
		}
		return null;
	}

	public final void loadVideoAd(final AdInfo adInfo) {
		if (adInfo != null) {
			adInfo.prepare();
		}
		// The listener keeps adInfo, so load callbacks refer to this request while show callbacks
		// use currentAd.
		RewardVideoAD ad = new RewardVideoAD(AdManager.getManager().getApplication(), ((adInfo.getPosId())), new RewardVideoADListener() {
			@Override
			public void onADLoad() {
				String message = StringDecoder.decode(new byte[]{}, 68) + adInfo.getAdId();
				LogUtils.debugMessage(StringDecoder2.decode(new byte[]{},
						149), message);
				RewardVideoAD ad = videoAds.get(adInfo.getAdId());
				// Copies one extra-info entry into adInfo only when the stored ad exists and that
				// entry is a non-empty string.
				if (ad != null && ad.getExtraInfo() != null && !TextUtils.isEmpty((String) ad.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 201))))
					adInfo.putExtra(StringDecoder2.decode(new byte[]{}, 175), (String) ad.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 161)));
				adInfo.onLoaded();
			}

			@Override
			public void onVideoCached() {
				String message = StringDecoder.decode(new byte[]{}, 56) + adInfo.getAdId();
				LogUtils.debugMessage(StringDecoder2.decode(new byte[]{},
						164), message);
				RewardVideoAD ad = videoAds.get(adInfo.getAdId());
				// A bidding request needs its stored ad and a price; the item callback's onSuccess
				// marks it loaded and onFail reports a loss, while an eCPM of -1 reports failure
				// instead of calling setEcpm.
				if (adInfo.isBidding()) {
					if (ad == null) {
						adInfo.reportFailure("", StringDecoder.decode(new byte[]{}, 208));
						return;
					}
					adInfo.setItemCallback(new AdInfo.AdItemCallback() {
						@Override
						public void onSuccess() {
							LogUtils.debug(StringDecoder.decode(new byte[]{},
									31), StringDecoder.decode(new byte[]{}, 74));
							adInfo.markLoaded();
						}

						@Override
						public void onFail() {
							LogUtils.debug(StringDecoder2.decode(new byte[]{},
									87), StringDecoder.decode(new byte[]{}, 3));
							reportLoss(videoAds, adInfo);
						}
					});

					if (ad.getECPM() != -1) {
						adInfo.setEcpm(ad.getECPM());
					} else {
						adInfo.reportFailure("", StringDecoder2.decode(new byte[]{},
								249));
					}
				} else {
					adInfo.markLoaded();
				}
			}

			@Override
			public void onADShow() {
				String message = StringDecoder2.decode(new byte[]{}, 177) + adInfo.getAdId();
				LogUtils.debugMessage(StringDecoder2.decode(new byte[]{},
						101), message);
			}

			@Override
			public void onADExpose() {
				String message = StringDecoder.decode(new byte[]{}, 206) + currentAd.getAdId();
				LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 53), message);

				if (currentAd != null) {
					currentAd.markShown();
				}
			}

			@Override
			public void onVideoComplete() {
				String message = StringDecoder.decode(new byte[]{}, 141) + currentAd.getAdId();
				LogUtils.debugMessage(StringDecoder2.decode(new byte[]{},
						122), message);
				rewarded = true;
			}

			@Override
			public void onADClick() {
				LogUtils.debugMessage(StringDecoder2.decode(new byte[]{},
						178), StringDecoder.decode(new byte[]{}, 212));

				if (currentAd != null) {
					currentAd.markClicked();
				}
			}

			@Override
			public void onADClose() {
				String message = StringDecoder.decode(new byte[]{}, 66) + currentAd.getAdId() + StringDecoder.decode(new byte[]{}, 177) + rewarded;
				LogUtils.debugMessage(StringDecoder2.decode(new byte[]{},
						162), message);
				// A close without reward reports an error on the shown ad and shows a toast.
				if (rewarded) {
					if (currentAd != null) {
						currentAd.markClosed();
					}
				} else {
					if (currentAd != null) {
						currentAd.onError("", StringDecoder.decode(new byte[]{}, 229));
					}
					Toast.makeText(AdManager.getManager().getApplication(), StringDecoder.decode(new byte[]{},
							88), Toast.LENGTH_SHORT).show();
				}
				if (currentAd != null) {
					currentAd.markClosed();
				}

				// SparseArray keeps keys sorted, so valueAt(0) is the pending request with the
				// smallest ad id; queueAd may park it again if a matching ad is still stored.
				if (pendingAds.size() > 0) {
					AdInfo adInfo = pendingAds.valueAt(0);
					pendingAds.remove(adInfo.getAdId());
					queueAd(adInfo);
				}
			}

			@Override
			public void onError(AdError adError) {
				LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 64),
						StringDecoder2.decode(new byte[]{},
								139) + adError.getErrorMsg());

				// The two listed codes and a request in STATE_NOT_READY or STATE_CANCELLED skip
				// the failure path; otherwise the load is reported failed and its SDK ad dropped.
				if (adError.getErrorCode() != 4015
						&& adError.getErrorCode() != 4014
						&& adInfo.getState() != AdInfo.STATE_NOT_READY
						&& adInfo.getState() != AdInfo.STATE_CANCELLED) {
					adInfo.reportFailure(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
					videoAds.remove(adInfo.getAdId());

					//失败后加载排队中的下一个
					if (pendingAds.size() > 0) {
						AdInfo adInfo = pendingAds.valueAt(0);
						pendingAds.remove(adInfo.getAdId());
						queueAd(adInfo);
					}
				} else if (adError.getErrorMsg().contains(StringDecoder.decode(new byte[]{},
						179))) {
					rewarded = true;
				} else {
					if (currentAd != null) {
						currentAd.onError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
					}
				}
			}

			@Override
			public void onReward(Map<String, Object> map) {
				rewarded = true;
				String message = StringDecoder2.decode(new byte[]{},
						164) + map.toString() + StringDecoder.decode(new byte[]{},
						171) + currentAd.getAdId();
				LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 29),
						message);

				if (currentAd != null) {
					currentAd.onReward();
				}
			}
		});

		// User name and extra become JSON custom data for server-side verification with the device
		// token as user id; a failure in either step is logged and loading continues.
		JSONObject transInfo = new JSONObject();
		try {
			transInfo.put(StringDecoder2.decode(new byte[]{}, 223), adInfo.getUserName());
			transInfo.put(StringDecoder2.decode(new byte[]{},
					230), adInfo.getUserExtra());
		} catch (JSONException e) {
			e.printStackTrace();
		}


		try {
			ad.setServerSideVerificationOptions(
					new ServerSideVerificationOptions.Builder()
							.setUserId(DeviceInfo.getDeviceToken())
							.setCustomData(transInfo.toString())
							.build()
			);
		} catch (Throwable e) {
			LogUtils.d(StringDecoder.decode(new byte[]{}, 244), StringDecoder2.decode(new byte[]{},
					62));
		}
		ad.loadAD();
		// Stored under the request's ad id, which the callbacks, queueAd and showAd use to find
		// it.
		videoAds.put(adInfo.getAdId(), ad);
	}

	public void showAd(AdInfo ad, ViewHost host) {
		String message = StringDecoder2.decode(new byte[]{}, 111) + ad.getAdId();
		LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 222), message);
		rewarded = false;
		currentAd = ad;
		RewardVideoAD rwAD = videoAds.get(ad.getAdId());
		// A missing ad, an ad already shown, or a missing host or activity reports an error whose
		// message comes from the first failing check, in that order.
		if (rwAD == null || rwAD.hasShown() || host == null || host.getActivity() == null) {
			String error = (rwAD == null ? StringDecoder2.decode(new byte[]{}, 222) : rwAD.hasShown() ? StringDecoder2.decode(new byte[]{}, 161) : host == null ? StringDecoder.decode(new byte[]{}, 77) : host.getActivity() == null ? StringDecoder2.decode(new byte[]{}, 103) : StringDecoder2.decode(new byte[]{}, 112));
			ad.onError("", error);
		} else {
			// The win is reported against the map while the shown ad is still in it; removing it
			// afterwards means later requests for that position are no longer parked behind it.
			reportWin(videoAds, ad);
			videoAds.remove(currentAd.getAdId());
			rwAD.showAD(host.getActivity());
		}

	}

}
