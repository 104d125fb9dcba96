/*
 * Drives the play-time prompt for young players under Robolectric. A replacement TimeWindowChecker
 * pins the weekday and hour, a stored age level decides whether the prompt applies, and the main
 * looper is advanced by fixed seconds so the prompt's timer and checks can run. startTheSdkCore
 * starts the SDK core with a real activity and clears the PromptManager singleton so each test
 * builds its own; stopTheTimer cancels the timer and drops the pinned clock. The tests cover the
 * notice followed by a blocking dialog, no dialog for an adult, a block only once the allowed
 * hours end, and the allowed-hour windows themselves.
 */
package app.prompt;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

import app.ads.core.AdManager;
import app.res.values.IdRes;
import app.strings.StringDecoder2;
import app.util.KeyValueStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromptManagerTest {

    Activity activity;

    @Before
    public void startTheSdkCore() {
        AdManager.getCore().applicationAttachBaseContext(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getCore().attachActivity(activity);
        // Clearing the singleton makes getInstance build a fresh manager tied to this test's
        // activity.
        PromptManager.instance = null;
    }

    @After
    public void stopTheTimer() {
        // The timer is cancelled so its task cannot outlive the test and fire into the next test's
        // dialogs.
        if (PromptManager.instance != null && PromptManager.instance.timer != null) PromptManager.instance.timer.cancel();
        // No test inherits another test's pinned day and hour.
        TimeWindowChecker.instance = null;
    }

    /**
     * Only the weekday and the hour are pinned; minutes and the rest of the date come from the
     * real time.
     */
    static void clock(final int dayOfWeek, final int hour) {
        TimeWindowChecker.instance = new TimeWindowChecker() {
            @Override
            public Calendar now() {
                Calendar now = Calendar.getInstance();
                now.set(Calendar.DAY_OF_WEEK, dayOfWeek);
                now.set(Calendar.HOUR_OF_DAY, hour);
                return now;
            }
        };
    }

    /** The player's age level, kept under the key PromptManager reads it by. */
    static void level(String level) {
        KeyValueStore.putString(StringDecoder2.decode(new byte[]{}, 64), level);
    }

    static void idle(int seconds) {
        // idleFor advances Robolectric's main-looper clock, so work posted with a delay inside
        // that span runs without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The notice is shown; its button starts the 30 s timer and the checks. */
    Dialog startWithTheNotice() {
        PromptManager manager = PromptManager.getInstance();
        manager.initPromptManager(activity);
        manager.showDialog();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // After the click, two seconds of looper time pass before the test checks that the notice
        // has gone.
        notice.findViewById(IdRes.actionId).performClick();
        idle(2);
        assertFalse(notice.isShowing());
        return notice;
    }

    @Test
    public void aMinorOutsideTheAllowedHoursGetsTheBlockingDialog() {
        level("12");
        clock(Calendar.WEDNESDAY, 23);
        Dialog notice = startWithTheNotice();
        Dialog blocking = ShadowDialog.getLatestDialog();
        assertNotSame(notice, blocking);
        assertTrue(blocking.isShowing());
        // The skip button is there but INVISIBLE, so the blocking dialog offers no way past it.
        assertEquals(View.INVISIBLE, blocking.findViewById(IdRes.skipId).getVisibility());
    }

    @Test
    public void anAdultGetsNoNoticeAndAMinorIsBlockedOnlyWhenTheAllowedHoursEnd() {
        level("18");
        clock(Calendar.WEDNESDAY, 23);
        PromptManager.getInstance().initPromptManager(activity);
        PromptManager.getInstance().showDialog();
        // At level 18 no dialog is created at all, even at 23:00 on a Wednesday.
        assertNull(ShadowDialog.getLatestDialog());

        // The singleton is cleared so the second case starts with a new manager instead of reusing
        // the adult's.
        PromptManager.instance = null;
        level("12");
        clock(Calendar.WEDNESDAY, 21);
        Dialog notice = startWithTheNotice();
        assertSame(notice, ShadowDialog.getLatestDialog());
        // Moving the clock to 22:00 and advancing 6 s lets the running timer's next check see that
        // the allowed hours have ended and show a second, blocking dialog.
        clock(Calendar.WEDNESDAY, 22);
        idle(6);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotSame(notice, ShadowDialog.getLatestDialog());
    }

    @Test
    public void playTimeWindows() {
        // Worked windows: Friday 07:00 is outside and not a holiday; Saturday 08:00 is inside and
        // a holiday; Sunday 21:00 is inside; Monday 22:00 is outside and not a holiday. So hours 8
        // and 21 are allowed and hours 7 and 22 are not.
        clock(Calendar.FRIDAY, 7);
        assertFalse(TimeWindowChecker.getInstance().isWorkingHour());
        assertFalse(TimeWindowChecker.getInstance().isHoliday());
        clock(Calendar.SATURDAY, 8);
        assertTrue(TimeWindowChecker.getInstance().isWorkingHour());
        assertTrue(TimeWindowChecker.getInstance().isHoliday());
        clock(Calendar.SUNDAY, 21);
        assertTrue(TimeWindowChecker.getInstance().isWorkingHour());
        clock(Calendar.MONDAY, 22);
        assertFalse(TimeWindowChecker.getInstance().isWorkingHour());
        assertFalse(TimeWindowChecker.getInstance().isHoliday());
    }
}
