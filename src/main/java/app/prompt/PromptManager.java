/*
 * Measures how long the app stays in the foreground, keeps running totals in shared preferences,
 * and uses a stored level to decide whether to show blocking dialogs that either open a
 * verification screen or end the app's processes. initPromptManager must run first: it creates the
 * Handler, reads the level, seeds the counters from ReportClient's retryDelay and registers a
 * lifecycle listener that saves time on pause and reloads it on resume. The notice from showDialog
 * starts a 30-second Timer whose ticks either post tryShowDialog or call updatePlayTime.
 * updatePlayTime feeds the totals back into scheduleCheck, which posts the level check, refresh or
 * retry runnables. canShowDialog, getMonthlyLimit and getPayLimit derive amount caps from the
 * level bands and PaymentManager's getSdkCode value.
 */
package app.prompt;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.evradex.egfgso;
import com.verify.AgeVerifyActivity;

import app.lifecycle.LifecycleManager;
import app.ads.core.AdManager;
import app.ui.dialog2.PaymentManager;
import app.res.values.IdRes;
import app.res.values.LayoutRes;
import app.res.values.StringRes;
import app.res.values.StyleRes;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.util.KeyValueStore;
import app.util.LogUtils;
import app.util.DeviceInfo;
import app.util.Size;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class PromptManager {
    /**
     * Assigned both by getInstance and by the constructor, so getInstance returns the most
     * recently constructed object.
     */
    public static PromptManager instance;

    /**
     * Stays null until startTimer; a non-null value is how startTimer tells that the task is
     * already scheduled.
     */
    public Timer timer;
    /**
     * Created in initPromptManager; tryShowDialog, scheduleCheck, postRetry and the timer task all
     * post to it, so none of them may run before that call.
     */
    public Handler handler;
    /**
     * Starts as the smaller screen side in pixels and sizes dialogs at four fifths of it;
     * showDialog recomputes it and takes the larger side when the orientation is not portrait.
     */
    public int screenMinSize;
    public String tag;
    /**
     * Level bands used by canShowDialog and the limit getters are [minLevel, midLevel), [midLevel,
     * maxLevel) and maxLevel and up, which is 8, 16 and 18 by default.
     */
    public int minLevel;
    public int midLevel = 16;
    public int maxLevel;
    /**
     * Defaults to 18 so tryShowDialog, which needs a level below 18, shows nothing until loadLevel
     * has run.
     */
    public int level = 18;
    /**
     * Becomes true once a level other than 0 or -1 is known; scheduleCheck uses it to choose
     * between waiting for a level and enforcing time limits.
     */
    public boolean active;
    /**
     * One hour, one and a half hours and three hours in milliseconds; levelCheckRunnable later
     * takes the short interval off the other two.
     */
    public int shortIntervalMs;
    public int midIntervalMs;
    public int longIntervalMs;
    /**
     * Start of the stretch of foreground time not yet added to the stored counters; updatePlayTime
     * and onResume reset it.
     */
    public long startTime;
    public long totalTime;
    public long dailyTime;
    public long sessionTime;
    /**
     * ReportClient's retryDelay in milliseconds at the last sync; onResume compares against it to
     * detect a change.
     */
    public long threshold;
    /**
     * Set in onPause and cleared in onResume; while it is set no dialog is shown and the timer
     * task does nothing.
     */
    public boolean paused = false;
    public TimerTask timerTask;
    public boolean initialized = false;
    /**
     * Posted by scheduleCheck while no level is known, once the stored total time reaches
     * shortIntervalMs.
     */
    public Runnable levelCheckRunnable;

    /**
     * Posted by scheduleCheck to fire when the remaining daily allowance has run out.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            tryShowDialog(0);
        }
    };

    /**
     * Set as soon as tryShowDialog schedules a dialog and cleared only by the verification button,
     * so at most one such dialog is pending or shown.
     */
    public boolean dialogShowing;
    /**
     * Outside working hours this is ignored; inside them tryShowDialog waits at least 60 seconds
     * after the last shown dialog.
     */
    public long lastDialogTime;
    /**
     * Holds shown dialogs so tryShowDialog can cancel any still on screen before it builds a new
     * one.
     */
    public ArrayList<Dialog> dialogs;
    /**
     * Reposts postRetry every 5 seconds while TimeWindowChecker reports working hours, polling
     * until that window ends.
     */
    public Runnable retryRunnable;
    public String prefsName = StringDecoder2.decode(new byte[]{}, 203);
    public String dateKey = StringDecoder2.decode(new byte[]{}, 196);
    /**
     * pendingShow records a showDialog call made while paused or with no activity, and onResume
     * retries it; noticeShowing blocks tryShowDialog while the notice is up.
     */
    public boolean pendingShow;
    public boolean noticeShowing;

    public static PromptManager getInstance() {
        if (instance == null) {
            instance = new PromptManager();
        }
        return instance;
    }

    public PromptManager() {
        // Interval defaults apply only here; levelCheckRunnable later changes midIntervalMs and
        // longIntervalMs.
        this.tag = StringDecoder.decode(new byte[]{}, 51);
        this.minLevel = 8;
        this.maxLevel = 18;
        this.active = false;
        this.shortIntervalMs = 3600000;
        this.midIntervalMs = 5400000;
        this.longIntervalMs = 10800000;
        this.startTime = System.currentTimeMillis();
        this.totalTime = 0;
        this.dailyTime = 0;
        this.sessionTime = 0;
        this.threshold = 0;
        // Runs on the Timer's own thread, so dialog work is posted to the handler, while
        // updatePlayTime is called directly from the timer thread.
        this.timerTask = new TimerTask() {
            @Override
            public void run() {
                if (!TimeWindowChecker.getInstance().isWorkingHour() && !PromptManager.this.paused) {
                    PromptManager.this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            PromptManager.this.tryShowDialog(1);
                        }
                    });
                } else if (!PromptManager.this.paused) {
                    PromptManager.this.updatePlayTime(StringDecoder.decode(new byte[]{}, 222), false);
                }
            }
        };
        // Rereads the level; for 0 or -1 it posts tryShowDialog, which then builds the
        // verification variant of the dialog. useLocalLevel returns true, so the native lookup is
        // never reached here.
        this.levelCheckRunnable = new Runnable() {
            @Override
            public void run() {
                PromptManager.this.level = PromptManager.this.loadLevel();
                if (PromptManager.this.level == 0 && !PromptManager.this.useLocalLevel()) {
                    PromptManager promptManager = PromptManager.this;
                    promptManager.level = Integer.valueOf(egfgso.fetchNativeValue()).intValue();
                }
                LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 7), StringDecoder2.decode(new byte[]{}, 43) + PromptManager.this.level);
                if (PromptManager.this.level == 0 || PromptManager.this.level == -1) {
                    PromptManager.this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            PromptManager.this.tryShowDialog(0);
                        }
                    });
                    return;
                }
                // From here the daily allowances count from the end of the first hour, e.g.
                // 5400000 - 3600000 leaves 1800000 ms (30 minutes) and 10800000 - 3600000 leaves
                // 7200000 ms.
                PromptManager.this.active = true;
                PromptManager promptManager2 = PromptManager.this;
                promptManager2.midIntervalMs = promptManager2.midIntervalMs - PromptManager.this.shortIntervalMs;
                PromptManager promptManager3 = PromptManager.this;
                promptManager3.longIntervalMs = promptManager3.longIntervalMs - PromptManager.this.shortIntervalMs;
                PromptManager.this.scheduleCheck();
            }
        };
        this.dialogShowing = false;
        this.lastDialogTime = 0;
        this.dialogs = new ArrayList<>();
        this.retryRunnable = new Runnable() {
            @Override
            public void run() {
                PromptManager.this.postRetry();
            }
        };
        this.pendingShow = false;
        this.noticeShowing = false;
        instance = this;
    }

    /**
     * Shows the blocking dialog only when the level is below 18, no notice or dialog is already
     * up, 60 seconds have passed or it is outside working hours, play is not paused and an
     * activity exists; in every other case it just logs the state.
     */
    public void tryShowDialog(int i) {
        if (this.level < 18 && !this.noticeShowing && !this.dialogShowing
                && ((System.currentTimeMillis() - this.lastDialogTime) / 1000 >= 60 || !TimeWindowChecker.getInstance().isWorkingHour())
                && !this.paused && AdManager.getInstance().getCurrentActivity() != null) {
            // Any dialog still on screen is cancelled so only the new one remains.
            if (this.dialogs.size() > 0) {
                for (Dialog next : this.dialogs) {
                    if (next.isShowing()) {
                        next.cancel();
                    }
                }
                this.dialogs.clear();
            }
            final Activity currentActivity = AdManager.getInstance().getCurrentActivity();
            final Dialog dialog = createDialog();
            LayoutInflater layoutInflater = currentActivity.getLayoutInflater();
            ScrollView scrollView = (ScrollView) layoutInflater.inflate(LayoutRes.dialogLayout, null);
            TextView textView = (TextView) scrollView.findViewById(IdRes.messageId);
            TextView textView2 = (TextView) scrollView.findViewById(IdRes.actionId);
            TextView textView3 = (TextView) scrollView.findViewById(IdRes.skipId);
            // Content is four fifths of screenMinSize wide with wrap-content height, e.g. 1080 px
            // gives 864 px.
            dialog.setContentView(scrollView, new ViewGroup.LayoutParams((this.screenMinSize * 4) / 5, -2));
            // 4 is View.INVISIBLE; the skip button stays hidden unless the verification variant
            // below makes it visible (0 is VISIBLE).
            textView3.setVisibility(4);
            textView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PromptManager.this.exitApp();
                }
            });
            textView2.setText(StringDecoder.decode(new byte[]{}, 92));
            // No known level and not active: the dialog offers verification, and the skip button,
            // now visible, exits the app.
            if (!this.active && this.level <= 0) {
                textView3.setVisibility(0);
                if (!useLocalLevel()) {
                    textView2.setText(StringDecoder.decode(new byte[]{}, 93));
                    textView.setText(StringRes.fallbackText);
                } else {
                    textView2.setText(StringDecoder2.decode(new byte[]{}, 241));
                }
                textView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Loader of the anonymous listener class, used by the by-name fallback
                        // when starting AgeVerifyActivity throws.
                        ClassLoader classLoader = getClass().getClassLoader();
                        try {
                            dialog.cancel();
                            PromptManager.this.dialogShowing = false;
                            PromptManager.this.dialogs.remove(dialog);
                            // State is cleared before the activity starts so a later tryShowDialog
                            // can show again.
                            currentActivity.startActivity(new Intent(currentActivity, AgeVerifyActivity.class));
                        } catch (Exception e) {
                            // Fall back to a class loaded by name and invoked reflectively
                            try {
                                Class<?> verifierClass = classLoader.loadClass(StringDecoder2.decode(new byte[]{}, 38));
                                Object verifier = verifierClass.newInstance();
                                if (verifier != null) {
                                    dialog.cancel();
                                    PromptManager.this.dialogShowing = false;
                                    PromptManager.this.dialogs.remove(dialog);
                                    verifierClass.getDeclaredMethod(StringDecoder2.decode(new byte[]{}, 134), Activity.class).invoke(verifier, currentActivity);
                                    return;
                                }
                                // Reached only if newInstance returns null; any thrown failure
                                // goes to the second toast instead.
                                Toast.makeText(currentActivity, StringDecoder2.decode(new byte[]{}, 154), 0).show();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                Toast.makeText(currentActivity, StringDecoder2.decode(new byte[]{}, 28), 0).show();
                            }
                        }
                    }
                });
            } else {
                // With a known level, the action button ends the app's processes after a 2-second
                // delay.
                textView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PromptManager.this.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PromptManager.this.exitApp();
                            }
                        }, 2000);
                    }
                });
            }
            // Flag is set before the delayed show so calls within the 1-second gap do not stack
            // dialogs; lastDialogTime is stamped only when the dialog actually appears.
            this.dialogShowing = true;
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.show();
                    PromptManager.this.lastDialogTime = System.currentTimeMillis();
                    PromptManager.this.dialogs.add(dialog);
                }
            }, 1000);
            // Flushes the elapsed time and reports the session, because true selects
            // reportSessionTime.
            updatePlayTime(StringDecoder2.decode(new byte[]{}, 181), true);
            return;
        }
        LogUtils.debugMessage(this.tag, StringDecoder.decode(new byte[]{}, 136) + this.dialogShowing + StringDecoder2.decode(new byte[]{}, 142) + this.paused + StringDecoder.decode(new byte[]{}, 93) + ((System.currentTimeMillis() - this.lastDialogTime) / 1000) + StringDecoder.decode(new byte[]{}, 238));
    }

    /** Schedules the next check depending on the stored level and the time already played. */
    public void scheduleCheck() {
        int i = loadLevel();
        this.level = i;
        if (i > 0) {
            this.active = true;
        }
        // No known level: wait until the stored total reaches shortIntervalMs, e.g. total 2400000
        // gives a delay of 1200000 ms (20 minutes); a total already past it posts the check at
        // once.
        if (!this.active) {
            this.handler.removeCallbacks(this.levelCheckRunnable);
            long delay = this.shortIntervalMs - getTotalTime();
            LogUtils.debugMessage(this.tag, StringDecoder2.decode(new byte[]{}, 133) + delay);
            if (delay > 0) {
                this.handler.postDelayed(this.levelCheckRunnable, delay);
            } else {
                this.handler.post(this.levelCheckRunnable);
            }
        } else if (i < 18) {
            if (TimeWindowChecker.getInstance().isWorkingHour()) {
                if (TimeWindowChecker.getInstance().isHoliday()) {
                    this.handler.postDelayed(this.refreshRunnable, this.longIntervalMs - getDailyTime() >= 0 ? this.longIntervalMs - getDailyTime() : 0);
                } else {
                    this.handler.postDelayed(this.refreshRunnable, this.midIntervalMs - getDailyTime() >= 0 ? this.midIntervalMs - getDailyTime() : 0);
                }
                // Also starts the 5-second polling so the dialog comes up soon after working hours
                // end.
                postRetry();
            } else {
                tryShowDialog(1);
            }
        } else {
            LogUtils.debugMessage(this.tag, StringDecoder2.decode(new byte[]{}, 150));
        }
    }

    /** Kills every other process of this app, then this one. */
    public final void exitApp() {
        // A null service skips the loop, and only this process is ended.
        ActivityManager activityManager = (ActivityManager) AdManager.getInstance().getBestContext().getSystemService(StringDecoder.decode(new byte[]{}, 207));
        if (activityManager != null) for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : activityManager.getRunningAppProcesses()) {
            if (runningAppProcessInfo.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(runningAppProcessInfo.pid);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        // Runs only if killProcess on its own pid returns.
        System.exit(0);
    }

    /**
     * Always true, so both native lookups guarded by !useLocalLevel() are skipped.
     */
    public final boolean useLocalLevel() {
        return true;
    }

    /**
     * i is an amount checked together with the getSdkCode value; e.g. level 10 with getSdkCode 160
     * allows i = 40 (sum 200) but not 41, and never more than 50. Band [16,18) allows up to 100
     * with sum at most 400; below minLevel is always false, and maxLevel and up is always true.
     */
    public boolean canShowDialog(int i) {
        double sdkCode = PaymentManager.getManager().getSdkCode();
        int i2 = this.level;
        int i3 = this.minLevel;
        if (i2 < i3) {
            return false;
        }
        if (i2 >= i3 && i2 < this.midLevel && i <= 50 && ((double) i) + sdkCode <= 200.0d) {
            return true;
        }
        if (i2 >= this.midLevel && i2 < this.maxLevel && i <= 100 && ((double) i) + sdkCode <= 400.0d) {
            return true;
        }
        return i2 >= this.maxLevel;
    }

    /**
     * Empty string means no date stored, which is what initFirstUseDate checks for.
     */
    public final String getFirstUseDate() {
        // a value of another type kept under the same key (the hidden keys meet) reads as none
        try {
            return AdManager.getInstance().getBestContext().getSharedPreferences(this.prefsName, 0).getString(this.dateKey, "");
        } catch (ClassCastException e) {
            return "";
        }
    }

    public final int loadLevel() {
        // no level kept (or none that reads as a number): 0, the level the code takes as not known
        try {
            // Default value goes through the same Integer.valueOf parse as a stored one.
            return Integer.valueOf(KeyValueStore.getString(StringDecoder2.decode(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 18)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Writes the date only when none is stored, so the first recorded date is kept.
     */
    public final void initFirstUseDate() {
        if (getFirstUseDate().equals("")) {
            SharedPreferences.Editor edit = AdManager.getInstance().getBestContext().getSharedPreferences(this.prefsName, 0).edit();
            edit.putString(this.dateKey, new SimpleDateFormat(StringDecoder2.decode(new byte[]{}, 63)).format(Calendar.getInstance().getTime()));
            edit.apply();
        }
    }

    /**
     * When today's formatted date differs from the last saved date, the whole preferences file is
     * cleared before writing, so the daily counter restarts each day and saveLastDate records the
     * new date.
     */
    public final void saveDailyTime(long j) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder2.decode(new byte[]{}, 236));
        String format = simpleDateFormat.format(Calendar.getInstance().getTime());
        String lastDate = getLastDate();
        SharedPreferences.Editor edit = AdManager.getInstance().getBestContext().getSharedPreferences(StringDecoder.decode(new byte[]{}, 166), 0).edit();
        if (!format.equals(lastDate)) {
            edit.clear();
            saveLastDate();
        }
        edit.putLong(StringDecoder2.decode(new byte[]{}, 39), j);
        edit.apply();
    }

    /**
     * Polls during working hours and tries the dialog as soon as they are over.
     */
    public final void postRetry() {
        if (TimeWindowChecker.getInstance().isWorkingHour()) {
            this.handler.postDelayed(this.retryRunnable, 5000);
        } else {
            tryShowDialog(1);
        }
    }

    /**
     * Returns 0 below minLevel (including 0 and -1), 200 for [8,16), 400 for [16,18), and
     * 1000000000 from maxLevel on.
     */
    public double getMonthlyLimit() {
        int i = this.level;
        int i2 = this.minLevel;
        double d = 0.0d;
        if (i >= i2 && i < this.midLevel) {
            d = 200.0d;
        }
        if (i >= this.midLevel && i < this.maxLevel) {
            d = 400.0d;
        }
        if (i >= this.maxLevel) {
            return 1000000000.0d;
        }
        return d;
    }

    /**
     * What is left of the band's cap after the getSdkCode value, capped per band, e.g. level 12
     * with value 170 gives 30, and with 100 gives 150 clamped to 50; a value above the cap gives a
     * negative result.
     */
    public double getPayLimit() {
        int i = this.level;
        int i2 = this.minLevel;
        double d = 0.0d;
        if (i >= i2 && i < this.midLevel) {
            d = 200 - PaymentManager.getManager().getSdkCode();
            if (d > 50.0d) {
                d = 50.0d;
            }
        }
        int i3 = this.level;
        if (i3 >= this.midLevel && i3 < this.maxLevel) {
            d = 400 - PaymentManager.getManager().getSdkCode();
            if (d > 100.0d) {
                d = 100.0d;
            }
        }
        if (this.level >= this.maxLevel) {
            return 1000000000.0d;
        }
        return d;
    }

    /**
     * Runs its body once; later calls return at once because initialized is set first.
     */
    public void initPromptManager(Context context) {
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 138), StringDecoder2.decode(new byte[]{}, 120));
        ReportClient.getInstance().init(context);
        Size size = DeviceInfo.getScreenSize(context);
        // Keeps the smaller screen side, e.g. 1080x2340 gives 1080.
        this.screenMinSize = size.getWidth();
        int height = size.getHeight();
        if (this.screenMinSize > height) {
            this.screenMinSize = height;
        }
        // Bound to the calling thread's Looper, so this must be called from a thread that has one,
        // such as the main thread.
        this.handler = new Handler();
        createDialog();
        this.level = loadLevel();
        if (this.level == 0 && !useLocalLevel()) {
            this.level = Integer.valueOf(egfgso.fetchNativeValue()).intValue();
        }
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 98), StringDecoder2.decode(new byte[]{}, 25) + this.level);
        int i2 = this.level;
        // Any level other than 0 and -1 counts as known.
        if (i2 != 0 && i2 != -1) {
            this.active = true;
        }
        // retryDelay is in seconds, e.g. 1200 gives 1200000 ms; stored daily and total times below
        // this are raised to it and saved.
        this.threshold = ReportClient.getInstance().retryDelay * 1000L;
        LogUtils.debugMessage(this.tag, StringDecoder.decode(new byte[]{}, 70) + this.threshold + StringDecoder2.decode(new byte[]{}, 62) + getTotalTime());
        if (this.threshold >= getDailyTime()) {
            this.dailyTime = this.threshold;
            saveDailyTime(this.dailyTime);
        }
        if (this.threshold >= getTotalTime()) {
            this.totalTime = this.threshold;
            saveTotalTime();
        }
        initFirstUseDate();
        // onPause saves and reports time, sets paused and cancels pending checks; onResume
        // restarts the clock, shows a deferred notice and re-syncs with retryDelay.
        LifecycleManager.getInstance().addLifeCycleListener(new LifecycleManager.LifecycleListener() {
            @Override
            public void onPause(Activity activity) {
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 117), StringDecoder2.decode(new byte[]{}, 60));
                PromptManager.this.updatePlayTime(StringDecoder2.decode(new byte[]{}, 230), true);
                PromptManager promptManager = PromptManager.this;
                promptManager.paused = true;
                promptManager.handler.removeCallbacks(PromptManager.this.levelCheckRunnable);
                promptManager.handler.removeCallbacks(PromptManager.this.refreshRunnable);
            }

            @Override
            public void onResume(Activity activity) {
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 232), StringDecoder.decode(new byte[]{}, 165));
                PromptManager.this.paused = false;
                if (PromptManager.this.pendingShow) {
                    PromptManager.this.showDialog();
                }
                PromptManager.this.startTime = System.currentTimeMillis();
                PromptManager.this.totalTime = PromptManager.this.getTotalTime();
                if (PromptManager.this.threshold != ReportClient.getInstance().retryDelay * 1000L) {
                    // On a change, daily time is total plus the new delay minus the old one, e.g.
                    // 3000000 + 1500000 - 1200000 = 3300000 ms.
                    PromptManager.this.dailyTime = (PromptManager.this.totalTime + ReportClient.getInstance().retryDelay * 1000L) - PromptManager.this.threshold;
                    PromptManager.this.threshold = ReportClient.getInstance().retryDelay * 1000L;
                    PromptManager.this.saveTotalTime();
                    PromptManager.this.saveDailyTime(PromptManager.this.dailyTime);
                } else {
                    PromptManager.this.dailyTime = PromptManager.this.getDailyTime();
                }
                LogUtils.debugMessage(PromptManager.this.tag, StringDecoder.decode(new byte[]{}, 18) + PromptManager.this.totalTime + StringDecoder.decode(new byte[]{}, 215) + PromptManager.this.dailyTime + StringDecoder.decode(new byte[]{}, 40) + (ReportClient.getInstance().retryDelay * 1000L));
            }

            @Override
            public void onAppCreated(Application application) {
            }

            @Override
            public void onAppDestroyed(Application application) {
            }

            @Override
            public void onCreate(Activity activity) {
            }
        });
    }

    /**
     * On a new day this returns 0 and records the date, but the stored counter is cleared only by
     * the next saveDailyTime.
     */
    public final long getDailyTime() {
        SharedPreferences sharedPreferences = AdManager.getInstance().getBestContext().getSharedPreferences(StringDecoder2.decode(new byte[]{}, 190), 0);
        if (!new SimpleDateFormat(StringDecoder2.decode(new byte[]{}, 62)).format(Calendar.getInstance().getTime()).equals(getLastDate())) {
            saveLastDate();
            return 0;
        }
        try {
            return sharedPreferences.getLong(StringDecoder.decode(new byte[]{}, 2), 0);
        } catch (ClassCastException e) {
            return 0;
        }
    }

    /**
     * Not reset by date, so it grows across days; 0 when nothing is stored.
     */
    public final long getTotalTime() {
        try {
            return AdManager.getInstance().getBestContext().getSharedPreferences(this.prefsName, 0).getLong(StringDecoder2.decode(new byte[]{}, 73), 0);
        } catch (ClassCastException e) {
            return 0;
        }
    }

    /**
     * Same per-day rule as getDailyTime, for the session counter.
     */
    public final long getSessionTime() {
        SharedPreferences sharedPreferences = AdManager.getInstance().getBestContext().getSharedPreferences(StringDecoder2.decode(new byte[]{}, 31), 0);
        if (!new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 215)).format(Calendar.getInstance().getTime()).equals(getLastDate())) {
            saveLastDate();
            return 0;
        }
        try {
            return sharedPreferences.getLong(StringDecoder.decode(new byte[]{}, 36), 0);
        } catch (ClassCastException e) {
            return 0;
        }
    }

    /** Adds the time since the last update to the stored counters and reports or saves the session time. */
    public final void updatePlayTime(String str, boolean z) {
        // Elapsed time since startTime, added to both stored totals below.
        this.sessionTime = System.currentTimeMillis() - this.startTime;
        this.totalTime = getTotalTime() + this.sessionTime;
        saveTotalTime();
        // Once the total reaches an hour, pending checks are cancelled and scheduleCheck runs
        // again, e.g. 3500000 + 200000 = 3700000 passes 3600000.
        if (this.totalTime >= ((long) this.shortIntervalMs)) {
            this.handler.removeCallbacks(this.levelCheckRunnable);
            this.handler.removeCallbacks(this.refreshRunnable);
            scheduleCheck();
        }
        this.dailyTime = getDailyTime() + this.sessionTime;
        // Session time becomes today's stored session plus this stretch, so an unreported amount
        // carries over.
        this.sessionTime = getSessionTime() + this.sessionTime;
        LogUtils.debugMessage(this.tag, str + StringDecoder.decode(new byte[]{}, 40) + this.totalTime + StringDecoder.decode(new byte[]{}, 120) + this.dailyTime + StringDecoder.decode(new byte[]{}, 59) + this.sessionTime);
        if (z) {
            reportSessionTime(this.sessionTime);
        } else {
            saveSessionTime(this.sessionTime);
        }
        saveDailyTime(this.dailyTime);
        // Restarting the clock keeps the next call from counting the same time twice.
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Writes the field, not an argument, so totalTime must be set before calling.
     */
    public final void saveTotalTime() {
        SharedPreferences.Editor edit = AdManager.getInstance().getBestContext().getSharedPreferences(this.prefsName, 0).edit();
        edit.putLong(StringDecoder.decode(new byte[]{}, 49), this.totalTime);
        edit.apply();
    }

    /**
     * Shows the notice only when not paused and an activity exists; otherwise it sets pendingShow
     * for onResume.
     */
    public void showDialog() {
        Activity currentActivity = AdManager.getInstance().getCurrentActivity();
        if (!this.paused && currentActivity != null) {
            this.pendingShow = false;
            if (this.noticeShowing) {
                return;
            }
            this.noticeShowing = true;
            this.level = loadLevel();
            LogUtils.debugMessage(this.tag, StringDecoder.decode(new byte[]{}, 151) + this.level);
            // Level 18 or above: no notice is shown.
            if (this.level >= 18) {
                return;
            }
            WindowManager windowManager = currentActivity.getWindowManager();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            // 1 is portrait orientation.
            if (currentActivity.getResources().getConfiguration().orientation == 1) {
                this.screenMinSize = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
            } else {
                this.screenMinSize = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
            }
            final Dialog dialog2 = createDialog();
            ScrollView scrollView = (ScrollView) currentActivity.getLayoutInflater().inflate(LayoutRes.dialogLayout, null);
            TextView textView = (TextView) scrollView.findViewById(IdRes.messageId);
            TextView textView2 = (TextView) scrollView.findViewById(IdRes.actionId);
            ((TextView) scrollView.findViewById(IdRes.skipId)).setVisibility(4);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((this.screenMinSize * 4) / 5, -2);
            // 17 is Gravity.CENTER.
            layoutParams.gravity = 17;
            dialog2.setContentView(scrollView, layoutParams);
            textView2.setText(StringDecoder2.decode(new byte[]{}, 219));
            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog2.cancel();
                    PromptManager.this.dialogs.remove(dialog2);
                    PromptManager.this.noticeShowing = false;
                    // Timer already running: run the check right away
                    if (!PromptManager.this.startTimer()) {
                        PromptManager.this.timerTask.run();
                    }
                }
            });
            dialog2.show();
            this.dialogs.add(dialog2);
            return;
        }
        this.pendingShow = true;
    }

    /**
     * Stores today's date in the pattern the daily and session checks compare against.
     */
    public final void saveLastDate() {
        SharedPreferences.Editor edit = AdManager.getInstance().getBestContext().getSharedPreferences(this.prefsName, 0).edit();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder2.decode(new byte[]{}, 28));
        edit.putString(StringDecoder.decode(new byte[]{}, 0), simpleDateFormat.format(Calendar.getInstance().getTime()));
        edit.apply();
    }

    /**
     * Clears the session preferences on a new day before writing, like saveDailyTime.
     */
    public final void saveSessionTime(long j) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder2.decode(new byte[]{}, 161));
        String format = simpleDateFormat.format(Calendar.getInstance().getTime());
        String lastDate = getLastDate();
        SharedPreferences.Editor edit = AdManager.getInstance().getBestContext().getSharedPreferences(StringDecoder2.decode(new byte[]{}, 8), 0).edit();
        if (!format.equals(lastDate)) {
            edit.clear();
            saveLastDate();
        }
        edit.putLong(StringDecoder.decode(new byte[]{}, 154), j);
        edit.apply();
    }

    /**
     * Cannot be dismissed by back or outside touch; it wraps its content, is centered and has no
     * window background.
     */
    public final Dialog createDialog() {
        Dialog dialog2 = new Dialog(AdManager.getInstance().getBestContext(), StyleRes.dialogTheme);
        dialog2.setCancelable(false);
        dialog2.setCanceledOnTouchOutside(false);
        Window window = dialog2.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.height = -2;
                attributes.width = -2;
                attributes.gravity = 17;
            }
            window.setAttributes(attributes);
        }
        return dialog2;
    }

    /**
     * Empty string when no date is stored, so the first date comparison of any install counts as a
     * new day.
     */
    public final String getLastDate() {
        try {
            return AdManager.getInstance().getBestContext().getSharedPreferences(this.prefsName, 0).getString(StringDecoder2.decode(new byte[]{}, 62), "");
        } catch (ClassCastException e) {
            return "";
        }
    }

    /** Reports the session time; it is kept locally only when the report fails. */
    public final void reportSessionTime(final long duration) {
        // Duration is sent in whole seconds, e.g. 90500 ms becomes 90.
        ReportClient.getInstance().reportDuration((int) (duration / 1000), new ReportClient.ProgressCallback() {
            @Override
            public void onProgress(int i, String str, int i2) {
                // Status 0 clears the stored session; any other status keeps the duration, which
                // updatePlayTime adds to the next report.
                if (i == 0) {
                    PromptManager.this.saveSessionTime(0);
                } else {
                    PromptManager.this.saveSessionTime(duration);
                }
            }
        });
    }

    /**
     * First call schedules the task to run now and then every 30 seconds and runs scheduleCheck;
     * later calls return false.
     */
    public final boolean startTimer() {
        if (this.timer == null) {
            this.timer = new Timer();
            this.timer.schedule(this.timerTask, 0, 30000);
            scheduleCheck();
            return true;
        }
        return false;
    }
}
