/*
 * Wraps an IjkMediaPlayer in a FrameLayout that draws into a child TextureView and reports
 * playback events to a VideoListener. A caller runs prepare() with a URL, listener and type
 * string, then start(); the player gets its Surface once the texture becomes available. The type
 * string picks looping, whether preparation is asynchronous and whether a stall watchdog runs. A
 * Handler polls the playback position, first to detect that playback has begun, then to restart
 * stalled playback. stop() releases everything, and a later start() rebuilds the player from the
 * stored URL, listener and type.
 */
package com.video.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import app.util.LogUtils;
import app.strings.StringDecoder;
import app.strings.TextDecoder;
import ad.nativeloader.VideoListener;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayerView extends FrameLayout {

    private String logTag = StringDecoder.decode(new byte[]{}, 12);

    private TextureView textureView;
    // 播放完成
    private boolean completed;
    // 是否开始播放
    private boolean playing;
    // 播放器
    private IjkMediaPlayer player;
    private Surface surface;
    private String playType;
    private boolean initialized = false;
    private boolean prepared;
    private VideoListener listener;
    private String videoUrl;
    private boolean attached = false;
    /**
     * Stall watchdog state used only by message 2: the number of one-second checks in a row where
     * the position did not move, and the last position seen.
     */
    private int stallCount;
    private long lastProgress;

    // 定时判断播放进度
    @SuppressLint("HandlerLeak") public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Message 1 waits for playback to begin and is sent by start(); message 2 is the stall
            // watchdog, which is only started from message 1 for one particular play type.
            switch (msg.what) {
                case 1:// 等待播放开始
                    // Dropping any queued copy first keeps only one message 1 pending at a time.
                    handler.removeMessages(1);

                    long currentProgress = getCurrentProgress();
                    LogUtils.debugMessage(logTag, TextDecoder.decode(new byte[]{}, 188) + currentProgress);

                    if (currentProgress > 0) {
                        post(new Runnable() {
                            @Override public void run() {

                                // Start is reported when the view is attached or shown; it is
                                // skipped only when it is neither.
                                if (!attached && !isShown()) {
                                    return;
                                }

                                if (listener != null) {
                                    listener.onVideoStartPlay();
                                }
                                Log.i(logTag, TextDecoder.decode(new byte[]{}, 190));
                                if (!TextUtils.isEmpty(playType) && playType.equals(StringDecoder.decode(new byte[]{}, 103))) {
                                    handler.sendEmptyMessage(2);
                                }
                            }
                        });
                    } else {
                        // Resent with no delay, so the position is re-read on every pass through
                        // the message queue until it becomes positive.
                        handler.sendEmptyMessage(1);
                    }
                    break;
                case 2:// 进度停滞三次则重新播放
                    handler.removeMessages(2);

                    long currentProgress2 = getCurrentProgress();
                    // Example: with lastProgress 0, reads of 5000, 5000, 5000 and 5000 give count
                    // 0 (lastProgress becomes 5000), then 1, 2 and 3, so a restart happens about
                    // three seconds after the position stops moving.
                    if (currentProgress2 == lastProgress) {
                        stallCount++;
                    } else {
                        stallCount = 0;
                        lastProgress = currentProgress2;
                    }
                    // When the view is hidden, the count keeps growing but no restart occurs and
                    // the check repeats every second.
                    if (stallCount >= 3 && isShown()) {
                        restart();
                        stallCount = 0;
                        // The watchdog is not rescheduled here; restart() calls start(), which
                        // sends message 1 again, and that can re-arm this check.
                        lastProgress = 0;
                    } else {
                        handler.sendEmptyMessageDelayed(2, 1000);
                    }

                    LogUtils.debugMessage(logTag, StringDecoder.decode(new byte[]{}, 125) + currentProgress2);
                    break;
            }
        }
    };

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPlayer();
    }

    /**
     * The initialized flag makes this a no-op until stop() clears it. Any existing player is
     * released first, then a fresh player and TextureView are created. The Surface arrives later
     * through surfaceListener.
     */
    private void initPlayer() {
        if (!initialized) {
            initialized = true;
            prepared = false;
            if (player != null) {
                stop();
            }

            player = new IjkMediaPlayer();
            player.setLogEnabled(true);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            textureView = new TextureView(getContext());
            addView(textureView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            textureView.setSurfaceTextureListener(surfaceListener);
        }
    }

    public Bitmap decodeFrame() {
        // Copies the frame currently shown in the TextureView.
        return textureView.getBitmap();
    }

    /**
     * Returns 0 once stop() has released the player, so the Handler polls can keep running safely
     * after a stop.
     */
    public long getCurrentProgress() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    /**
     * 是否可见
     */
    public boolean isShow() {
        return attached && isShown();
    }

    /**
     * 是否可以开始播放
     */
    public boolean isStart() {
        // True only when a type was given and playback is neither running nor finished. This gate
        // makes repeated start() calls no-ops.
        return !TextUtils.isEmpty(playType) && !playing && !completed;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.i(logTag, TextDecoder.decode(new byte[]{}, 10) + videoUrl);
        attached = true;

        // The 100 ms delay lets attachment settle. Autostart only happens on API 22 and below, and
        // not for two specific play types.
        postDelayed(new Runnable() {
            @Override public void run() {

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && playType != null && !playType.equals(TextDecoder.decode(new byte[]{}, 219)) && !playType.equals(TextDecoder.decode(new byte[]{}, 41))) {
                    start();
                }
            }
        }, 100);
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.i(logTag, StringDecoder.decode(new byte[]{}, 15) + videoUrl);
        attached = false;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // GONE only logs. It neither pauses nor starts playback.
        if (visibility == View.INVISIBLE) {
            Log.i(logTag, TextDecoder.decode(new byte[]{}, 218));
            pause();
        } else if (visibility == View.VISIBLE) {
            Log.i(logTag, TextDecoder.decode(new byte[]{}, 44));
            // Becoming visible counts as attached, so the watchdog and start checks treat the view
            // as on screen.
            attached = true;
            start();
        } else {
            Log.i(logTag, TextDecoder.decode(new byte[]{}, 252));
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        // The listener is told about a pause even when the player was not playing. Clearing
        // playing lets the next start() pass isStart().
        if (listener != null) {
            listener.onVideoPause();
        }
        playing = false;
    }

    /**
     * 播放资源准备
     */
    public void prepare(String url, final VideoListener listener, final String type) {
        // Returns at once after the first successful preparation. Only stop() clears prepared.
        if (prepared) {
            return;
        }
        this.listener = listener;
        this.playType = type;
        this.videoUrl = url;
        try {
            player.reset();
            player.setDisplay(null);

            // Two type values make playback loop; every other type, including an empty one, plays
            // once.
            if (!TextUtils.isEmpty(type) && (type.equals(TextDecoder.decode(new byte[]{}, 186)) || type.equals(StringDecoder.decode(new byte[]{}, 199)))) {
                player.setLooping(true);
            } else {
                player.setLooping(false);
            }

            player.setDataSource(url);
            player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override public void onPrepared(IMediaPlayer mp) {
                    Log.i(logTag, TextDecoder.decode(new byte[]{}, 11) + player.getDuration());
                    prepared = true;
                    // For a non-empty type other than one specific value, the listener is told and
                    // must call start(). For an empty type or that value, playback begins here if
                    // start() was already requested.
                    if (!TextUtils.isEmpty(type) && !type.equals(TextDecoder.decode(new byte[]{}, 191))) {
                        if (VideoPlayerView.this.listener != null) {
                            VideoPlayerView.this.listener.onVideoPrepared();
                        }

                    } else {
                        if (playing) {
                            player.start();
                        }
                    }
                }
            });

            player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override public boolean onError(IMediaPlayer mp, int what, int extra) {
                    if (VideoPlayerView.this.listener != null) {
                        VideoPlayerView.this.listener.onVideoError(TextDecoder.decode(new byte[]{}, 176) + what + StringDecoder.decode(new byte[]{}, 253) + extra);
                    }
                    LogUtils.debugMessage(logTag, StringDecoder.decode(new byte[]{}, 129) + what + StringDecoder.decode(new byte[]{}, 19) + extra);
                    return false;
                }
            });

            // A Surface that already exists is attached here. Otherwise onSurfaceTextureAvailable
            // attaches it later.
            if (surface != null) {
                player.setSurface(surface);
            }

            // One type skips prepareAsync and reports prepared at once. For all other types,
            // preparation only begins when a listener was supplied.
            if (!TextUtils.isEmpty(type) && type.equals(StringDecoder.decode(new byte[]{}, 136))) {
                if (this.listener != null) {
                    this.listener.onVideoPrepared();
                }
            } else {
                if (this.listener != null) {
                    player.prepareAsync();
                }
            }
        } catch (Exception e) {
            if (this.listener != null) {
                this.listener.onVideoError(TextDecoder.decode(new byte[]{}, 61));
            }
        }
    }

    /**
     * 再来一次
     */
    public void restart() {
        // Clearing playing lets start() pass its isStart() gate. After completion, restart does
        // nothing until stop() resets completed.
        if (!completed) {
            playing = false;
            start();
        }
    }

    public void seekTo(long time) {
        if (player != null) {
            player.seekTo(time);
        }
    }

    public void setVolume(float left, float right) {
        if (player != null) {
            player.setVolume(left, right);
        }
    }

    public void start() {
        LogUtils.debugMessage(logTag, TextDecoder.decode(new byte[]{}, 236) + surface);
        LogUtils.debugMessage(logTag, TextDecoder.decode(new byte[]{}, 5) + player);
        LogUtils.debugMessage(logTag, TextDecoder.decode(new byte[]{}, 186) + playType);
        LogUtils.debugMessage(logTag, TextDecoder.decode(new byte[]{}, 34) + playing);
        LogUtils.debugMessage(logTag, StringDecoder.decode(new byte[]{}, 111) + completed);
        if (!isStart()) {
            return;
        }

        // After stop(), the player is rebuilt and prepared again with the stored URL, listener and
        // type.
        if (!initialized) {
            initPlayer();
            prepare(videoUrl, listener, playType);
        }

        if (player == null) {
            return;
        }

        // Completion stops the stall watchdog and marks the view completed, which blocks further
        // start() and restart() calls.
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override public void onCompletion(IMediaPlayer mp) {
                LogUtils.d(logTag, StringDecoder.decode(new byte[]{}, 106));
                handler.removeMessages(2);
                if (listener != null) {
                    listener.onVideoFinish();
                }
                playing = false;
                completed = true;
            }
        });

        // Starts the position polling that reports the start of playback, 10 ms later.
        handler.sendEmptyMessageDelayed(1, 10);
        playing = true;
        // For one type, playback starts only once prepared and a Surface exists; otherwise
        // prepareAsync runs, and onPrepared starts playback because playing is already true. Other
        // types call start directly.
        if (!TextUtils.isEmpty(playType) && playType.equals(TextDecoder.decode(new byte[]{}, 95))) {
            if (prepared || !initialized) {
                if (surface != null) {
                    player.start();
                }
            } else {
                player.prepareAsync();
            }
        } else {
            player.start();
        }
        Log.i(logTag, TextDecoder.decode(new byte[]{}, 139));
    }

    /**
     * Order matters: both Handler messages are removed before release so that polls do not act on
     * a dead player. All flags are reset so that a later start() rebuilds the player.
     */
    public void stop() {
        if (player == null) {
            return;
        }
        LogUtils.d(logTag, StringDecoder.decode(new byte[]{}, 217));
        handler.removeMessages(1);
        handler.removeMessages(2);

        player.stop();
        player.release();

        player = null;

        if (textureView != null) {
            textureView.setSurfaceTextureListener(null);
            textureView.destroyDrawingCache();
            textureView = null;
        }

        if (surface != null) {
            surface = null;
        }
        initialized = false;
        playing = false;
        completed = false;
        prepared = false;
        destroyDrawingCache();
    }

    private TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            Log.i(logTag, TextDecoder.decode(new byte[]{}, 43));
            // The TextureView's SurfaceTexture is wrapped in a Surface and handed to the current
            // player. prepare() and start() also use it when they run later.
            VideoPlayerView.this.surface = new Surface(surface);
            if (player != null) {
                player.setSurface(VideoPlayerView.this.surface);
            }
        }

        @Override public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            Log.i(logTag, StringDecoder.decode(new byte[]{}, 165));
        }

        @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            Log.i(logTag, StringDecoder.decode(new byte[]{}, 173));
            // Returning true lets the TextureView release its SurfaceTexture itself; the stored
            // Surface field is not cleared here.
            return true;
        }

        @Override public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };
}
