/*
 * Holds twenty-one int constants, CODE_01 to CODE_21, declared out of order with values from 0 to
 * 9. Many share a value, so CODE_01, CODE_07 and CODE_21 are all 2 and cannot be told apart by
 * value.
 */
package app.analytics;

public class EventCodes {
    public static final int CODE_01 = 2;
    public static final int CODE_05 = 9;
    public static final int CODE_07 = 2;
    public static final int CODE_09 = 7;
    public static final int CODE_16 = 4;
    public static final int CODE_21 = 2;
    public static final int CODE_10 = 6;
    public static final int CODE_13 = 1;
    public static final int CODE_17 = 1;
    public static final int CODE_11 = 1;
    public static final int CODE_20 = 5;
    public static final int CODE_03 = 3;
    public static final int CODE_08 = 1;
    public static final int CODE_02 = 3;
    public static final int CODE_15 = 8;
    /**
     * CODE_06, CODE_14, CODE_18 and CODE_12 all hold 0, so a zero matches four names.
     */
    public static final int CODE_06 = 0;
    public static final int CODE_14 = 0;
    public static final int CODE_18 = 0;
    public static final int CODE_04 = 4;
    public static final int CODE_19 = 5;
    public static final int CODE_12 = 0;
}
