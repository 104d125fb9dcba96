package com.countdown;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The countdown on a full-screen ad: it shows the seconds left and, when they run out, tells its listener that the
 * count is over (onFinish) and that the ad is to be skipped (onSkip).
 */
public class CountDownView extends TextView {

    public interface Listener {
        void onFinish();

        void onSkip();
    }

    public static final long DEFAULT_LENGTH_MS = 5000;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Listener listener;
    public long remainingMs;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            setText(String.valueOf((remainingMs + 999) / 1000));
            if (remainingMs <= 0) {
                if (listener != null) {
                    listener.onFinish();
                    listener.onSkip();
                }
                return;
            }
            remainingMs -= 1000;
            handler.postDelayed(this, 1000);
        }
    };

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownTimerListener(Listener listener) {
        this.listener = listener;
    }

    /** Counts down from the start again. */
    public void start() {
        handler.removeCallbacks(tick);
        remainingMs = DEFAULT_LENGTH_MS;
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
