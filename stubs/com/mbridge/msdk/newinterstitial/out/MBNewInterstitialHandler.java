package com.mbridge.msdk.newinterstitial.out;

import android.app.Activity;
import android.content.Context;

import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import local.PlaceholderActivity;
import local.PlaceholderAd;

/**
 * Stand-in for the Mintegral SDK's interstitial, which can't be had. load() answers onLoadCampaignSuccess and
 * onResourceLoadSuccess (onResourceLoadFail for an empty unit id); show() opens the SDK's own activity with the
 * placeholder: shown, clicked when clicked, its video completes after a while, and its "×" closes it.
 */
public class MBNewInterstitialHandler {

    public final Context context;
    public final String unitId;
    public NewInterstitialListener listener;
    public boolean ready;

    /**
     * placementId is ignored here, unlike the real SDK, which requests by it.
     */
    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        this.context = context;
        this.unitId = unitId == null ? "" : unitId;
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        request(null);
    }

    public void request(final String token) {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                MBridgeIds ids = new MBridgeIds(unitId);
                String refusal = BidManager.refusal(unitId, token);
                if (refusal != null) {
                    listener.onResourceLoadFail(ids, refusal);
                    return;
                }
                ready = true;
                listener.onLoadCampaignSuccess(ids);
                listener.onResourceLoadSuccess(ids);
            }
        });
    }

    public void show() {
        final MBridgeIds ids = new MBridgeIds(unitId);
        if (!ready) {
            listener.onShowFail(ids, "no ad loaded");
            return;
        }
        ready = false;
        PlaceholderActivity.start(context, new PlaceholderActivity.Show() {
            @Override
            public void show(Activity activity) {
                PlaceholderAd.play(activity, "Mintegral interstitial", PlaceholderAd.INTERSTITIAL, new PlaceholderAd.Video() {
                    @Override
                    public void onClick() {
                        listener.onAdClicked(ids);
                    }

                    @Override
                    public void onEnd() {
                        listener.onVideoComplete(ids);
                    }

                    @Override
                    public void onClose(boolean ended) {
                        listener.onAdClose(ids, new RewardInfo(ended, "", "0"));
                    }
                });
                listener.onAdShow(ids);
            }
        });
    }
}
