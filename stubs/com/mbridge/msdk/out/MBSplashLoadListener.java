package com.mbridge.msdk.out;

/** Stand-in for the Mintegral SDK's splash load listener, which can't be had. */
public interface MBSplashLoadListener {
    void onLoadSuccessed(MBridgeIds ids, int requestType);

    void onLoadFailed(MBridgeIds ids, String message, int requestType);

    void isSupportZoomOut(MBridgeIds ids, boolean supported);
}
