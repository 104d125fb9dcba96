package com.qq.e.ads.nativ;

/** Stand-in for the GDT (Tencent ads) SDK's size of a native express ad in dp, which can't be had. */
public class ADSize {

    public static final int AUTO_HEIGHT = -2;

    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }
}
