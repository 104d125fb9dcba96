package ad.render.express;

import com.qq.e.ads.nativ.NativeExpressADView;

import sdk.core.ad.template.NativeAdRenderer;
import app.core.ui.ViewRemover;

/** Hands a rendered GDT express ad to its renderer: the ready-made view is the whole ad, shown as its media. */
public class ExpressViewBinder {

    public static void attach(NativeAdRenderer renderer, NativeExpressADView view) {
        ViewRemover.removeView(view);
        renderer.setMediaView(view);
    }
}
