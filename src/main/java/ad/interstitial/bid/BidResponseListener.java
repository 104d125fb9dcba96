/*
 * Records the result of a bid request on the shared AdInfo. A successful bid stores a win callback
 * with the bid token and response, plus an integer price; a failed bid sets the price to zero.
 */
package ad.interstitial.bid;

import static com.ad.go.MobvistaAdAdapter.TAG;

import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;

import ad.manager.AdInfo;
import app.util.LogUtils;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public class BidResponseListener implements BidListennning {
    public final AdInfo adInfo;
    public final MBBidRewardVideoHandler rewardHandler;

    public BidResponseListener(RewardVideoManager2 dispatcher, AdInfo adInfo,
        MBBidRewardVideoHandler rewardHandler) {
        this.adInfo = adInfo;
        this.rewardHandler = rewardHandler;
    }

    @Override
    public void onSuccessed(BidResponsed bidResponsed) {
        LogUtils.debug(TAG, StringDecoder2.decode(new byte[]{}, 81));
        String token = bidResponsed.getBidToken();
        // 把竞价价格换算成整数出价
        double price = Float.parseFloat(bidResponsed.getPrice()) * 100.0F * 6.5;
        // The cast truncates toward zero, so 1524.25 becomes 1524.
        int cents = (int)price;
        LogUtils.debug(TAG, StringDecoder2.decode(new byte[]{}, 238) + cents);
        adInfo.setBidWinCallback(new RewardBidWinCallback(this, token, bidResponsed));
        adInfo.setBidPrice(cents);
    }

    @Override
    public void onFailed(String s) {
        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, 225) + s);
        // A zero price is the only record of failure, because no callback is set here.
        adInfo.setBidPrice(0);
    }
}
