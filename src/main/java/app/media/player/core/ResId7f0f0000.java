/*
 * Holds one resource id, assigned in the static initializer.
 */
package app.media.player.core;

public final class ResId7f0f0000 {
    public static final int resId;

    static {
        resId = 2131689472;
    }
}
