package adsdk.headline.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;

import ad.manager.AdInfo;
import ad.manager.AdManager;
import ad.manager.ViewHost;

/**
 * Stand-in for the headline ads SDK (not served, can't be had) behind HeadlineAdAdapter's agents; no network. An agent
 * answers a load on the main looper's next turn with one plain placeholder ad, through the calls a real ad makes, in
 * order: loaded; shown; clicked (a tap on it); rewarded (a reward video, when it is closed); closed. A load before
 * the SDK is set up (AdStatusEvent.notifyStatus) or with an empty placement id gets the error callback. Full-screen
 * formats show over the host's activity when opened, a countdown one closes itself after five seconds; the others
 * attach to their placement's container as soon as they are loaded, or when opened (a banner, a native ad).
 */
public class Agent {
    static final String TAG = "headline-sdk";
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    final String format;
    final boolean fullScreen;
    final boolean rewarded;
    final boolean countdown;
    /** The loaded ads by their AdInfo's id: no view until shown, then the placeholder's. */
    final HashMap<Integer, View> ads = new HashMap<>();
    /** A full-screen ad of this agent is on screen (it takes the back key). */
    public boolean activeSlots;

    Agent(String format, boolean fullScreen, boolean rewarded, boolean countdown) {
        this.format = format;
        this.fullScreen = fullScreen;
        this.rewarded = rewarded;
        this.countdown = countdown;
    }

    public void loadAd(AdInfo info) {
        request(info, !fullScreen);
    }

    void request(final AdInfo info, final boolean show) {
        Log.d(TAG, "load " + format + " " + info.getPlacementId());
        if (!AdStatusEvent.ready || TextUtils.isEmpty(info.getPlacementId())) {
            info.onLoadFailed("", AdStatusEvent.ready ? "empty placement id" : "sdk not set up");
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                ads.put(info.getId(), null);
                info.onLoaded();
                if (show) {
                    openAd(info, AdManager.getManager().createAdListener(info));
                }
            }
        });
    }

    public void openAd(final AdInfo info, ViewHost host) {
        final int id = info.getId();
        Activity activity = host != null ? host.getActivity() : null;
        if (!ads.containsKey(id) || ads.get(id) != null || activity == null) {
            info.onOpenFailed("", activity == null ? "no activity" : "no loaded ad");
            return;
        }
        final FrameLayout view = new FrameLayout(activity);
        TextView text = new TextView(activity);
        text.setText("Headline " + format + " ad");
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xFFC62828);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.onClicked();
            }
        });
        view.addView(text, new FrameLayout.LayoutParams(-1, -1));
        Button close = new Button(activity);
        close.setText(countdown ? "Skip" : "Close");
        close.setTag("close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewarded) {
                    info.onReward();
                }
                closeAd(info);
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        ads.put(id, view);
        Log.d(TAG, "show " + format + " " + info.getPlacementId());
        if (fullScreen) {
            activeSlots = true;
            activity.addContentView(view, new FrameLayout.LayoutParams(-1, -1));
        } else {
            int height = (int) (120 * activity.getResources().getDisplayMetrics().density);
            view.setLayoutParams(new FrameLayout.LayoutParams(-1, height, Gravity.BOTTOM));
            host.attachView(view, info.getPlacement());
        }
        info.onShown();
        if (countdown) {
            MAIN.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ads.get(id) == view) {
                        closeAd(info);
                    }
                }
            }, 5000);
        }
    }

    /** Takes a shown ad away (closed), or drops a loaded one. */
    public void closeAd(AdInfo info) {
        View view = ads.remove(info.getId());
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            activeSlots = false;
            info.onClosed();
        }
    }

    /** Drops a loaded ad that wasn't shown in time. */
    public void clearTimeout(AdInfo info) {
        if (ads.containsKey(info.getId()) && ads.get(info.getId()) == null) {
            ads.remove(info.getId());
            Log.d(TAG, "dropped " + format + " " + info.getPlacementId());
        }
    }
}
