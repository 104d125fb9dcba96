/*
 * Keeps one int resource ID, assigned in a static initializer rather than inline.
 */
package app.resources.ids4;

// Resource ID: 2131690258
public final class ResIdHolderA {

    public static final int ID;

    static { ID = 2131690258; }
}
