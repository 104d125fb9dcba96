package ad.template.banner;

import android.content.Context;

import app.ad.core.nativead.view.DefaultAdView;
import sdk.core.ad.template.NativeAdRenderer;

/** The video card (categories 6 to 8): the message card with the ad's video in place of its picture. */
public class VideoAdView extends DefaultAdView {

    public VideoAdView(Context context, NativeAdRenderer renderer) {
        super(context, renderer);
    }
}
