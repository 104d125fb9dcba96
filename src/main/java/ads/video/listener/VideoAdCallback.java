package ads.video.listener;

/**
 * Callback interface to report ad related events.
 *
 *
 */
public interface VideoAdCallback {
    /**
     * Called after the video has been completed.
     */
    void onVideoCompleted();

    /**
     * Called after the video has been clicked.
     */
    void onVideoClicked();

    /**
     * Called with the current video progress.
     *
     * @param progress A <code>float</code> indicating the current progress.
     */
    void onVideoProgress(float progress);
}
