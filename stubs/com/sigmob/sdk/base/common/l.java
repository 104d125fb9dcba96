package com.sigmob.sdk.base.common;

/** Stand-in for the Sigmob SDK's ad listeners (see com.sigmob.sdk.b). */
public class l {
    /** The listener an ad presenter (ag) is made with. */
    public interface b {
    }
}
