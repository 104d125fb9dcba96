/*
 * Holds one resource id, assigned in the static initializer.
 */
package app.media.player.core;

public final class ResId7f0e0141 {
    public static final int resId;

    static {
        resId = 2131624257;
    }
}
