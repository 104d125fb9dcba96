/*
 * Loads native ads from the SDK, either directly or through a bid, and turns the first returned
 * campaign into a NativeAdRenderer passed to AdInfo.notifyLoaded. loadAd picks the path from
 * isBidding. The direct path calls load at once. The bid path sets up its handler and starts a
 * bid, and loading only begins later from BidWinCallback.onBidWin. After a successful load, each
 * handler is kept in one of two SparseArrays keyed by the ad key, so the renderer's view
 * registration can look it up. Entries leave through the ad's destroy callback or through
 * removeHandler. Load results and clicks are reported to the AdInfo through its notify methods.
 */
package ad.interstitial.bid;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ad.go.MobvistaAdAdapter;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.out.OnMBMediaViewListener;

import ad.manager.AdInfo;
import ad.manager.AdManager;
import ad.manager.AdSlot;
import sdk.core.ad.template.AdView;
import sdk.core.ad.template.NativeAdRenderer;
import app.util.LogUtils;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import ad.res.ids.LayoutRes;
import ad.res.ids.ViewRes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 原生广告管理类
 */
public class NativeAdManager {
    /**
     * Bid handlers keyed by AdInfo.getAdKey(). An entry is added only in the bid path's
     * onAdLoaded, and a later load with the same key replaces it.
     */
    public SparseArray<MBBidNativeHandler> bidHandlers = new SparseArray<>();
    /**
     * Direct-load handlers, keyed and filled the same way as bidHandlers, but only by
     * loadNativeAd.
     */
    public SparseArray<MBNativeHandler> nativeHandlers = new SparseArray<>();

    /**
     * 移除广告对应的句柄
     */
    public void removeHandler(AdInfo adInfo) {
        // A null AdInfo is ignored.
        if (adInfo == null) {
            return;
        }
        SparseArray handlers;
        // isBidding picks the same array that loadAd's chosen path writes to. Removing a key that
        // is absent does nothing.
        if (adInfo.isBidding()) {
            handlers = bidHandlers;
        } else {
            handlers = nativeHandlers;
        }
        handlers.remove(adInfo.getAdKey());
    }


