package app.resources6;

public final class DimenIds {

    public static final int DIMEN_1;
    public static final int DIMEN_2;
    public static final int DIMEN_3;

    static {
        DIMEN_1 = 2131165601;
        DIMEN_2 = 2131165600;
        DIMEN_3 = 2131165599;
    }
}
