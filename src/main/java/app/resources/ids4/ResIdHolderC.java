/*
 * Holds eight int IDs: six named after views (icon, title, message, confirm, cancel, tip text) and
 * two numbered ones. All are assigned once in the static block.
 */
package app.resources.ids4;

// Resource IDs: 2131232240, 2131232218, 2131232207, 2131231053, 2131232223, 2131232219, 2131232242, 2131232236
public final class ResIdHolderC {

    public static final int iconView;
    public static final int titleView;
    public static final int messageView;
    public static final int confirmView;
    public static final int cancelView;
    public static final int tipTextView;
    public static final int ID_7;
    public static final int ID_8;

    static {
        // Because these are assigned here rather than inline, they are not compile-time constants
        // and cannot serve as switch case labels.
        iconView = 2131232240;
        titleView = 2131232218;
        messageView = 2131232207;
        confirmView = 2131231053;
        cancelView = 2131232223;
        tipTextView = 2131232219;
        ID_7 = 2131232242;
        ID_8 = 2131232236;
    }
}
