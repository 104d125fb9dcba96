package app.prompt;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.LogUtils;

/**
 * PromptManager's play-time report: it takes the seconds of each finished session (reportDuration) and gives,
 * on init, the seconds already reported today (retryDelay), which PromptManager counts as played. No server
 * for this report is named in the code, so the reports are kept on the device, per day.
 */
public class ReportClient {

    public interface ProgressCallback {
        void onProgress(int code, String message, int seconds);
    }

    /** The answer to a real-name check (fetchTokenFor). */
    public interface ResultCallback {
        void onResult(String result);
    }

    public static final String TAG = "ReportClient";
    public static final String PREFS = "play_time_report";
    public static final String DAY = "day";
    public static final String SECONDS = "seconds";

    public static ReportClient instance;

    public long retryDelay;
    public SharedPreferences prefs;

    public static synchronized ReportClient getInstance() {
        if (instance == null) {
            instance = new ReportClient();
        }
        return instance;
    }

    public static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public long reportedToday() {
        return today().equals(prefs.getString(DAY, "")) ? prefs.getLong(SECONDS, 0) : 0;
    }

    public void init(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        retryDelay = reportedToday();
        LogUtils.d(TAG, "reported today: " + retryDelay + " s");
    }

    public void reportDuration(int seconds, ProgressCallback callback) {
        if (prefs == null) {
            callback.onProgress(-1, "not initialised", seconds);
            return;
        }
        long total = reportedToday() + seconds;
        prefs.edit().putString(DAY, today()).putLong(SECONDS, total).apply();
        LogUtils.d(TAG, "session " + seconds + " s, today " + total + " s");
        callback.onProgress(0, "", (int) total);
    }

    /** A hook framework is loaded into the app (its bridge class is found): a real-name state can't be trusted. */
    public static boolean hasKnownHookClass() {
        try {
            Class.forName("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * The game's real-name check of a player's name and id number (the facade's certification): no real-name
     * server is named in the code, so the id number's own check (IdCardValidator) answers.
     */
    public void fetchTokenFor(String name, String idNumber, ResultCallback callback) {
        String result = IdCardValidator.validate(idNumber);
        LogUtils.d(TAG, "real-name check of " + name + ": " + result);
        callback.onResult(result);
    }
}
