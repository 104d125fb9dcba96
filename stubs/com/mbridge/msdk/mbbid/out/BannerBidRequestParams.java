package com.mbridge.msdk.mbbid.out;

/** Stand-in for the Mintegral SDK's bid request of a banner, which can't be had. */
public class BannerBidRequestParams {

    public final String placementId;
    public final String unitId;

    public BannerBidRequestParams(String placementId, String unitId, int width, int height) {
        this.placementId = placementId;
        this.unitId = unitId;
    }
}
