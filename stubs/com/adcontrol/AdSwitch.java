package com.adcontrol;

/**
 * Stand-in for the SDK native library's per-position ad switch, which isn't in the tree and can't be had: it knows
 * no position that is switched off.
 */
public final class AdSwitch {

    private AdSwitch() {
    }

    public static boolean isDisabled(String adId) {
        return false;
    }
}
