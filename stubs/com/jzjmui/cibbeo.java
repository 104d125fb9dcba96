package com.jzjmui;

/**
 * Stand-in for the SDK native library's bridge to its online switches, which isn't in the tree and can't be
 * had. It knows no switch, so its callers (the spending limit, app.ui.dialog2.QuotaLimiter) go by their other
 * settings.
 */
public final class cibbeo {

    private cibbeo() {
    }

    /** The value of the online switch; null for a switch the core doesn't know. */
    public static String jdRqTr(String key) {
        return null;
    }
}
