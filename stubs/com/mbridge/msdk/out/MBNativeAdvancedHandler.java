package com.mbridge.msdk.out;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import local.PlaceholderAd;

/**
 * Stand-in for the Mintegral SDK's native advanced ad (rendered by the SDK), which can't be had. Its ad view group
 * holds the app's own views; load() puts the placeholder of the asked size under them and answers onLoadSuccessed
 * (onLoadFailed for an empty unit id); on a window it logs its impression; a click on it is reported.
 */
public class MBNativeAdvancedHandler {

    public final String unitId;
    public final FrameLayout adViewGroup;
    public NativeAdvancedAdListener listener;
    public int width = -1;
    public int height = -2;
    public boolean loaded;
    public boolean impressed;

    public MBNativeAdvancedHandler(Activity activity, String placementId, String unitId) {
        this.unitId = unitId == null ? "" : unitId;
        adViewGroup = new FrameLayout(activity) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                impress();
            }
        };
    }

    public void setNativeViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setCloseButtonState(MBMultiStateEnum state) {
    }

    public void setPlayMuteState(int state) {
    }

    public void autoLoopPlay(int mode) {
    }

    public FrameLayout getAdViewGroup() {
        return adViewGroup;
    }

    public void setAdListener(NativeAdvancedAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                final MBridgeIds ids = new MBridgeIds(unitId);
                if (unitId.isEmpty()) {
                    listener.onLoadFailed(ids, "empty unit id");
                    return;
                }
                adViewGroup.addView(PlaceholderAd.creative(adViewGroup.getContext(), "Mintegral native",
                        PlaceholderAd.NATIVE, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onClick(ids);
                            }
                        }, null), 0, new FrameLayout.LayoutParams(width, height));
                loaded = true;
                listener.onLoadSuccessed(ids);
                impress();
            }
        });
    }

    public void impress() {
        if (loaded && !impressed && adViewGroup.isAttachedToWindow()) {
            impressed = true;
            listener.onLogImpression(new MBridgeIds(unitId));
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void release() {
        adViewGroup.removeAllViews();
        loaded = false;
    }
}
