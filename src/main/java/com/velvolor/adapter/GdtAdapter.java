/*
 * Routes ad requests from the AdCloser lifecycle hooks to a set of per-format helper objects,
 * picking the helper from the platform string carried by each AdInfo. init must run before loadAD,
 * clearTimeOutAd, openAD or closeAD, because it creates the helper instances those methods call;
 * until then those fields are null. Each dispatch method first turns the platform into a small
 * index, using a switch on its hash code followed by an exact equals check. It then switches on
 * that index to call one helper. Splash and overlay work goes through the SplashAdManager and
 * NativeAdOverlay singletons rather than instance fields, so openSplash and onBackPressed do not
 * depend on init.
 */
package com.velvolor.adapter;

import android.app.Activity;

import ad.manager.AdCloser;
import ad.manager.AdConfig;
import ad.manager.AdInfo;
import ad.manager.ViewHost;
import app.util.LogUtils;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import ad.interstitial.bid.RewardVideoManager;
import ad.interstitial.bid.NativeAdBinder;
import ad.interstitial.bid.InterstitialAdManager;
import ad.interstitial.bid.SplashAdManager;
import ad.interstitial.bid.SdkInitializer;
import ad.interstitial.bid.BannerAdController;
import ad.interstitial.bid.InterstitialAdManager2;
import ad.interstitial.bid.NativeAdOverlay;

/**
 * The six helper fields below are the only per-instance state, and all of them are assigned
 * together in init.
 */
public class GdtAdapter extends AdCloser {
    public static final String TAG = null;
    private static final String adapterName = null;
    /**
     * Reached by the platform hashing to -1396342996 in all four dispatch methods: tryLoadBanner
     * on load, preloadBanner on timeout, showBanner on open, releaseBanner on close.
     */
    private BannerAdController mGDTBannerAgent;
    /**
     * Used only for hash 115328330, loaded by loadAD and released by clearTimeOutAd; openAD has no
     * branch for that hash, and closeAD maps it to an index it does not handle.
     */
    private ad.interstitial.bid.NativeAdLoader mGDTNativeExpressAgent;
    /**
     * Queued by loadAD and shown by openAD for hashes 112202875 and 2027751386; clearTimeOutAd
     * calls its loadAd for 112202875 only, and closeAD never reaches it.
     */
    private RewardVideoManager mGDTVideoAgent;
    /**
     * Loaded by loadAD for hashes 108417 and 3091780, released by clearTimeOutAd and given
     * onAdStart by closeAD, both for 108417; openAD never shows through it.
     */
    private NativeAdBinder mGDTMsgNativeAgent;
    /**
     * Bound to hash -985760068 in every dispatch method, called through fetchAd, load, showAd and
     * closeAd in turn.
     */
    private InterstitialAdManager2 mGDTPlaqueAgent;
    /**
     * Loaded by loadAD and shown by openAD for hashes -1733298371 and 433879839; both
     * clearTimeOutAd and closeAD call onAdRequest on it, and only for 433879839.
     */
    private InterstitialAdManager mGDTPlaqueVideoAgent;

    @Override
    public String getName() {
        // The name is decoded on every call rather than cached.
        return StringDecoder.decode(new byte[]{}, 48);
    }

    @Override
    public boolean init(Activity mContext) {
        // Base setup runs before the helpers are created; its return value is ignored, and this
        // method always reports true.
        super.init(mContext);
        // Each call replaces all six helpers with new instances, so any ad state held by earlier
        // helpers is no longer reachable from this adapter.
        mGDTVideoAgent = new RewardVideoManager();
        mGDTNativeExpressAgent = new ad.interstitial.bid.NativeAdLoader();
        mGDTMsgNativeAgent = new NativeAdBinder();
        mGDTPlaqueAgent = new InterstitialAdManager2();
        mGDTPlaqueVideoAgent = new InterstitialAdManager();
        mGDTBannerAgent = new BannerAdController();
        return true;
    }

    /**
     * Reports the back press as consumed when a splash ad is ready or the overlay is still
     * loading; the |= steps keep a true from either flag. Both flags are read straight from
     * singletons.
     */
    @Override
    public boolean onBackPressed() {
        boolean isShowing = false;
        isShowing |= SplashAdManager.getInstance().adReady;
        isShowing |= NativeAdOverlay.getInstance().loading;
        return isShowing;
    }

