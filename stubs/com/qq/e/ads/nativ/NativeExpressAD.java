/*
 * Imitates GDT's native express loader; each view it hands back renders itself with this loader's
 * size and listener.
 */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import local.PlaceholderAd;

/**
 * Stand-in for the GDT (Tencent ads) SDK's native express ad loader, which can't be had: loadAD(n) answers
 * onADLoaded with n placeholder views of the asked size (onNoAD for an empty placement id).
 */
public class NativeExpressAD {

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }

    public final Context context;
    public final ADSize size;
    public final String posId;
    public final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.size = size;
        this.posId = posId == null ? "" : posId;
        this.listener = listener;
    }

    /**
     * This setter and the three below ignore their argument here, unlike GDT, which applies them
     * to the ads it loads.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
    }

    public void loadAD(final int count) {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (posId.isEmpty()) {
                    listener.onNoAD(new AdError(4001, "empty placement id"));
                    return;
                }
                List<NativeExpressADView> views = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    views.add(new NativeExpressADView(context, NativeExpressAD.this));
                }
                listener.onADLoaded(views);
            }
        });
    }
}
