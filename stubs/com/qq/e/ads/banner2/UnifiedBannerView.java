package com.qq.e.ads.banner2;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import local.PlaceholderAd;

/**
 * Stand-in for the GDT (Tencent ads) SDK's banner view, which can't be had. loadAD answers onADReceive (onNoAD for an
 * empty placement id) and the view then holds the placeholder; once it is both received and on a window it is
 * exposed; a click on it is reported, and its "×" closes it.
 */
public class UnifiedBannerView extends FrameLayout {

    public final String posId;
    public final UnifiedBannerADListener listener;
    public final Map<String, Object> extraInfo = new HashMap<>();
    public boolean received;
    public boolean exposed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId == null ? "" : posId;
        this.listener = listener;
    }

    public void loadAD() {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (posId.isEmpty()) {
                    listener.onNoAD(new AdError(4001, "empty placement id"));
                    return;
                }
                received = true;
                addView(PlaceholderAd.creative(getContext(), "GDT banner", PlaceholderAd.BANNER, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                }, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClosed();
                    }
                }), new LayoutParams(-1, -1));
                listener.onADReceive();
                expose();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        expose();
    }

    public void expose() {
        if (received && !exposed && isAttachedToWindow()) {
            exposed = true;
            listener.onADExposure();
        }
    }

    public int getECPM() {
        return received ? PlaceholderAd.ECPM : -1;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void sendWinNotification(int price) {
        Log.i("GDT", "UnifiedBannerView " + posId + " bid win " + price);
    }

    public void sendLossNotification(int price, int reason, String winner) {
        Log.i("GDT", "UnifiedBannerView " + posId + " bid loss " + price + " " + reason + " " + winner);
    }

    public void destroy() {
        removeAllViews();
        received = false;
    }
}
