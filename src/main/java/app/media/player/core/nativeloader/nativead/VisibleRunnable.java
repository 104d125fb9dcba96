/*
 * Runs on the UI thread after video playback starts and makes the placeholder view visible; the
 * null check skips the case where onVideoLoaded has not yet created a placeholder.
 */
package app.media.player.core.nativeloader.nativead;

import android.view.View;

public class VisibleRunnable implements Runnable {
    public final VideoListener videoListener;

    public VisibleRunnable(VideoListener videoListener1) {
        videoListener = videoListener1;
    }

    @Override
    public void run() {
        if (videoListener.listener.adEvent.placeholderView != null) {
            videoListener.listener.adEvent.placeholderView.setVisibility(View.VISIBLE);
        }
    }
}
