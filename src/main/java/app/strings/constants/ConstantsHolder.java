package app.strings.constants;

/**
 * Hidden constant strings. Their text was stripped from the code like the other hidden strings, so each is empty.
 */
public final class ConstantsHolder {

    /** the app key used when none is stored */
    public static final String stringConstant113 = "";
}
