package com.zvnrnl;

/**
 * Stand-in for the SDK native library's report queue bridge, which isn't in the tree and can't be had, nor the
 * server it sends to: a report is taken and answered with nothing.
 */
public final class mivxnq {

    private mivxnq() {
    }

    public static void qauaFw(int type, String data) {
    }
}
