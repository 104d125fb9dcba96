package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import local.PlaceholderAd;

/**
 * Stand-in for the GDT (Tencent ads) SDK's loader of self-rendered native ads, which can't be had: loadData(n)
 * answers onADLoaded with n placeholder ads (onNoAD for an empty placement id).
 */
public class NativeUnifiedAD {

    public final String posId;
    public final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId == null ? "" : posId;
        this.listener = listener;
    }

    public void loadData(final int count) {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (posId.isEmpty()) {
                    listener.onNoAD(new AdError(4001, "empty placement id"));
                    return;
                }
                List<NativeUnifiedADData> ads = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    ads.add(new NativeUnifiedADData(posId));
                }
                listener.onADLoaded(ads);
            }
        });
    }
}
