/*
 * Plays through Android's MediaPlayer rather than ijkplayer's native engine.
 */
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * Stand-in for ijkplayer's player (its native library can't be had): plays through Android's MediaPlayer and
 * hands on its prepared, completion and error events.
 */
public class IjkMediaPlayer implements IMediaPlayer {

    public final MediaPlayer player = new MediaPlayer();

    /** ijkplayer's native log; Android's player has none to switch. */
    public void setLogEnabled(boolean enabled) {
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void setDataSource(String path) throws java.io.IOException {
        player.setDataSource(path);
    }

    @Override
    public void prepareAsync() {
        player.prepareAsync();
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void reset() {
        player.reset();
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public void seekTo(long msec) {
        // Android's player takes int milliseconds, so the cast wraps positions past
        // Integer.MAX_VALUE, unlike ijkplayer's long.
        player.seekTo((int) msec);
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    @Override
    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    @Override
    public void setAudioStreamType(int streamType) {
        player.setAudioStreamType(streamType);
    }

    @Override
    public void setOnPreparedListener(final OnPreparedListener listener) {
        // Here a null listener throws once its event fires; ijkplayer skips a null one.
        player.setOnPreparedListener(mp -> listener.onPrepared(IjkMediaPlayer.this));
    }

    @Override
    public void setOnCompletionListener(final OnCompletionListener listener) {
        player.setOnCompletionListener(mp -> listener.onCompletion(IjkMediaPlayer.this));
    }

    @Override
    public void setOnErrorListener(final OnErrorListener listener) {
        player.setOnErrorListener((mp, what, extra) -> listener.onError(IjkMediaPlayer.this, what, extra));
    }
}
