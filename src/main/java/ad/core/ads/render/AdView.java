package ad.core.ads.render;

import android.view.ViewGroup;

/** The views a loaded native ad is laid out in, as a native view hands them to the network: the ad's container. */
public class AdView {

    public final ViewGroup adContainer;

    public AdView(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }
}
