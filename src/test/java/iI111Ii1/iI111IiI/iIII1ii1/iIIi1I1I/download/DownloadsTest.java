/*
 * Tests the download flow: the manager enqueues each request as a WorkManager job tagged by its
 * URL, and events posted from any thread reach the callback registered under their download id on
 * the main thread. A finished download stores its path and opens an installer, and an HTTP error
 * is reported as a failure. setUp gives preferences the context, installs a WorkManager that runs
 * jobs at once on an in-memory database, and clears FileProvider's cached roots so paths resolve
 * against this test's folders.
 */
package iI111Ii1.iI111IiI.iIII1ii1.iIIi1I1I.download;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.util.PrefsHelper;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PrefsHelper.setContext(app);
        // WorkManager must be replaced before any enqueue, since Robolectric does not start it
        // through its provider.
        WorkTesting.init(app);
        WorkTesting.forgetFileRoots();
    }

    /**
     * Builds a DownloadWorker directly, with empty input and a same-thread executor, so its
     * methods can be called without WorkManager running a job.
     */
    DownloadWorker worker() {
        return new DownloadWorker(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null));
    }

    @Test
    public void aDownloadRunsAsAWorkerJobTaggedByItsUrl() throws Exception {
        String url = "http://127.0.0.1:9/game.apk";
        DownloadManager manager = DownloadManager.getInstance(app);
        manager.enqueue(new DownloadManager.DownloadRequest(url).setTitle("Update").setFileName("game"));
        // The URL tag finds exactly one job, which also carries the worker's class name as a tag.
        List<WorkInfo> jobs = WorkManager.getInstance(app).getWorkInfosByTag(url).get(5, TimeUnit.SECONDS);
        assertEquals(1, jobs.size());
        assertTrue(jobs.get(0).getTags().contains(DownloadWorker.class.getName()));
        // Cancelling by URL reaches the same tagged job, whose state becomes CANCELLED.
        manager.cancel(url);
        jobs = WorkManager.getInstance(app).getWorkInfosByTag(url).get(5, TimeUnit.SECONDS);
        assertEquals(WorkInfo.State.CANCELLED, jobs.get(0).getState());
    }

    @Test
    public void theStepsOfADownloadReachItsCallbackOnTheMainThread() throws Exception {
        List<DownloadResult> steps = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        // The callback is tied to id 77, so the event for 78 below never reaches it.
        DownloadManager.getInstance(app).addCallback(77, result -> {
            steps.add(result);
            threads.add(Thread.currentThread());
        });
        // Events are posted from another thread to check that delivery crosses to the main looper.
        Thread worker = new Thread(() -> {
            EventBus.getDefault().post(new DownloadResult(77, 1, 40, 400L));
            EventBus.getDefault().post(new DownloadResult(78, 1, 10, 100L));
            EventBus.getDefault().post(new DownloadResult(77, 2, "/sdcard/game"));
            // After the event carrying the file path, this later progress for 77 is not delivered,
            // leaving exactly two steps: progress 40, then the path.
            EventBus.getDefault().post(new DownloadResult(77, 1, 50, 500L));
        });
        worker.start();
        worker.join();
        // Runs the deliveries posted to the main looper before the steps are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, steps.size());
        assertEquals(40, steps.get(0).getProgress());
        assertEquals("/sdcard/game", steps.get(1).getFilePath());
        assertEquals(Looper.getMainLooper().getThread(), threads.get(0));
    }

    @Test
    public void aFinishedDownloadKeepsItsPathAndOpensTheInstaller() throws Exception {
        File apk = new File(app.getExternalFilesDir(null), "game");
        // Finishing stores the file's path in preferences under its URL and starts the installer.
        worker().finalizeDownload(apk.getPath(), "http://127.0.0.1:9/game.apk", true, true);
        assertEquals(apk.getPath(), PrefsHelper.getString("", "http://127.0.0.1:9/game.apk", ""));
        Intent install = shadowOf(app).getNextStartedActivity();
        // The installer gets a content URI for the file, with read permission granted, rather than
        // a file path.
        assertEquals("content://org.telrorix.w/downloads/game", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void aRefusedDownloadReportsItsFailure() throws Exception {
        // Port 0 lets the system pick a free port, and every request gets a 404 with no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        List<DownloadResult> steps = new ArrayList<>();
        DownloadManager.getInstance(app).addCallback(79, steps::add);
        CountDownLatch failed = new CountDownLatch(1);
        worker().enqueueDownload("http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk",
                new File(app.getFilesDir(), "game").getPath(), 79, "Update", "", false, true, 0, 0, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        failed.countDown();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                    }
                });
        // The HTTP call runs off the test thread, so the test waits up to 10 seconds for
        // onFailure.
        assertTrue(failed.await(10, TimeUnit.SECONDS));
        server.stop(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, steps.size());
        // Callback 79 gets one step with status 3, and no installer is started.
        assertEquals(3, steps.get(0).getStatus());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
