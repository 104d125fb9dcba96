/*
 * Runs ExitNoticeWorker through WorkManager set up for tests and checks that it shows a notice
 * over the attached game activity. The notice cannot be cancelled, and its message view holds the
 * app's exit_notice_text string.
 */
package app.ui.timer;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.core.AdManager;
import app.resources6.res.IdRes;
import iI111Ii1.iI111IiI.iIII1ii1.iIIi1I1I.download.WorkTesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitNoticeWorkerTest {

    @Test
    public void theJobShowsTheNoticeOverTheGame() {
        Application app = RuntimeEnvironment.getApplication();
        // WorkManager has to be set up for the test application before getInstance is called, and
        // the SDK core needs the game activity before the job runs, since the notice is shown over
        // it.
        WorkTesting.init(app);
        AdManager.getInstance().applicationAttachBaseContext(app, app);
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getInstance().attachActivity(game);

        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(ExitNoticeWorker.class));
        // The notice is there only after the main looper has been idled.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // Because the dialog is not cancelable, neither back nor a touch outside dismisses the
        // notice.
        assertFalse(shadowOf(notice).isCancelable());
        assertEquals(app.getString(org.telrorix.w.R.string.exit_notice_text),
                ((TextView) notice.findViewById(IdRes.textMessage)).getText().toString());
    }
}
