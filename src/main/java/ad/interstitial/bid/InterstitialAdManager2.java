/*
 * Loads, bids on and shows interstitial ads from a third-party ad SDK, one slot per AdInfo index.
 * fetchAd builds an ad on the current activity and stores it in ads under that index. The ad's
 * listener reports receive, render, bid price, exposure, click and close back to the AdInfo.
 * showAd moves a rendered ad from ads into shownAds and shows it, and the close callback removes
 * it from shownAds and destroys it. openedFlags records per index whether a rendered ad has been
 * opened, so that only an opened ad is marked closed.
 */
package ad.interstitial.bid;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.remote.config2.SplashConfig;
import app.util.LogUtils;
import ad.manager.AdInfo;
import ad.manager.AdManager;
import ad.manager.ViewHost;

/**
 * 插屏2.0广告
 */
public class InterstitialAdManager2 extends AdResultReporter {

    /**
     * Ads that are loading or loaded and not yet shown, keyed by AdInfo index. An entry is removed
     * when the load fails or when showAd runs, whatever its outcome.
     */
    public final SparseArray<UnifiedInterstitialAD> ads = new SparseArray<>();

    /**
     * Per-index open state: false once an ad renders, true once it opens, and removed at close
     * only when it was true.
     */
    public final SparseArray<Boolean> openedFlags = new SparseArray<>();
    // ads taken out of the bid map by their show, kept until their close
    public final SparseArray<UnifiedInterstitialAD> shownAds = new SparseArray<>();

    /**
     * Passes the pending-ad map and this request to the inherited reportLoss and does nothing
     * else.
     */
    public void load(final AdInfo adInfo) {
        reportLoss(ads, adInfo);
    }

