package com.bwspap;

/**
 * Stand-in for the SDK native library's address bridge, which isn't in the tree and can't be had. The library
 * keeps the server hosts; this stand-in knows none, so an address is the base it is given with the path joined.
 */
public final class fathgu {

    private fathgu() {
    }

    /** The address of a path on the server the base names. */
    public static String kmES(String base, String path) {
        return base + path;
    }

    /** Starts the bridge (the game-facing facade's init): nothing to start here. */
    public static void DaMAhJ() {
    }

    /** The library's mark added to the update parameters: none known. */
    public static String BhlKy() {
        return "";
    }
}
