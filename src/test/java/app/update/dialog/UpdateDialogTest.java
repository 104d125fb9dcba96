/*
 * Tests UpdateChecker under Robolectric by posting an UpdateInfo over a plain activity, idling the
 * main looper so the dialog appears, then checking the latest shown dialog. The update type picks
 * the behaviour: "1" binds exit and retry listeners, "2" lets cancel just dismiss, and "0" or ""
 * shows nothing. Confirming queues WorkManager work tagged with the download URL. DownloadResult
 * events posted on the default EventBus then move the progress bar and mark the package kept,
 * after which a second confirm starts the install activity. Each test relies on the setup done in
 * startGame before the activity exists.
 */
package app.update.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.work.Data;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.resources.ids2.ResourceIds;
import app.util.PrefsHelper;
import iI111Ii1.iI111IiI.iIII1ii1.iIIi1I1I.download.DownloadResult;
import iI111Ii1.iI111IiI.iIII1ii1.iIIi1I1I.download.DownloadWorker;
import iI111Ii1.iI111IiI.iIII1ii1.iIIi1I1I.download.WorkTesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    /**
     * Serves both as the download URL and as the WorkManager tag the tests count; the download's
     * steps are driven by posted DownloadResult events, not by fetching this address.
     */
    static final String URL = "http://127.0.0.1:9/game-2.apk";

    Application app;
    Activity game;

    @Before
    public void startGame() throws Exception {
        // The context is handed to PrefsHelper and the work setup runs before the activity is
        // built, since the checker and its dialog reach both once a dialog is posted.
        app = RuntimeEnvironment.getApplication();
        PrefsHelper.setContext(app);
        WorkTesting.init(app);
        WorkTesting.forgetFileRoots();
        // A plain activity, fully set up, is the game screen the dialogs attach to; tests read its
        // isFinishing to tell whether cancel left the game.
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    // The update map's keys are hidden and all come out as "", so a map gives one value to every field; the update
    // is built here by its setters, as the map would fill it.
    UpdateInfo update(String type) {
        UpdateInfo info = new UpdateInfo();
        info.setUpdateType(type);
        info.setDownloadUrl(URL);
        info.setTitle("Version 2.0");
        info.setDescription("New levels and fixes.");
        // The checksum equals the file name the confirm test writes under external files, game-2,
        // which is also the last segment of the install URI it expects.
        info.setChecksum("game-2");
        return info;
    }

    Dialog show(UpdateInfo info) {
        // Passing true asks for the dialog; idling the main looper for a second lets any delayed
        // post run before the latest dialog is read, which is null if none was shown since the
        // last reset.
        UpdateChecker.getInstance().postDialog(game, info, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void anUpdateMapShowsTheDialog() {
        HashMap<String, String> map = new HashMap<>();
        // Every field reads this one "" key, so type, title and description all become "2": type
        // "2" is an optional update, and the message view shows "2".
        map.put("", "2");
        UpdateChecker.getInstance().check(map, game, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("2", ((TextView) dialog.findViewById(ResourceIds.ViewIds.messageView)).getText().toString());
    }

    @Test
    public void theUpdateTypeDecidesWhatCancelDoes() {
        // forced: the dialog stays while the package downloads, and cancel leaves the game
        Dialog forced = show(update("1"));
        assertEquals("New levels and fixes.", ((TextView) forced.findViewById(ResourceIds.ViewIds.messageView)).getText().toString());
        // A forced update's cancel gets an ExitClickListener and its confirm a RetryClickListener,
        // so the dialog cannot simply be closed while the package downloads.
        assertTrue(shadowOf((View) forced.findViewById(ResourceIds.ViewIds.cancelView)).getOnClickListener() instanceof ExitClickListener);
        assertTrue(shadowOf((View) forced.findViewById(ResourceIds.ViewIds.confirmView)).getOnClickListener() instanceof RetryClickListener);
        forced.dismiss();

        // optional: cancel closes the dialog and the game goes on
        Dialog optional = show(update("2"));
        assertTrue(optional.isShowing());
        // Cancel on an optional update closes only the dialog: it is no longer showing and the
        // game activity is not finishing.
        optional.findViewById(ResourceIds.ViewIds.cancelView).performClick();
        assertFalse(optional.isShowing());
        assertFalse(game.isFinishing());

        // no update, or none of a type: no dialog
        ShadowDialog.reset();
        assertNull(show(update("0")));
        assertNull(show(update("")));
    }

    @Test
    public void confirmDownloadsThePackageWithProgressThenInstallsIt() throws Exception {
        UpdateInfo info = update("1");
        Dialog dialog = show(info);
        TextView confirm = dialog.findViewById(ResourceIds.ViewIds.confirmView);
        ProgressBar progress = dialog.findViewById(ResourceIds.ViewIds.progressBar);
        // The first confirm starts the download: the progress bar becomes visible and exactly one
        // work item carries the URL as its tag.
        confirm.performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag(URL).get(5, TimeUnit.SECONDS).size());

        // the worker's steps: progress, then the package kept and the end of the task
        long taskId = info.getFileSize();
        // A kind-1 result reports progress; its 60 lands on the bar as 60 once the main looper
        // runs the subscriber.
        EventBus.getDefault().post(new DownloadResult(taskId, 1, 60, 600L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60, progress.getProgress());
        File apk = new File(app.getExternalFilesDir(null), "game-2");
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        // A worker built with empty input and Runnable::run as its executor runs finalizeDownload
        // at once on the three-byte file written just above.
        new DownloadWorker(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null))
                .finalizeDownload(apk.getPath(), URL, false, false);
        EventBus.getDefault().post(new DownloadResult(taskId, 2, apk.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        // The kind-2 result ends the task without installing: no activity has been started yet.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The second confirm starts the install with the content URI of the kept file, and the
        // forced dialog stays on screen.
        confirm.performClick();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("content://org.telrorix.w/downloads/game-2", install.getData().toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void anOptionalUpdateDownloadsBehindTheGameAndASilentOneWithNoDialog() throws Exception {
        Dialog optional = show(update("2"));
        optional.findViewById(ResourceIds.ViewIds.confirmView).performClick();
        // For an optional update, confirm closes the dialog and the download goes on behind the
        // game, still as one tagged work item.
        assertFalse(optional.isShowing());
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag(URL).get(5, TimeUnit.SECONDS).size());

        ShadowDialog.reset();
        UpdateInfo silent = update("2");
        // A separate URL gives the silent download its own tag, so its work count is not mixed
        // with the one queued above.
        silent.setDownloadUrl(URL + "?silent");
        // With false no dialog is asked for; after three seconds of idling none has appeared, yet
        // one work item is queued under the silent URL.
        UpdateChecker.getInstance().postDialog(game, silent, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag(URL + "?silent").get(5, TimeUnit.SECONDS).size());
    }
}
