package com.mbridge.msdk.out;

/** Stand-in for the Mintegral SDK's ids of an ad in its callbacks, which can't be had. */
public class MBridgeIds {

    public final String unitId;

    public MBridgeIds(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitId() {
        return unitId;
    }
}