    /**
     * 加载原生广告
     */
    public final void loadNativeAd(final AdInfo adInfo) {
        LogUtils.d(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 185) + adInfo.getAdKey());
        // Uses an empty placement id and the ad's unit id.
        final Map<String, Object> properties = MBNativeHandler.getNativeProperties("", adInfo.getUnitId());
        // The four settings here carry the same values as those in loadBidNativeAd.
        properties.put(StringDecoder.decode(new byte[]{}, 182), 1);
        properties.put(StringDecoder2.decode(new byte[]{}, 14), 720);
        properties.put(StringDecoder.decode(new byte[]{}, 244), 480);
        properties.put(StringDecoder.decode(new byte[]{}, 125), true);
        // The handler is tied to the activity that is current when this call is made.
        final MBNativeHandler handler = new MBNativeHandler(properties, AdManager.getManager().getCurrentActivity());
        handler.setAdListener(new NativeListener.NativeAdListener() {
            @Override
            public void onAdLoaded(List<Campaign> list, int i) {
                LogUtils.d(MobvistaAdAdapter.TAG, handler.getRequestId() + StringDecoder.decode(new byte[]{}, 168) + adInfo.getAdKey());
                // Stored before the campaign list is checked, so the entry exists even when no
                // renderer is built. registerViews later looks it up by key.
                nativeHandlers.put(adInfo.getAdKey(), handler);
                // Marked loaded, and the request id is saved as an extra, before the list is
                // checked.
                adInfo.markLoaded();
                adInfo.putExtra(StringDecoder.decode(new byte[]{}, 152), handler.getRequestId());
                Campaign campaign;
                // Only the first campaign is used. With a null or empty list, the method ends
                // after the bookkeeping above.
                if (list != null && list.size() > 0) {
                    campaign = list.get(0);
                    NativeAdRenderer adRenderer = new NativeAdRenderer(AdManager.getManager().getApplication(), adInfo);
                    adRenderer.setCampaign(campaign);
                    adRenderer.setDescription(campaign.getAppDesc());
                    // The button text is a fixed string, not taken from the campaign.
                    adRenderer.setButtonDesc(StringDecoder2.decode(new byte[]{}, 95));
                    adRenderer.setTitle(campaign.getAppName());
                    adRenderer.setIconUrl(campaign.getIconUrl());
                    // The renderer gets a one-item list holding the campaign's main image.
                    List<String> urlList = new ArrayList<>();
                    urlList.add(campaign.getImageUrl());
                    adRenderer.setImageUrls(urlList);
                    LogUtils.debugMessage(MobvistaAdAdapter.TAG, campaign.getType() + StringDecoder2.decode(new byte[]{}, 9) + campaign.getImageUrl());

                    //显示MBMediaView
                    View mView = LayoutInflater.from(AdManager.getManager().getApplication()).inflate(LayoutRes.nativeMediaLayout, null);

                    MBMediaView mediaView = mView.findViewById(ViewRes.mediaView);
                    mediaView.setAllowVideoRefresh(true);
                    mediaView.setAllowLoopPlay(true);
                    //开启显示Video View的加载进度
                    mediaView.setProgressVisibility(true);
                    // The campaign is given to the media view after its playback options are set.
                    mediaView.setNativeAd(campaign);

                    adRenderer.setMediaView(mView);

                    // Only the video-area click is forwarded. Fullscreen, redirection and
                    // video-start events are ignored.
                    mediaView.setOnMediaViewListener(new OnMBMediaViewListener() {
                        @Override
                        public void onEnterFullscreen() {
                            //视频进入全屏的回调
                        }

                        @Override
                        public void onExitFullscreen() {
                            //视频退出全屏的回调
                        }

                        @Override
                        public void onStartRedirection(Campaign campaign, String s) {

                        }

                        @Override
                        public void onFinishRedirection(Campaign campaign, String s) {

                        }

                        @Override
                        public void onRedirectionFailed(Campaign campaign, String s) {

                        }

                        @Override
                        public void onVideoAdClicked(Campaign campaign) {
                            //视频区域的点击回调
                            LogUtils.d(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 232));
                            // Both this and onAdClick call notifyClicked, so a click on the video
                            // area and a click on the ad each report a click.
                            adInfo.notifyClicked();
                        }

                        @Override
                        public void onVideoStart() {
                        }
                    });
                    //渲染布局配置
                    adRenderer.setViewRegistrar(new AdSlot.ViewRegistrarCallback() {
                        @Override
                        public void registerViews(AdView view, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
                            LogUtils.debugMessage(MobvistaAdAdapter.TAG, StringDecoder2.decode(new byte[]{}, 191) + nativeHandlers.get(adInfo.getAdKey()));
                            // The handler is read from nativeHandlers instead of the captured one.
                            // This needs the entry added in onAdLoaded to still be present,
                            // because after onDestroy or removeHandler the lookup returns null.
                            nativeHandlers.get(adInfo.getAdKey()).registerView(view.getView(), clickViews, campaign);
                        }
                    });

                    // On destroy, the handler entry is dropped before the media view is destroyed.
                    adInfo.setDestroyCallback(new AdInfo.AdCallback() {
                        @Override
                        public void onDestroy() {
                            if (mediaView != null) {
                                nativeHandlers.remove(adInfo.getAdKey());
                                LogUtils.debugMessage(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 190));
                                mediaView.destory();
                            }
                        }
                    });

                    // Called last, so the renderer already has its media view, registrar and
                    // destroy callback when the AdInfo receives it.
                    adInfo.notifyLoaded(adRenderer);
                }
            }

            @Override
            public void onLoggingImpression(int i) {
                LogUtils.d(MobvistaAdAdapter.TAG, StringDecoder2.decode(new byte[]{}, 29));
            }

            @Override
            public void onAdLoadError(String error) {
                LogUtils.d(MobvistaAdAdapter.TAG, adInfo.getPluginName() + StringDecoder.decode(new byte[]{}, 110) + error);
                // The error text is passed as both arguments.
                adInfo.notifyLoadFailed(error, error);
            }