    /**
     * Applies the SDK's default video options and a maximum video duration of 10 to the ad. Its
     * media listener only writes debug logs, so video events change no AdInfo state.
     */
    public final void setupAd(UnifiedInterstitialAD unifiedInterstitialAD) {
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 83));
        VideoOption option = new VideoOption.Builder().build(); // build()得到的是默认配置参数
        unifiedInterstitialAD.setVideoOption(option);
        // 设置最大视频时长
        unifiedInterstitialAD.setMaxVideoDuration(10);

        unifiedInterstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoComplete() {
                LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 232), StringDecoder2.decode(new byte[]{}, 178));
            }

            @Override
            public void onVideoError(AdError error) {
                String message = StringDecoder2.decode(new byte[]{}, 163) + error.getErrorCode() +
                        StringDecoder2.decode(new byte[]{}, 214) + error.getErrorMsg();
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 90), message);
            }

            @Override
            public void onVideoInit() {
                LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 216), StringDecoder2.decode(new byte[]{}, 204));
            }

            @Override
            public void onVideoLoading() {
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 201), StringDecoder2.decode(new byte[]{}, 80));
            }

            @Override
            public void onVideoPageClose() {
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 4), StringDecoder2.decode(new byte[]{}, 243));
            }

            @Override
            public void onVideoPageOpen() {
                LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 223), StringDecoder2.decode(new byte[]{}, 72));
            }

            @Override
            public void onVideoPause() {
                LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 66), StringDecoder2.decode(new byte[]{}, 51));
            }

            @Override
            public void onVideoReady(long duration) {
                String message = StringDecoder.decode(new byte[]{}, 113) + duration;
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 47), message);
            }

            @Override
            public void onVideoStart() {
                LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 103), StringDecoder.decode(new byte[]{}, 109));
            }
        });
    }

    /**
     * Closes a shown ad only when the remote config's debug flag is set. It neither removes nor
     * destroys the ad, because the onADClosed callback does both.
     */
    public void closeAd(AdInfo adInfo) {
        if (SplashConfig.getInstance().isDebug() && shownAds.get(adInfo.getIndex()) != null) {
            shownAds.get(adInfo.getIndex()).close();
        }
    }

    /**
     * Builds a new ad for the AdInfo's placement on the current activity, wires its callbacks to
     * the AdInfo, configures it, starts the load and stores it in ads under the AdInfo's index.
     */
    public void fetchAd(final AdInfo adInfo) {
        LogUtils.debug(StringDecoder2.decode(new byte[]{}, 196),
                StringDecoder.decode(new byte[]{}, 120) + adInfo.getPlacementId()
                + (AdManager.getManager().getCurrentActivity() == null));
        Activity activity = AdManager.getManager().getCurrentActivity();
        // No ad is created and no callback fires if no activity is available or it is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Activity.isDestroyed exists only from API 17, so older devices skip this check.
        if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
            return;
        }
        UnifiedInterstitialAD unifiedInterstitialAD = new UnifiedInterstitialAD(activity, adInfo.getPlacementId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                String message = StringDecoder2.decode(new byte[]{}, 236) + adInfo.getIndex();
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 121), message);
                adInfo.reportClick();
            }

            @Override
            public void onADClosed() {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 76), StringDecoder2.decode(new byte[]{}, 103));
                // The flag is a boxed Boolean, so the null check must come before it is unboxed;
                // only an ad that reached onADOpened is marked closed.
                if (openedFlags.get(adInfo.getIndex()) != null && openedFlags.get(adInfo.getIndex())) {
                    openedFlags.remove(adInfo.getIndex());
                    adInfo.markClosed();
                }
                adInfo.onClosed();

                // onClosed runs even for an ad that never opened. The ad is then removed from
                // shownAds and released with close and destroy, so a later show for this index
                // needs a fresh fetch.
                UnifiedInterstitialAD iterstationalScreenAD = shownAds.get(adInfo.getIndex());
                shownAds.remove(adInfo.getIndex());
                if (iterstationalScreenAD != null) {
                    LogUtils.debug(StringDecoder2.decode(new byte[]{}, 179), StringDecoder.decode(new byte[]{}, 102));
                    iterstationalScreenAD.close();
                    iterstationalScreenAD.destroy();
                }
            }

            @Override
            public void onADExposure() {
                String message = StringDecoder2.decode(new byte[]{}, 121) + adInfo.getIndex();
                LogUtils.debug(StringDecoder2.decode(new byte[]{}, 30), message);
                adInfo.markShown();
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpened() {
                String message = StringDecoder.decode(new byte[]{}, 252) + adInfo.getIndex();
                LogUtils.debug(StringDecoder2.decode(new byte[]{}, 65), message);
                openedFlags.put(adInfo.getIndex(), true);
            }

            @Override
            public void onADReceive() {
                String message = StringDecoder.decode(new byte[]{}, 177) + adInfo.getIndex();
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 39), message);
                adInfo.markLoaded();
            }

            @Override
            public void onNoAD(AdError error) {
                // Drops the failed ad first, so that a later showAd for this index reports a
                // failure instead of showing it.
                ads.remove(adInfo.getIndex());
                String message = StringDecoder.decode(new byte[]{}, 16) + error.getErrorCode() + StringDecoder2.decode(new byte[]{}, 73) + error.getErrorMsg();
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 105), message);
                adInfo.onLoadFailed(String.valueOf(error.getErrorCode()), error.getErrorMsg());
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onRenderSuccess() {
                // The callbacks below read the ad back from ads, which fetchAd fills after loadAD
                // is called.
                LiteAbstractAD cacheInterstationalScreenAD = ads.get(adInfo.getIndex());
                if (cacheInterstationalScreenAD != null && cacheInterstationalScreenAD.getExtraInfo() != null) {
                    // Copies an extra-info value into the AdInfo's extras only when the checked
                    // entry is a non-empty string.
                    if (!TextUtils.isEmpty((String) cacheInterstationalScreenAD.getExtraInfo().get(StringDecoder2.decode(new byte[]{}, 27)))) {
                        adInfo.putExtra(StringDecoder.decode(new byte[]{}, 20), (String) cacheInterstationalScreenAD.getExtraInfo().get(StringDecoder2.decode(new byte[]{}, 131)));
                    }
                }

                // For bidding slots, the load succeeds only when the bid callback's onSuccess
                // runs; onFail reports a loss instead. The callback is registered before the price
                // check, so it is already in place when a -1 price fails the load.
                if (adInfo.isBidding()) {
                    if (cacheInterstationalScreenAD == null) {
                        adInfo.onLoadFailed("", StringDecoder2.decode(new byte[]{}, 125));
                        return;
                    }
                    final int ecpm = cacheInterstationalScreenAD.getECPM();
                    adInfo.setBidCallback(new AdInfo.AdItemCallback() {
                        @Override
                        public void onSuccess() {
                            LogUtils.debug(StringDecoder.decode(new byte[]{}, 31), StringDecoder.decode(new byte[]{}, 152));
                            adInfo.onLoaded();
                        }

                        @Override
                        public void onFail() {
                            LogUtils.debug(StringDecoder.decode(new byte[]{}, 168), StringDecoder2.decode(new byte[]{}, 185));
                            reportLoss(ads, adInfo);
                        }
                    });
                    // A price of -1 fails the load. Any other value, for example 350, is passed to
                    // setBidPrice(350).
                    if (ecpm == -1) {
                        adInfo.onLoadFailed("", StringDecoder2.decode(new byte[]{}, 1));
                        return;
                    }
                    adInfo.setBidPrice(ecpm);
                } else {
                    adInfo.onLoaded();
                }
                // Reached only when no failure return was taken above; for example, a -1 price
                // returns before this point and leaves no flag.
                openedFlags.put(adInfo.getIndex(), false);
            }

            @Override
            public void onVideoCached() {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 103), StringDecoder.decode(new byte[]{}, 79));
            }
        });
        setupAd(unifiedInterstitialAD);
        unifiedInterstitialAD.loadAD();
        ads.put(adInfo.getIndex(), unifiedInterstitialAD);
    }

    /**
     * Shows the pending ad for this index in the host's activity after reporting the win. Without
     * a pending ad, host or activity, it reports a failure instead.
     */
    public void showAd(AdInfo adInfo, ViewHost viewHost) {
        UnifiedInterstitialAD cacheAd = ads.get(adInfo.getIndex());
        if (cacheAd == null || viewHost == null
                || viewHost.getActivity() == null) {
            adInfo.reportFailure("", StringDecoder2.decode(new byte[]{}, 29));
        } else {
            reportWin(ads, adInfo);
            // Keeping the ad in shownAds lets onADClosed and closeAd find it after it leaves ads.
            shownAds.put(adInfo.getIndex(), cacheAd);
            cacheAd.show(viewHost.getActivity());
        }
        // Runs on both branches, so each fetched ad can be shown at most once and a failed show
        // also discards it.
        ads.remove(adInfo.getIndex());
    }
}
