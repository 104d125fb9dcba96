package com.qq.e.ads.nativ;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;

import local.PlaceholderAd;

/**
 * Stand-in for the GDT (Tencent ads) SDK's self-rendered native ad, which can't be had: its texts, and its image,
 * which is the address the system property ad.creative.url names (a run points it at a local server; without it
 * the ad has no image). Bound to views, it is exposed, and a click on any of them is reported.
 */
public class NativeUnifiedADData {

    public final String posId;
    public NativeADEventListener eventListener;

    public NativeUnifiedADData(String posId) {
        this.posId = posId;
    }

    public String getTitle() {
        return "GDT native";
    }

    public String getDesc() {
        return "placeholder ad " + posId;
    }

    public String getIconUrl() {
        return getImgUrl();
    }

    public String getImgUrl() {
        return System.getProperty("ad.creative.url");
    }

    public List<String> getImgList() {
        List<String> images = new ArrayList<>();
        if (getImgUrl() != null) {
            images.add(getImgUrl());
        }
        return images;
    }

    public int getECPM() {
        return PlaceholderAd.ECPM;
    }

    public void sendWinNotification(int price) {
        Log.i("GDT", "NativeUnifiedADData " + posId + " bid win " + price);
    }

    public void sendLossNotification(int price, int reason, String winner) {
        Log.i("GDT", "NativeUnifiedADData " + posId + " bid loss " + price + " " + reason + " " + winner);
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onADClicked();
                }
            }
        };
        for (View view : clickViews) {
            if (view != null) {
                view.setOnClickListener(click);
            }
        }
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) {
                    eventListener.onADExposed();
                }
            }
        });
    }

    public void destroy() {
        eventListener = null;
    }
}
