/*
 * Binder installed on the renderer after a successful render. When it is given a container, it
 * sends the win notification, drops the view from the loader's map and waits for layout to record
 * the container width.
 */
package ad.interstitial.bid;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

import ad.manager.AdSlot;

public class WinNoticeListener implements AdSlot.NativeViewBinder {

    public final AdLoadListener adLoadListener;
    public final NativeExpressADView adView;

    public WinNoticeListener(AdLoadListener adLoadListener, NativeExpressADView adView) {
        this.adLoadListener = adLoadListener;
        this.adView = adView;
    }

    @Override
    public void bind(ViewGroup group, List<View> clickableViews, FrameLayout.LayoutParams layoutParams) {
        // A null container does nothing: no win notice is sent and the map entry stays.
        if (group != null) {
            // The price is read from the map entry under the AdInfo id. That entry is removed on
            // the next line, so it must still be present when bind runs.
            adView.sendWinNotification(((NativeExpressADView) NativeAdLoader.getAdViews(adLoadListener.loader).get(adLoadListener.adInfo.getId())).getECPM());
            // Removing the entry also stops releaseAd from sending a loss notice for this ad
            // later.
            NativeAdLoader.getAdViews(adLoadListener.loader).remove(adLoadListener.adInfo.getId());

            ViewTreeObserver treeObserver = group.getViewTreeObserver();
            treeObserver.addOnGlobalLayoutListener(new ViewLayoutListener(this, group));
        }
    }
}
