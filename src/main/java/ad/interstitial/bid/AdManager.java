/*
 * Loads, shows and removes several kinds of ads for entries described by AdInfo, and reports each
 * outcome back through AdInfo's mark and notify calls. Each load method builds an SDK object from
 * the application context and the entry's unit id. Most of them keep that object, or its view, in
 * a SparseArray keyed by the AdInfo id, so a later show, add or remove call for the same id can
 * find it. The show methods take their entry out of its map before showing, so each loaded ad can
 * be shown at most once. loadBanner, showInterstitial, showVideo and addBannerView report an error
 * instead of displaying anything when the host or its activity is null.
 */
package ad.interstitial.bid;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.support.MapUtils;

import ad.interstitial.res.ViewIds;
import ad.manager.AdInfo;
import ad.manager.OverlayManager;
import ad.manager.ViewHost;
import app.core.ui.ViewRemover;
import ad.sdk.ads.core.AdStyles;
import ad.nativeloader.LikeAdManager;
import ad.nativeloader.MiniVideoView;
import ad.nativeloader.NativeAd;
import ad.nativeloader.NativeAdLoader;
import ad.sdk.ads.core.nativeloader.banner.BannerAd;
import app.download.ui.ApkDownloadDialog;
import app.ads.interstitial.InterstitialAdManager;
import app.ads.interstitial.NativeAdDialog;
import app.media.player.core.nativeloader.nativead.AdEvent;
import app.ads.sdk.core.feed.video.FeedAdView;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

/**
 * 广告管理器
 */
public class AdManager {

    /**
     * Dialog ads from loadSplashAd, keyed by AdInfo id. showVideo takes them out, and a load
     * failure drops them.
     */
    public SparseArray<NativeAdDialog> bannerAds = new SparseArray<>();
    /**
     * Interstitials stored by loadInterstitial before their load completes. showInterstitial takes
     * them out, and a load failure removes them.
     */
    public SparseArray<InterstitialAdManager> interstitialAds = new SparseArray<>();
    /**
     * Views stored by loadNativeFeed. addBannerView replaces each one with the FrameLayout that
     * wraps it, and removeBanner detaches whatever is stored here.
     */
    public SparseArray<View> bannerViews = new SparseArray<>();
    /**
     * Native feed ad objects, stored only after loadNativeFeed's load succeeds.
     */
    public SparseArray<AdEvent> nativeAds = new SparseArray<>();
    /**
     * Banner views attached by loadBanner. When the banner closes, removeNativeView detaches them
     * and drops the entry.
     */
    public SparseArray<View> nativeViews = new SparseArray<>();
    /**
     * Reward video objects from loadVideo, taken out by showRewardVideo.
     */
    public SparseArray<FeedAdView> videoAds = new SparseArray<>();
    /**
     * Created on first use by showLikeDialog and reused on every later call.
     */
    public ApkDownloadDialog likeDialog;
    /**
     * onVideoFinished sets this flag and onAdClose reads it. showRewardVideo resets it before each
     * show, so one flag serves whichever reward video this instance is showing.
     */
    public boolean rewarded = false;

    public void release() {

    }


    /**
     * 加载Native广告
     *
     * @param adInfo ad info
     */
    public void loadNativeAd(final AdInfo adInfo) {
        NativeAdLoader loader = new NativeAdLoader(ad.manager.AdManager.getManager().getApplication(), adInfo.getUnitId());
        final LikeAdManager likeAdManager = new LikeAdManager();
        // The like manager receives the same loader before the load starts. The callback is given
        // this manager, the AdInfo and the like manager, so load results are handled there rather
        // than here.
        likeAdManager.loadAd(loader);
        loader.loadAd(1, new NativeAdLoadCallback(this,adInfo,likeAdManager));
    }


