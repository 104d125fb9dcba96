/*
 * Receives the auction result for a bidding ad. onWin shows the listener's renderer, and onFail
 * sends the SDK a loss notification for the view.
 */
package ad.interstitial.bid;

import com.qq.e.ads.nativ.NativeExpressADView;

import app.util.LogUtils;
import app.helper.ValueUtils;
import ad.manager.AdInfo;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public class LossNoticeCallback implements AdInfo.AdItemCallback {

    public final AdLoadListener listener;
    public final NativeExpressADView adView;

    public LossNoticeCallback(AdLoadListener adLoadListener, NativeExpressADView adView) {
        this.listener = adLoadListener;
        this.adView = adView;
    }

    @Override
    public void onWin() {
        LogUtils.debug(StringDecoder.decode(new byte[]{},112), StringDecoder.decode(new byte[]{},255));
        listener.adInfo.showRenderer(listener.renderer);
    }

    @Override
    public void onFail() {
        LogUtils.debug(StringDecoder2.decode(new byte[]{},158), StringDecoder.decode(new byte[]{},65));
        // The price sent is ValueUtils.randomUpscale applied to this view's own eCPM, with 1 as
        // the second argument. The same call is used in NativeAdLoader.releaseAd.
        adView.sendLossNotification(ValueUtils.randomUpscale(adView.getECPM()), 1, StringDecoder2.decode(new byte[]{},118));
    }
}
