package com.mbridge.msdk.mbbid.out;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Mintegral SDK's bid answer, which can't be had: a price in USD, its token, and the notices. */
public class BidResponsed {

    public final String price;
    public final String bidToken;

    public BidResponsed(String price, String bidToken) {
        this.price = price;
        this.bidToken = bidToken;
    }

    public String getPrice() {
        return price;
    }

    public String getBidToken() {
        return bidToken;
    }

    public String getCur() {
        return "USD";
    }

    public void sendWinNotice(Context context) {
        Log.i("Mintegral", "bid " + bidToken + " won at " + price);
    }

    public void sendLossNotice(Context context, BidLossCode code) {
        Log.i("Mintegral", "bid " + bidToken + " lost at " + price + ", reason " + code.code);
    }
}
