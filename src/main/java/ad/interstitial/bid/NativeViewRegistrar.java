/*
 * Binds a native ad to host views on request by registering the parent and clickable views with
 * the ad. The attached click listener gets this registrar, so it reports show and click events
 * through the load callback's ad info.
 */
package ad.interstitial.bid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.manager.AdSlot.NativeViewBinder;
import ad.nativeloader.NativeAd;

import java.util.List;

/**
 * 注册views
 */
public class NativeViewRegistrar implements NativeViewBinder {
    public final NativeAdLoadCallback loadCallback;
    public final NativeAd nativeAd;

    public NativeViewRegistrar(NativeAdLoadCallback loadCallback, NativeAd nativeAd) {
        this.loadCallback = loadCallback;
        this.nativeAd = nativeAd;
    }

    @Override
    public void bindViews(ViewGroup parent, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        nativeAd.registerView(parent, clickViews, new NativeAdClickListener(this));
    }
}
