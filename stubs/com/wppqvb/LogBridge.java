package com.wppqvb;

/**
 * Stand-in for the bridge to the pvp (player against player) module of the SDK's native library, which isn't in the
 * tree and can't be had, nor its server: calls are taken and answered with nothing, and it holds the listener the
 * SDK core gives it, which hears no event.
 */
public final class LogBridge {

    public interface Listener {
        void onEvent(int event, String payload, String message);
    }

    public static Listener listener;

    private LogBridge() {
    }

    public static void adReport(int value) {
    }

    public static void bindWX(String first, String second, String third) {
    }

    public static void gameStart(String game) {
    }

    public static void login(String first, String second, String third) {
    }
}
