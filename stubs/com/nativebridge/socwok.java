package com.nativebridge;

/**
 * Stand-in for the bridge to the cash (wallet and withdrawal) module of the SDK's native library, which isn't in the
 * tree and can't be had. Its server isn't either: each call is taken and answered with nothing.
 */
public final class socwok {

    private socwok() {
    }

    public static void KgPNBPlfl(int value) {
    }

    public static void lDCpNh(String account) {
    }

    public static void DFnI(String first, String second, String third, String fourth) {
    }

    public static void tHKNbb(String taskCode, float amount) {
    }

    public static void aAUnZPWnzAXkipdj() {
    }

    public static void dvgppxnFSPxxxxw() {
    }

    public static void slRIkGkKJT(String first, String second, float amount) {
    }

    public static void kFohldFRIOWC() {
    }

    public static void bcxvCRzEKsFu() {
    }

    public static void hcFNOeqAtAXtvevRP(String json) {
    }

    public static void gpdMuaOaw(String first, String second, float amount) {
    }

    public static void jwxURYhmJ(String token, String uid) {
    }

    public static void sGqpQZBdkRyQlkEQaoLO() {
    }

    public static void KopYdymXETHPTcT(String first, int value, float amount) {
    }

    public static void dmHdnW() {
    }

    public static void tGAJscsgHWaZmEZR(int first, String second, int third) {
    }

    public static void YOQavMOt(String first, String second, String third, String fourth) {
    }

    public static void MblKctNWqVDDHCSFLC(String first, int value, float amount) {
    }

    public static void ZOHzdq(String first, int value, float amount) {
    }
}
