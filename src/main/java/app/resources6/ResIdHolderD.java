package app.resources6;

// Resource ID: 2131690224
public final class ResIdHolderD {

    public static final int ID;

    static { ID = 2131690224; }
}
