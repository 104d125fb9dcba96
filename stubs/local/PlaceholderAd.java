package local;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Not part of any SDK: the helper the ad SDK stand-ins (com.qq.e for GDT, com.mbridge for Mintegral, and through
 * local.PlaceholderAgent and the Sigmob ad screen the others) share. Every stand-in ad is the same plain creative, a
 * solid box with a word on it and a close mark, and their callbacks come on the main thread after the call that asks
 * for them, as a real SDK's do. No network.
 */
public final class PlaceholderAd {

    /** The price of a stand-in ad: its eCPM in cents, what a bid reports. */
    public static final int ECPM = 100;
    /** How long a stand-in video plays and a stand-in splash counts down, in ms. */
    public static final long PLAY_MS = 5000;

    public static final int BANNER = 0xFF1565C0;
    public static final int INTERSTITIAL = 0xFF2E7D32;
    public static final int REWARD = 0xFF6A1B9A;
    public static final int SPLASH = 0xFFEF6C00;
    public static final int NATIVE = 0xFF00838F;

    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        handler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }

    public static void cancel(Runnable task) {
        handler.removeCallbacks(task);
    }

    /**
     * The creative: a box of the colour with the word in its middle and a "×" (tagged "close") in its top right
     * corner. A click on the box runs onClick, on the "×" onClose (either may be null).
     */
    public static FrameLayout creative(Context context, String word, int color, View.OnClickListener onClick,
                                       View.OnClickListener onClose) {
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(color);
        TextView label = new TextView(context);
        label.setText(word);
        label.setTextColor(Color.WHITE);
        label.setTextSize(14);
        label.setGravity(Gravity.CENTER);
        box.addView(label, new FrameLayout.LayoutParams(-1, -1));
        box.setOnClickListener(onClick);
        if (onClose != null) {
            TextView close = new TextView(context);
            close.setText("×");
            close.setTag("close");
            close.setTextColor(Color.WHITE);
            close.setTextSize(14);
            close.setPadding(12, 0, 12, 0);
            close.setBackgroundColor(0xFF212121);
            close.setOnClickListener(onClose);
            box.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        return box;
    }

    /** Lays the view over the whole activity. */
    public static void showFullScreen(Activity activity, View view) {
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** What a stand-in video tells its SDK stand-in. */
    public interface Video {
        void onClick();

        void onEnd();

        void onClose(boolean ended);
    }

    /**
     * Plays a stand-in video over the whole activity: it ends after PLAY_MS, a click on it is reported, and its "×"
     * closes it (and finishes the activity when that is the stand-in SDKs' own PlaceholderActivity).
     */
    public static void play(final Activity activity, String word, int color, final Video video) {
        final boolean[] ended = new boolean[1];
        final Runnable end = new Runnable() {
            @Override
            public void run() {
                ended[0] = true;
                video.onEnd();
            }
        };
        final View[] creative = new View[1];
        creative[0] = creative(activity, word, color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                video.onClick();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel(end);
                remove(creative[0]);
                if (activity instanceof PlaceholderActivity) {
                    activity.finish();
                }
                video.onClose(ended[0]);
            }
        });
        showFullScreen(activity, creative[0]);
        postDelayed(end, PLAY_MS);
    }
}
