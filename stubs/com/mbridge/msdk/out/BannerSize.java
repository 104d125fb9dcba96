package com.mbridge.msdk.out;

/**
 * Stand-in for the Mintegral SDK's banner size, which can't be had: the stand-in banner fills its view whatever size
 * it is given.
 */
public class BannerSize {

    public BannerSize(int type, int width, int height) {
    }
}
