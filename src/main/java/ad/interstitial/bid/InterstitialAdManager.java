/*
 * Loads, bids and shows full-screen interstitial ads, one UnifiedInterstitialAD per slot id.
 * loadAd builds an ad for the current activity and stores it in ads. Its listener then marks the
 * AdInfo loaded, or for bidding slots hands the ad's ECPM to setBidPrice. show moves the ad from
 * ads into shownAds before displaying it, so the shown ad stays reachable after it leaves the bid
 * map. onADClosed reports the show if onADOpened set the slot's flag, then closes and destroys the
 * ad held in shownAds. All three sparse arrays are keyed by AdInfo.getSlotId and shared by every
 * listener created here.
 */
package ad.interstitial.bid;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import app.strings.StringDecoder;
import app.strings.TextDecoder;
import ad.manager.AdInfo;
import ad.manager.AdManager;
import ad.manager.ViewHost;
import app.util.LogUtils;

public class InterstitialAdManager extends AdResultReporter {
    /**
     * Loaded ads not yet shown, keyed by slot id. onNoAD and show remove entries, and the same map
     * is handed to reportLoss and reportWin.
     */
    public final SparseArray<UnifiedInterstitialAD> ads = new SparseArray<>();
    /**
     * Per-slot flag. handleBidResult sets it false once loading finishes, onADOpened sets it true,
     * and onADClosed reads and deletes it to decide whether to report a show.
     */
    public final SparseBooleanArray shownFlags = new SparseBooleanArray();
    // ads taken out of the bid map by their show, kept until their close
    public final SparseArray<UnifiedInterstitialAD> shownAds = new SparseArray<>();

    /**
     * Passes the whole ads map together with this request's AdInfo to the inherited reportLoss.
     */
    public void onAdRequest(AdInfo adInfo) {
        reportLoss(ads, adInfo);
    }

    /**
     * Applies a fixed video option to the ad: muted autoplay, no detail page, and cover image and
     * progress bar turned on.
     */
    public final void configureVideo(UnifiedInterstitialAD ad) {
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setEnableDetailPage(false)
                .setAutoPlayPolicy(1)
                .setNeedCoverImage(true)
                .setNeedProgressBar(true)
                .build();
        ad.setVideoOption(option);
        // Video length bounds of 5 and 60 are passed to the ad; loadAd calls this before
        // loadFullScreenAD.
        ad.setMinVideoDuration(5);
        ad.setMaxVideoDuration(60);
    }

    public void releaseAd(AdInfo adInfo) {
        // No action needed here.
    }

