package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.OnMBMediaViewListener;

import local.PlaceholderAd;

/**
 * Stand-in for the Mintegral SDK's media view of a native ad, which can't be had: given its Campaign it shows the
 * placeholder, and a click on it is reported as a click on the video.
 */
public class MBMediaView extends FrameLayout {

    public OnMBMediaViewListener listener;

    public MBMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowVideoRefresh(boolean allow) {
    }

    public void setAllowLoopPlay(boolean allow) {
    }

    public void setProgressVisibility(boolean visible) {
    }

    public void setOnMediaViewListener(OnMBMediaViewListener listener) {
        this.listener = listener;
    }

    public void setNativeAd(final Campaign campaign) {
        removeAllViews();
        addView(PlaceholderAd.creative(getContext(), campaign.getAppName(), PlaceholderAd.NATIVE, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onVideoAdClicked(campaign);
                }
            }
        }, null), new LayoutParams(-1, -1));
    }

    /** (spelled so) */
    public void destory() {
        removeAllViews();
        listener = null;
    }
}
