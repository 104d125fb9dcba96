/*
 * Twelve ints are assigned in the static block below. As blank finals they are not compile-time
 * constants. Callers read them from this class at run time instead of copying them in.
 */
package app.resources6;

public final class StringIds {

    /**
     * The hint fields come in prefix and suffix pairs, one pair per hint.
     */
    public static final int hintOnePrefix;
    public static final int hintOneSuffix;
    public static final int hintTwoPrefix;
    public static final int hintTwoSuffix;
    public static final int hintThreePrefix;
    public static final int hintThreeSuffix;
    /**
     * Each Empty/Filled pair is two separate ids.
     */
    public static final int defaultTextEmpty;
    public static final int defaultTextFilled;
    public static final int shortTextEmpty;
    public static final int shortTextFilled;
    public static final int cancelPositiveText;
    public static final int cancelNegativeText;

    static {
        hintOnePrefix = 2131624168;
        hintOneSuffix = 2131623978;
        hintTwoPrefix = 2131624172;
        hintTwoSuffix = 2131624171;
        hintThreePrefix = 2131623977;
        hintThreeSuffix = 2131623965;
        defaultTextEmpty = 2131624166;
        defaultTextFilled = 2131623985;
        shortTextEmpty = 2131624173;
        shortTextFilled = 2131624169;
        cancelPositiveText = 2131624170;
        cancelNegativeText = 2131624167;
    }
}
