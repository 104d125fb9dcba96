package com.countdown;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The seconds left of a video ad. start(position) counts down what is left of the time length from that
 * position, one second a step, and tells its listener when it starts and when it reaches 0; the end text shows then.
 */
public class CountDownView extends TextView {

    public interface CountDownTimerListener {
        void onStartCount();

        void onFinishCount();
    }

    /** 5 s unless set. */
    public long timeLength = 5000;
    public long remaining;
    public String endText = "";
    public CountDownTimerListener listener;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (remaining <= 0) {
                setText(endText);
                if (listener != null) {
                    listener.onFinishCount();
                }
                return;
            }
            setText(String.valueOf((remaining + 999) / 1000));
            long step = Math.min(1000, remaining);
            remaining -= step;
            postDelayed(this, step);
        }
    };

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeLength(long timeLength) {
        this.timeLength = timeLength;
    }

    public void setEndText(String endText) {
        this.endText = endText;
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        this.listener = listener;
    }

    public void start(long position) {
        removeCallbacks(tick);
        remaining = Math.max(0, timeLength - position);
        if (listener != null) {
            listener.onStartCount();
        }
        tick.run();
    }

    /** Counts the whole time length again. */
    public void start() {
        start(0);
    }

    public void stop() {
        removeCallbacks(tick);
    }
}