    /**
     * 加载Banner广告
     * @param adInfo
     */
    public void loadBanner(final AdInfo adInfo,  ViewHost host){
        // Without an activity nothing can be attached, so the request fails at once and no
        // BannerAd is created.
        if(host == null || host.getActivity() == null) {
            Log.i(StringDecoder2.decode(new byte[]{}, 224), StringDecoder2.decode(new byte[]{}, 99));
            adInfo.notifyError("", StringDecoder2.decode(new byte[]{}, 84));
            return;
        }

        BannerAd bannerAd = new BannerAd(ad.manager.AdManager.getManager().getApplication(), adInfo.getUnitId());
        bannerAd.loadAd(new BannerAd.BannerListener() {
            @Override
            public void onBannerLoaded(View view) {
                // A banner that arrives after the entry has left the idle or loading state is
                // reported as an error. Its view is never attached or stored.
                if(adInfo.getState() != AdInfo.STATE_IDLE && adInfo.getState()!=AdInfo.STATE_LOADING) {

                    adInfo.notifyError("", "");
                } else {
                    // The view is attached, marked rendered and given the banner id. It is then
                    // stored in nativeViews rather than bannerViews, so onBannerClose's call to
                    // removeNativeView is what detaches it.
                    host.attachView(view, StringDecoder2.decode(new byte[]{}, 117));
                    adInfo.markRendered();
                    view.setId(ViewIds.BANNER_VIEW);
                    getNativeViews(AdManager.this).put(adInfo.getId(), view);
                    Log.i(StringDecoder2.decode(new byte[]{}, 57), StringDecoder.decode(new byte[]{}, 68));
                }
            }

            @Override
            public void onBannerLoadFail(String error) {
                adInfo.notifyError("", error);
                Log.i(StringDecoder.decode(new byte[]{}, 245), StringDecoder2.decode(new byte[]{}, 60) + error);
            }

            @Override
            public void onBannerShow() {
                // markRendered follows markShown here, so a shown banner counts as rendered even
                // if onBannerLoaded already marked it.
                adInfo.markShown();
                adInfo.markRendered();
                Log.i(StringDecoder2.decode(new byte[]{}, 237), StringDecoder2.decode(new byte[]{}, 89));
            }

            @Override
            public void onBannerClose() {
                removeNativeView(adInfo);
                Log.i(StringDecoder2.decode(new byte[]{}, 179), StringDecoder.decode(new byte[]{}, 217));
            }

            @Override
            public void onBannerClicked() {
                adInfo.markClicked();
                Log.i(StringDecoder.decode(new byte[]{}, 217), StringDecoder2.decode(new byte[]{}, 238));
            }
        });
    }



    /**
     * 加载插屏广告
     *
     * @param adInfo ad info
     */
    public void loadInterstitial(final AdInfo adInfo) {
        final InterstitialAdManager splashAdManager = new InterstitialAdManager(ad.manager.AdManager.getManager().getApplication(), adInfo.getUnitId());
        // The manager is stored before loading so showInterstitial can reach it as soon as the
        // load succeeds. A failed load removes the entry again.
        interstitialAds.put(adInfo.getId(), splashAdManager);
        splashAdManager.loadAd(new InterstitialAdManager.LoadListener() {
            @Override
            public void onAdLoaded() {
                Log.i(StringDecoder.decode(new byte[]{}, 207), StringDecoder.decode(new byte[]{}, 238));
                // markLoaded comes before markReady, in the same order as loadSplashAd.
                adInfo.markLoaded();
                adInfo.markReady();
            }

            @Override
            public void onAdLoadFail(String error) {
                Log.i(StringDecoder.decode(new byte[]{}, 210), StringDecoder.decode(new byte[]{}, 146) + error);
                adInfo.notifyLoadFailed("", error);
                getInterstitialAds(AdManager.this).remove(adInfo.getId());
            }
        });
    }

