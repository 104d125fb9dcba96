/*
 * Each loaded GDT ad is kept in a map keyed by its AdInfo id, so later calls that get only the
 * AdInfo (release after a lost bid, close, destroy) can find its data. loadAd fills a renderer and
 * either shows it at once or, for a bid, hands over the eCPM and waits for the bid callback. When
 * the core places the ad, the renderer's view binder calls bindAd with the target group and its
 * clickable views.
 */
package ad.interstitial.bid;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.List;

import sdk.core.ad.template.NativeAdRenderer;
import ad.manager.AdInfo;
import ad.manager.AdManager;
import ad.manager.AdSlot;
import app.helper.ValueUtils;
import app.util.LogUtils;

/**
 * GDT self-rendered native ads: loads one NativeUnifiedAD for the ad and hands the core a renderer with its texts and
 * images; bound to a native view's container it reports exposure and clicks (and a bid's win). A bid waits for the
 * price's result; a timeout reports the loss, a close destroys the ad.
 */
public class NativeAdBinder {

    public static final String TAG = "GdtNative";

    /**
     * Loaded ad data by AdInfo id. Entries leave on destroy, release or close. A second load with
     * the same id replaces the earlier entry.
     */
    public final SparseArray<NativeUnifiedADData> ads = new SparseArray<>();

    public void loadAd(final AdInfo adInfo) {
        // One ad is requested for the position id with loadData(1), and the answer arrives in this
        // listener.
        new NativeUnifiedAD(AdManager.getManager().getApplication(), adInfo.getPosId(), new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty list counts as a load failure with an empty code.
                if (list == null || list.isEmpty()) {
                    adInfo.onLoadFail("", "no ad");
                    return;
                }
                // Only the first ad is used, even if more came back.
                final NativeUnifiedADData data = list.get(0);
                ads.put(adInfo.getId(), data);
                final NativeAdRenderer renderer = new NativeAdRenderer(AdManager.getManager().getApplication(), adInfo);
                renderer.setTitle(data.getTitle());
                renderer.setDescription(data.getDesc());
                renderer.setIconUrl(data.getIconUrl());
                renderer.setImageUrls(data.getImgList());
                renderer.setViewBinder(new AdSlot.NativeViewBinder() {
                    @Override
                    public void bind(ViewGroup group, List<View> clickableViews, FrameLayout.LayoutParams layoutParams) {
                        bindAd(adInfo, data, group, clickableViews, layoutParams);
                    }
                });
                // Destroying frees the GDT data and drops the map entry, so a later release or
                // close finds no data and skips the SDK calls.
                adInfo.setDestroyCallback(new AdInfo.AdCallback() {
                    @Override
                    public void onDestroy() {
                        data.destroy();
                        ads.remove(adInfo.getId());
                    }
                });
                // For a bid the renderer is held back: success shows it, and failure releases the
                // ad, which sends a loss notice. The ad's eCPM is handed to the AdInfo as its bid
                // value.
                if (adInfo.isBidding()) {
                    adInfo.setBidCallback(new AdInfo.AdItemCallback() {
                        @Override
                        public void onSuccess() {
                            adInfo.showRenderer(renderer);
                        }

                        @Override
                        public void onFail() {
                            releaseAd(adInfo);
                        }
                    });
                    adInfo.setEcpm(data.getECPM());
                } else {
                    adInfo.showRenderer(renderer);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.debugMessage(TAG, "no ad " + adError.getErrorCode() + " " + adError.getErrorMsg());
                adInfo.onLoadFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
            }
        }).loadData(1);
    }

    public final void bindAd(final AdInfo adInfo, NativeUnifiedADData data, ViewGroup group, List<View> clickableViews,
                             FrameLayout.LayoutParams layoutParams) {
        // The SDK's container fills the group (-1 is MATCH_PARENT), and the ad is bound into it
        // with the clickable views and layout params the core supplies.
        NativeAdContainer container = new NativeAdContainer(group.getContext());
        group.addView(container, new FrameLayout.LayoutParams(-1, -1));
        // The listener is set before binding, so events raised once the ad is on view reach the
        // AdInfo.
        data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                adInfo.onExposed();
            }

            @Override
            public void onADClicked() {
                adInfo.onClicked();
            }

            @Override
            public void onADError(AdError adError) {
                adInfo.onError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
            }

            @Override
            public void onADStatusChanged() {
            }
        });
        data.bindAdToView(group.getContext(), container, layoutParams, clickableViews);
        // A bidding ad sends its win notice with its own eCPM only once it is bound to a view, not
        // when it loads.
        if (adInfo.isBidding()) {
            data.sendWinNotification(data.getECPM());
        }
    }

    /** The ad timed out: a bid reports its loss. */
    public void releaseAd(AdInfo adInfo) {
        // The loss notice quotes ValueUtils.randomUpscale of the ad's eCPM, with 1 and an empty
        // string passed as they stand. The map entry is removed even for a non-bidding ad, but the
        // data is not destroyed here.
        NativeUnifiedADData data = ads.get(adInfo.getId());
        if (adInfo.isBidding() && data != null) {
            data.sendLossNotification(ValueUtils.randomUpscale(data.getECPM()), 1, "");
        }
        ads.remove(adInfo.getId());
    }

    /** The ad is closed: it is destroyed. */
    public void onAdStart(AdInfo adInfo) {
        // The ad is destroyed and forgotten if it is still held. The closed event is reported in
        // any case, even for an id that is not in the map.
        NativeUnifiedADData data = ads.get(adInfo.getId());
        if (data != null) {
            data.destroy();
            ads.remove(adInfo.getId());
        }
        adInfo.onClosed();
    }
}