    /**
     * Returns without touching the AdInfo when there is no usable activity, since the ad is
     * constructed against that activity.
     */
    public void loadAd(AdInfo adInfo) {
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 123), TextDecoder.decode(new byte[]{}, 179) + adInfo.getPosId() + (AdManager.getManager().getCurrentActivity() == null));

        Activity activity = AdManager.getManager().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // isDestroyed exists only from API 17, so older devices skip this check and rely on the
        // isFinishing test above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }

        // The listener callbacks close over adInfo, so each one updates the AdInfo of the request
        // that created this ad.
        UnifiedInterstitialAD ad = new UnifiedInterstitialAD(activity, adInfo.getPosId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                adInfo.markLoaded();

                // Reads the ad back from the map by slot instead of using the outer variable, so
                // it sees null if the entry was removed or not yet stored.
                UnifiedInterstitialAD loadedAd = ads.get(adInfo.getSlotId());
                // Copies one extra-info value onto the AdInfo only when the extra map is present
                // and the value is non-empty.
                if (loadedAd != null && loadedAd.getExtraInfo() != null && !TextUtils.isEmpty((String) loadedAd.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 142)))) {
                    adInfo.putExtra(StringDecoder.decode(new byte[]{}, 135), (String) loadedAd.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 106)));
                }

                // Pattern type 2 waits for onVideoCached before the bid result is handled
                if (loadedAd != null && loadedAd.getAdPatternType() != 2) {
                    handleBidResult();
                }
            }

            @Override
            public void onVideoCached() {
                handleBidResult();
            }

            @Override
            public void onNoAD(AdError error) {
                LogUtils.debug(TextDecoder.decode(new byte[]{}, 108),
                        TextDecoder.decode(new byte[]{}, 64)
                                + error.getErrorCode()
                                + TextDecoder.decode(new byte[]{}, 11)
                                + error.getErrorMsg());
                adInfo.reportError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                // Drops the failed ad, so show finds nothing for this slot and fails the AdInfo
                // instead.
                ads.remove(adInfo.getSlotId());
            }

            @Override
            public void onADOpened() {
                LogUtils.debug(TextDecoder.decode(new byte[]{}, 137),
                        StringDecoder.decode(new byte[]{}, 36)
                                + adInfo.getSlotId());
                shownFlags.put(adInfo.getSlotId(), true);
            }

            @Override
            public void onADExposure() {
                LogUtils.debug(TextDecoder.decode(new byte[]{}, 210),
                        TextDecoder.decode(new byte[]{}, 109)
                                + adInfo.getSlotId());
                // Exposure only marks the AdInfo shown; the show itself is reported at close,
                // gated by shownFlags.
                adInfo.markShown();
            }

            @Override
            public void onADClicked() {
                LogUtils.debug(TextDecoder.decode(new byte[]{}, 94),
                        StringDecoder.decode(new byte[]{}, 144)
                                + adInfo.getSlotId());
                adInfo.reportClick();
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                LogUtils.debug(TextDecoder.decode(new byte[]{}, 71),
                        StringDecoder.decode(new byte[]{}, 209));

                // A close with no prior onADOpened finds the flag false or absent
                // (SparseBooleanArray.get then returns false), so no show is reported.
                if (shownFlags.get(adInfo.getSlotId())) {
                    adInfo.reportShow();
                }
                shownFlags.delete(adInfo.getSlotId());
                adInfo.release();

                // The ad comes from shownAds, not ads, because show already removed it from ads;
                // removing it before destroying keeps a destroyed ad out of shownAds.
                UnifiedInterstitialAD loadedAd = shownAds.get(adInfo.getSlotId());
                shownAds.remove(adInfo.getSlotId());
                if (loadedAd != null) {
                    LogUtils.debug(TextDecoder.decode(new byte[]{}, 187), StringDecoder.decode(new byte[]{}, 136));
                    loadedAd.close();
                    loadedAd.destroy();
                }
            }

            @Override
            public void onRenderFail() {
                LogUtils.debug(TextDecoder.decode(new byte[]{}, 205),
                        StringDecoder.decode(new byte[]{}, 78)
                                + adInfo.getSlotId());
            }

            @Override
            public void onRenderSuccess() {
                LogUtils.debug(TextDecoder.decode(new byte[]{}, 151),
                        TextDecoder.decode(new byte[]{}, 90)
                                + adInfo.getSlotId());
            }

            // Called from onADReceive unless the pattern type is 2, and from every onVideoCached.
            // Non-bidding slots are marked loaded at once. Bidding slots first install a callback
            // for the bid outcome, then report their ECPM.
            public void handleBidResult() {
                shownFlags.put(adInfo.getSlotId(), false);
                UnifiedInterstitialAD loadedAd = ads.get(adInfo.getSlotId());

                if (adInfo.isBidding()) {
                    if (loadedAd == null) {
                        adInfo.reportError("", TextDecoder.decode(new byte[]{}, 65));
                    } else {
                        // For example, an ECPM of 350 goes to setBidPrice(350), while -1 is
                        // reported as an error and no price is set.
                        int price = loadedAd.getECPM();
                        // On a lost bid, onFail passes ads to reportLoss again; on a won bid,
                        // onSuccess marks the AdInfo loaded.
                        adInfo.setItemCallback(new AdInfo.AdItemCallback() {
                            @Override
                            public void onSuccess() {
                                LogUtils.debug(StringDecoder.decode(new byte[]{}, 113), StringDecoder.decode(new byte[]{}, 163));
                                adInfo.markLoaded();
                            }

                            @Override
                            public void onFail() {
                                LogUtils.debug(TextDecoder.decode(new byte[]{}, 184), TextDecoder.decode(new byte[]{}, 94));
                                reportLoss(ads, adInfo);
                            }
                        });
                        if (price == -1) {
                            adInfo.reportError("", StringDecoder.decode(new byte[]{}, 178));
                        } else {
                            adInfo.setBidPrice(price);
                        }
                    }
                } else {
                    adInfo.markLoaded();
                }
            }
        });

        // Video options are applied before loadFullScreenAD starts the request.
        configureVideo(ad);
        ad.loadFullScreenAD();
        // The media callbacks only log video progress and errors; they change no state.
        ad.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {
                LogUtils.debugMessage(TextDecoder.decode(new byte[]{}, 116), StringDecoder.decode(new byte[]{}, 238));
            }

            @Override
            public void onVideoLoading() {
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 254), StringDecoder.decode(new byte[]{}, 34));

            }

            @Override
            public void onVideoReady(long duration) {
                LogUtils.debugMessage(TextDecoder.decode(new byte[]{}, 16), StringDecoder.decode(new byte[]{}, 62) + duration);
            }

            @Override
            public void onVideoStart() {
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 75), StringDecoder.decode(new byte[]{}, 45));
            }

            @Override
            public void onVideoPause() {
                LogUtils.debugMessage(TextDecoder.decode(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 18));
            }

            @Override
            public void onVideoComplete() {
                LogUtils.debugMessage(TextDecoder.decode(new byte[]{}, 235), TextDecoder.decode(new byte[]{}, 204));
            }

            @Override
            public void onVideoError(AdError error) {
                LogUtils.debugMessage(TextDecoder.decode(new byte[]{}, 117),
                        StringDecoder.decode(new byte[]{}, 111)
                                + error.getErrorCode() + TextDecoder.decode(new byte[]{}, 170) + error.getErrorMsg());
            }

            @Override
            public void onVideoPageOpen() {
                LogUtils.debugMessage(TextDecoder.decode(new byte[]{}, 229), StringDecoder.decode(new byte[]{}, 191));

            }

            @Override
            public void onVideoPageClose() {
                LogUtils.debugMessage(TextDecoder.decode(new byte[]{}, 26), TextDecoder.decode(new byte[]{}, 227));

            }
        });
        // The ad is stored only after loading has started; the listener reads it back from this
        // map by slot id.
        ads.put(adInfo.getSlotId(), ad);
        ad.setRewardListener(new ADRewardListener() {
            @Override
            public void onReward(Map<String, Object> map) {
                LogUtils.debugMessage(TextDecoder.decode(new byte[]{}, 236), TextDecoder.decode(new byte[]{}, 227) + map.get(TextDecoder.decode(new byte[]{}, 162)));
                // Each reward callback reports a reward of 1, whatever the map holds.
                adInfo.reportReward(1);
            }
        });
    }


    /**
     * Shows the loaded ad for the slot in the host's activity, or fails the AdInfo if there is no
     * ad, host or activity.
     */
    public void show(AdInfo adInfo, ViewHost viewHost) {
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 19), StringDecoder.decode(new byte[]{}, 52));
        UnifiedInterstitialAD ad = ads.get(adInfo.getSlotId());
        if (ad != null && viewHost != null && viewHost.getActivity() != null) {
            // reportWin receives the map while this ad is still in it.
            reportWin(ads, adInfo);
            shownAds.put(adInfo.getSlotId(), ad);
            ad.showFullScreenAD(viewHost.getActivity());
        } else {
            adInfo.fail(StringDecoder.decode(new byte[]{}, 16), StringDecoder.decode(new byte[]{}, 2));
        }
        // The ad is removed on both paths, so each loaded ad is shown at most once through this
        // map and the slot needs a new loadAd before it can show again.
        ads.remove(adInfo.getSlotId());
    }
}
