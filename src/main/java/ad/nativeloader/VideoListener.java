/*
 * Callbacks for a video's playback lifecycle and for the outcome of downloading it.
 */
package ad.nativeloader;

public interface VideoListener {
    void onVideoPrepared();
    void onVideoStartPlay();
    void onVideoPause();
    void onVideoFinish();
    void onVideoError(String msg);
    void onVideoDownloaded(String videoPath);
    void onVideoDownloadFail();
}
