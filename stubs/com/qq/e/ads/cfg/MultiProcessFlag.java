package com.qq.e.ads.cfg;

/**
 * Stand-in for the GDT (Tencent ads) SDK's multi-process switch, which can't be had: the stand-ins have no process of
 * their own, so it changes nothing.
 */
public class MultiProcessFlag {

    public static void setMultiProcess(boolean on) {
    }
}
