/*
 * Holds two int IDs set in the static block, so they are not compile-time constants and are not
 * inlined into callers.
 */
package app.resources.ids4;

// Resource IDs: 2131427738, 2131427371
public final class ResIdHolderB {

    public static final int dialogLayout;
    public static final int ID_2;

    static {
        dialogLayout = 2131427738;
        ID_2 = 2131427371;
    }
}
