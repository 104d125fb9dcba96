package sdk.ads.agent;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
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

import com.sigmob.sdk.b;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.rewardVideoAd.e;
import com.sigmob.sdk.videoAd.BaseAdActivity;

import java.util.HashMap;

import ad.manager.AdInfo;
import ad.manager.AdManager;
import ad.manager.ViewHost;

/**
 * Stand-in for the Sigmob ads SDK (not served, can't be had) behind SigmobAdapter's agents; no network. An agent
 * answers a load on the main looper's next turn with one plain placeholder ad, through the calls a real ad makes, in
 * order: loaded; shown; clicked (a tap on it); rewarded (a reward video, played to its end); closed. A load before the
 * SDK is set up (SlotManager.loadAdSource) or with an empty placement id gets the error callback. A reward video or
 * interstitial (an ad type) shows on the SDK's ad screen, which the presenter com.sigmob.sdk.rewardVideoAd.e picks;
 * a splash shows over the host's activity and closes itself after five seconds; a native ad attaches to its
 * placement's container as soon as it is loaded.
 */
public class Agent {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    final String format;
    final int adType;
    final boolean fullScreen;
    /** The loaded ads by their AdInfo's id: nothing until shown, then the placeholder's view or the presenter. */
    final HashMap<Integer, Object> ads = new HashMap<>();

    Agent(String format, int adType, boolean fullScreen) {
        this.format = format;
        this.adType = adType;
        this.fullScreen = fullScreen;
    }

    public void loadAD(AdInfo info) {
        request(info, !fullScreen);
    }

    void request(final AdInfo info, final boolean show) {
        Log.d(b.TAG, "load " + format + " " + info.getPlacementId());
        if (!b.ready() || TextUtils.isEmpty(info.getPlacementId())) {
            info.onLoadFailed("", b.ready() ? "empty placement id" : "sdk not set up");
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                ads.put(info.getId(), null);
                info.onLoaded();
                if (show) {
                    openAD(info, AdManager.getManager().createAdListener(info));
                }
            }
        });
    }

    public void openAD(final AdInfo info, ViewHost host) {
        final int id = info.getId();
        Activity activity = host != null ? host.getActivity() : null;
        if (!ads.containsKey(id) || ads.get(id) != null || activity == null) {
            info.onOpenFailed("", activity == null ? "no activity" : "no loaded ad");
            return;
        }
        Log.d(b.TAG, "show " + format + " " + info.getPlacementId());
        if (adType > 0) {
            BaseAdUnit unit = new BaseAdUnit(adType, 0, adType == 4 ? 1 : 0);
            Listener listener = new Listener(info, unit);
            listener.presenter = new e(listener);
            ads.put(id, listener.presenter);
            Bundle extras = new Bundle();
            extras.putString(BaseAdActivity.TITLE, "Sigmob " + format + " ad");
            listener.presenter.a(unit, extras);
            return;
        }
        final FrameLayout view = new FrameLayout(activity);
        TextView text = new TextView(activity);
        text.setText("Sigmob " + format + " ad");
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xFF1565C0);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.onClicked();
            }
        });
        view.addView(text, new FrameLayout.LayoutParams(-1, -1));
        Button close = new Button(activity);
        close.setText(fullScreen ? "Skip" : "Close");
        close.setTag("close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAD(info);
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        ads.put(id, view);
        if (fullScreen) {
            activity.addContentView(view, new FrameLayout.LayoutParams(-1, -1));
            MAIN.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ads.get(id) == view) {
                        closeAD(info);
                    }
                }
            }, 5000);
        } else {
            int height = (int) (120 * activity.getResources().getDisplayMetrics().density);
            view.setLayoutParams(new FrameLayout.LayoutParams(-1, height, Gravity.BOTTOM));
            host.attachView(view, info.getPlacement());
        }
        info.onShown();
    }

    /** Takes a shown placeholder away (closed), or drops a loaded ad; an ad screen closes by its own button. */
    public void closeAD(AdInfo info) {
        Object shown = ads.remove(info.getId());
        if (shown instanceof View) {
            View view = (View) shown;
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            info.onClosed();
        }
    }

    /** Drops a loaded ad that wasn't shown in time. */
    public void clearTimeOutAd(AdInfo info) {
        if (ads.containsKey(info.getId()) && ads.get(info.getId()) == null) {
            ads.remove(info.getId());
            Log.d(b.TAG, "dropped " + format + " " + info.getPlacementId());
        }
    }

    /** The show listener of an ad on the SDK's ad screen: its events go to the ad's AdInfo. */
    final class Listener implements e.a {
        final AdInfo info;
        final BaseAdUnit unit;
        e presenter;

        Listener(AdInfo info, BaseAdUnit unit) {
            this.info = info;
            this.unit = unit;
        }

        @Override
        public void f(BaseAdUnit adUnit) {
            info.onShown();
        }

        @Override
        public void g(BaseAdUnit adUnit) {
            if (adUnit.getAd_type() == 1) {
                info.onReward();
            }
        }

        @Override
        public void h(BaseAdUnit adUnit) {
            info.onClicked();
        }

        @Override
        public void i(BaseAdUnit adUnit) {
            presenter.b(adUnit);
            ads.remove(info.getId());
            info.onClosed();
        }

        @Override
        public void c(BaseAdUnit adUnit, String message) {
            presenter.b(adUnit);
            ads.remove(info.getId());
            info.reportFailure("", message);
        }
    }
}
