/*
 * Relays a registered native ad's show, click and error events back to the ad info held by the
 * load callback, logging each one. The listener reaches the ad, the ad info, the feed view and the
 * like-ad manager only through the registrar that created it.
 */
package ad.interstitial.bid;

import android.util.Log;

import ad.nativeloader.NativeAdLoader;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public class NativeAdClickListener implements NativeAdLoader.AdActionListener {
    public final NativeViewRegistrar registrar;

    public NativeAdClickListener(NativeViewRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public void onShow() {
        Log.i(StringDecoder.decode(new byte[]{}, 251), StringDecoder.decode(new byte[]{}, 148));
        registrar.loadCallback.adInfo.reportShow();
    }

    @Override
    public void onClick() {
        Log.i(StringDecoder.decode(new byte[]{}, 144), StringDecoder2.decode(new byte[]{}, 211));
        registrar.loadCallback.adInfo.reportClick();
        // The like dialog opens only on a click, and only when both checks pass: the ad info's
        // type must equal a decoded constant and the native ad's type must be 1. The dialog gets
        // this ad and the callback's like-ad manager.
        if (registrar.loadCallback.adInfo.getType().equals(StringDecoder2.decode(new byte[]{}, 104)) && registrar.nativeAd.getType() == 1) {
            registrar.loadCallback.feedAdView.showLikeDialog(registrar.nativeAd, registrar.loadCallback.likeAdManager);
        }
    }

    @Override
    public void onError() {
        Log.i(StringDecoder2.decode(new byte[]{}, 216), StringDecoder2.decode(new byte[]{}, 72));
    }
}
