/*
 * Takes the result of a native ad list load and turns the first ad into a renderer that is handed
 * to the ad info. On success, the ad's fields are copied into the renderer and its video and
 * download events are forwarded to whatever callbacks the renderer holds at that moment. It also
 * attaches a view binder that routes clicks back through this callback and sets a destroy hook on
 * the ad info. On failure, it only logs and reports the error to the ad info.
 */
package ad.interstitial.bid;

import android.text.TextUtils;
import android.util.Log;

import ad.manager.AdInfo;
import ad.manager.AdManager;
import sdk.core.ad.template.NativeAdRenderer;
import ad.nativeloader.LikeAdManager;
import ad.nativeloader.NativeAd;
import ad.nativeloader.NativeAdLoader;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.util.List;

public class NativeAdLoadCallback implements NativeAdLoader.AdListCallback {
    /**
     * This is the package's own AdManager, not the ad.manager.AdManager imported above. The click
     * listener uses it to open the like dialog.
     */
    public final ad.interstitial.bid.AdManager feedAdView;
    public final AdInfo adInfo;
    public final LikeAdManager likeAdManager;

    public NativeAdLoadCallback(ad.interstitial.bid.AdManager feedAdView, AdInfo adInfo, LikeAdManager likeAdManager) {
        this.feedAdView = feedAdView;
        this.adInfo = adInfo;
        this.likeAdManager = likeAdManager;
    }

    @Override
    public void loadFailed(String error) {
        String strLoadFaile = StringDecoder2.decode(new byte[]{}, 69) + error;
        Log.e(StringDecoder.decode(new byte[]{}, 129), strLoadFaile);
        adInfo.notifyLoadFailed("", error);
    }

