/*
 * Imitates the Mintegral splash with PlaceholderAd: a posted request loads it, a loaded ad is
 * shown once into the container, and a one-second tick counts down to its dismissal.
 */
package com.mbridge.msdk.out;

import android.view.View;
import android.view.ViewGroup;

import com.mbridge.msdk.mbbid.out.BidManager;

import local.PlaceholderAd;

/**
 * Stand-in for the Mintegral SDK's splash, which can't be had. preLoad() (or preLoadByToken with a token a bid gave)
 * answers onLoadSuccessed, else onLoadFailed (an empty unit id, an unknown token); shown in a container the
 * placeholder shows, ticks each second of its countdown and is dismissed at its end (type 2) or by its "×" (type 1);
 * a click on it is reported. loadAndShow does both.
 */
public class MBSplashHandler {

    public final String unitId;
    public final long countdownMs;
    public MBSplashLoadListener loadListener;
    public MBSplashShowListener showListener;
    public boolean ready;
    public int requests;
    public View creative;
    public long remaining;

    public MBSplashHandler(String placementId, String unitId) {
        this(placementId, unitId, true, (int) (PlaceholderAd.PLAY_MS / 1000));
    }

    /**
     * This stub ignores the placement id and canSkip and always attaches the close listener,
     * unlike the Mintegral SDK, which shows a skip button only when canSkip is true.
     */
    public MBSplashHandler(String placementId, String unitId, boolean canSkip, int countdownS) {
        this.unitId = unitId == null ? "" : unitId;
        this.countdownMs = countdownS * 1000L;
    }

    /**
     * Does nothing in this stub, unlike the Mintegral SDK, which applies the orientation to the
     * splash.
     */
    public void setOrientation(int orientation) {
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        showListener = listener;
    }

    public String getRequestId() {
        return "mb-splash-" + unitId + "-" + requests;
    }

    public void preLoad() {
        request(null, null);
    }

    public void preLoadByToken(String token) {
        request(token, null);
    }

    public void loadAndShow(ViewGroup container) {
        request(null, container);
    }

    public void request(final String token, final ViewGroup container) {
        requests++;
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                MBridgeIds ids = new MBridgeIds(unitId);
                String refusal = BidManager.refusal(unitId, token);
                if (refusal != null) {
                    if (loadListener != null) {
                        loadListener.onLoadFailed(ids, refusal, 1);
                    }
                    if (container != null && showListener != null) {
                        showListener.onShowFailed(ids, "no ad loaded");
                    }
                    return;
                }
                ready = true;
                if (loadListener != null) {
                    loadListener.onLoadSuccessed(ids, 1);
                }
                if (container != null) {
                    show(container);
                }
            }
        });
    }

    public void show(ViewGroup container, String token) {
        show(container);
    }

    public void show(ViewGroup container) {
        final MBridgeIds ids = new MBridgeIds(unitId);
        if (!ready) {
            showListener.onShowFailed(ids, "no ad loaded");
            return;
        }
        ready = false;
        creative = PlaceholderAd.creative(container.getContext(), "Mintegral splash", PlaceholderAd.SPLASH,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showListener.onAdClicked(ids);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss(1);
                    }
                });
        container.addView(creative, new ViewGroup.LayoutParams(-1, -1));
        showListener.onShowSuccessed(ids);
        remaining = countdownMs;
        tick.run();
    }

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (remaining <= 0) {
                dismiss(2);
                return;
            }
            showListener.onAdTick(new MBridgeIds(unitId), remaining);
            remaining -= 1000;
            PlaceholderAd.postDelayed(this, 1000);
        }
    };

    public void dismiss(int type) {
        if (creative != null) {
            PlaceholderAd.cancel(tick);
            PlaceholderAd.remove(creative);
            creative = null;
            showListener.onDismiss(new MBridgeIds(unitId), type);
        }
    }
}
