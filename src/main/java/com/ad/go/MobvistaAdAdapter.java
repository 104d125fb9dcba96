/*
 * Adapts one ad network to the AdCloser contract by sending each AdInfo request to one of six
 * manager objects, chosen by the request's ad type. init must run first, because it creates those
 * managers and the load, open, close and lifecycle methods dereference them. Each type dispatch
 * uses the string-switch pattern: the type's hashCode picks a case, an equals check against a
 * decoded string confirms it, and the resulting index selects the manager call. loadAD and openAD
 * report unmatched types through the AdInfo failure callbacks, while clearTimeOutAd and closeAD
 * ignore them. Splash state is shared through a static flag on SplashBidManager.
 */
package com.ad.go;

import android.app.Activity;

import ad.manager.AdCloser;
import ad.manager.AdConfig;
import ad.manager.AdInfo;
import ad.manager.ViewHost;
import app.util.LogUtils;
import ad.interstitial.bid.DebugNotifier;
import ad.interstitial.bid.NativeAdController;
import ad.interstitial.bid.NativeAdManager;
import ad.interstitial.bid.RewardVideoManager2;
import ad.interstitial.bid.SlotManager;
import ad.interstitial.bid.SplashBidManager;
import ad.interstitial.bid.BannerAdController2;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public class MobvistaAdAdapter extends AdCloser {
    /**
     * Log tag passed to LogUtils.debugMessage by loadAD, openAD and closeAD.
     */
    public static String TAG = "ad-mobivista";
    private static final String adapterName = StringDecoder.decode(new byte[]{}, 106);
    private BannerAdController2 bannerController;
    private NativeAdController nativeAdController;
    private NativeAdManager nativeAdManager;
    private SlotManager interstitialManager;
    private RewardVideoManager2 rewardVideoManager;
    private SplashBidManager splashManager;

    @Override // ad.manager.AdCloser
    public void checkAD(AdInfo adInfo) {
    }

    @Override // ad.manager.AdCloser
    public String getName() {
        // The name is decoded by StringDecoder on every call, not cached.
        return StringDecoder.decode(new byte[]{}, 14);
    }

    @Override // ad.manager.AdCloser
    public boolean init(Activity activity) {
        // Each call replaces all six managers with fresh instances, dropping whatever the previous
        // ones held, and then initialises the base class with the activity; the method always
        // reports success.
        this.rewardVideoManager = new RewardVideoManager2();
        this.nativeAdManager = new NativeAdManager();
        this.interstitialManager = new SlotManager();
        this.nativeAdController = new NativeAdController();
        this.bannerController = new BannerAdController2();
        this.splashManager = new SplashBidManager();
        super.init(activity);
        return true;
    }

    @Override // ad.manager.AdCloser
    public void loadAdSource(AdConfig config) {
        // Only hands the config's secondary and primary values, in that order, to
        // DebugNotifier.showOnce; no ad source is loaded here.
        DebugNotifier.showOnce(config.getSecondary(), config.getPrimary());
    }

    @Override // ad.manager.AdCloser
    public void loadAD(AdInfo adInfo) {
        String adType = adInfo.getAdType();
        LogUtils.debugMessage(TAG, StringDecoder2.decode(new byte[]{}, 131) + adType + StringDecoder.decode(new byte[]{}, 252) + adInfo.getPlacementId());
        // 65535 is the no-match sentinel: it survives only when no hash case both matches and
        // passes its equals check, and it then reaches the default branch.
        char c = 65535;
        // The hash only narrows the candidates; the equals check rejects a different type string
        // that happens to share the same hash.
        switch (adType.hashCode()) {
            case -1733298371:
                if (adType.equals(StringDecoder2.decode(new byte[]{}, 10))) {
                    c = 0;
                    break;
                }
                break;
            case -1396342996:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 88))) {
                    c = 1;
                    break;
                }
                break;
            case -985760068:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 214))) {
                    c = 2;
                    break;
                }
                break;
            case -895866265:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 227))) {
                    c = 3;
                    break;
                }
                break;
            case 108417:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 66))) {
                    c = 4;
                    break;
                }
                break;
            case 112202875:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 163))) {
                    c = 5;
                    break;
                }
                break;
            case 115328330:
                if (adType.equals(StringDecoder2.decode(new byte[]{}, 184))) {
                    c = 6;
                    break;
                }
                break;
            case 433879839:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 139))) {
                    c = 7;
                    break;
                }
                break;
        }
        switch (c) {
            // Index 0 is a recognised type that returns without loading anything and without
            // reporting failure.
            case 0:
                return;
            case 1:
                this.bannerController.requestBanner(adInfo);
                return;
            // Indexes 2 and 7 are two distinct type strings that both load through
            // interstitialManager.
            case 2:
            case 7:
                this.interstitialManager.loadAd(adInfo);
                return;
            case 3:
                this.splashManager.preloadSplash(adInfo);
                return;
            case 4:
                this.nativeAdManager.loadAd(adInfo);
                return;
            case 5:
                this.rewardVideoManager.loadAd(adInfo);
                return;
            case 6:
                // This type goes to nativeAdController.showAd at load time, not to a loadAd call;
                // openAD has no case for this hash, so an open request for the same type reaches
                // its default branch and calls onOpenFailed.
                this.nativeAdController.showAd(adInfo);
                return;
            default:
                // Unknown types are reported through onLoadFailed with an empty first argument and
                // a decoded message.
                adInfo.onLoadFailed("", StringDecoder.decode(new byte[]{}, 76));
                return;
        }
    }

    @Override // ad.manager.AdCloser
    public void clearTimeOutAd(AdInfo adInfo) {
        String adType = adInfo.getAdType();
        char c = 65535;
        // Only four hash cases are checked here, so the other types that loadAD routes have no
        // handler removed on timeout.
        switch (adType.hashCode()) {
            case -985760068:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 177))) {
                    c = 0;
                    break;
                }
                break;
            case 108417:
                if (adType.equals(StringDecoder2.decode(new byte[]{}, 41))) {
                    c = 1;
                    break;
                }
                break;
            case 112202875:
                if (adType.equals(StringDecoder2.decode(new byte[]{}, 17))) {
                    c = 2;
                    break;
                }
                break;
            case 433879839:
                if (adType.equals(StringDecoder2.decode(new byte[]{}, 154))) {
                    c = 3;
                    break;
                }
                break;
        }
        // Tracing the branches: index 1 goes to nativeAdManager and 2 to rewardVideoManager, while
        // 0 and 3 both fall through to interstitialManager below; the sentinel 65535 fails every
        // test and returns at the c != 3 check, so an unmatched type removes nothing.
        if (c != 0) {
            if (c == 1) {
                this.nativeAdManager.removeHandler(adInfo);
                return;
            } else if (c == 2) {
                this.rewardVideoManager.removeHandler(adInfo);
                return;
            } else if (c != 3) {
                return;
            }
        }
        this.interstitialManager.removeHandler(adInfo);
    }

    @Override // ad.manager.AdCloser
    public void openAD(AdInfo adInfo, ViewHost viewHost) {
        String adType = adInfo.getAdType();
        LogUtils.debugMessage(TAG, StringDecoder.decode(new byte[]{}, 186) + adType + StringDecoder2.decode(new byte[]{}, 5) + adInfo.getUnitId() + StringDecoder.decode(new byte[]{}, 199) + adInfo.getPlacementId());
        char c = 65535;
        switch (adType.hashCode()) {
            case -1733298371:
                if (adType.equals(StringDecoder2.decode(new byte[]{}, 27))) {
                    c = 0;
                    break;
                }
                break;
            case -1396342996:
                if (adType.equals(StringDecoder2.decode(new byte[]{}, 95))) {
                    c = 1;
                    break;
                }
                break;
            case -985760068:
                if (adType.equals(StringDecoder2.decode(new byte[]{}, 27))) {
                    c = 2;
                    break;
                }
                break;
            case -895866265:
                if (adType.equals(StringDecoder2.decode(new byte[]{}, 47))) {
                    c = 3;
                    break;
                }
                break;
            case 108417:
                if (adType.equals(StringDecoder2.decode(new byte[]{}, 91))) {
                    c = 4;
                    break;
                }
                break;
            case 112202875:
                if (adType.equals(StringDecoder2.decode(new byte[]{}, 53))) {
                    c = 5;
                    break;
                }
                break;
            case 433879839:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 36))) {
                    c = 6;
                    break;
                }
                break;
        }
        switch (c) {
            // Indexes 0 and 4 return without opening anything or reporting failure; hash 108417 is
            // the type that loadAD sends to nativeAdManager, so such ads are never shown through
            // this method.
            case 0:
            case 4:
                return;
            case 1:
                this.bannerController.showBanner(adInfo, viewHost);
                return;
            // As in loadAD, two type strings share interstitialManager.show, which also receives
            // the ViewHost.
            case 2:
            case 6:
                this.interstitialManager.show(adInfo, viewHost);
                return;
            case 3:
                this.splashManager.showBiddedSplash(adInfo, viewHost);
                return;
            case 5:
                // The reward video is shown without the ViewHost, unlike the banner, interstitial
                // and splash calls.
                this.rewardVideoManager.showAd(adInfo);
                return;
            default:
                // Unmatched types are reported through onOpenFailed with an empty first argument.
                adInfo.onOpenFailed("", StringDecoder.decode(new byte[]{}, 250));
                return;
        }
    }

    @Override // ad.manager.AdCloser
    public void openSplash(String placementId, String unitId, String type, String direction) {
        // A new SplashBidManager is created on each call instead of using the field from init, so
        // this path does not depend on the managers that init creates; the direction argument is
        // not used.
        new SplashBidManager().loadAndShowSplash(placementId, unitId, type);
    }

    @Override // ad.manager.AdCloser
    public boolean onBackPressed() {
        // Returns SplashBidManager's static splashShowing flag, which every instance shares,
        // including the one that openSplash creates.
        return SplashBidManager.splashShowing;
    }

    @Override // ad.manager.AdCloser
    public void onResume() {
        super.onResume();
        // Pause and resume reach the NativeAdController singleton from getInstance, not the
        // nativeAdController field that init creates and loadAD uses.
        NativeAdController.getInstance().resumeAd();
        // bannerController is set only by init, so calling onResume or onPause before init throws
        // a NullPointerException.
        this.bannerController.onResume();
    }

    @Override // ad.manager.AdCloser
    public void onPause() {
        super.onPause();
        NativeAdController.getInstance().pauseAd();
        this.bannerController.onPause();
    }

    @Override // ad.manager.AdCloser
    public void closeAD(AdInfo adInfo) {
        String adType = adInfo.getAdType();
        LogUtils.debugMessage(TAG, StringDecoder2.decode(new byte[]{}, 38) + adType + StringDecoder.decode(new byte[]{}, 0) + adInfo.getUnitId());
        char c = 65535;
        // Nested ifs replace the switch but keep the same confirm-with-equals rule; only three
        // types are handled, and any other type is ignored without a callback.
        int hashCode = adType.hashCode();
        if (hashCode != -1396342996) {
            if (hashCode != 112202875) {
                if (hashCode == 115328330 && adType.equals(StringDecoder.decode(new byte[]{}, 69))) {
                    c = 2;
                }
            } else if (adType.equals(StringDecoder.decode(new byte[]{}, 137))) {
                c = 1;
            }
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 211))) {
            c = 0;
        }
        if (c == 0) {
            this.bannerController.removeBanner(adInfo);
        } else if (c == 1) {
            this.rewardVideoManager.onRequestDismissed(adInfo);
        } else if (c == 2) {
            // Releases through the nativeAdController field, the same instance that loadAD used
            // for this type.
            this.nativeAdController.releaseAd(adInfo);
        }
    }

    @Override // ad.manager.AdCloser
    public void onDestroy() {
        // The singleton's logState runs before the base class is torn down.
        NativeAdController.getInstance().logState();
        super.onDestroy();
    }
}
