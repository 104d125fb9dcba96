package app.media.player.core;

public final class DrawableIds {

    public static final int drawable7f0804a4;
    public static final int drawable7f0804fc;
    public static final int drawable7f080491;
    public static final int drawable7f0805db;
    public static final int drawable7f08051b;
    public static final int drawable7f08049f;
    public static final int drawable7f0804a2;
    public static final int drawable7f080151;
    public static final int drawable7f0804a3;
    public static final int drawable7f08049d;
    public static final int drawable7f08049c;
    public static final int drawable7f08014f;
    public static final int drawable7f0800b8;
    public static final int drawable7f080157;
    public static final int drawable7f0805f0;
    public static final int drawable7f080153;
    public static final int drawable7f08049e;
    public static final int drawable7f08049a;
    public static final int drawable7f0804a1;
    public static final int drawable7f0804a0;
    public static final int drawable7f0805d7;
    public static final int drawable7f08060f;
    public static final int drawable7f08049b;
    public static final int drawable7f080159;

    static {
        drawable7f0804a4 = 2131231908;
        drawable7f0804fc = 2131231996;
        drawable7f080491 = 2131231889;
        drawable7f0805db = 2131232219;
        drawable7f08051b = 2131232027;
        drawable7f08049f = 2131231903;
        drawable7f0804a2 = 2131231906;
        drawable7f080151 = 2131231057;
        drawable7f0804a3 = 2131231907;
        drawable7f08049d = 2131231901;
        drawable7f08049c = 2131231900;
        drawable7f08014f = 2131231055;
        drawable7f0800b8 = 2131230904;
        drawable7f080157 = 2131231063;
        drawable7f0805f0 = 2131232240;
        drawable7f080153 = 2131231059;
        drawable7f08049e = 2131231902;
        drawable7f08049a = 2131231898;
        drawable7f0804a1 = 2131231905;
        drawable7f0804a0 = 2131231904;
        drawable7f0805d7 = 2131232215;
        drawable7f08060f = 2131232271;
        drawable7f08049b = 2131231899;
        drawable7f080159 = 2131231065;
    }

}
