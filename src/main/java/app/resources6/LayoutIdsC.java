package app.resources6;

public final class LayoutIdsC {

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

    static {
        ID_1 = 2131624168;
        ID_2 = 2131623978;
        ID_3 = 2131624172;
        ID_4 = 2131624171;
        ID_5 = 2131623977;
        ID_6 = 2131623965;
        ID_7 = 2131624166;
        ID_8 = 2131623985;
        ID_9 = 2131624173;
        ID_10 = 2131624169;
        ID_11 = 2131624170;
        ID_12 = 2131624167;
    }
}
