/*
 * Wraps one native ad placement. loadAd asks a NativeAdLoader for adCount ads at posId, and
 * NativeLoadListener then fills nativeAds and nativeAd and either hands the ad a video listener or
 * fetches its icon. Whichever path finishes puts a view into the shared container, reports it
 * through NativeAdCallback.onAdLoaded and then calls registerClick, so nativeAd must be set before
 * either display path runs. The container releases the ad when it leaves the window, and destroyAd
 * nulls container and posId, so later calls that read them see null.
 */
package app.media.player.core.nativeloader.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ad.nativeloader.LikeAdManager;
import ad.nativeloader.NativeAd;
import ad.nativeloader.NativeAdLoader;
import app.media.player.core.BitmapCache;
import app.core.ui.DensityUtil;

import java.util.List;
import java.util.Map;

public class AdEvent {
    Context context;
    FrameLayout container;
    String posId;
    NativeAd nativeAd;
    int iconWidth;
    int iconHeight;
    LikeAdManager nativeLikeData;
    List<NativeAd> nativeAds;
    NativeAdCallback callback;
    View placeholderView;
    /**
     * Number of ads requested per load; a successful load displays only the first entry.
     */
    private int adCount = 1;
    private AdEvent(){}

    public AdEvent(Context context,String posId){
        this.context = context;
        this.posId = posId;

        // The anonymous subclass ties the ad's lifetime to the view: detaching calls
        // destroyAd(false), which releases the ad without removeMap and keeps nativeAd, but clears
        // the container's children and drops container and posId.
        container = new FrameLayout(this.context){
            @Override
            public void onAttachedToWindow() {
                super.onAttachedToWindow();
            }

            // Releases the ad once its container leaves the window
            @Override
            public void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                destroyAd(false);
            }
        };
    }
    /**
     * Records the bitmap's pixel size as the icon size, shows it stretched with FIT_XY inside a 4
     * dp margin on every side, reports the container as loaded and then binds show, click and
     * error events. Example: a 300x150 bitmap sets iconWidth to 300 and iconHeight to 150.
     */
    void showBitmapAd(Bitmap map,NativeAdCallback callback){
        iconWidth = map.getWidth();
        iconHeight = map.getHeight();
        ImageView icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_XY);
        icon.setImageBitmap(map);

        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        iconParams.topMargin = DensityUtil.dpToPx(context,4);
        iconParams.bottomMargin = DensityUtil.dpToPx(context,4);
        iconParams.leftMargin = DensityUtil.dpToPx(context,4);
        iconParams.rightMargin = DensityUtil.dpToPx(context,4);
        // Clearing first leaves only one ad view in the container when a load repeats.
        container.removeAllViews();
        if(icon.getParent() != null){
            ((ViewGroup)icon.getParent()).removeView(icon);
        }
        container.addView(icon, iconParams);

        callback.onAdLoaded(container);
        registerClick(callback);

    }

    /**
     * Routes the ad's show, click and error events on the container to the given callback;
     * nativeAd must already be set, since a null nativeAd throws NullPointerException here.
     */
    void registerClick(NativeAdCallback callback){

        nativeAd.registerView(container, new NativeAdLoader.AdActionListener() {
            @Override
            public void onShow() {
                callback.onAdShow();
            }

            @Override
            public void onClick() {
                callback.onAdClicked(nativeAd);
            }

            @Override
            public void onError() {
                callback.onAdError();
            }

        });
    }


    /**
     * removeMap is passed through to the ad, and nativeAd is dropped only when it is true, so a
     * detach (false) leaves nativeAd in place.
     */
    public void destroyAd(boolean removeMap){
        if(nativeAd != null){
            nativeAd.destroyAd(removeMap);

            if(removeMap){
                nativeAd = null;
            }
        }
        posId = null;

        if(container != null){
            container.removeAllViews();
        }
        // From here on container is null, so setAdListener has to be called before this.
        container = null;
    }

    public interface NativeAdCallback{
        public void onAdLoaded(View adView);
        public void onAdLoadFail(String msg);
        public void onAdClicked(NativeAd nativeAd);
        public void onAdError();
        public void onAdShow();

    }

    public interface AdEventListener {
        boolean isAdReady();

        void openMsgAd(String scene, FrameLayout container);

        void openAd(String scene);

        void closeAd(String scene);

        void onEvent(String var, Map<String, String> params);

        void onDrawClose();
    }


    public int getIconHeight() {
        return iconHeight;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public List<NativeAd> getNativeDataList() {
        return nativeAds;
    }

    public LikeAdManager getNativeLikeData() {
        return nativeLikeData;
    }

    /**
     * Keeps the callback for the later video events, reuses an existing LikeAdManager or creates
     * one, then starts a fresh loader for posId and hands it to the manager; results arrive
     * through NativeLoadListener.
     */
    public void loadAd(final NativeAdCallback callbackL) {
        this.callback = callbackL;
        if (nativeLikeData == null) {
            nativeLikeData = new LikeAdManager();
        }
        NativeAdLoader slotManager = new NativeAdLoader(context, posId);
        slotManager.loadAd(adCount, new NativeLoadListener(this,callbackL));
        nativeLikeData.loadAd(slotManager);

    }

    // The listener is registered under the container's hash code
    public void setAdListener(AdEventListener listener) {
        // Keyed by this container's hash, so it needs a non-null container, which means it must
        // run before destroyAd.
        BitmapCache.requestMap.put(String.valueOf(container.hashCode()),listener);
    }

    public void setNativeLikeData(LikeAdManager nativeLikeData) {
        this.nativeLikeData = nativeLikeData;
    }


}
