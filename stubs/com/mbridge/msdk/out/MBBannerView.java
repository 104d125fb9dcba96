/*
 * Imitates the banner locally: a load fills the view with a placeholder posted through
 * PlaceholderAd, instead of an ad fetched over the network as the real SDK does.
 */
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.mbridge.msdk.mbbid.out.BidManager;

import local.PlaceholderAd;

/**
 * Stand-in for the Mintegral SDK's banner view, which can't be had. load() (or loadFromBid with a token a bid gave)
 * fills it with the placeholder and answers onLoadSuccessed, else onLoadFailed (an empty unit id, an unknown
 * token); on a window once loaded it logs its impression; a click is reported and its "×" (when allowed) closes it.
 */
public class MBBannerView extends FrameLayout {

    public String unitId = "";
    public boolean closeAllowed;
    public BannerAdListener listener;
    public boolean loaded;
    public boolean impressed;
    public int requests;

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        this.unitId = unitId == null ? "" : unitId;
        loaded = false;
        impressed = false;
        removeAllViews();
    }

    /**
     * Ignored in this stub, so the banner never refreshes itself, unlike the real SDK, which
     * reloads on this interval.
     */
    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allowed) {
        closeAllowed = allowed;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public String getRequestId() {
        return "mb-banner-" + unitId + "-" + requests;
    }

    public void load() {
        request(null);
    }

    public void loadFromBid(String token) {
        request(token);
    }

    public void request(final String token) {
        requests++;
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                final MBridgeIds ids = new MBridgeIds(unitId);
                String refusal = BidManager.refusal(unitId, token);
                if (refusal != null) {
                    listener.onLoadFailed(ids, refusal);
                    return;
                }
                removeAllViews();
                addView(PlaceholderAd.creative(getContext(), "Mintegral banner", PlaceholderAd.BANNER,
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onClick(ids);
                            }
                        }, !closeAllowed ? null : new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onCloseBanner(ids);
                            }
                        }), new LayoutParams(-1, -1));
                loaded = true;
                listener.onLoadSuccessed(ids);
                impress();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        impress();
    }

    public void impress() {
        if (loaded && !impressed && isAttachedToWindow()) {
            impressed = true;
            listener.onLogImpression(new MBridgeIds(unitId));
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
