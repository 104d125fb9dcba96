/*
 * Two ints, set once in a static block at class load.
 */
package app.resources6;

public final class LayoutIds {

    public static final int activityLayout;
    public static final int dialogLayout;

    static {
        activityLayout = 2131427392;
        dialogLayout = 2131427366;
    }
}
