package sdk.ads.agent;

import android.app.Activity;
import android.os.Bundle;

import com.sigmob.sdk.b;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.rewardVideoAd.e;
import com.sigmob.sdk.videoAd.BaseAdActivity;

import ad.manager.AdInfo;
import ad.manager.ViewHost;
import local.PlaceholderAgent;

/**
 * Stand-in for the Sigmob ads SDK (not served, can't be had) behind SigmobAdapter's agents; no network. An agent
 * answers a load on the main looper's next turn with one plain placeholder ad (blue, the steps of
 * local.PlaceholderAgent), through the calls a real ad makes, in order: loaded; shown; clicked (a tap on it); rewarded
 * (a reward video, played to its end); closed. A load before the SDK is set up (SlotManager.loadAdSource) or with an
 * empty placement id gets the error callback. A reward video or interstitial (an ad type) shows on the SDK's ad
 * screen, which the presenter com.sigmob.sdk.rewardVideoAd.e picks; a splash shows over the host's activity and closes
 * itself after five seconds; a native ad attaches to its placement's container as soon as it is loaded.
 */
public class Agent extends PlaceholderAgent {
    final int adType;

    Agent(String format, int adType, boolean fullScreen) {
        super(b.TAG, "Sigmob", 0xFF1565C0, format, fullScreen, false, fullScreen);
        this.adType = adType;
    }

    @Override
    protected boolean ready() {
        return b.ready();
    }

    public void loadAD(AdInfo info) {
        request(info, !fullScreen);
    }

    public void openAD(AdInfo info, ViewHost host) {
        present(info, host);
    }

    /** An ad of a type shows on the SDK's ad screen, which its presenter opens; a splash or a native ad shows here. */
    @Override
    protected void place(AdInfo info, ViewHost host, Activity activity) {
        if (adType == 0) {
            super.place(info, host, activity);
            return;
        }
        BaseAdUnit unit = new BaseAdUnit(adType, 0, adType == 4 ? 1 : 0);
        Listener listener = new Listener(info);
        listener.presenter = new e(listener);
        ads.put(info.getId(), listener.presenter);
        Bundle extras = new Bundle();
        extras.putString(BaseAdActivity.TITLE, word);
        listener.presenter.a(unit, extras);
    }

    /** Takes a shown placeholder away (closed), or drops a loaded ad; an ad screen closes by its own button. */
    public void closeAD(AdInfo info) {
        takeDown(info);
    }

    /** Drops a loaded ad that wasn't shown in time. */
    public void clearTimeOutAd(AdInfo info) {
        drop(info);
    }

    /** The show listener of an ad on the SDK's ad screen: its events go to the ad's AdInfo. */
    final class Listener implements e.a {
        final AdInfo info;
        e presenter;

        Listener(AdInfo info) {
            this.info = info;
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
