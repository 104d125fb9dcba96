package com.sigmob.sdk.base.common;

import android.os.Bundle;
import android.util.Log;

import com.sigmob.sdk.base.models.BaseAdUnit;

import java.util.Map;

/**
 * Stand-in for the Sigmob SDK's ad presenter base (see com.sigmob.sdk.b): it holds the show listener (b_3) and the
 * broadcast id (a) that the ad's screen and the listener's receiver share; a subclass picks the screen.
 */
public class ag {
    public l.b b_3;
    public String a;

    public ag(l.b listener) {
        b_3 = listener;
    }

    /** Shows the unit: takes its broadcast id. */
    public void a(BaseAdUnit adUnit, Bundle extras) {
        a = adUnit.getBroadcastId();
    }

    /** An event of the unit with its parameters: there is no report server, so it is logged. */
    public void a(Map<String, Object> params, BaseAdUnit adUnit) {
        Log.d(com.sigmob.sdk.b.TAG, "event " + params + " " + a);
    }

    /** The unit is done with. */
    public void b(BaseAdUnit adUnit) {
        Log.d(com.sigmob.sdk.b.TAG, "done " + a);
    }
}
