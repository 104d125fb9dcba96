/*
 * Extends ag for reward-video ads. On show it runs the base logic and creates a
 * RewardVideoAdBroadcastReceiver when b_3 implements e.a. It then chooses an ad-mode string and
 * starts either a transparent or a normal ad activity. On b it hands that receiver back to its own
 * b.
 */
package com.sigmob.sdk.rewardVideoAd;

import android.os.Bundle;

import com.sigmob.sdk.base.common.AdActivity;
import com.sigmob.sdk.base.common.TransparentAdActivity;
import com.sigmob.sdk.base.common.ag;
import com.sigmob.sdk.base.common.k;
import com.sigmob.sdk.base.common.l;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.videoAd.BaseAdActivity;

import java.util.Map;

public class e extends ag {
    /**
     * Stays null unless b_3 implemented e.a during a(adUnit, extras).
     */
    private RewardVideoAdBroadcastReceiver d;

    public e(l.b listener) {
        super(listener);
    }

    @Override
    public void a(BaseAdUnit adUnit, Bundle extras) {
        super.a(adUnit, extras);
        // The receiver is built from the ad unit, b_3 and the inherited field a, then passed to
        // its own a.
        if (this.b_3 instanceof e.a) {
            this.d = new RewardVideoAdBroadcastReceiver(adUnit, (e.a) this.b_3, this.a);
            this.d.a(this.d);

        }
        // The mode is "reward" by default and changes only for ad types 1 and 4. For example, type
        // 4 with an MRAID creative gives "mraid", while type 2 with the same creative stays
        // "reward".
        String adMode = "reward";
        if(adUnit.getAd_type() == 1 || adUnit.getAd_type() == 4){

            if(adUnit.getCreativeType() == k.CreativeTypeMRAID.a()){
                adMode = "mraid";
            }else if(adUnit.getCreativeType() == k.CreativeTypeMRAIDTWO.a()) {
                adMode = "mraid_two";
            }

        }

        // Only type 4 with theme_data 1 opens TransparentAdActivity; every other case opens
        // AdActivity with the same field a, extras and mode.
        if(adUnit.getAd_type() == 4 && adUnit.getMaterial().theme_data == 1) {
            BaseAdActivity.a(com.sigmob.sdk.b.b(), TransparentAdActivity.class, this.a, extras, adMode);
        }else{
            BaseAdActivity.a(com.sigmob.sdk.b.b(), AdActivity.class, this.a, extras, adMode);
        }
    }

    @Override
    public void a(Map<String, Object> params, BaseAdUnit adUnit) {
        super.a(params, adUnit);
    }

    @Override
    public void b(BaseAdUnit adUnit) {
        super.b(adUnit);
        // The null check covers the cases where no receiver was created, either because b_3 is not
        // an e.a or because a(adUnit, extras) has not run.
        if (this.d != null) {
            this.d.b(this.d);
        }
    }

    /**
     * Implementing this extension of l.b is what makes e create the broadcast receiver; each
     * method takes the ad unit concerned.
     */
    public  interface a extends l.b {
        public void f(BaseAdUnit adUnit);

        public void g(BaseAdUnit adUnit);

        public void h(BaseAdUnit adUnit);

        public void i(BaseAdUnit adUnit);

        public void c(BaseAdUnit adUnit, String message);


    }


}
