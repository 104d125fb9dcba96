package com.mbridge.msdk.mbbid.out;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import local.PlaceholderAd;

/**
 * Stand-in for the Mintegral SDK's bidder, which can't be had. bid() answers onSuccessed with the price of a
 * placeholder ad (its eCPM in USD) and a token that the unit's handler loads by, or onFailed for an empty unit id.
 */
public class BidManager {

    /** The tokens bids have handed out: a handler loads only by one of them. */
    public static final Set<String> tokens = new HashSet<>();
    public static int count;

    public final String unitId;
    public BidListennning listener;

    public BidManager(String placementId, String unitId) {
        this.unitId = unitId == null ? "" : unitId;
    }

    public BidManager(BannerBidRequestParams params) {
        this(params.placementId, params.unitId);
    }

    public BidManager(SplashBidRequestParams params) {
        this(params.placementId, params.unitId);
    }

    /** Why a unit's load (by a token a bid gave, or null) gets no ad: null when it gets one. */
    public static String refusal(String unitId, String token) {
        if (unitId.isEmpty()) {
            return "empty unit id";
        }
        return token != null && !tokens.contains(token) ? "unknown bid token" : null;
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    public void bid() {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (unitId.isEmpty()) {
                    listener.onFailed("empty unit id");
                    return;
                }
                String token = "bid-" + unitId + "-" + (++count);
                tokens.add(token);
                String usd = String.format(Locale.US, "%.2f", PlaceholderAd.ECPM / 650.0);
                listener.onSuccessed(new BidResponsed(usd, token));
            }
        });
    }
}
