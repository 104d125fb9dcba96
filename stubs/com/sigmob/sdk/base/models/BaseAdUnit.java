package com.sigmob.sdk.base.models;

import java.util.UUID;

/** Stand-in for the Sigmob SDK's loaded ad (see com.sigmob.sdk.b): type 1 a reward video, 4 an interstitial. */
public class BaseAdUnit {
    private final int adType;
    private final int creativeType;
    private final Material material = new Material();
    private final String broadcastId = UUID.randomUUID().toString();

    public BaseAdUnit(int adType, int creativeType, int themeData) {
        this.adType = adType;
        this.creativeType = creativeType;
        material.theme_data = themeData;
    }

    public int getAd_type() {
        return adType;
    }

    public int getCreativeType() {
        return creativeType;
    }

    public Material getMaterial() {
        return material;
    }

    public String getBroadcastId() {
        return broadcastId;
    }
}
