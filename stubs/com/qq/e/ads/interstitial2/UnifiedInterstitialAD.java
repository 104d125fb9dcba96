/*
 * Imitates GDT's interstitial with PlaceholderAd: a load posts its callbacks, open covers the host
 * with one creative at a time, and a full-screen ad rewards after a fixed play time unless it is
 * closed first.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.View;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import local.PlaceholderAd;

/**
 * Stand-in for the GDT (Tencent ads) SDK's interstitial, which can't be had. loadAD (half screen, an image) answers
 * onADReceive and onRenderSuccess; loadFullScreenAD (a video) answers onADReceive, onVideoCached and
 * onRenderSuccess; an empty placement id gets onNoAD. Shown, the placeholder covers the activity: opened, exposed,
 * clicked when clicked; a full-screen one plays its video for a while and then rewards; its "×" closes it.
 */
public class UnifiedInterstitialAD extends LiteAbstractAD {

    public final UnifiedInterstitialADListener listener;
    public UnifiedInterstitialMediaListener mediaListener;
    public ADRewardListener rewardListener;
    public boolean fullScreen;
    public View creative;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        super(posId);
        this.listener = listener;
    }

    /**
     * This setter and the two duration setters below ignore their argument in this stub, unlike
     * GDT, where they shape the video ad that loads.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        mediaListener = listener;
    }

    public void setRewardListener(ADRewardListener listener) {
        rewardListener = listener;
    }

    public int getAdPatternType() {
        return fullScreen ? 2 : 1;
    }

    public void loadAD() {
        load(false);
    }

    public void loadFullScreenAD() {
        load(true);
    }

    public void load(final boolean video) {
        fullScreen = video;
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (posId.isEmpty()) {
                    listener.onNoAD(new AdError(4001, "empty placement id"));
                    return;
                }
                loaded = true;
                listener.onADReceive();
                if (video) {
                    listener.onVideoCached();
                }
                listener.onRenderSuccess();
            }
        });
    }

    public void show(Activity host) {
        open(host);
    }

    public void showFullScreenAD(Activity host) {
        open(host);
    }

    public void open(Activity host) {
        if (!loaded || creative != null) {
            return;
        }
        creative = PlaceholderAd.creative(host, fullScreen ? "GDT video" : "GDT interstitial", PlaceholderAd.INTERSTITIAL,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        close();
                    }
                });
        PlaceholderAd.showFullScreen(host, creative);
        listener.onADOpened();
        listener.onADExposure();
        if (fullScreen) {
            if (mediaListener != null) {
                mediaListener.onVideoInit();
                mediaListener.onVideoReady(PlaceholderAd.PLAY_MS);
                mediaListener.onVideoStart();
            }
            PlaceholderAd.postDelayed(videoEnd, PlaceholderAd.PLAY_MS);
        }
    }

    public final Runnable videoEnd = new Runnable() {
        @Override
        public void run() {
            if (mediaListener != null) {
                mediaListener.onVideoComplete();
            }
            if (rewardListener != null) {
                Map<String, Object> info = new HashMap<>();
                info.put("transId", posId + "-" + System.currentTimeMillis());
                rewardListener.onReward(info);
            }
        }
    };

    /** Closes the ad that shows: onADClosed. */
    public void close() {
        if (creative != null) {
            PlaceholderAd.cancel(videoEnd);
            PlaceholderAd.remove(creative);
            creative = null;
            listener.onADClosed();
        }
    }

    public void destroy() {
        PlaceholderAd.cancel(videoEnd);
        PlaceholderAd.remove(creative);
        creative = null;
    }
}
