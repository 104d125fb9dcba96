/*
 * Drives the video path. When the ad's video is loaded, it fills the AdEvent container with a
 * hidden placeholder view and the ad's media view, records the video size and reports the
 * container as loaded. When playback starts, it posts VisibleRunnable to show the placeholder. If
 * the video fails to load, it falls back to the icon through IconFetchCallback, or fails outright
 * when there is no icon URL.
 */
package app.media.player.core.nativeloader.nativead;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.nativeloader.MiniVideoView;
import ad.nativeloader.NativeAdLoader;
import app.core.ui.DensityUtil;
import app.media.player.core.ImageLoader;
import app.strings.StringDecoder2;

public class VideoListener implements NativeAdLoader.VideoListener{

    public final NativeLoadListener listener;

    public VideoListener(NativeLoadListener nativeLoadListener) {
        listener = nativeLoadListener;
    }

    @Override
    public void onVideoPlayStart() {
        // Posting through the container runs VisibleRunnable on the UI thread after the current
        // work finishes.
        listener.adEvent.container.post(new VisibleRunnable(this));

    }

    @Override
    public void onVideoPlayError(String errMsg) {

    }

    @Override
    public void onVideoPlayFinish() {

    }

    @Override
    public void onVideoLoaded() {

        // The placeholder is added before the media view, so the FrameLayout draws it beneath the
        // video.
        listener.adEvent.placeholderView = new View(listener.adEvent.context);
        listener.adEvent.placeholderView.setVisibility(View.GONE);
        try {
            listener.adEvent.placeholderView.setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[]{},235)));
        } catch (RuntimeException e) {
            // the colour's name is hidden: the placeholder keeps no background
        }
        listener.adEvent.container.addView(listener.adEvent.placeholderView);

        FrameLayout.LayoutParams adViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // 2 dp margins here, against 4 dp on the bitmap path.
        adViewParams.topMargin = DensityUtil.dpToPx(listener.adEvent.context,2);
        adViewParams.bottomMargin = DensityUtil.dpToPx(listener.adEvent.context,2);
        adViewParams.leftMargin = DensityUtil.dpToPx(listener.adEvent.context,2);
        adViewParams.rightMargin = DensityUtil.dpToPx(listener.adEvent.context,2);

        // Detaching the media view from any earlier parent avoids the IllegalStateException that
        // addView throws for a view that already has a parent.
        if(listener.adEvent.nativeAd.getMediaView().getParent() != null){
            ((ViewGroup) listener.adEvent.nativeAd.getMediaView().getParent()).removeView(listener.adEvent.nativeAd.getMediaView());
        }

        MiniVideoView adView = listener.adEvent.nativeAd.getMediaView();
        // The video's own dimensions replace the icon size, so getIconWidth and getIconHeight
        // report the video size for video ads.
        listener.adEvent.iconWidth = adView.getMiniVideoWidth();
        listener.adEvent.iconHeight = adView.getMiniVideoHeight();
        listener.adEvent.container.addView(adView, adViewParams);

        // The tag stores the media view, so code holding only the container can reach it.
        listener.adEvent.container.setTag(adView);
        // Uses adEvent.callback, the one saved by loadAd, which is the same object this listener's
        // NativeLoadListener was built with.
        listener.adEvent.callback.onAdLoaded(listener.adEvent.container);
        listener.adEvent.registerClick(listener.adEvent.callback);

    }

    @Override
    public void onVideoPause() {

    }

    // Falls back to the icon image when the video cannot be loaded
    @Override
    public void onVideoLoadFailed(String errMsg) {
        // The video error message is passed on unchanged only when there is no icon to fall back
        // to.
        if(listener.adEvent.nativeAd.getIconUrl() != null){
            ImageLoader imageLoader = new ImageLoader(listener.adEvent.context);
            imageLoader.load(listener.adEvent.nativeAd.getIconUrl(), new IconFetchCallback(this));
        }else{
            listener.callback.onAdLoadFail(errMsg);
        }
    }


}
