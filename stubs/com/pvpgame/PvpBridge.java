package com.pvpgame;

/**
 * Stand-in for the pvp module's award and ticket calls of the SDK's native library, which isn't in the tree and can't
 * be had, nor its server: each call is taken and answered with nothing.
 */
public final class PvpBridge {

    private PvpBridge() {
    }

    public static void receiveAward(String award) {
    }

    public static void reportTicket(int type, int count) {
    }

    public static void withDraw(String withDraw) {
    }

    public static void withDrawList(int page, int pageSize) {
    }
}
