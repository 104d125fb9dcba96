package com.mbridge.msdk.mbbid.out;

/** Stand-in for the Mintegral SDK's reason of a lost bid, which can't be had. */
public class BidLossCode {

    public final int code;

    public BidLossCode(int code) {
        this.code = code;
    }

    public static BidLossCode bidPriceNotHighest() {
        return new BidLossCode(102);
    }
}
