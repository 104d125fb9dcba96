/*
 * Three ints assigned once in a static block, so they are not inlined into callers.
 */
package app.resources6;

public final class DrawableIds {

    public static final int iconFlag3;
    public static final int iconFlag2;
    public static final int iconFlag1;

    static {
        iconFlag3 = 2131165601;
        iconFlag2 = 2131165600;
        iconFlag1 = 2131165599;
    }
}
