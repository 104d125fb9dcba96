package com.mbridge.msdk.out;

/** Stand-in for the Mintegral SDK's group of native ads, which can't be had (the placeholder loads none). */
public class Frame {
}
