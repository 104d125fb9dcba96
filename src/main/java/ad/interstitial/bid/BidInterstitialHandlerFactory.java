package ad.interstitial.bid;

import android.app.Activity;

import com.mbridge.msdk.newinterstitial.out.MBBidInterstitialVideoHandler;

/** Makes the Mintegral interstitial handler of a unit for a bid (SlotManager uses it). */
public class BidInterstitialHandlerFactory {

    public static BidInterstitialHandlerFactory instance;

    public static BidInterstitialHandlerFactory getInstance() {
        if (instance == null) {
            instance = new BidInterstitialHandlerFactory();
        }
        return instance;
    }

    public MBBidInterstitialVideoHandler createHandler(Activity activity, String placementId, String unitId) {
        return new MBBidInterstitialVideoHandler(activity, placementId, unitId);
    }
}
