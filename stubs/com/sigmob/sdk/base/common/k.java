package com.sigmob.sdk.base.common;

/** Stand-in for the Sigmob SDK's creative types (see com.sigmob.sdk.b); a plain video creative is 0. */
public enum k {
    CreativeTypeMRAID(1),
    CreativeTypeMRAIDTWO(2);

    private final int code;

    k(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
