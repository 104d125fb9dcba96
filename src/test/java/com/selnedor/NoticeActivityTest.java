/*
 * Tests that a notice screen shows the message from its launching intent, records a preference
 * flag when shown, and finishes on a close-button tap or on a touch outside its window. Each test
 * builds the activity through show, after the preferences helper has been given the application
 * context.
 */
package com.selnedor;

import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.PrefsHelper;
import sdk.base.app.main.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    @Before
    public void openSettings() {
        // The preferences helper needs a context before the activity or the flag assertion reads
        // or writes settings.
        PrefsHelper.setContext(RuntimeEnvironment.getApplication());
    }

    // the message is read under a hidden key, which comes out as ""
    NoticeActivity show(String message) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeActivity.class).putExtra("", message);
        // setup() drives create, start and resume, so the message view is bound and filled before
        // get() returns the activity.
        return Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
    }

    @Test
    public void showsItsNoticeAndClosesOnItsButton() {
        NoticeActivity notice = show("Maintenance tonight from 2:00 to 4:00.");
        assertEquals("Maintenance tonight from 2:00 to 4:00.", notice.messageView.getText().toString());
        // The false default makes a missing entry fail, so this passes only if showing the notice
        // stored true.
        assertTrue(PrefsHelper.getBoolean("", "", false));
        assertFalse(notice.isFinishing());
        notice.findViewById(ResourceIds.ViewIds.btn_close).performClick();
        assertTrue(notice.isFinishing());
    }

    @Test
    public void aTouchOutsideClosesIt() {
        NoticeActivity notice = show("New event");
        // A press inside the window must leave the notice open; only the ACTION_OUTSIDE event
        // below finishes it.
        notice.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertFalse(notice.isFinishing());
        notice.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertTrue(notice.isFinishing());
    }
}
