package com.mbridge.msdk.mbbid.out;

/** Stand-in for the Mintegral SDK's bid listener (its name spelled so), which can't be had. */
public interface BidListennning {
    void onSuccessed(BidResponsed response);

    void onFailed(String message);
}
