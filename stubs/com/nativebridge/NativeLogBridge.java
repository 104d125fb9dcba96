package com.nativebridge;

/**
 * Stand-in for the SDK native library's log channel, which isn't in the tree and can't be had: it holds the listener
 * the SDK core gives it; the library's stand-in logs nothing to it.
 */
public final class NativeLogBridge {

    public interface LogListener {
        void log(int level, String tag, String message);
    }

    public static LogListener listener;

    private NativeLogBridge() {
    }
}
