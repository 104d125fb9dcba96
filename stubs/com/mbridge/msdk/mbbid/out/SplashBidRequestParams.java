package com.mbridge.msdk.mbbid.out;

/** Stand-in for the Mintegral SDK's bid request of a splash, which can't be had. */
public class SplashBidRequestParams {

    public final String placementId;
    public final String unitId;
    public final boolean canSkip;
    public final int orientation;
    public final int logoWidth;
    public final int logoHeight;

    public SplashBidRequestParams(String placementId, String unitId, boolean canSkip, int orientation, int logoWidth,
                                  int logoHeight) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.canSkip = canSkip;
        this.orientation = orientation;
        this.logoWidth = logoWidth;
        this.logoHeight = logoHeight;
    }
}
