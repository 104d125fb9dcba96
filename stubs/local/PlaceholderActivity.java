package local;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Not part of any SDK: the activity of the stand-in SDKs' full-screen ads that are shown without an activity of the
 * app (a Mintegral reward video or interstitial starts its own activity, as the real SDK does).
 */
public class PlaceholderActivity extends Activity {

    public interface Show {
        void show(Activity activity);
    }

    public static final Map<Integer, Show> pending = new HashMap<>();
    public static int next;

    /** Starts the activity; once created it hands itself to show. */
    public static void start(Context context, Show show) {
        int id = ++next;
        pending.put(id, show);
        context.startActivity(new Intent(context, PlaceholderActivity.class).putExtra("show", id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Show show = pending.remove(getIntent().getIntExtra("show", 0));
        if (show == null) {
            finish();
        } else {
            show.show(this);
        }
    }
}
