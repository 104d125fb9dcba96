package com.mbridge.msdk.out;

import android.content.Context;

import com.mbridge.msdk.mbbid.out.BidManager;

import java.util.Map;

import local.PlaceholderAd;

/**
 * Stand-in for the Mintegral SDK's native ad handler of a bid, which can't be had: bidLoad(token) loads as
 * MBNativeHandler.load does, for a token a bid gave (else onAdLoadError).
 */
public class MBBidNativeHandler extends MBNativeHandler {

    public MBBidNativeHandler(Map<String, Object> properties, Context context) {
        super(properties, context);
    }

    public void bidLoad(final String token) {
        if (!BidManager.tokens.contains(token)) {
            PlaceholderAd.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdLoadError("unknown bid token");
                }
            });
            return;
        }
        load();
    }
}
