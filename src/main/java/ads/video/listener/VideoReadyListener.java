package ads.video.listener;

/**
 * Basic interface to notify when the video has been prepared.
 *
 */
public interface VideoReadyListener {
    /**
     * Takes no arguments, so implementers get no reference to the prepared video.
     */
    void onVideoReady();
}
