/*
 * Handles the asynchronous result of a splash bid started by SplashBidManager.requestBid. On
 * success it turns the price string into an integer price, stores the bid token on the manager,
 * and gives the AdInfo a WinNoticeCallback plus that price. On failure the price is set to zero.
 */
package ad.interstitial.bid;

import android.util.Log;

import com.ad.go.MobvistaAdAdapter;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.MBSplashHandler;
import ad.manager.AdInfo;
import app.util.LogUtils;
import app.strings.StringDecoder;
import app.strings.TextDecoder;

public class SplashBidListener implements BidListennning {

    public final AdInfo adInfo;
    public final SplashBidManager manager;
    public final MBSplashHandler handler;

    public SplashBidListener(SplashBidManager manager, AdInfo adInfo, MBSplashHandler handler) {
        this.manager = manager;
        this.adInfo = adInfo;
        this.handler = handler;
    }

    @Override
    public void onSuccessed(BidResponsed bidResponsed) {
        // Float.parseFloat throws on a null or non-numeric price, so none of the steps below would
        // run.
        float pf = Float.parseFloat(bidResponsed.getPrice());
        // Example: price "0.5" gives 100 * 0.5 * 6.5 = 325; the int cast drops any fraction.
        int finalPrice = (int) (100 * pf * 6.5);
        LogUtils.debug(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 148) + finalPrice);
        // The manager keeps one bidToken field, and WinNoticeCallback reads it back from there on
        // a win, so a later successful bid overwrites it.
        SplashBidManager.setBidToken(manager, bidResponsed.getBidToken());
        adInfo.setBidCallback(new WinNoticeCallback(this, bidResponsed));
        adInfo.setBidPrice(finalPrice);
    }

    @Override
    public void onFailed(String s) {
        Log.i(MobvistaAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 96) + s);
        adInfo.setBidPrice(0);
    }
}
