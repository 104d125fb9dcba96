package com.qq.e.ads.cfg;

/** Stand-in for the GDT (Tencent ads) SDK's choice of asking before an app download, which can't be had. */
public enum DownAPPConfirmPolicy {
    NOConfirm
}
