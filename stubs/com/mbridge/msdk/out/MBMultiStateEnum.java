package com.mbridge.msdk.out;

/** Stand-in for the Mintegral SDK's on/off state of a native advanced ad's controls, which can't be had. */
public enum MBMultiStateEnum {
    positive, negative
}
