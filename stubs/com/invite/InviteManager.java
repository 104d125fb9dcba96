package com.invite;

/**
 * Stand-in for the invite module's queries of the SDK's native library, which isn't in the tree and can't be had,
 * nor its server: each query is taken and answered with nothing.
 */
public final class InviteManager {

    private InviteManager() {
    }

    public static void queryInviteInfo() {
    }

    public static void queryDevoteList(int page, int pageSize) {
    }

    public static void queryDrawList(int page, int pageSize) {
    }
}
