package com.buildinfo;

/** Stand-in for the headline ads SDK's version query (HeadlineAdAdapter logs it when it sets the SDK up). */
public final class BuildInfo {
    public static String describe() {
        return "headline-sdk stand-in 1.0";
    }
}
