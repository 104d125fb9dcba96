package app.resources6;

public final class LayoutIdsA {

    public static final int ID_1;
    public static final int ID_2;

    static {
        ID_1 = 2131427392;
        ID_2 = 2131427366;
    }
}
