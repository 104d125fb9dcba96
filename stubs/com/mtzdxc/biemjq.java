package com.mtzdxc;

/**
 * Stand-in for the bridge to the invite module of the SDK's native library, which isn't in the tree and can't be
 * had. Its server isn't either: each call is taken and answered with nothing.
 */
public final class biemjq {

    private biemjq() {
    }

    public static void vGxBWdkrjw(int value) {
    }

    public static void bgnhEwuPfphfsX(String first, String second, String third, String fourth) {
    }

    public static void bdcAoKaElYyHkq() {
    }

    public static void TbdHCKIZrZc() {
    }

    public static void bFINLf(int value) {
    }

    public static void loSvGAsXiD() {
    }

    public static void KounrgzBp() {
    }

    public static void ilBjVQ(int value, float amount) {
    }
}
