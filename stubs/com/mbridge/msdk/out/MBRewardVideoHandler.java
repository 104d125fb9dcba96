package com.mbridge.msdk.out;

import android.app.Activity;
import android.content.Context;

import com.mbridge.msdk.mbbid.out.BidManager;

import local.PlaceholderActivity;
import local.PlaceholderAd;

/**
 * Stand-in for the Mintegral SDK's reward video, which can't be had. load() answers onLoadSuccess and
 * onVideoLoadSuccess (onVideoLoadFail for an empty unit id); show(userId, extra) opens the SDK's own activity with the
 * placeholder: shown, clicked when clicked, its video completes and its end card shows after a while, and its "×"
 * closes it with a reward when the video was seen to its end.
 */
public class MBRewardVideoHandler {

    public final Context context;
    public final String unitId;
    public RewardVideoListener listener;
    public boolean ready;
    public int requests;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        this.context = context;
        this.unitId = unitId == null ? "" : unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public String getRequestId() {
        return "mb-reward-" + unitId + "-" + requests;
    }

    public void load() {
        request(null);
    }

    public void request(final String token) {
        requests++;
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                MBridgeIds ids = new MBridgeIds(unitId);
                String refusal = BidManager.refusal(unitId, token);
                if (refusal != null) {
                    listener.onVideoLoadFail(ids, refusal);
                    return;
                }
                ready = true;
                listener.onLoadSuccess(ids);
                listener.onVideoLoadSuccess(ids);
            }
        });
    }

    public void show(String userId, String extra) {
        final MBridgeIds ids = new MBridgeIds(unitId);
        if (!ready) {
            listener.onShowFail(ids, "no ad loaded");
            return;
        }
        ready = false;
        PlaceholderActivity.start(context, new PlaceholderActivity.Show() {
            @Override
            public void show(Activity activity) {
                PlaceholderAd.play(activity, "Mintegral reward video", PlaceholderAd.REWARD, new PlaceholderAd.Video() {
                    @Override
                    public void onClick() {
                        listener.onVideoAdClicked(ids);
                    }

                    @Override
                    public void onEnd() {
                        listener.onVideoComplete(ids);
                        listener.onEndcardShow(ids);
                    }

                    @Override
                    public void onClose(boolean ended) {
                        listener.onAdClose(ids, new RewardInfo(ended, "reward", ended ? "1" : "0"));
                    }
                });
                listener.onAdShow(ids);
            }
        });
    }
}
