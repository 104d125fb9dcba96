/*
 * Imitates GDT's native express view with one placeholder image ad that reports to its loader's
 * listener.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

import java.util.HashMap;
import java.util.Map;

import local.PlaceholderAd;

/**
 * Stand-in for the GDT (Tencent ads) SDK's native express ad view, which can't be had: an image ad. render() fills it
 * with the placeholder and answers onRenderSuccess; once rendered and on a window it is exposed; a click on it is
 * reported, and its "×" answers onADClosed.
 */
public class NativeExpressADView extends FrameLayout {

    public final NativeExpressAD loader;
    public final Map<String, Object> extraInfo = new HashMap<>();
    public boolean rendered;
    public boolean exposed;
    public String bidResult = "";

    public NativeExpressADView(Context context, NativeExpressAD loader) {
        super(context);
        this.loader = loader;
    }

    /**
     * Always reports pattern 1 in this stub, whatever the ad is, unlike GDT, which reports the
     * loaded ad's own type.
     */
    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getAdPatternType() {
                return 1;
            }
        };
    }

    public void preloadVideo() {
    }

    /** An image ad plays no video, so its media listener hears nothing. */
    public void setMediaListener(NativeExpressMediaListener listener) {
    }

    public void render() {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                rendered = true;
                ADSize size = loader.size;
                float density = getResources().getDisplayMetrics().density;
                // The height is a fixed 120 dp here, whatever ADSize asked, unlike GDT, where
                // AUTO_HEIGHT lets the ad take its own height.
                int width = size.getWidth() > 0 ? (int) (size.getWidth() * density) : -1;
                addView(PlaceholderAd.creative(getContext(), "GDT native", PlaceholderAd.NATIVE, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loader.listener.onADClicked(NativeExpressADView.this);
                    }
                }, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loader.listener.onADClosed(NativeExpressADView.this);
                    }
                }), new LayoutParams(width, (int) (120 * density)));
                loader.listener.onRenderSuccess(NativeExpressADView.this);
                expose();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        expose();
    }

    public void expose() {
        if (rendered && !exposed && isAttachedToWindow()) {
            exposed = true;
            loader.listener.onADExposure(this);
        }
    }

    public int getECPM() {
        return rendered ? PlaceholderAd.ECPM : -1;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void sendWinNotification(int price) {
        bidResult = "win " + price;
        Log.i("GDT", "NativeExpressADView " + loader.posId + " bid " + bidResult);
    }

    public void sendLossNotification(int price, int reason, String winner) {
        bidResult = "loss " + price + " " + reason + " " + winner;
        Log.i("GDT", "NativeExpressADView " + loader.posId + " bid " + bidResult);
    }

    public void destroy() {
        removeAllViews();
        PlaceholderAd.remove(this);
    }
}