    /**
     * 显示插屏
     * @param adInfo
     * @param host
     */
    public void showInterstitial(final AdInfo adInfo,  ViewHost host) {
        // The entry is removed before the host check. A call without an activity therefore
        // discards the loaded interstitial, and a later show for the same id reports an error.
        InterstitialAdManager splashAdManager = interstitialAds.get(adInfo.getId());
        interstitialAds.remove(adInfo.getId());
        if(host == null || host.getActivity() == null) {
            Log.i(StringDecoder2.decode(new byte[]{}, 233), StringDecoder2.decode(new byte[]{}, 171));
            adInfo.notifyError("", StringDecoder2.decode(new byte[]{}, 244));
            return;
        }

        if (splashAdManager != null) {
            splashAdManager.showInterstitial(new InterstitialAdManager.InterstitialListener() {

                @Override
                public void onAdShow() {
                    Log.i(StringDecoder.decode(new byte[]{}, 2), StringDecoder2.decode(new byte[]{}, 188));
                    adInfo.markShown();
                }

                @Override
                public void onAdClose() {
                    Log.i(StringDecoder2.decode(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 98));

                    // A close counts as a completed render and then dismisses the entry.
                    adInfo.markRendered();
                    adInfo.markDismissed();
                }

                @Override
                public void onAdClicked() {
                    Log.i(StringDecoder.decode(new byte[]{}, 54), StringDecoder.decode(new byte[]{}, 167));
                    adInfo.markClicked();
                }

                @Override
                public void onAdError() {
                    Log.i(StringDecoder.decode(new byte[]{}, 102), StringDecoder.decode(new byte[]{}, 243));
                    // An error while showing both reports the error and dismisses the entry, so
                    // the entry does not stay open.
                    adInfo.notifyError(StringDecoder.decode(new byte[]{}, 7), StringDecoder.decode(new byte[]{}, 236));
                    adInfo.markDismissed();
                }
            });
        } else {
            // Reached when nothing is stored for this id: the interstitial never loaded, its load
            // failed, or it was already shown.
            adInfo.notifyError("", "");
        }

    }

    /**
     * 加载开屏广告
     * @param adInfo
     */
    public void loadSplashAd(final AdInfo adInfo){
        // The dialog built here is kept in bannerAds, and showVideo later shows it on the host's
        // activity.
        final NativeAdDialog splashAdManager = new NativeAdDialog(ad.manager.AdManager.getManager().getApplication(), adInfo.getUnitId());
        splashAdManager.loadAd(new NativeAdDialog.AdLoadListener() {
            @Override
            public void onAdLoaded() {
                Log.i(StringDecoder2.decode(new byte[]{}, 41), StringDecoder2.decode(new byte[]{}, 22));
                adInfo.markLoaded();
                adInfo.markReady();
            }

            @Override
            public void onAdLoadFail(String error) {
                Log.i(StringDecoder2.decode(new byte[]{}, 62), StringDecoder.decode(new byte[]{}, 238) + error);
                adInfo.notifyLoadFailed("", error);
                getBannerAds(AdManager.this).remove(adInfo.getId());
            }

        });
        // Stored under the entry's id after the load has started. showVideo looks it up by the
        // same id.
        bannerAds.put(adInfo.getId(), splashAdManager);
    }