    @Override
    public void loadAdSource(AdConfig adConfig) {
        // Only the config's secondary value reaches the SDK initializer, and adConfig must be
        // non-null.
        SdkInitializer.initSdk(adConfig.getSecondary());
    }

    @Override
    public void loadAD(AdInfo adInfo) {
        // adInfo and its platform must be non-null, because hashCode is called on the platform
        // with no check.
        String adPlatform = adInfo.getPlatform();
        // This prefix plus the platform becomes the message body, passed to debugMessage as its
        // second argument.
        String logTag = StringDecoder.decode(new byte[]{}, 12) + adPlatform;
        int adTypeIndex = 6;
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 193), logTag);
        // maps the platform name to a dispatch index by hash and exact match
        switch (adPlatform.hashCode()) {
            case -1733298371:
                adTypeIndex = adPlatform.equals(StringDecoder2.decode(new byte[]{}, 52)) ? 0 : -1;
                break;
            case -1396342996:
                adTypeIndex = adPlatform.equals(StringDecoder2.decode(new byte[]{}, 132)) ? 1 : -1;
                break;
            case -985760068:
                adTypeIndex = adPlatform.equals(StringDecoder.decode(new byte[]{}, 42)) ? 2 : -1;
                break;
            case -895866265:
                adTypeIndex = adPlatform.equals(StringDecoder2.decode(new byte[]{}, 36)) ? 3 : -1;
                break;
            case 108417:
                adTypeIndex = adPlatform.equals(StringDecoder2.decode(new byte[]{}, 35)) ? 4 : -1;
                break;
            case 3091780:
                adTypeIndex = adPlatform.equals(StringDecoder.decode(new byte[]{}, 168)) ? 5 : -1;
                break;
            case 112202875:
                adTypeIndex = adPlatform.equals(StringDecoder2.decode(new byte[]{}, 155)) ? 6 : -1;
                break;
            case 115328330:
                adTypeIndex = adPlatform.equals(StringDecoder.decode(new byte[]{}, 244)) ? 7 : -1;
                break;
            case 433879839:
                adTypeIndex = adPlatform.equals(StringDecoder.decode(new byte[]{}, 118)) ? 8 : -1;
                break;
            case 2027751386:
                adTypeIndex = adPlatform.equals(StringDecoder.decode(new byte[]{}, 168)) ? 9 : -1;
                break;
            default:
                adTypeIndex = -1;
                break;
        }
        // Example: a platform hashing to 108417 that also equals its decoded comparand gets index
        // 4 and goes to the native binder's loadAd. One hashing to 433879839 gets 8 and shares the
        // interstitial video path with index 0. A hash hit whose equals check fails yields -1, and
        // the call then does nothing.
        switch (adTypeIndex) {
            case 0:
            case 8:
                mGDTPlaqueVideoAgent.loadAd(adInfo);
                break;
            case 1:
                mGDTBannerAgent.tryLoadBanner(adInfo);
                break;
            case 2:
                mGDTPlaqueAgent.fetchAd(adInfo);
                break;
            case 3:
                SplashAdManager.getInstance().loadAd(adInfo);
                break;
            case 4:
            case 5:
                mGDTMsgNativeAgent.loadAd(adInfo);
                break;
            case 6:
            case 9:
                mGDTVideoAgent.queueAd(adInfo);
                break;
            case 7:
                mGDTNativeExpressAgent.loadAd(adInfo);
                break;
            default:
                break;
        }
    }

    @Override
    public void checkAD(AdInfo adInfo) {

    }

    /**
     * Index numbers are local to each method: hash 433879839 gives 8 in loadAD but 6 here. The
     * hash switch and the dispatch switch must therefore be edited together.
     */
    @Override
    public void clearTimeOutAd(AdInfo adInfo) {
        int adTypeIndex = 6;
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 32), StringDecoder2.decode(new byte[]{}, 158));
        String adPlatform = adInfo.getPlatform();
        // maps the platform name to a dispatch index by hash and exact match
        switch (adPlatform.hashCode()) {
            case -1396342996:
                adTypeIndex = adPlatform.equals(StringDecoder.decode(new byte[]{}, 229)) ? 0 : -1;
                break;
            case -985760068:
                adTypeIndex = adPlatform.equals(StringDecoder2.decode(new byte[]{}, 113)) ? 1 : -1;
                break;
            case -895866265:
                adTypeIndex = adPlatform.equals(StringDecoder.decode(new byte[]{}, 128)) ? 2 : -1;
                break;
            case 108417:
                adTypeIndex = adPlatform.equals(StringDecoder2.decode(new byte[]{}, 90)) ? 3 : -1;
                break;
            case 112202875:
                adTypeIndex = adPlatform.equals(StringDecoder2.decode(new byte[]{}, 197)) ? 4 : -1;
                break;
            case 115328330:
                adTypeIndex = adPlatform.equals(StringDecoder2.decode(new byte[]{}, 21)) ? 5 : -1;
                break;
            case 433879839:
                adTypeIndex = adPlatform.equals(StringDecoder.decode(new byte[]{}, 34)) ? 6 : -1;
                break;
            default:
                adTypeIndex = -1;
                break;
        }
        // Banner, plaque and splash helpers get a preload here, the two native helpers are
        // released, and the video and interstitial video helpers get a load or request call.
        switch (adTypeIndex) {
            case 0:
                mGDTBannerAgent.preloadBanner(adInfo);
                break;
            case 1:
                mGDTPlaqueAgent.load(adInfo);
                break;
            case 2:
                SplashAdManager.getInstance().preloadAd(adInfo);
                break;
            case 3:
                mGDTMsgNativeAgent.releaseAd(adInfo);
                break;
            case 4:
                mGDTVideoAgent.loadAd(adInfo);
                break;
            case 5:
                mGDTNativeExpressAgent.releaseAd(adInfo);
                break;
            case 6:
                mGDTPlaqueVideoAgent.onAdRequest(adInfo);
                break;
            default:
                break;
        }
    }

    @Override
    public void openAD(AdInfo adInfo, ViewHost adLayout) {
        String adPlatform = adInfo.getPlatform();
        // The two decoded pieces join the platform and the ad id into one message, so each open is
        // logged with both.
        String logTag = StringDecoder.decode(new byte[]{}, 199) + adPlatform + StringDecoder2.decode(new byte[]{}, 199) + adInfo.getAdId();
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 164), logTag);
        int adTypeIndex = 6;
        // maps the platform name to a dispatch index by hash and exact match
        switch (adPlatform.hashCode()) {
            case -1733298371:
                adTypeIndex = adPlatform.equals(StringDecoder2.decode(new byte[]{}, 86)) ? 0 : -1;
                break;
            case -1396342996:
                adTypeIndex = adPlatform.equals(StringDecoder.decode(new byte[]{}, 118)) ? 1 : -1;
                break;
            case -985760068:
                adTypeIndex = adPlatform.equals(StringDecoder2.decode(new byte[]{}, 228)) ? 2 : -1;
                break;
            case -895866265:
                adTypeIndex = adPlatform.equals(StringDecoder2.decode(new byte[]{}, 129)) ? 3 : -1;
                break;
            case 112202875:
                adTypeIndex = adPlatform.equals(StringDecoder2.decode(new byte[]{}, 203)) ? 4 : -1;
                break;
            case 433879839:
                adTypeIndex = adPlatform.equals(StringDecoder.decode(new byte[]{}, 174)) ? 5 : -1;
                break;
            case 2027751386:
                adTypeIndex = adPlatform.equals(StringDecoder2.decode(new byte[]{}, 170)) ? 6 : -1;
                break;
            default:
                adTypeIndex = -1;
                break;
        }
        // Hashes 108417, 3091780 and 115328330 have no case in the hash switch, so openAD does
        // nothing for those native formats. The ViewHost is passed on only to the four helpers
        // below.
        switch (adTypeIndex) {
            case 0:
            case 5:
                mGDTPlaqueVideoAgent.show(adInfo, adLayout);
                break;
            case 1:
                mGDTBannerAgent.showBanner(adInfo, adLayout);
                break;
            case 2:
                mGDTPlaqueAgent.showAd(adInfo, adLayout);
                break;
            case 3:
                SplashAdManager.getInstance().showCachedAd(adInfo, adLayout);
                break;
            case 4:
            case 6:
                mGDTVideoAgent.showAd(adInfo, adLayout);
                break;
            default:
                break;
        }
    }

    @Override
    public void closeAD(AdInfo adInfo) {
        String adPlatform = adInfo.getPlatform();
        String logMessage = StringDecoder.decode(new byte[]{}, 108) + adPlatform + StringDecoder2.decode(new byte[]{}, 19) + adInfo.getAdId();
        int adTypeIndex = 9;
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 188), logMessage);
        // maps the platform name to a dispatch index by hash and exact match; only some indexes are handled
        switch (adPlatform.hashCode()) {
            case -2143881299:
                adTypeIndex = adPlatform.equals(StringDecoder.decode(new byte[]{}, 226)) ? 3 : -1;
                break;
            case -1733298371:
                adTypeIndex = adPlatform.equals(StringDecoder.decode(new byte[]{}, 131)) ? 7 : -1;
                break;
            case -1643404568:
                adTypeIndex = adPlatform.equals(StringDecoder2.decode(new byte[]{}, 69)) ? 1 : -1;
                break;
            case -1396342996:
                adTypeIndex = adPlatform.equals(StringDecoder.decode(new byte[]{}, 252)) ? 2 : -1;
                break;
            case -985760068:
                adTypeIndex = adPlatform.equals(StringDecoder.decode(new byte[]{}, 112)) ? 6 : -1;
                break;
            case -895866265:
                adTypeIndex = adPlatform.equals(StringDecoder2.decode(new byte[]{}, 179)) ? 0 : -1;
                break;
            case 108417:
                adTypeIndex = adPlatform.equals(StringDecoder.decode(new byte[]{}, 228)) ? 5 : -1;
                break;
            case 112202875:
                adTypeIndex = adPlatform.equals(StringDecoder2.decode(new byte[]{}, 95)) ? 9 : -1;
                break;
            case 115328330:
                adTypeIndex = adPlatform.equals(StringDecoder2.decode(new byte[]{}, 32)) ? 4 : -1;
                break;
            case 433879839:
                adTypeIndex = adPlatform.equals(StringDecoder2.decode(new byte[]{}, 95)) ? 8 : -1;
                break;
            case 2027751386:
                adTypeIndex = adPlatform.equals(StringDecoder.decode(new byte[]{}, 110)) ? 10 : -1;
                break;
            default:
                adTypeIndex = -1;
                break;
        }
        // Only indexes 0, 2, 5, 6 and 8 act. Platforms mapped to 1, 3, 4, 7, 9 or 10 pass the
        // equals check yet fall to default: for example, a platform hashing to 112202875 gets 9
        // and no helper is called.
        switch (adTypeIndex) {
            case 0:
                SplashAdManager.getInstance().destroyAd(adInfo);
                break;
            case 2:
                mGDTBannerAgent.releaseBanner(adInfo);
                break;
            case 5:
                mGDTMsgNativeAgent.onAdStart(adInfo);
                break;
            case 6:
                mGDTPlaqueAgent.closeAd(adInfo);
                break;
            case 8:
                mGDTPlaqueVideoAgent.onAdRequest(adInfo);
                break;
            default:
                break;
        }
    }

    @Override
    public void openSplash(String splash, String app, String nativeSdk, String rdm) {
        // rdm must be non-null, since equals is called on it. A match shows the splash through
        // SplashAdManager, and any other value sends the same three arguments to the overlay
        // instead.
        if (rdm.equals(StringDecoder.decode(new byte[]{}, 212))) {
            LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 130));
            SplashAdManager.getInstance().showSplashAd(splash, app, nativeSdk);
        } else {
            LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 7), StringDecoder.decode(new byte[]{}, 27));
            // This is the same NativeAdOverlay singleton whose loading flag onBackPressed reads.
            NativeAdOverlay.getInstance().load(splash, app, nativeSdk);
        }
    }
}
