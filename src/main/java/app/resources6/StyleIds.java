/*
 * One int, assigned in a static block and not inlined.
 */
package app.resources6;

// Resource ID: 2131690224
public final class StyleIds {

    public static final int dialogStyle;

    static { dialogStyle = 2131690224; }
}
