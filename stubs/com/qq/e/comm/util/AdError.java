package com.qq.e.comm.util;

/** Stand-in for the GDT (Tencent ads) SDK's error of a load or show, which can't be had: a code and a message. */
public class AdError {

    public final int code;
    public final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return msg;
    }

}
