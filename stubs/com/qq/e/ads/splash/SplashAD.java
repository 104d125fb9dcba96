/*
 * Loading sets loaded; showAd adds the creative to the container, then tick counts remaining down
 * from the play time by 1000 ms each second, and dismisses at zero.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import local.PlaceholderAd;

/**
 * Stand-in for the GDT (Tencent ads) SDK's splash ad, which can't be had. A load answers onADLoaded (or onNoAD for
 * an empty placement id); shown in a container, the placeholder presents, is exposed, ticks each second of its
 * countdown and is dismissed at its end or when its "×" is pressed; a click on it is reported.
 */
public class SplashAD extends LiteAbstractAD {

    public final Context context;
    public final SplashADListener listener;
    public View creative;
    public long remaining;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this(context, posId, listener, 0);
    }

    /**
     * fetchDelay is ignored in this stub, unlike GDT, which uses it as the time limit for fetching
     * the ad.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        super(posId);
        this.context = context;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                load();
            }
        });
    }

    public void fetchAndShowIn(final ViewGroup container) {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (load()) {
                    showAd(container);
                }
            }
        });
    }

    public boolean load() {
        if (posId.isEmpty()) {
            listener.onNoAD(new AdError(4001, "empty placement id"));
            return false;
        }
        loaded = true;
        listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
        return true;
    }

    public void showAd(ViewGroup container) {
        if (!loaded || creative != null) {
            return;
        }
        creative = PlaceholderAd.creative(context, "GDT splash", PlaceholderAd.SPLASH, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        container.addView(creative, new ViewGroup.LayoutParams(-1, -1));
        listener.onADPresent();
        listener.onADExposure();
        remaining = PlaceholderAd.PLAY_MS;
        tick.run();
    }

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (remaining <= 0) {
                dismiss();
                return;
            }
            listener.onADTick(remaining);
            remaining -= 1000;
            PlaceholderAd.postDelayed(this, 1000);
        }
    };

    public void dismiss() {
        if (creative != null) {
            PlaceholderAd.cancel(tick);
            PlaceholderAd.remove(creative);
            creative = null;
            listener.onADDismissed();
        }
    }
}
