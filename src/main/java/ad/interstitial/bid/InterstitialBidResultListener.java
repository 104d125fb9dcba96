/*
 * Records the result of a Mintegral bid for an interstitial on the request's AdInfo. A failure
 * sets the price to zero. A success stores a scaled integer price and a win callback, which holds
 * this listener so it can later load the interstitial from the bid token through the handler kept
 * here.
 */
package ad.interstitial.bid;

import ad.manager.AdInfo;
import app.strings.StringDecoder;
import app.util.LogUtils;
import com.ad.go.MobvistaAdAdapter;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.newinterstitial.out.MBBidInterstitialVideoHandler;

public class InterstitialBidResultListener implements BidListennning{

    public final AdInfo adInfo;
    public final MBBidInterstitialVideoHandler handler;

    /**
     * The SlotManager argument is not stored; only the request and the handler are kept.
     */
    public InterstitialBidResultListener(SlotManager slotManager, AdInfo request, MBBidInterstitialVideoHandler handler){
        adInfo = request;
        this.handler = handler;
    }

    @Override
    public void onFailed( String id){
            LogUtils.debug(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[] {}, 177) + id);
        // A failed bid leaves a price of zero on the request.
        adInfo.setBidPrice(0);

    }

    @Override
    public void onSuccessed( final BidResponsed standardizeBidResponse){
        // The callback gets this listener for its handler and the response for its token and
        // notices.
        adInfo.setBidWinCallback(new InterstitialBidWinCallback(this, standardizeBidResponse));

        // bid price scaled to an integer value
        int price = (int) (Float.parseFloat(standardizeBidResponse.getPrice()) * 100 * 6.5);
        LogUtils.debug(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[] {}, 74) + price);
        adInfo.setBidPrice(price);
    }
}
