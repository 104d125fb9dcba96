package com.tbmiyy;

/**
 * Stand-in for the bridge to the ad-position core of the SDK's native library, which isn't in the tree and can't
 * be had. It answers plainly: no key is known, no position has an ad, so the callers take their failure paths.
 */
public final class ofcqhl {

    private ofcqhl() {
    }

    /** The normalised form of a position key; "" for a key the core doesn't know. */
    public static String sauruUChhO(String key) {
        return "";
    }

    public static String cjsxEbRTisFVNv(String key) {
        return "";
    }

    public static boolean uizpwLXne(String key) {
        return false;
    }

    public static void VflnrWMjoJCJmRqrAvE(String message) {
    }

    /** The JSON of the ad ready at a position for the given size; "" when there is none. */
    public static String NBWYiCGnmyDxa(String position, int width, int height, int density, int withText, int flag) {
        return "";
    }

    /** Switches the ad-position core on (the game-facing facade's init). */
    public static void hJUjVPwLyPZqcm(boolean enabled) {
    }

    /** Whether the ad at a position may open at the game's level: no position is known. */
    public static boolean PGUBh(String position, int level) {
        return false;
    }

    /** Whether the core has an ad of the type: none is known. */
    public static boolean GozwkiEepfZNnyMKYiQ(String type) {
        return false;
    }
}
