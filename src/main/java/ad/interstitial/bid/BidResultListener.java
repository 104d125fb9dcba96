/*
 * Receives the SDK's answer to one bid request and records the result on the AdInfo. A failed bid
 * sets the price to zero. A successful bid converts the returned price to an integer and attaches
 * a BidWinCallback that holds the response and its bid token. That callback keeps a reference to
 * this listener so that a later win can reach its handler.
 */
package ad.interstitial.bid;

import com.ad.go.MobvistaAdAdapter;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.MBBidNativeHandler;

import ad.manager.AdInfo;
import app.util.LogUtils;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

/**
 * 竞价结果回调
 */
public class BidResultListener implements BidListennning {
    /**
     * The ad whose bid price and callback this listener sets.
     */
    public final AdInfo info;
    /**
     * The handler that BidWinCallback uses to start the bid load after a win.
     */
    public final MBBidNativeHandler handler;

    public BidResultListener(NativeAdManager nativeAdManager, AdInfo info, final MBBidNativeHandler handler) {
        this.info = info;
        this.handler = handler;
    }

    @Override
    public void onFailed(String error) {
        LogUtils.debug(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 38) + error);
        info.setBidPrice(0);
    }

    @Override
    public void onSuccessed(final BidResponsed bidResponsed) {
        // Float.parseFloat throws NumberFormatException on a non-numeric price, and the cast
        // truncates toward zero. For example, "2" gives 2*100*6.5 = 1300, and "0.15" gives about
        // 97.5, stored as 97.
        int iBidPrice = (int) (Float.parseFloat(bidResponsed.getPrice()) * 100 * 6.5 );
        LogUtils.debug(MobvistaAdAdapter.TAG, StringDecoder2.decode(new byte[]{}, 152) + iBidPrice +bidResponsed.getCur());

        final String token = bidResponsed.getBidToken();
        info.setBidCallback(new BidWinCallback(this, bidResponsed, token));
        info.setBidPrice(iBidPrice);
    }
}
