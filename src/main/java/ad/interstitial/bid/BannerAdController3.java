package ad.interstitial.bid;

import android.content.Context;

import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;

/** Makes the Mintegral reward video handlers of a unit, plain or for a bid (RewardVideoManager2 uses them). */
public class BannerAdController3 {

    public static BannerAdController3 instance;

    public static BannerAdController3 getInstance() {
        if (instance == null) {
            instance = new BannerAdController3();
        }
        return instance;
    }

    public MBRewardVideoHandler createRewardHandler(Context context, String placementId, String unitId) {
        return new MBRewardVideoHandler(context, placementId, unitId);
    }

    public MBBidRewardVideoHandler createBidRewardHandler(Context context, String placementId, String unitId) {
        return new MBBidRewardVideoHandler(context, placementId, unitId);
    }
}
