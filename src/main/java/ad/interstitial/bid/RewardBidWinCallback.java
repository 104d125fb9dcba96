/*
 * Acts on the outcome of a Mintegral reward video bid. On a win it loads the video from the stored
 * bid token through the listener's reward handler and sends the win notice. On failure it sends a
 * loss notice that gives the price as not the highest.
 */
package ad.interstitial.bid;

import static com.ad.go.MobvistaAdAdapter.TAG;

import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidResponsed;

import ad.manager.AdInfo;
import ad.manager.AdManager;
import app.util.LogUtils;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public class RewardBidWinCallback implements AdInfo.AdItemCallback {
    public final BidResponseListener listener;
    public final String bidToken;
    public final BidResponsed responsed;

    public RewardBidWinCallback(BidResponseListener listener, String bidToken, BidResponsed responsed) {
        this.listener = listener;
        this.bidToken = bidToken;
        this.responsed = responsed;
    }

    @Override
    public void onBidWon() {
        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, 195));
        // The token is the one given to the constructor, not read again from the response.
        listener.rewardHandler.loadFromBid(bidToken);
        responsed.sendWinNotice(AdManager.getManager().getApplication());
    }

    @Override
    public void onFail() {
        LogUtils.debug(TAG, StringDecoder2.decode(new byte[]{}, 229));
        // The loss reason is fixed, whatever caused the failure.
        responsed.sendLossNotice(AdManager.getManager().getApplication(), BidLossCode.bidPriceNotHighest());
    }
}
