package com.sigmob.sdk.rewardVideoAd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.videoAd.BaseAdActivity;

/**
 * Stand-in for the Sigmob SDK's receiver of an ad screen's broadcasts (see com.sigmob.sdk.b): those of its broadcast
 * id go to the show listener: shown (f), played to its end (g), clicked (h), closed (i).
 */
public class RewardVideoAdBroadcastReceiver extends BroadcastReceiver {
    private final BaseAdUnit adUnit;
    private final e.a listener;
    private final String broadcastId;

    public RewardVideoAdBroadcastReceiver(BaseAdUnit adUnit, e.a listener, String broadcastId) {
        this.adUnit = adUnit;
        this.listener = listener;
        this.broadcastId = broadcastId;
    }

    /** Registers the receiver. */
    public void a(BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BaseAdActivity.SHOW);
        filter.addAction(BaseAdActivity.CLICK);
        filter.addAction(BaseAdActivity.COMPLETE);
        filter.addAction(BaseAdActivity.CLOSE);
        if (Build.VERSION.SDK_INT >= 33) {
            com.sigmob.sdk.b.b().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            com.sigmob.sdk.b.b().registerReceiver(receiver, filter);
        }
    }

    /** Unregisters the receiver. */
    public void b(BroadcastReceiver receiver) {
        com.sigmob.sdk.b.b().unregisterReceiver(receiver);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!TextUtils.equals(broadcastId, intent.getStringExtra(BaseAdActivity.ID))) {
            return;
        }
        String action = intent.getAction();
        if (BaseAdActivity.SHOW.equals(action)) {
            listener.f(adUnit);
        } else if (BaseAdActivity.COMPLETE.equals(action)) {
            listener.g(adUnit);
        } else if (BaseAdActivity.CLICK.equals(action)) {
            listener.h(adUnit);
        } else if (BaseAdActivity.CLOSE.equals(action)) {
            listener.i(adUnit);
        }
    }
}
