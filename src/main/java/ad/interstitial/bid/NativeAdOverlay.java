/*
 * Shows a GDT native ad as a full-window interstitial over the current activity. load initializes
 * the SDK, inflates and attaches the layout, requests one ad, fetches its image through
 * BitmapCache and then shows it with a countdown. Each outcome ends in closeAd, which reports
 * closed or error on the AdInfo and removes the layout. When adInfo is null, events go to
 * AdInfo.report with the ad id instead. The shared instance holds all state (layout views, loading
 * and exposure flags), so a second load replaces the views held from the first.
 */
package ad.interstitial.bid;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.countdown.CountDownView;

import java.util.ArrayList;
import java.util.List;

import ad.manager.AdInfo;
import ad.manager.AdManager;
import image.cache.BitmapCache;
import app.util.LogUtils;
import app.core.ui.ViewRemover;
import ad.res.R;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public class NativeAdOverlay {
    /**
     * Set by every constructor call, so a directly constructed object also becomes the shared one.
     */
    public static NativeAdOverlay INSTANCE = null;

    public NativeAdOverlay() {
        INSTANCE = this;
    }

    // The constructor registers the new object as the shared instance.
    public static NativeAdOverlay getInstance(){
        if(INSTANCE == null){
            new NativeAdOverlay();
        }
        return INSTANCE;
    }

    /**
     * When null, each event falls back to AdInfo.report with adId instead of calling an AdInfo.
     */
    public AdInfo adInfo = null;


    /**
     * True when ViewRemover.hasNotch reports a notch on the activity. showAd then puts the image
     * in mainImage rather than secondaryImage.
     */
    public boolean isFullScreen;
    public String adId;
    /**
     * Set by load and cleared by release.
     */
    public boolean loading = false;
    /**
     * Set on exposure and cleared by a positive close. A tap on the countdown closes with this
     * value, so a tap before exposure reports an error and a tap after it a normal close.
     */
    public boolean isExposed = false;

    public LinearLayout rootLayout;
    public RelativeLayout contentLayout;
    public ImageView secondaryImage;
    public ImageView mainImage;
    public CountDownView countDownView;

    /**
     * The SDK is initialized and the layout attached before the request, because countDownView,
     * found by attachToActivity, is used right after loadData.
     */
    public void load(final String adId, String appId, String spot){
        loading = true;
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 9));

        SdkInitializer.initSdk(appId);
        attachToActivity(AdManager.getManager().getCurrentActivity());

        this.adId = adId;
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(AdManager.getManager().getApplication(),
                adId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 169),
                        StringDecoder.decode(new byte[]{}, 206));
                // Only the first ad counts. A null or empty list, or a null first item, closes the
                // ad as an error.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    AdInfo.report(StringDecoder2.decode(new byte[]{}, 113),
                            AdInfo.Slot.LOADED, adId);
                    final NativeUnifiedADData data = list.get(0);
                    // The image URL comes from getImgUrl, or else from the first entry of
                    // getImgList. With neither, the ad closes as an error without fetching
                    // anything.
                    String url;
                    if(data.getImgUrl() != null){
                        url = data.getImgUrl();
                    } else {
                        if (data.getImgList().size() > 0 && data.getImgList().get(0) != null) {
                            url = data.getImgList().get(0);
                        } else {
                            LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 242),
                                    StringDecoder.decode(new byte[]{}, 167));
                            closeAd(false);
                            return;
                        }
                    }
                    BitmapCache iconLoader = BitmapCache.getShared();
                    // The bitmap arrives asynchronously. Only then is the ad marked loaded and
                    // shown; a failed fetch closes it as an error.
                    iconLoader.loadBitmap(AdManager.getManager().getApplication(), url, new BitmapCache.BitmapCallback() {
                        @Override
                        public void onBitmapLoaded(String url, Bitmap resource) {
                            LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 176),
                                    StringDecoder2.decode(new byte[]{}, 35));
                            if(adInfo != null){
                                adInfo.markLoaded();
                            } else {
                                AdInfo.report(StringDecoder2.decode(new byte[]{}, 99),
                                        AdInfo.Slot.IMAGE_LOADED, adId);
                            }
                            showAd(data, resource);
                        }
                        @Override
                        public void onBitmapError(String url, String error) {
                            LogUtils.d(StringDecoder2.decode(new byte[]{}, 204),
                                    StringDecoder.decode(new byte[]{}, 10));
                            closeAd(false);
                        }
                    });
                } else {
                    closeAd(false);
                }
            }
            @Override
            public void onNoAD(AdError adError) {
                String message = StringDecoder2.decode(new byte[]{}, 2)
                        + adError.getErrorCode() + StringDecoder2.decode(new byte[]{}, 50)
                        + adError.getErrorMsg();
                LogUtils.d(StringDecoder.decode(new byte[]{}, 24), message);
                if(adInfo != null){
                    adInfo.onLoadFailed("" + adError.getErrorCode(), adError.getErrorMsg());
                } else {
                    AdInfo.report(StringDecoder2.decode(new byte[]{}, 229),
                            AdInfo.Slot.NO_AD, adId);
                }
                closeAd(false);
            }
        });
        // loadData(1) asks for a single ad.
        nativeUnifiedAD.loadData(1);
        countDownView.bringToFront();
    }

    /**
     * showAd checks rootLayout, so an image that arrives after release shows nothing.
     */
    public void release() {
        loading = false;
        ViewRemover.removeView(rootLayout);
        rootLayout = null;
    }

    /**
     * Inflates the interstitial layout, adds it over the activity's content at full size, and
     * finds its views. When the countdown finishes, the ad closes as a normal close.
     */
    public final void attachToActivity(Activity activity){
        isFullScreen = ViewRemover.hasNotch(activity);
        rootLayout = (LinearLayout) activity.getLayoutInflater()
                .inflate(R.layout.native_interstitial, null);
        activity.addContentView(rootLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout = rootLayout.findViewById(R.id.content_layout);
        countDownView = rootLayout.findViewById(R.id.count_down);
        secondaryImage = rootLayout.findViewById(R.id.secondary_image);
        mainImage = rootLayout.findViewById(R.id.main_image);

        countDownView.setCountDownTimerListener(new CountDownView.CountDownTimerListener() {
            @Override
            public void onStartCount() {
                LogUtils.debug(StringDecoder2.decode(new byte[]{}, 80),
                        StringDecoder2.decode(new byte[]{}, 229));
            }
            @Override
            public void onFinishCount() {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 88), StringDecoder.decode(new byte[]{}, 130));
                closeAd(true);
            }
        });
        bindCloseClick();
    }

    /**
     * A tap on the countdown closes the ad, and isExposed decides whether that counts as a close
     * or an error.
     */
    public final void bindCloseClick(){
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd(isExposed);
            }
        });
    }


    /**
     * When positive is true, onClosed is reported and isExposed is reset; when false, an error
     * with empty code and message is reported. Either way the AdInfo is marked closed and the
     * layout removed. With a null adInfo, only the layout goes.
     */
    public final void closeAd(boolean positive){
        if (adInfo != null){
            if(positive){
                adInfo.onClosed();
                isExposed = false;
            } else {
                adInfo.onError("", "");
            }
            adInfo.markClosed();
        }
        release();
    }

    public final void showAd(NativeUnifiedADData data, Bitmap icon) {
        // The layout is gone when the ad closed before its image arrived, so nothing is shown.
        if (rootLayout == null){
            return;
        }
        // The countdown starts and is raised above the ad views so it stays tappable.
        countDownView.start();
        countDownView.bringToFront();

        String message = StringDecoder.decode(new byte[]{}, 169) + isFullScreen;
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 52), message);

        ImageView imageView = isFullScreen ? mainImage : secondaryImage;
        imageView.setImageBitmap(icon);
        // INVISIBLE hides the content layout but keeps its space in the layout.
        contentLayout.setVisibility(View.INVISIBLE);

        NativeAdContainer container = rootLayout.findViewById(R.id.ad_container);
        // The container, both images and the click area are all clickable, whichever image holds
        // the bitmap.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(container);
        clickableViews.add(mainImage);
        clickableViews.add(secondaryImage);
        clickableViews.add(rootLayout.findViewById(R.id.click_area));
        if(adInfo != null){
            adInfo.markShown();
        }
        // Bound to the current activity, with null layout params.
        data.bindAdToView(AdManager.getManager().getCurrentActivity(), container, null, clickableViews);
        data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                // Exposure is recorded before it is reported, so a later countdown tap closes as a
                // normal close.
                isExposed = true;
                if(adInfo != null){
                    adInfo.onExposed();
                } else {
                    AdInfo.report(StringDecoder.decode(new byte[]{}, 16),
                            AdInfo.Slot.EXPOSED, adId);
                }
            }
            @Override
            public void onADClicked() {
                if(adInfo != null){
                    adInfo.onClicked();
                } else {
                    AdInfo.report(StringDecoder2.decode(new byte[]{}, 10),
                            AdInfo.Slot.CLICKED, adId);
                }
            }
            @Override
            public void onADError(AdError adError) {
                // Errors are not reported when there is no AdInfo.
                if(adInfo != null){
                    adInfo.onError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }
            @Override
            public void onADStatusChanged() {}
        });
    }
}
