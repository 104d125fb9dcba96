package com.mbridge.msdk.out;

/** Stand-in for the Mintegral SDK's banner size (a type, a width and a height), which can't be had. */
public class BannerSize {

    public final int type;
    public final int width;
    public final int height;

    public BannerSize(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }
}
