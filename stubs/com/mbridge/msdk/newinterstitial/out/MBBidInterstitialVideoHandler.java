package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

/**
 * Stand-in for the Mintegral SDK's interstitial of a bid, which can't be had: loadFromBid(token) loads as
 * MBNewInterstitialHandler.load does, for a token a bid gave; showFromBid shows as show does.
 */
public class MBBidInterstitialVideoHandler extends MBNewInterstitialHandler {

    public MBBidInterstitialVideoHandler(Context context, String placementId, String unitId) {
        super(context, placementId, unitId);
    }

    public void loadFromBid(String token) {
        request(token);
    }

    public void showFromBid() {
        show();
    }

    public boolean isBidReady() {
        return ready;
    }
}
