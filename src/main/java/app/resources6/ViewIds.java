/*
 * Thirteen view ints are each assigned once in the static block below. Being blank finals, they
 * are read from this class at run time, so callers don't hold copies of them. The dialog* fields
 * are a separate set from the button fields declared above them.
 */
package app.resources6;

public final class ViewIds {

    public static final int rootViewId;
    public static final int firstHint;
    public static final int secondHint;
    public static final int thirdHint;
    public static final int agreementText;
    public static final int closeButton;
    public static final int negativeButton;
    public static final int positiveButton;
    public static final int ageTipsIcon;
    public static final int dialogText;
    public static final int dialogPositiveBtn;
    public static final int dialogNegativeBtn;
    public static final int dialogCloseIcon;

    static {
        rootViewId = 2131232007;
        firstHint = 2131232278;
        secondHint = 2131230937;
        thirdHint = 2131232276;
        agreementText = 2131232275;
        closeButton = 2131230853;
        negativeButton = 2131230842;
        positiveButton = 2131232005;
        ageTipsIcon = 2131230949;
        dialogText = 2131232277;
        dialogPositiveBtn = 2131232008;
        dialogNegativeBtn = 2131232010;
        dialogCloseIcon = 2131232006;
    }
}
