package app.resources.ids4;

// Resource IDs: 2131232240, 2131232218, 2131232207, 2131231053, 2131232223, 2131232219, 2131232242, 2131232236
public final class ResIdHolderC {

    public static final int ID_1;
    public static final int ID_2;
    public static final int ID_3;
    public static final int ID_4;
    public static final int ID_5;
    public static final int ID_6;
    public static final int ID_7;
    public static final int ID_8;

    static {
        ID_1 = 2131232240;
        ID_2 = 2131232218;
        ID_3 = 2131232207;
        ID_4 = 2131231053;
        ID_5 = 2131232223;
        ID_6 = 2131232219;
        ID_7 = 2131232242;
        ID_8 = 2131232236;
    }
}
