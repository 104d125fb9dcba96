/*
 * Reports the final auction outcome for one successful bid back to the SDK. onFail sends a loss
 * notice with the not-highest-price code. onBidWin sends a win notice and then calls bidLoad with
 * the saved token on the owning listener's handler. That handler is the one whose load listener
 * loadBidNativeAd set up.
 */
package ad.interstitial.bid;

import com.ad.go.MobvistaAdAdapter;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidResponsed;

import ad.manager.AdInfo;
import ad.manager.AdManager;
import app.util.LogUtils;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

/**
 * 竞价结果回调
 */
public class BidWinCallback implements AdInfo.AdItemCallback {
    /**
     * Token from the winning BidResponsed; bidLoad uses it to load the ad that this bid refers to.
     */
    public final String bidToken;
    public final BidResponsed responsed;
    public final BidResultListener owner;

    public BidWinCallback(BidResultListener owner, BidResponsed responsed, String bidToken) {
        this.owner = owner;
        this.responsed = responsed;
        this.bidToken = bidToken;
    }


    @Override
    public void onFail() {
        LogUtils.debug(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 129));
        responsed.sendLossNotice(AdManager.getManager().getApplication(), BidLossCode.bidPriceNotHighest());
    }

    @Override
    public void onBidWin() {
        LogUtils.debug(MobvistaAdAdapter.TAG, StringDecoder2.decode(new byte[]{}, 140));
        responsed.sendWinNotice(AdManager.getManager().getApplication());
        // Runs after the win notice is sent. This is the only place in these files that starts
        // loading a bid ad, so no renderer is built for a bid that never wins.
        owner.handler.bidLoad(bidToken);
    }
}
