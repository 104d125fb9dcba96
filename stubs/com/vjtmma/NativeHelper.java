package com.vjtmma;

/**
 * Stand-in for the SDK native library's signature reader, which isn't in the tree and can't be had: it reads no
 * signature ("").
 */
public final class NativeHelper {

    private NativeHelper() {
    }

    public static String getAppSignature() {
        return "";
    }
}
