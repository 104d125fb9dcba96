/*
 * A FrameLayout that wraps one VideoPlayerView filling its whole area and forwards playback,
 * sizing and volume calls to it. Callers first pass source, listener and path to the
 * three-argument prepare, which stores them, notifies the listener and mutes. The no-argument
 * prepare then hands those stored values to the player, after which start shows and plays it.
 */
package ad.nativeloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.video.view.VideoPlayerView;

public class MiniVideoView extends FrameLayout {
    private String source;
    private VideoPlayerView player;
    private String path;
    private VideoListener callback;

    // 实例化方法
    public MiniVideoView(Context context) {
        this(context, null);
    }

    public MiniVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiniVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupPlayer(context);
    }

    // 初始化播放器
    private void setupPlayer(Context context) {
        player = new VideoPlayerView(context);
        addView(player, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

    }

    public void release() {
        if (player != null) {
            player.stop();
        }
        // Only playback and the drawing cache are dropped; the player stays attached as a child.
        destroyDrawingCache();
    }

    public void start() {
        player.setVisibility(VISIBLE);
        player.start();
    }

    public int getMiniVideoHeight() {
        if (player != null) {
            // A frame is decoded on every call, and 0 means there is no frame to measure.
            Bitmap bitmap = player.decodeFrame();
            if (bitmap != null) {
                return bitmap.getHeight();
            }
        }
        return 0;
    }

    public int getMiniVideoWidth() {
        if (player != null) {
            Bitmap bitmap = player.decodeFrame();
            if (bitmap != null) {
                return bitmap.getWidth();
            }
        }
        return 0;
    }

    public void prepare() {
        // Uses the values stored by the three-argument prepare; called before it, all three are
        // still null.
        player.prepare(this.source, callback, this.path);
    }

    public void prepare(String source, VideoListener callback, String path) {
        this.source = source;
        this.callback = callback;
        this.path = path;
        // Fires at once, before the player has been given the source, and needs a non-null
        // callback.
        callback.onVideoPrepared();
        // 将音量初始化为0
        player.setVolume(0, 0);
    }

    public void setVoiceOpen(boolean isVoiceOpen) {
        if (isVoiceOpen) {
            player.setVolume(1, 1);
        } else {
            player.setVolume(0, 0);
        }
    }
}
