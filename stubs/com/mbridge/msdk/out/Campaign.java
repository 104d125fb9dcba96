package com.mbridge.msdk.out;

/** Stand-in for the Mintegral SDK's native ad (its texts, icon and image), which can't be had. */
public class Campaign {

    public final String unitId;

    public Campaign(String unitId) {
        this.unitId = unitId;
    }

    public String getAppName() {
        return "Mintegral native";
    }

    public String getAppDesc() {
        return "placeholder ad " + unitId;
    }

    public String getIconUrl() {
        return System.getProperty("ad.creative.url", "");
    }

    public String getImageUrl() {
        return System.getProperty("ad.creative.url", "");
    }

    /** 1: an image ad. */
    public int getType() {
        return 1;
    }
}
