package com.reportbridge;

/**
 * Stand-in for the SDK native library's report channel, which isn't in the tree and can't be had: it holds the
 * listener the SDK core gives it; the library's stand-in reports nothing to it.
 */
public final class ReportBridge {

    public interface Listener {
        void onReport(int level, String tag, String message);
    }

    public static Listener listener;

    private ReportBridge() {
    }
}
