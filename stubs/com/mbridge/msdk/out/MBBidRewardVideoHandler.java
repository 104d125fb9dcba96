package com.mbridge.msdk.out;

import android.content.Context;

/**
 * Stand-in for the Mintegral SDK's reward video of a bid, which can't be had: loadFromBid(token) loads as
 * MBRewardVideoHandler.load does, for a token a bid gave; showFromBid shows as show does.
 */
public class MBBidRewardVideoHandler extends MBRewardVideoHandler {

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        super(context, placementId, unitId);
    }

    public void loadFromBid(String token) {
        request(token);
    }

    public void showFromBid(String userId, String extra) {
        show(userId, extra);
    }
}
