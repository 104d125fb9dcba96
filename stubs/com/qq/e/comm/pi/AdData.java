package com.qq.e.comm.pi;

/** Stand-in for the GDT (Tencent ads) SDK's description of a loaded ad, which can't be had. */
public interface AdData {

    /** 1 for an image ad, 2 for a video ad. */
    int getAdPatternType();
}