            @Override
            public void onAdClick(Campaign campaign) {
                LogUtils.d(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 123));
                adInfo.notifyClicked();
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {

            }
        });
        //开始加载广告
        handler.load();
    }

    /**
     * 加载竞价原生广告
     */
    public final void loadBidNativeAd(final AdInfo adInfo) {
        // The empty placement id is shared by the handler properties and the BidManager, so the
        // bid and the later load use the same placement and unit.
        final String placementId = "";
        final String adUnitId = adInfo.getUnitId();
        LogUtils.d(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 51) + adInfo.getAdKey());
        final Map<String, Object> properties = MBBidNativeHandler.getNativeProperties(placementId, adUnitId);
        properties.put(StringDecoder2.decode(new byte[]{}, 128), 1);
        properties.put(StringDecoder2.decode(new byte[]{}, 220), 720);
        properties.put(StringDecoder.decode(new byte[]{}, 156), 480);
        properties.put(StringDecoder2.decode(new byte[]{}, 56), true);
        final MBBidNativeHandler handler = new MBBidNativeHandler(properties, AdManager.getManager().getCurrentActivity());
        handler.setAdListener(new NativeListener.NativeAdListener() {
            @Override
            public void onAdLoaded(List<Campaign> list, int i) {
                LogUtils.d(MobvistaAdAdapter.TAG, StringDecoder2.decode(new byte[]{}, 124) + adInfo.getAdKey());
                // Unlike the direct path, this path does not call markLoaded or save a request id.
                // It only stores the handler for registerViews to find.
                bidHandlers.put(adInfo.getAdKey(), handler);
                Campaign campaign;
                if (list != null && list.size() > 0) {
                    campaign = list.get(0);
                    NativeAdRenderer adRenderer = new NativeAdRenderer(AdManager.getManager().getApplication(), adInfo);
                    adRenderer.setCampaign(campaign);
                    adRenderer.setDescription(campaign.getAppDesc());
                    // The button text is fixed here too, as in loadNativeAd.
                    adRenderer.setButtonDesc(StringDecoder.decode(new byte[]{}, 137));
                    adRenderer.setTitle(campaign.getAppName());
                    adRenderer.setIconUrl(campaign.getIconUrl());
                    List<String> urlList = new ArrayList<>();
                    urlList.add(campaign.getImageUrl());
                    adRenderer.setImageUrls(urlList);
                    LogUtils.debugMessage(MobvistaAdAdapter.TAG, campaign.getType() + StringDecoder2.decode(new byte[]{}, 206) + campaign.getImageUrl());

                    //显示MBMediaView
                    View mView = LayoutInflater.from(AdManager.getManager().getApplication()).inflate(LayoutRes.nativeMediaLayout, null);

                    MBMediaView mediaView = mView.findViewById(ViewRes.mediaView);
                    mediaView.setAllowVideoRefresh(true);
                    mediaView.setAllowLoopPlay(true);
                    //开启显示Video View的加载进度
                    mediaView.setProgressVisibility(true);
                    mediaView.setNativeAd(campaign);

                    adRenderer.setMediaView(mView);

                    mediaView.setOnMediaViewListener(new OnMBMediaViewListener() {
                        @Override
                        public void onEnterFullscreen() {
                            //视频进入全屏的回调
                        }

                        @Override
                        public void onExitFullscreen() {
                            //视频退出全屏的回调
                        }

                        @Override
                        public void onStartRedirection(Campaign campaign, String s) {

                        }

                        @Override
                        public void onFinishRedirection(Campaign campaign, String s) {

                        }

                        @Override
                        public void onRedirectionFailed(Campaign campaign, String s) {

                        }

                        @Override
                        public void onVideoAdClicked(Campaign campaign) {
                            //视频区域的点击回调
                            LogUtils.d(MobvistaAdAdapter.TAG, StringDecoder2.decode(new byte[]{}, 137));
                            adInfo.notifyClicked();
                        }

                        @Override
                        public void onVideoStart() {
                        }
                    });
                    //渲染布局配置
                    adRenderer.setViewRegistrar(new AdSlot.ViewRegistrarCallback() {
                        @Override
                        public void registerViews(AdView view, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
                            LogUtils.debugMessage(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 179));
                            // Needs the bidHandlers entry added in onAdLoaded. After onDestroy or
                            // removeHandler, get returns null.
                            bidHandlers.get(adInfo.getAdKey()).registerView(view.getView(), clickViews, campaign);
                        }
                    });

                    adInfo.setDestroyCallback(new AdInfo.AdCallback() {
                        @Override
                        public void onDestroy() {
                            if (mediaView != null) {
                                LogUtils.debugMessage(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 113));
                                // Removes the entry so that a later registerViews or removeHandler
                                // finds nothing for this key.
                                bidHandlers.remove(adInfo.getAdKey());
                                mediaView.destory();
                            }
                        }
                    });

                    adInfo.notifyLoaded(adRenderer);
                }
            }

            @Override
            public void onLoggingImpression(int i) {
                LogUtils.d(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 23));
            }

            @Override
            public void onAdLoadError(String error) {

                LogUtils.d(MobvistaAdAdapter.TAG, adInfo.getPluginName() + StringDecoder2.decode(new byte[]{}, 85) + error);
                // The error text is passed as both arguments.
                adInfo.notifyLoadFailed(error, error);
            }

            @Override
            public void onAdClick(Campaign campaign) {
                LogUtils.d(MobvistaAdAdapter.TAG, StringDecoder2.decode(new byte[]{}, 243));
                adInfo.notifyClicked();
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {

            }
        });
        //发起竞价
        BidManager bidManager = new BidManager(placementId, adUnitId);
        // The handler is not loaded here. On bid success, BidResultListener puts a BidWinCallback
        // on the AdInfo, and that callback's onBidWin calls bidLoad on this handler, which drives
        // the listener above. On bid failure, the price becomes zero and no load starts.
        bidManager.setBidListener(new BidResultListener(this, adInfo, handler));
        bidManager.bid();
    }


    /**
     * 加载广告
     */
    public void loadAd(AdInfo adInfo) {
        // The same isBidding flag later selects the map in removeHandler, so both calls must see
        // the same value for one ad.
        if (adInfo.isBidding()) {
            loadBidNativeAd(adInfo);
        } else {
            loadNativeAd(adInfo);
        }
    }
}
