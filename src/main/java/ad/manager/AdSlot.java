package ad.manager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import ad.core.ads.render.AdView;

/**
 * A loaded ad of a network, handed back through AdInfo.LoadCallback.onSuccess and kept by NativeAdProxy
 * under its ad's id until it is shown. The native renderers of the networks are AdSlots.
 */
public class AdSlot {

    /** A network's binding of its loaded native ad to the container a native view lays it out in. */
    public interface NativeViewBinder {
        void bind(ViewGroup container, List<View> clickableViews, FrameLayout.LayoutParams layoutParams);
    }

    /** A network's registering of the views a native view lays its ad out in, for its clicks and impression. */
    public interface ViewRegistrarCallback {
        void registerViews(AdView adView, List<View> clickViews, FrameLayout.LayoutParams layoutParams);
    }

    public AdInfo adInfo;

    public AdSlot(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public AdInfo getInfo() {
        return adInfo;
    }

    public int getAdId() {
        return adInfo != null ? adInfo.getId() : -1;
    }

    public String getPosition() {
        return adInfo != null ? adInfo.getPlacement() : "";
    }

    public int getStatus() {
        return adInfo != null ? adInfo.getState() : AdInfo.STATE_IDLE;
    }
}
