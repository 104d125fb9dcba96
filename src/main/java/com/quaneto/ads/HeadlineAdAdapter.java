/*
 * Routes ad lifecycle calls from the ad manager to per-format handlers, choosing one by comparing
 * AdInfo.getAdType() with decoded type strings in if/else chains. init must run before loadAD,
 * openAD, closeAD or clearTimeOutAd, because it creates the handler fields those methods call.
 * Some formats go to shared singletons instead of fields: Cancellable.countDownView(),
 * SplashAdManager and DefaultAdView. Only loadAD reports a failure for an unmatched type; the
 * other dispatch methods ignore it.
 */
package com.quaneto.ads;

import android.app.Activity;

import com.buildinfo.BuildInfo;

import ad.manager.AdCloser;
import ad.manager.AdConfig;
import ad.manager.ViewHost;
import ad.manager.AdInfo;
import app.util.LogUtils;
import adsdk.headline.ads.AdStatusEvent;
import adsdk.headline.ads.Cancellable;
import adsdk.headline.ads.DefaultAdView;
import adsdk.headline.ads.FeedAdView;
import adsdk.headline.ads.HeadlineVideo;
import adsdk.headline.ads.ImageAdView;
import adsdk.headline.ads.NativeAdHandler;
import adsdk.headline.ads.Resource;
import adsdk.headline.ads.SlotManager;
import adsdk.headline.ads.SplashAdManager;
import adsdk.headline.ads.TaskExecutor;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public class HeadlineAdAdapter extends AdCloser{
    /**
     * Decoded once, when the class is initialised, and exposed as a public constant.
     */
    public static final String adapterName = StringDecoder.decode(new byte[]{}, 83);
    public static String TAG = "ad-headline";

    /**
     * These handlers stay null until init runs, so a dispatch method called earlier throws
     * NullPointerException on the chosen branch.
     */
    private HeadlineVideo mHeadlineVideo;
    private ImageAdView mHeadlineMsgNative;
    private TaskExecutor mHeadlinePlaqueVideo;
    private NativeAdHandler mHeadlineNative;
    private FeedAdView    headlineMsgModel;
    private Resource headlineDraw;
    private SlotManager headlineBanner;


    @Override
    public void loadAdSource(AdConfig AdConfig) {
        LogUtils.debugMessage(TAG,StringDecoder2.decode(new byte[]{},26)+ BuildInfo.describe());
        // Reads no handler field, so unlike the dispatch methods it does not depend on init having
        // run.
        AdStatusEvent.getInstance().notifyStatus(AdConfig.getSecondary());
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 56);
    }

    @Override
    public boolean init(Activity activity) {
        // Each call to init builds a fresh set of handlers and replaces any earlier ones. The base
        // init runs only after all seven exist, and the method returns true whatever happens.
        mHeadlineVideo = new HeadlineVideo();
        mHeadlineMsgNative=new ImageAdView();
        mHeadlinePlaqueVideo =new TaskExecutor();
        mHeadlineNative = new NativeAdHandler();
        headlineMsgModel =new FeedAdView();
        headlineDraw =new Resource();
        headlineBanner =new SlotManager();
        super.init(activity);
        return true;
    }




    @Override
    public void checkAD(AdInfo adInfo) {

    }

    @Override
    public void loadAD(AdInfo adInfo) {
        // The type must be non-null, since equals is called on it in every branch.
        String type = adInfo.getAdType();
        LogUtils.debugMessage(TAG,StringDecoder2.decode(new byte[]{},189)+type);
        // The branches are tested in order and the first match wins, so if two decoded strings
        // were equal, the later branch would never run.
        if (type.equals(StringDecoder.decode(new byte[]{}, 119))) {
            mHeadlineNative.loadAd(adInfo);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 111))
                || type.equals(StringDecoder2.decode(new byte[]{}, 161))) {
            // Known types with nothing to load; no failure is reported
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 232))) {
            // Uses the same handler as the first branch but calls requestAd instead of loadAd, so
            // the type decides which entry point that handler gets.
            mHeadlineNative.requestAd(adInfo);
        } else if (type.equals(StringDecoder2.decode(new byte[]{}, 36))) {
            headlineBanner.loadAd(adInfo);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 178))
                || type.equals(StringDecoder.decode(new byte[]{}, 108))) {
            // Two different type strings share this handler; the same pairing appears again in
            // openAD, closeAD and clearTimeOutAd.
            mHeadlinePlaqueVideo.loadAd(adInfo);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 173))) {
            // The countdown handler comes from a static accessor rather than a field, so this
            // branch does not depend on init.
            Cancellable.countDownView().loadAd(adInfo);
        } else if (type.equals(StringDecoder2.decode(new byte[]{}, 131))) {
            mHeadlineMsgNative.loadAd(adInfo);
        } else if (type.equals(StringDecoder2.decode(new byte[]{}, 151))) {
            headlineDraw.loadAd(adInfo);
        } else if (type.equals(StringDecoder2.decode(new byte[]{}, 246))) {
            mHeadlineVideo.loadAd(adInfo);
        } else if (type.equals(StringDecoder2.decode(new byte[]{}, 76))) {
            headlineMsgModel.loadAd(adInfo);
        } else {
            // Reached only when no branch matches. The slot id is converted to a string before it
            // is passed on.
            adInfo.reportFailure(String.valueOf(adInfo.getSlotId()), StringDecoder.decode(new byte[]{}, 106));
        }
    }

    @Override
    public void openAD(AdInfo adInfo, ViewHost adListener) {
        String type = adInfo.getAdType();
        LogUtils.debugMessage(TAG,StringDecoder2.decode(new byte[]{},77)+type+StringDecoder.decode(new byte[]{}, 234)
                +adInfo.getAdId());
        // No else branch, so an unmatched type opens nothing and the caller is not told.
        if (type.equals(StringDecoder.decode(new byte[]{}, 8))) {
            Cancellable.countDownView().openAd(adInfo,  adListener);
        } else if (type.equals(StringDecoder2.decode(new byte[]{}, 106))) {
            // mHeadlineNative is reached through three type branches here, each calling a
            // different method: displayAd, openAd and showAd.
            mHeadlineNative.displayAd( adInfo, adListener);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 137))) {
            headlineBanner.openAd(adInfo, adListener);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 10))) {
            mHeadlineNative.openAd( adInfo,  adListener);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 93))) {
            mHeadlineNative.showAd(adInfo, adListener);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 78))
                || type.equals(StringDecoder2.decode(new byte[]{}, 165))) {
            mHeadlinePlaqueVideo.openAd(adInfo, adListener);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 12))) {
            mHeadlineVideo.openAd(adInfo,adListener);
        }
    }

    @Override
    public void closeAD(AdInfo adInfo) {
        String type = adInfo.getAdType();
        LogUtils.debugMessage(TAG,StringDecoder.decode(new byte[]{}, 189)+type+StringDecoder.decode(new byte[]{}, 140)
                +adInfo.getAdId());
        // Like openAD, this has no fallback, so an unmatched type closes nothing.
        if (type.equals(StringDecoder2.decode(new byte[]{}, 236))) {
            Cancellable.countDownView().closeAd(adInfo);
        } else if (type.equals(StringDecoder2.decode(new byte[]{}, 119))) {
            // mHeadlineNative gets three separate close paths depending on type: dismissAd,
            // closeAd and hideAd.
            mHeadlineNative.dismissAd(adInfo);
        } else if (type.equals(StringDecoder2.decode(new byte[]{}, 182))) {
            headlineBanner.closeAd(adInfo);
        } else if (type.equals(StringDecoder2.decode(new byte[]{}, 137))) {
            mHeadlineNative.closeAd(adInfo);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 10))) {
            headlineMsgModel.closeAd(adInfo);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 3))) {
            mHeadlineMsgNative.closeAd(adInfo);
        } else if (type.equals(StringDecoder2.decode(new byte[]{}, 24))) {
            mHeadlineNative.hideAd(adInfo);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 79))
                || type.equals(StringDecoder2.decode(new byte[]{}, 225))) {
            mHeadlinePlaqueVideo.closeAd(adInfo);
        } else if (type.equals(StringDecoder2.decode(new byte[]{}, 130))) {
            mHeadlineVideo.closeAd(adInfo);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 162))) {
            headlineDraw.closeAd(adInfo);
        }
    }

    @Override
    public void clearTimeOutAd(AdInfo adInfo) {
            // Only some handlers have a branch here. Types handled by mHeadlineNative or
            // headlineDraw fall through with no action.
            String type = adInfo.getAdType();
            if (type.equals(StringDecoder.decode(new byte[]{}, 129))) {
                headlineBanner.clearTimeout(adInfo);
            } else if (type.equals(StringDecoder.decode(new byte[]{}, 48))
                    || type.equals(StringDecoder2.decode(new byte[]{}, 122))) {
                mHeadlinePlaqueVideo.clearTimeout(adInfo);
            } else if (type.equals(StringDecoder.decode(new byte[]{}, 173))) {
                // Uses cancelTimeout where the field handlers use clearTimeout.
                Cancellable.countDownView().cancelTimeout(adInfo);
            } else if (type.equals(StringDecoder2.decode(new byte[]{}, 34))) {
                mHeadlineMsgNative.clearTimeout(adInfo);
            } else if (type.equals(StringDecoder.decode(new byte[]{}, 107))) {
                mHeadlineVideo.clearTimeout(adInfo);
            } else if (type.equals(StringDecoder.decode(new byte[]{}, 226))) {
                headlineMsgModel.clearTimeout(adInfo);
            }

    }

    @Override
    public void openSplash(String activityName, String adId, String AdUnit, String format) {
        // The format must be non-null. A match goes to DefaultAdView, and every other format,
        // including unknown ones, goes to SplashAdManager.
        if(format.equals(StringDecoder.decode(new byte[]{}, 66))){
            DefaultAdView.getInstance().showSplashAd(activityName,adId,AdUnit);
        }else{
            SplashAdManager.getInstance().showSplash(activityName,adId,AdUnit);
        }



    }

    @Override
    public boolean onBackPressed() {
            // Non-short-circuit OR, so both singletons' activeSlots flags are read on every call.
            // The result is true if either flag is set, and the method needs no init.
            return Cancellable.countDownView().activeSlots | SplashAdManager.getInstance().activeSlots;

    }


}
