package com.wvmmku;

/**
 * Stand-in for the bridge to the cash-out module of the SDK's native library, which isn't in the tree and can't be
 * had, nor its server: calls are taken and answered with nothing, and it holds the listener the SDK core gives it,
 * which hears no event.
 */
public final class StatsBridge {

    public interface Listener {
        void onEvent(String key, int value, int sign);
    }

    public static Listener listener;

    private StatsBridge() {
    }

    public static void cashMoney(int type, String first, String second, float amount, int value) {
    }

    public static void refreshCashConfig() {
    }

    public static void wYlxByObst(int domainType) {
    }
}
