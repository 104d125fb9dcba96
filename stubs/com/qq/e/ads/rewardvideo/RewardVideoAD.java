package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import local.PlaceholderAd;

/**
 * Stand-in for the GDT (Tencent ads) SDK's reward video, which can't be had. Its first field is the placement id,
 * as the real one's is. loadAD answers onADLoad and onVideoCached (onError for an empty placement id); shown, the
 * placeholder covers the activity: shown, exposed, clicked when clicked; at the end of its video it completes and
 * verifies the reward (for the user id and custom data it was given); its "×" closes it.
 */
public class RewardVideoAD extends LiteAbstractAD {

    public final String placementId;
    public final RewardVideoADListener listener;
    public ServerSideVerificationOptions verification;
    public boolean shown;
    public View creative;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        super(posId);
        this.placementId = this.posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        verification = options;
    }

    public void loadAD() {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (placementId.isEmpty()) {
                    listener.onError(new AdError(4001, "empty placement id"));
                    return;
                }
                loaded = true;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD(Activity activity) {
        if (!loaded || shown) {
            return;
        }
        shown = true;
        creative = PlaceholderAd.creative(activity, "GDT reward video", PlaceholderAd.REWARD, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClick();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlaceholderAd.cancel(videoEnd);
                PlaceholderAd.remove(creative);
                listener.onADClose();
            }
        });
        PlaceholderAd.showFullScreen(activity, creative);
        listener.onADShow();
        listener.onADExpose();
        PlaceholderAd.postDelayed(videoEnd, PlaceholderAd.PLAY_MS);
    }

    public final Runnable videoEnd = new Runnable() {
        @Override
        public void run() {
            listener.onVideoComplete();
            Map<String, Object> info = new HashMap<>();
            info.put("transId", placementId + "-" + System.currentTimeMillis());
            if (verification != null) {
                info.put("userId", verification.userId);
                info.put("customData", verification.customData);
            }
            listener.onReward(info);
        }
    };
}
