package com.mbridge.msdk.out;

/** Stand-in for the Mintegral SDK's ids of an ad in its callbacks, which can't be had. */
public class MBridgeIds {

    public final String placementId;
    public final String unitId;

    public MBridgeIds(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getUnitId() {
        return unitId;
    }
}