    @Override
    public void loadSuccess(List<NativeAd> list) {
        // The ad is marked loaded before the list is checked. An empty list or a null first
        // element therefore counts as loaded but reaches neither notifyLoaded nor
        // notifyLoadFailed.
        adInfo.markLoaded();
        if (list.size() > 0 && list.get(0) != null) {
            Log.i(StringDecoder.decode(new byte[]{}, 58), StringDecoder2.decode(new byte[]{}, 192));
            //将广告数据交给Render统一处理;
            final NativeAd nativeAd = list.get(0);
            // Only the first ad is used, and any further ads in the list are ignored. The renderer
            // is built with the application taken from the global ad manager together with this ad
            // info.
            final NativeAdRenderer renderer = new NativeAdRenderer(AdManager.getManager().getApplication(), adInfo);
            renderer.setNativeAd(nativeAd);
            renderer.setIconUrl(nativeAd.getIconUrl());
            renderer.setLogo(nativeAd.getLogo());
            renderer.setTitle(nativeAd.getTittle());
            renderer.setDesc(nativeAd.getDesc());
            renderer.setButtonDesc(nativeAd.getButtonDesc());
            // This is the default creative type. It is replaced below when the ad carries a media
            // view.
            renderer.setCreativeType(StringDecoder.decode(new byte[]{}, 107));

            // A non-null media view marks a video ad. The creative type is switched, playback
            // events are forwarded, and the media view is passed to the renderer.
            if (nativeAd.getMediaView() != null) {
                //视频广告:监听视频播放状态
                Log.i(StringDecoder2.decode(new byte[]{}, 147), StringDecoder.decode(new byte[]{}, 181));
                renderer.setCreativeType(StringDecoder2.decode(new byte[]{}, 15));
                nativeAd.setVideoListener(new NativeAdLoader.VideoListener() {

                    @Override
                    public void onVideoLoadFailed(String s) {
                        String strVideoError = StringDecoder2.decode(new byte[]{}, 135) + s;
                        Log.i(StringDecoder2.decode(new byte[]{}, 27), strVideoError);
                        // The renderer's video callback is read when each event fires, not at load
                        // time. A callback set after notifyLoaded still receives events, while a
                        // null one silently drops them.
                        if (renderer.getVideoCallback() != null) {
                            // The error code sent is always 0, and the SDK's message is passed on
                            // unchanged.
                            renderer.getVideoCallback().onError(0, s);
                        }
                    }

                    @Override
                    public void onVideoLoaded() {
                        String strVideoLoadSuccess = StringDecoder.decode(new byte[]{}, 254);
                        Log.i(strVideoLoadSuccess, StringDecoder.decode(new byte[]{}, 31));
                        if (renderer.getVideoCallback() != null) {
                            renderer.getVideoCallback().onVideoLoad();
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        if (renderer.getVideoCallback() != null) {
                            renderer.getVideoCallback().onVideoAdPaused();
                        }
                    }

                    @Override
                    public void onVideoPlayError(String error) {
                        String strVideoPlayError = StringDecoder.decode(new byte[]{}, 80) + error;
                        Log.i(StringDecoder2.decode(new byte[]{}, 42), strVideoPlayError);
                        if (renderer.getVideoCallback() != null) {
                            renderer.getVideoCallback().onError(0, error);
                        }
                    }

                    @Override
                    public void onVideoPlayFinish() {
                        String strVideoPlayFinish = StringDecoder2.decode(new byte[]{}, 62);
                        Log.i(StringDecoder.decode(new byte[]{}, 7), strVideoPlayFinish);
                        if (renderer.getVideoCallback() != null) {
                            renderer.getVideoCallback().onVideoAdComplete();
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        Log.i(StringDecoder.decode(new byte[]{}, 102), StringDecoder.decode(new byte[]{}, 137));
                        if (renderer.getVideoCallback() != null) {
                            renderer.getVideoCallback().onVideoAdStartPlay();
                        }
                    }
                });
                // The media view is given to the renderer only after the video listener is
                // attached to the ad.
                renderer.setMediaView(nativeAd.getMediaView());
            }
            // The image list is set for every ad, video or not.
            renderer.setImageList(nativeAd.getImgList());
            //下载监听
            nativeAd.setDownLoadListener(new NativeAdLoader.DownloadListener2() {
                @Override
                public void onDownloadStart(String appName) {
                    Log.i(StringDecoder.decode(new byte[]{}, 84), StringDecoder.decode(new byte[]{}, 229));
                }

                @Override
                public void onDownloading(int progress, String appName) {
                    // Progress values go to the renderer's download callback exactly as the SDK
                    // reports them. As with video, the callback is looked up per event and skipped
                    // when null.
                    if (renderer.getDownloadCallback() != null) {
                        renderer.getDownloadCallback().onProgress(progress);
                    }
                }

                @Override
                public void onDownloadFinish(String appName) {
                    Log.i(StringDecoder.decode(new byte[]{}, 106), StringDecoder2.decode(new byte[]{}, 27));
                    if (renderer.getDownloadCallback() != null) {
                        renderer.getDownloadCallback().onDownloadComplete();
                    }
                }

                @Override
                public void onDownloadFailed(String appName, String reason) {
                    String strDownLoadFilal = StringDecoder2.decode(new byte[]{}, 229) + appName;
                    Log.i(StringDecoder.decode(new byte[]{}, 126), strDownLoadFilal);
                    if (renderer.getDownloadCallback() != null) {
                        renderer.getDownloadCallback().onError(0, appName);
                    }
                }

                @Override
                public void onInstalled(String appName, String extraData) {

                }
            });


            // The binder keeps both this callback and the ad. When views are bound later, its
            // click listener can reach adInfo, feedAdView and likeAdManager through it.
            renderer.setViewBinder(new NativeViewRegistrar(this, nativeAd));

            // The destroy hook always logs, but it releases the ad only when its title is
            // non-empty. An ad with a null or empty title is not destroyed.
            adInfo.setDestroyCallback(new AdInfo.AdCallback() {

                @Override
                public void onDestroy() {
                    String strAdInfoDestory = StringDecoder2.decode(new byte[]{}, 174) + nativeAd.getTittle();
                    Log.i(StringDecoder.decode(new byte[]{}, 242), strAdInfoDestory);
                    if (!TextUtils.isEmpty(nativeAd.getTittle())) {
                        nativeAd.destroyAd(false);
                    }
                }
            });

            // The renderer is handed over last, once the listeners, binder and destroy hook are in
            // place. This way it is fully set up before any receiver of notifyLoaded can use it.
            adInfo.notifyLoaded(renderer);

            Log.i(StringDecoder.decode(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 63));
        }
    }

}
