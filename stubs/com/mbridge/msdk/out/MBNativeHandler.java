/*
 * Imitates native loading locally: load() posts one placeholder Campaign instead of fetching ads
 * over the network as the real SDK does.
 */
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import local.PlaceholderAd;

/**
 * Stand-in for the Mintegral SDK's native ad handler, which can't be had. load() answers onAdLoaded with one
 * placeholder Campaign of the unit its properties name (onAdLoadError for an empty unit id); registerView makes the
 * views report clicks and logs the impression.
 */
public class MBNativeHandler {

    public static final String UNIT_ID = "unit_id";

    public final Map<String, Object> properties;
    public NativeListener.NativeAdListener listener;
    public int requests;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(UNIT_ID, unitId == null ? "" : unitId);
        return properties;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public String getRequestId() {
        return "mb-native-" + properties.get(UNIT_ID) + "-" + requests;
    }

    public void load() {
        requests++;
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                String unitId = String.valueOf(properties.get(UNIT_ID));
                if (unitId.isEmpty()) {
                    listener.onAdLoadError("empty unit id");
                    return;
                }
                listener.onAdLoaded(java.util.Collections.singletonList(new Campaign(unitId)), 1);
            }
        });
    }

    public void registerView(View view, List<View> clickViews, final Campaign campaign) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick(campaign);
            }
        };
        view.setOnClickListener(click);
        if (clickViews != null) {
            for (View clickView : clickViews) {
                clickView.setOnClickListener(click);
            }
        }
        listener.onLoggingImpression(1);
    }
}
