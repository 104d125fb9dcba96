package com.qq.e.ads;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import local.PlaceholderAd;

/**
 * Stand-in for the GDT (Tencent ads) SDK's base of its full-screen ads, which can't be had: the placement id, the
 * price of the loaded ad and the bid result notices, which it logs.
 */
public abstract class LiteAbstractAD {

    public final String posId;
    public final Map<String, Object> extraInfo = new HashMap<>();
    public boolean loaded;

    public LiteAbstractAD(String posId) {
        this.posId = posId == null ? "" : posId;
    }

    /** The loaded ad's price in cents; -1 before it is loaded. */
    public int getECPM() {
        return loaded ? PlaceholderAd.ECPM : -1;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void sendWinNotification(int price) {
        Log.i("GDT", getClass().getSimpleName() + " " + posId + " bid win " + price);
    }

    public void sendLossNotification(int price, int reason, String winner) {
        Log.i("GDT", getClass().getSimpleName() + " " + posId + " bid loss " + price + " " + reason + " " + winner);
    }
}
