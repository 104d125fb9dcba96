/*
 * Acts on the outcome of a Mintegral interstitial bid. On acceptance it loads the ad from the
 * response's bid token through the listener's handler and sends the win notice. On failure it
 * sends a loss notice that gives the bid price as not the highest.
 */
package ad.interstitial.bid;

import ad.manager.AdInfo;
import ad.manager.AdManager;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.util.LogUtils;
import com.ad.go.MobvistaAdAdapter;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidResponsed;

public class InterstitialBidWinCallback  implements AdInfo.AdItemCallback{

    public final InterstitialBidResultListener listener;
    public final BidResponsed responsed;

    public InterstitialBidWinCallback(InterstitialBidResultListener listener, BidResponsed responsed){
        this.listener = listener;
        this.responsed = responsed;
    }

    @Override
    public void onBidAccepted(){
            LogUtils.debug(MobvistaAdAdapter.TAG, StringDecoder2.decode(new byte[] {}, 59) + responsed.getBidToken());
        // The load is started from the same response's token before the win notice goes out, both
        // using the application context.
        listener.handler.loadFromBid(responsed.getBidToken());
        responsed.sendWinNotice(AdManager.getManager().getApplication());
    }

    @Override
    public void onFail(){
            LogUtils.debug(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[] {}, 145));
        // The loss reason is fixed, whatever caused the failure.
        responsed.sendLossNotice(AdManager.getManager().getApplication(), BidLossCode.bidPriceNotHighest());
    }
}
