package local;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

import ad.manager.AdInfo;
import ad.manager.AdManager;
import ad.manager.ViewHost;

/**
 * Not part of any SDK: the helper the agents of the headline, Kuaishou and Sigmob ad SDK stand-ins share (one agent
 * a format), each under its own names, log tag, word and colour. A load is answered on the main looper's next turn
 * with one plain placeholder ad, through the calls a real ad makes, in order: loaded; shown; clicked (a tap on it);
 * rewarded (a rewarded format, when it is closed); closed. A load before the SDK is set up or with an empty
 * placement id gets the error callback. A full-screen placeholder shows over the host's activity, a countdown one
 * closes itself after PlaceholderAd.PLAY_MS; the others attach to their placement's container. No network.
 */
public abstract class PlaceholderAgent {
    protected final String tag;
    protected final String word;
    protected final int color;
    protected final String format;
    protected final boolean fullScreen;
    protected final boolean rewarded;
    protected final boolean countdown;
    /** The loaded ads by their AdInfo's id: nothing until shown, then the placeholder's view (or the SDK's screen). */
    protected final HashMap<Integer, Object> ads = new HashMap<>();

    protected PlaceholderAgent(String tag, String sdk, int color, String format, boolean fullScreen,
                               boolean rewarded, boolean countdown) {
        this.tag = tag;
        this.word = sdk + " " + format + " ad";
        this.color = color;
        this.format = format;
        this.fullScreen = fullScreen;
        this.rewarded = rewarded;
        this.countdown = countdown;
    }

    /** The SDK is set up. */
    protected abstract boolean ready();

    /** A placeholder came on screen, or went off; nothing by default. */
    protected void onScreen(boolean on) {
    }

    /** Loads an ad, and shows it once loaded when show is set. */
    protected void request(final AdInfo info, final boolean show) {
        Log.d(tag, "load " + format + " " + info.getPlacementId());
        if (!ready() || TextUtils.isEmpty(info.getPlacementId())) {
            info.onLoadFailed("", ready() ? "empty placement id" : "sdk not set up");
            return;
        }
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                ads.put(info.getId(), null);
                info.onLoaded();
                if (show) {
                    present(info, AdManager.getManager().createAdListener(info));
                }
            }
        });
    }

    /** A splash AdManager doesn't hold (id -1), by its placement id: loaded and shown at once. */
    protected void requestAtStart(String placementId) {
        AdInfo info = new AdInfo();
        info.setParam(AdInfo.KEY_CODE, placementId);
        request(info, true);
    }

    /** Shows a loaded ad that isn't showing yet on the host's activity. */
    protected void present(AdInfo info, ViewHost host) {
        Activity activity = host != null ? host.getActivity() : null;
        if (!ads.containsKey(info.getId()) || ads.get(info.getId()) != null || activity == null) {
            info.onOpenFailed("", activity == null ? "no activity" : "no loaded ad");
            return;
        }
        Log.d(tag, "show " + format + " " + info.getPlacementId());
        place(info, host, activity);
    }

    /** The placeholder: PlaceholderAd's creative of the word and colour, closed (or skipped) by its "×". */
    protected void place(final AdInfo info, ViewHost host, Activity activity) {
        final View view = PlaceholderAd.creative(activity, word, color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.onClicked();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewarded) {
                    info.onReward();
                }
                takeDown(info);
            }
        });
        ads.put(info.getId(), view);
        if (fullScreen) {
            PlaceholderAd.showFullScreen(activity, view);
        } else {
            int height = (int) (120 * activity.getResources().getDisplayMetrics().density);
            view.setLayoutParams(new FrameLayout.LayoutParams(-1, height, Gravity.BOTTOM));
            host.attachView(view, info.getPlacement());
        }
        onScreen(true);
        info.onShown();
        if (countdown) {
            PlaceholderAd.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ads.get(info.getId()) == view) {
                        takeDown(info);
                    }
                }
            }, PlaceholderAd.PLAY_MS);
        }
    }

    /** Takes a shown placeholder away (closed), or drops a loaded ad. */
    protected void takeDown(AdInfo info) {
        Object shown = ads.remove(info.getId());
        if (shown instanceof View) {
            PlaceholderAd.remove((View) shown);
            onScreen(false);
            info.onClosed();
        }
    }

    /** Drops a loaded ad that wasn't shown in time. */
    protected void drop(AdInfo info) {
        if (ads.containsKey(info.getId()) && ads.get(info.getId()) == null) {
            ads.remove(info.getId());
            Log.d(tag, "dropped " + format + " " + info.getPlacementId());
        }
    }
}
