package com.qq.e.ads.interstitial2;

import java.util.Map;

/** Stand-in for the GDT (Tencent ads) SDK's reward listener of a full-screen interstitial, which can't be had. */
public interface ADRewardListener {
    void onReward(Map<String, Object> info);
}
