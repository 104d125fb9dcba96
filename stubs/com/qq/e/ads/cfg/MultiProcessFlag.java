package com.qq.e.ads.cfg;

/** Stand-in for the GDT (Tencent ads) SDK's multi-process switch, which can't be had. */
public class MultiProcessFlag {

    public static boolean multiProcess;

    public static void setMultiProcess(boolean on) {
        multiProcess = on;
    }
}
