/*
 * Tracks how much a user has spent through SharedPreferences and blocks or warns about spending
 * that passes fixed limits, using a dialog or toast shown on the main thread. init must run first,
 * either directly or through the String constructor, because every method that reads or writes
 * uses prefs. recordEvent adds a finished event's amount to the monthly and daily counters and
 * stamps its time. tryConsume checks a requested amount against limits chosen by a stored tier
 * value. The warn and isRecentlyShown methods give softer checks. The running total in spent may
 * be replaced by the value held in ComponentRegistry.fileStore whenever that holder exists.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jzjmui.cibbeo;

import app.ads.core.AdManager;
import app.core.di.ComponentRegistry;
import app.core.di.components.AppHolder;
import app.remote.config2.SplashConfig;
import app.resources.ids.LayoutIds;
import app.resources.ids.StyleIds;
import app.resources.ids.ViewIds;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.util.DeviceInfo;
import app.util.KeyValueStore;
import app.util.LogUtils;
import app.util.MainThreadRunner;

import java.util.Calendar;

public class QuotaLimiter {
    /**
     * Null until init runs; any counter method called before then throws a NullPointerException.
     */
    public SharedPreferences prefs = null;
    /**
     * -1 means the tier has not been loaded; tryConsume reads it from KeyValueStore once and keeps
     * it after that.
     */
    public int lastCyclePos = -1;
    /**
     * In-memory monthly total in the same units as event amounts; it is zeroed when a month change
     * is seen.
     */
    public int spent = 0;

    public QuotaLimiter() {
    }

    public QuotaLimiter(String spName) {
        init(spName);
    }

    /**
     * Returns false without checking when the looked-up flag equals the decoded string; a null
     * flag does not skip the check.
     */
    public boolean warnIfDailyHigh() {
        String flag = cibbeo.jdRqTr(StringDecoder.decode(new byte[0], 241));
        boolean res = false;
        if (flag != null) {
            String limit1 = StringDecoder2.decode(new byte[0], 57);
            res = true & flag.equals(limit1);
        }
        if (res) {
            return false;
        }
        // The limit is exclusive, so a daily total of exactly 6000 shows no dialog.
        boolean showLimit = getDailyTotal() > 6000;
        if (showLimit) {
            showDialog(StringDecoder.decode(new byte[0], 75));
        }
        return showLimit;
    }

    public void showToast(final String text) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(AdManager.getInstance().getContext(), text, 0).show();
            }
        });
    }

    public int getDayTotal() {
        return this.prefs.getInt(StringDecoder2.decode(new byte[0], 152), 0);
    }

    public void recordEvent(AppSettings eventAd) {
        resetIfNewMonth();
        // Only events with status 0 are counted; other statuses still trigger the month check but
        // change nothing else.
        if (eventAd.getStatus() == 0) {
            addUsage(eventAd.getAmount());
            SharedPreferences.Editor edit = this.prefs.edit();
            long currentTimeMillis = System.currentTimeMillis();
            String str = StringDecoder.decode(new byte[0], 141);
            // The event time is stored so that later checks can measure time since the last
            // counted event.
            edit.putLong(str, currentTimeMillis).apply();
            // Failures in the shared holder are swallowed, so the local counters stay updated even
            // if it throws.
            try {
                AppHolder fileStoreHolder = ComponentRegistry.fileStore;
                if (fileStoreHolder != null) {
                    fileStoreHolder.addSpent(eventAd.getAmount());
                    this.spent = ComponentRegistry.fileStore.getSpent();
                }
            } catch (Throwable th) {
            }
        }
    }

    public boolean isRecentlyShown() {
        long diff;
        long now = System.currentTimeMillis();
        long last = this.prefs.getLong(StringDecoder.decode(new byte[0], 9), 0L);
        // True only if a time was stored and now falls strictly between 0 and 15000 ms after it; a
        // clock that moved backwards gives a negative diff and counts as not recent.
        boolean ret = last > 0 && (diff = now - last) > 0 && diff < 15000;
        if (ret) {
            String msg = StringDecoder2.decode(new byte[0], 1);
            showToast(msg);
        }
        return ret;
    }

    public final void showDialog(final String message) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Built on the main thread because Android dialogs and views must be created on
                // the UI thread.
                final Dialog mDialog = new Dialog(AdManager.getInstance().getContext(), StyleIds.dialogTheme);
                mDialog.setCancelable(true);
                mDialog.setCanceledOnTouchOutside(false);
                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setBackgroundDrawable(null);
                    WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                    if (layoutParams != null) {
                        // -2 is WRAP_CONTENT and gravity 17 is Gravity.CENTER, so the window sizes
                        // to its content and sits in the middle of the screen.
                        layoutParams.height = -2;
                        layoutParams.width = -2;
                        layoutParams.gravity = 17;
                    }
                    dialogWindow.setAttributes(layoutParams);
                }
                LayoutInflater inflater = LayoutInflater.from(AdManager.getInstance().getContext());
                LinearLayout viewContent = (LinearLayout) inflater.inflate(LayoutIds.limitDialog, null);
                TextView tvInfo = (TextView) viewContent.findViewById(ViewIds.tvInfo);
                TextView tvCancel = (TextView) viewContent.findViewById(ViewIds.tvCancel);
                int screenWidth = DeviceInfo.getScreenSize(AdManager.getInstance().getContext()).getWidth();
                // The content is four-fifths of the screen width; for example, a 1080-pixel screen
                // gives 864 pixels.
                mDialog.setContentView(viewContent, new LinearLayout.LayoutParams((screenWidth * 4) / 5, -2));
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.cancel();
                    }
                });
                tvInfo.setText(message);
                mDialog.show();
            }
        });
    }

    public void resetIfNewMonth() {
        Calendar cal = Calendar.getInstance();
        long currentTime = System.currentTimeMillis();
        cal.setTimeInMillis(currentTime);
        int nowMonth = cal.get(2);
        // With no stored time, the default is now, so both months match and nothing is reset.
        long lastTime = this.prefs.getLong(StringDecoder2.decode(new byte[0], 219), currentTime);
        cal.setTimeInMillis(lastTime);
        int lastMonth = cal.get(2);
        // Calendar field 2 is MONTH, so only the month number is compared.
        if (nowMonth != lastMonth) {
            this.prefs.edit().putInt(StringDecoder.decode(new byte[0], 236), 0).apply();
            this.spent = 0;
        }
    }

    public int getSpent() {
        return this.spent;
    }

    public int getDailyTotal() {
        return this.prefs.getInt(StringDecoder.decode(new byte[0], 254), 0);
    }

    /**
     * Updates the in-memory total and writes both the monthly and the daily stored counters.
     */
    public void addUsage(int count) {
        this.spent += count;
        SharedPreferences.Editor edit = this.prefs.edit();
        int total = getSpent() + count;
        edit.putInt(StringDecoder.decode(new byte[0], 160), total).apply();
        SharedPreferences.Editor edit2 = this.prefs.edit();
        int dayToal = getDayTotal() + count;
        edit2.putInt(StringDecoder2.decode(new byte[0], 124), dayToal).apply();
    }

    // Returns true and shows the limit dialog when the requested amount is not allowed
    public boolean tryConsume(int count) {
        int canUse;
        String opt = cibbeo.jdRqTr(StringDecoder2.decode(new byte[0], 128));
        // The policy applies if the looked-up option exists and differs from the decoded string,
        // ignoring case, or if SplashConfig reports shadow mode. Otherwise every amount is
        // allowed.
        boolean useAdUsePolicy = (opt != null && !opt.equalsIgnoreCase(StringDecoder.decode(new byte[0], 55))) || SplashConfig.getInstance().isShadowEnabled();
        if (!useAdUsePolicy) {
            return false;
        }
        // The shared holder's total replaces the local one when available, so the check uses the
        // latest spending.
        try {
            AppHolder fileStoreHolder = ComponentRegistry.fileStore;
            if (fileStoreHolder != null) {
                this.spent = fileStoreHolder.getSpent();
            }
        } catch (Throwable th) {
        }
        if (this.lastCyclePos == -1) {
            String cycleKey = StringDecoder2.decode(new byte[0], 2);
            // The key pair used to read the tier depends on whether a value is stored under
            // cycleKey.
            String[] cycle = TextUtils.isEmpty(KeyValueStore.getString(cycleKey, "")) ? new String[]{StringDecoder2.decode(new byte[0], 105), StringDecoder2.decode(new byte[0], 35)} : new String[]{StringDecoder.decode(new byte[0], 154), StringDecoder.decode(new byte[0], 56)};
            String mKey = cycle[0];
            String iKey = cycle[1];
            try {
                this.lastCyclePos = Integer.parseInt(KeyValueStore.getString(mKey, iKey));
            } catch (NumberFormatException e) {
                // no age kept yet: it stays unknown (-1)
            }
        }
        String logMsg = StringDecoder.decode(new byte[0], 3) + this.spent + StringDecoder2.decode(new byte[0], 23) + this.lastCyclePos;
        LogUtils.d(StringDecoder2.decode(new byte[0], 204), logMsg);
        String msg;
        // Tiers: below 0 and 0–7 always block; 8–15 allow at most 5000 per call and 20000 in
        // total; 16–17 allow 10000 per call and 40000 in total; 18 and up always pass.
        int i = this.lastCyclePos;
        if (i < 0) {
            msg = StringDecoder.decode(new byte[0], 58);
        } else if (i < 8) {
            msg = StringDecoder.decode(new byte[0], 183);
        } else if (i < 16) {
            if (count <= 5000 && this.spent + count <= 20000) {
                return false;
            }
            // The remaining allowance is clamped at 0 and shown divided by 100. For example, with
            // spent 18000 and count 3000 in tier 10, the total 21000 exceeds 20000, and canUse is
            // 2000, shown as 20.0.
            canUse = 20000 - this.spent;
            if (canUse < 0) {
                canUse = 0;
            }
            msg = StringDecoder2.decode(new byte[0], 205) + (canUse / 100.0f) + StringDecoder2.decode(new byte[0], 255);
        } else {
            // The first test lets tier 18 and above through before the per-call and total limits
            // are checked.
            if (i >= 18 || (count <= 10000 && this.spent + count <= 40000)) {
                return false;
            }
            canUse = 40000 - this.spent;
            if (canUse < 0) {
                canUse = 0;
            }
            msg = StringDecoder2.decode(new byte[0], 251) + (canUse / 100.0f) + StringDecoder.decode(new byte[0], 11);
        }
        showDialog(msg);
        return true;
    }

    /**
     * Same shape as warnIfDailyHigh but compares the monthly total against 15000, which is also
     * exclusive.
     */
    public boolean warnIfSpentHigh() {
        String flag = cibbeo.jdRqTr(StringDecoder2.decode(new byte[0], 40));
        boolean res = false;
        if (flag != null) {
            String limit1 = StringDecoder2.decode(new byte[0], 44);
            res = true & flag.equals(limit1);
        }
        if (res) {
            return false;
        }
        boolean showLimit = getSpent() > 15000;
        if (showLimit) {
            showDialog(StringDecoder.decode(new byte[0], 197));
        }
        return showLimit;
    }

    public void init(String spName) {
        // Mode 0 is MODE_PRIVATE. This needs AdManager to have a current activity, otherwise it
        // throws.
        this.prefs = AdManager.getInstance().getCurrentActivity().getApplication().getApplicationContext().getSharedPreferences(spName, 0);
        // The stored monthly total is loaded before resetIfNewMonth, so a month change seen at
        // startup zeroes it.
        this.spent = this.prefs.getInt(StringDecoder2.decode(new byte[0], 85), 0);
        resetIfNewMonth();
    }
}
