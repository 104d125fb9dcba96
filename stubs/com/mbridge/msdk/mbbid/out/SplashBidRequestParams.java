package com.mbridge.msdk.mbbid.out;

/** Stand-in for the Mintegral SDK's bid request of a splash, which can't be had. */
public class SplashBidRequestParams {

    public final String placementId;
    public final String unitId;

    public SplashBidRequestParams(String placementId, String unitId, boolean canSkip, int orientation, int logoWidth,
                                  int logoHeight) {
        this.placementId = placementId;
        this.unitId = unitId;
    }
}
