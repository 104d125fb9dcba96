/*
 * Shared constants: an unset code of -1, a false flag, and three String constants that are all
 * null.
 */
package app.ui.resources;

public final class Constants {
    public static final int unsetCode = -1;
    public static final boolean disabledFlag = false;
    public static final String emptyString = null;
    public static final String nullText = null;
    public static final String blankString = null;
}
