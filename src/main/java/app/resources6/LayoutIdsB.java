package app.resources6;

public final class LayoutIdsB {

    public static final int ID_1;
    public static final int ID_2;
    public static final int ID_3;
    public static final int ID_4;
    public static final int ID_5;
    public static final int ID_6;
    public static final int ID_7;
    public static final int ID_8;
    public static final int ID_9;
    public static final int ID_10;
    public static final int ID_11;
    public static final int ID_12;
    public static final int ID_13;

    static {
        ID_1 = 2131232007;
        ID_2 = 2131232278;
        ID_3 = 2131230937;
        ID_4 = 2131232276;
        ID_5 = 2131232275;
        ID_6 = 2131230853;
        ID_7 = 2131230842;
        ID_8 = 2131232005;
        ID_9 = 2131230949;
        ID_10 = 2131232277;
        ID_11 = 2131232008;
        ID_12 = 2131232010;
        ID_13 = 2131232006;
    }
}