    /**
     * 加载视频广告
     * @param adInfo
     */
    public void loadVideo(final AdInfo adInfo){
        FeedAdView feedAdView = new FeedAdView(ad.manager.AdManager.getManager().getApplication(),adInfo.getUnitId());
        // Stored right away so showRewardVideo can find it. A failed load removes it.
        videoAds.put(adInfo.getId(),feedAdView);
        feedAdView.loadAd(new FeedAdView.AdLoadListener() {
            @Override
            public void onAdLoaded() {
                Log.i(StringDecoder2.decode(new byte[]{}, 91), StringDecoder.decode(new byte[]{}, 48));
                // Only markReady is called here, while the interstitial and dialog loads also call
                // markLoaded.
                adInfo.markReady();
            }

            @Override
            public void onAdLoadFail(String error) {
                adInfo.notifyLoadFailed("", error);
                Log.i(StringDecoder.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 43) + error);
                getVideoAds(AdManager.this).remove(adInfo.getId());
            }
        });
    }

    /**
     * 显示视频广告
     * @param adInfo
     * @param host
     */
    public void showVideo(final AdInfo adInfo,  ViewHost host){
        Log.i(StringDecoder.decode(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 241));
        // Takes the dialog that loadSplashAd stored. As in showInterstitial, the entry is removed
        // even when the host check then fails.
        NativeAdDialog nativeAdDialog = bannerAds.get(adInfo.getId());
        bannerAds.remove(adInfo.getId());
        if(host == null || host.getActivity() == null) {
            Log.i(StringDecoder.decode(new byte[]{}, 91), StringDecoder2.decode(new byte[]{}, 127));
            adInfo.notifyError("", StringDecoder.decode(new byte[]{}, 68));
            return;
        }

        if (nativeAdDialog != null) {
            // Unlike the interstitial, this dialog is shown on the host's activity.
            nativeAdDialog.showAd(host.getActivity(), new NativeAdDialog.AdShowListener() {
                @Override
                public void onAdShow() {
                    adInfo.markShown();
                    Log.i(StringDecoder.decode(new byte[]{}, 131), StringDecoder2.decode(new byte[]{}, 50));
                }

                @Override
                public void onAdClose() {
                    adInfo.markRendered();
                    adInfo.markDismissed();
                    Log.i(StringDecoder.decode(new byte[]{}, 96), StringDecoder.decode(new byte[]{}, 89));
                }

                @Override
                public void onAdClicked() {
                    adInfo.markClicked();
                    Log.i(StringDecoder2.decode(new byte[]{}, 160), StringDecoder2.decode(new byte[]{}, 68));
                }

                @Override
                public void onAdError() {
                    // This error path does not mark the entry dismissed, unlike showInterstitial's
                    // onAdError.
                    adInfo.notifyError("", "");
                    Log.i(StringDecoder2.decode(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 121));
                }
            });
        } else {
            adInfo.notifyError("", StringDecoder2.decode(new byte[]{}, 92));
        }
    }

    public void loadNativeFeed(final AdInfo adInfo){
        Log.i(StringDecoder.decode(new byte[]{}, 68), StringDecoder2.decode(new byte[]{}, 91) + adInfo.getPlacement() + StringDecoder2.decode(new byte[]{}, 121) + adInfo.getId());
        final AdEvent itemNativeAd = new AdEvent(ad.manager.AdManager.getManager().getApplication(), adInfo.getUnitId());
        itemNativeAd.loadAd(new AdEvent.NativeAdCallback() {
            @Override
            public void onAdLoaded(View view) {
                // The ad object and its view are stored only after success, so addBannerView finds
                // a view only for feed ads that loaded.
                adInfo.markReady();
                nativeAds.put(adInfo.getId(), itemNativeAd);
                bannerViews.put(adInfo.getId(), view);
                Log.i(StringDecoder.decode(new byte[]{}, 252), adInfo.getPlacement() + StringDecoder.decode(new byte[]{}, 77) + adInfo.getId());
            }

            @Override
            public void onAdShow() {
                adInfo.markRendered();
                Log.i(StringDecoder2.decode(new byte[]{}, 19), adInfo.getPlacement() + StringDecoder.decode(new byte[]{}, 173) + adInfo.getId());
            }

            @Override
            public void onAdError() {
                // An error after loading is only logged. The stored ad and view stay in their maps
                // and the entry is not failed.
                Log.i(StringDecoder2.decode(new byte[]{}, 227), adInfo.getPlacement() + StringDecoder2.decode(new byte[]{}, 186) + adInfo.getId());
            }

            @Override
            public void onAdLoadFail(String error) {
                adInfo.notifyLoadFailed("", error);
                // Both maps are cleared for this id. SparseArray.remove does nothing when the key
                // is absent.
                getNativeAds(AdManager.this).remove(adInfo.getId());
                getBannerViews(AdManager.this).remove(adInfo.getId());
                Log.i(StringDecoder.decode(new byte[]{}, 52), adInfo.getPlacement() + StringDecoder2.decode(new byte[]{}, 20) + error);
            }

            @Override
            public void onAdClicked(NativeAd bean) {
                adInfo.markClicked();
                // 点赞广告
                if (bean.getRenderType().equals(StringDecoder.decode(new byte[]{}, 95)) && bean.getType() == 1) {
                    showLikeDialog(bean, itemNativeAd.getNativeLikeData());
                }
                Log.i(StringDecoder2.decode(new byte[]{}, 249), adInfo.getPlacement() + StringDecoder.decode(new byte[]{}, 218) + adInfo.getId());
            }
        });
    }

    /**
     * 显示点赞广告
     * @param bean bean
     * @param likeAdManager likeAdManager
     */
    public void showLikeDialog(NativeAd bean, final LikeAdManager likeAdManager) {
        if (likeDialog == null) {
            // Built from the context the core reports as best. A later call reuses it even if that
            // context has since changed.
            likeDialog = new ApkDownloadDialog(app.ads.core.AdManager.getCore().getBestContext(), AdStyles.DIALOG_THEME);
        }
        // The listener is replaced on every call. Dismissing the dialog then clears the
        // like-loading flag of the LikeAdManager passed in this time and lowers the overlay flag.
        likeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                likeAdManager.setLoadLike(false);
                OverlayManager.getDefault().setShowing(false);
            }
        });
        // The data is set after show() on the same dialog. The overlay flag is raised last and
        // stays up until the dismiss listener lowers it.
        likeDialog.show();
        likeDialog.setData(bean, likeAdManager.getLikeDataList(),false);
        OverlayManager.getDefault().setShowing(true);
    }

    /**
     * 添加Banner视图
     *
     * @param adInfo  ad info
     * @param host  view info
     */
    public void addBannerView(AdInfo adInfo, ViewHost host) {
        Log.i(StringDecoder2.decode(new byte[]{}, 129), StringDecoder.decode(new byte[]{}, 184) + adInfo.getPlacement() + StringDecoder.decode(new byte[]{}, 177) + adInfo.getId());
        if(host == null || host.getActivity() == null) {
            Log.i(StringDecoder2.decode(new byte[]{}, 236), adInfo.getPlacement() + StringDecoder.decode(new byte[]{}, 138));
            adInfo.notifyError("", StringDecoder2.decode(new byte[]{}, 224));
            return;
        }

        // Only views stored by loadNativeFeed, or the wrappers this method put in their place, are
        // found here.
        View bannerView = bannerViews.get(adInfo.getId());

        if(bannerView!=null) {

            // If the view's tag holds a MiniVideoView, it is prepared and muted before attaching,
            // and muted again after attaching.
            MiniVideoView mVideoView = (MiniVideoView) bannerView.getTag();
            if (mVideoView != null) {
                mVideoView.prepare();
                mVideoView.setVoiceOpen(false);
            }
            // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT, so a missing width or height
            // attribute wraps the content. A present attribute is parsed as an integer: width
            // "320" with an empty height gives 320 by WRAP_CONTENT. Integer.parseInt throws
            // NumberFormatException for text that is not a number.
            int width = -2;
            int height = -2;
            String attrWidth = adInfo.getAttribute(StringDecoder.decode(new byte[]{}, 56));
            if (attrWidth.length() > 0) {
                width = Integer.parseInt(attrWidth);
            }
            String attrHeight = adInfo.getAttribute(StringDecoder.decode(new byte[]{}, 112));
            if (attrHeight.length() > 0) {
                height = Integer.parseInt(attrHeight);
            }
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(width, height);
            // A missing left or top attribute leaves a margin of -2. The right and bottom margins
            // are always -1.
            int left = -2;
            String  attrLeft = adInfo.getAttribute(StringDecoder.decode(new byte[]{}, 54));
            if (attrLeft.length() > 0) {
                left = Integer.parseInt(attrLeft);
            }
            int top = -2;
            String  attrTop = adInfo.getAttribute(StringDecoder2.decode(new byte[]{}, 103));
            if (attrTop.length() > 0) {
                top = Integer.parseInt(attrTop);
            }
            p.setMargins(left, top, -1, -1);
            Log.i(StringDecoder2.decode(new byte[]{}, 192), StringDecoder2.decode(new byte[]{}, 227) + adInfo.getPlacement() + StringDecoder.decode(new byte[]{}, 149) + left + StringDecoder2.decode(new byte[]{}, 147) + top
                    + StringDecoder.decode(new byte[]{}, 196) + width + StringDecoder2.decode(new byte[]{}, 86) + height);
            FrameLayout frameLayout = new FrameLayout(ad.manager.AdManager.getManager().getApplication());
            // A matching extra parameter gives the banner view one of two aligned ids. An empty or
            // unmatched value leaves the view's id unchanged.
            String extraValue = MapUtils.getMapValueOrEmpty(adInfo.getParams(), StringDecoder.decode(new byte[]{}, 88));
            if(!TextUtils.isEmpty(extraValue)) {
                int viewId = View.NO_ID;
                if(StringDecoder.decode(new byte[]{}, 134).equals(extraValue)) {
                    viewId = ViewIds.ALIGNED_VIEW_PRIMARY;
                    bannerView.setId(viewId);
                } else if(StringDecoder2.decode(new byte[]{}, 123).equals(extraValue)) {
                    viewId = ViewIds.ALIGNED_VIEW_SECONDARY;
                    bannerView.setId(viewId);
                }
            }
            // The banner goes inside a new FrameLayout, and the map entry is replaced with that
            // wrapper, so removeBanner later detaches the wrapper from the host.
            frameLayout.addView(bannerView, p);
            bannerViews.put(adInfo.getId(), frameLayout);
            host.attachView(frameLayout, StringDecoder.decode(new byte[]{}, 186));
            adInfo.markRendered();
            if (mVideoView != null) {
                mVideoView.setVoiceOpen(false);
            }
        } else {
            Log.i(StringDecoder.decode(new byte[]{}, 170), StringDecoder2.decode(new byte[]{}, 123) + adInfo.getPlacement() + StringDecoder2.decode(new byte[]{}, 150) + adInfo.getPlacement()
                    + StringDecoder2.decode(new byte[]{}, 31) + adInfo.getId());
            // Reached when loadNativeFeed stored no view for this id. The placement is included in
            // the error message.
            adInfo.notifyError("", adInfo.getPlacement() + StringDecoder2.decode(new byte[]{}, 243));
        }
    }

    /**
     * 显示奖励视频
     * @param adInfo
     * @param host
     */
    public void showRewardVideo(final AdInfo adInfo,  ViewHost host) {
        FeedAdView feedAdView = videoAds.get(adInfo.getId());

        // Removed before showing, so each loaded reward video plays at most once.
        videoAds.remove(adInfo.getId());

        // Resetting the flag before showing keeps a finish from an earlier video from counting for
        // this one.
        rewarded = false; // reset flag
        if (feedAdView != null) {
            feedAdView.showAd(new FeedAdView.AdInteractionListener() {
                @Override
                public void onVideoShow() {
                    Log.i(StringDecoder2.decode(new byte[]{}, 72), StringDecoder.decode(new byte[]{}, 220));
                    adInfo.markShown();
                }

                @Override
                public void onAdClose() {
                    Log.i(StringDecoder.decode(new byte[]{}, 39), StringDecoder2.decode(new byte[]{}, 178));
                    // A close counts as rendered only if onVideoFinished set the flag first.
                    // Closing before the end reports an error instead. The entry is dismissed
                    // either way.
                    if (isRewarded(AdManager.this)) {
                        adInfo.markRendered();
                    } else {
                        adInfo.notifyError("", StringDecoder2.decode(new byte[]{}, 159));
                    }
                    adInfo.markDismissed();
                }

                @Override
                public void onAdClicked() {
                    Log.i(StringDecoder2.decode(new byte[]{}, 159), StringDecoder2.decode(new byte[]{}, 185));
                    adInfo.markClicked();
                }

                @Override
                public void onVideoError() {
                    // A playback error is only logged. The entry is neither failed nor dismissed
                    // here.
                    Log.i(StringDecoder.decode(new byte[]{}, 243), StringDecoder2.decode(new byte[]{}, 120));
                }

                @Override
                public void onVideoStart() {
                    Log.i(StringDecoder2.decode(new byte[]{}, 66), StringDecoder2.decode(new byte[]{}, 137));
                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoFinished() {
                    Log.i(StringDecoder2.decode(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 39));
                    // This sets the flag that onAdClose reads and reports the video end on the
                    // entry.
                    rewarded = true;
                    adInfo.markVideoEnd();
                }

            });
        } else {
            // Reached when nothing is stored for this id, because the video never loaded, its load
            // failed, or it was already shown.
            adInfo.notifyError("", "");
        }
    }

    /**
     * 广告加载失败
     * @param adInfo
     * @param host
     */
    public void onAdFailed(AdInfo adInfo,  ViewHost host) {
        Log.i(StringDecoder.decode(new byte[]{}, 100), StringDecoder2.decode(new byte[]{}, 153));
        // The host is not used. The entry only gets an error.
        adInfo.notifyError("", StringDecoder.decode(new byte[]{}, 195));
    }

    /**
     * 广告关闭
     * @param adInfo
     */
    public void onAdDismissed(AdInfo adInfo) {
        Log.i(StringDecoder2.decode(new byte[]{}, 27), StringDecoder.decode(new byte[]{}, 185));
        adInfo.markDismissed();
    }

    public void preload(AdInfo ad) {
        // The entry is marked ready without loading anything. A later show for it finds nothing
        // stored unless one of the load methods ran.
        ad.markReady();
    }

    /**
     * These static accessors let the anonymous listeners above reach this instance's fields
     * through AdManager.this.
     */
    public static SparseArray<FeedAdView> getVideoAds(AdManager adManager) {
        return adManager.videoAds;
    }

    public static SparseArray<View> getBannerViews(AdManager adManager) {
        return adManager.bannerViews;
    }

    public static SparseArray<NativeAdDialog> getBannerAds(AdManager manager) {
        return manager.bannerAds;
    }

    public static SparseArray<View> getNativeViews(AdManager manager) {
        return manager.nativeViews;
    }

    public static SparseArray<InterstitialAdManager> getInterstitialAds(AdManager manager) {
        return manager.interstitialAds;
    }

    public static boolean isRewarded(AdManager manager) {
        return manager.rewarded;
    }

    public static SparseArray<AdEvent> getNativeAds(AdManager adapter) {
        return adapter.nativeAds;
    }

    /**
     * Returns the value just stored.
     */
    public static boolean setRewarded(AdManager manager, boolean value) {
        manager.rewarded = value;
        return manager.rewarded;
    }


    /**
     * 移除Native视图
     *
     * @param adInfo
     */
    public void removeNativeView(AdInfo adInfo) {
        Log.i(StringDecoder2.decode(new byte[]{}, 3), StringDecoder2.decode(new byte[]{}, 87));
        adInfo.markDismissed();
        // The stored view is handed to ViewRemover before the entry is dropped. The entry is
        // marked dismissed first.
        ViewRemover.removeView(nativeViews.get(adInfo.getId()));
        nativeViews.remove(adInfo.getId());
    }

    /**
     * 移除Banner
     *
     * @param adInfo
     */
    public void removeBanner(AdInfo adInfo) {
        Log.i(StringDecoder.decode(new byte[]{}, 123), StringDecoder2.decode(new byte[]{}, 68) + adInfo.getPlacement() + StringDecoder.decode(new byte[]{}, 67) + adInfo.getId());
        // Detaches the stored view from its parent if it has one. After addBannerView that view is
        // the FrameLayout wrapper. The entry is marked dismissed even if no view was stored.
        View nativeAd = bannerViews.get(adInfo.getId());
        if (nativeAd != null) {
            bannerViews.remove(adInfo.getId());
            if (nativeAd.getParent() != null) {
                ViewGroup parent = (ViewGroup) nativeAd.getParent();
                parent.removeView(nativeAd);
            }
        }
        adInfo.markDismissed();
    }

}
