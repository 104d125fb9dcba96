package com.qq.e.ads.nativ;

/**
 * Stand-in for the GDT (Tencent ads) SDK's size of a native express ad in dp, which can't be had: the stand-in ad
 * takes its width; its height is the placeholder's own.
 */
public class ADSize {

    public static final int AUTO_HEIGHT = -2;

    public final int width;

    public ADSize(int width, int height) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }
}
