package iI111Ii1.iI111IiI.iIII1ii1.iIIi1I1I.download;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;

/**
 * The SDK's downloads: each request runs as a DownloadWorker job of WorkManager, tagged by its URL. The worker's
 * steps come back on the event bus and go, on the main thread, to the callback of their task.
 */
public class DownloadManager {

    public interface DownloadCallback {
        void onResult(DownloadResult result);
    }

    public static class DownloadRequest {
        public final String url;
        public String title;
        public String fileName;
        public String destination;
        public boolean visibleInDownloads;
        public boolean openWhenDone = true;
        public int notificationId;

        public DownloadRequest(String url) {
            this.url = url;
        }

        public DownloadRequest setTitle(String title) {
            this.title = title;
            return this;
        }

        /** The text of the download's notification, and the file's name when no destination is given. */
        public DownloadRequest setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        /** The file's name in the download folder. */
        public DownloadRequest setDestination(String destination) {
            this.destination = destination;
            return this;
        }

        /** Whether a notification shows the download. */
        public DownloadRequest setVisibleInDownloads(boolean visible) {
            this.visibleInDownloads = visible;
            return this;
        }

        /** Whether the file opens as soon as it is downloaded. */
        public DownloadRequest setAllowedOverMetered(boolean openWhenDone) {
            this.openWhenDone = openWhenDone;
            return this;
        }

        /** The id of the download's notification. */
        public DownloadRequest setNetworkTypes(int notificationId) {
            this.notificationId = notificationId;
            return this;
        }
    }

    private static DownloadManager instance;

    private final Context context;
    private final Map<Long, DownloadCallback> callbacks = new HashMap<>();
    private long lastTaskId;

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context.getApplicationContext());
        }
        return instance;
    }

    private DownloadManager(Context context) {
        this.context = context;
        EventBus.getDefault().register(this);
    }

    /** Starts the download and gives its task id. */
    public long enqueue(DownloadRequest request) {
        long taskId = ++lastTaskId;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        String name = TextUtils.isEmpty(request.destination) ? request.fileName : request.destination;
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(taskId);
        }
        // under the keys DownloadWorker reads its input from
        Data data = new Data.Builder()
                .putString(StringDecoder2.decode(new byte[]{}, 204), request.url)
                .putString(StringDecoder2.decode(new byte[]{}, 160), new File(dir, name).getPath())
                .putBoolean(StringDecoder2.decode(new byte[]{}, 157), request.visibleInDownloads)
                .putInt(StringDecoder2.decode(new byte[]{}, 153), context.getApplicationInfo().icon)
                .putInt(StringDecoder.decode(new byte[]{}, 19), request.notificationId)
                .putLong(StringDecoder.decode(new byte[]{}, 243), taskId)
                .putBoolean(StringDecoder.decode(new byte[]{}, 21), request.openWhenDone)
                .putString(StringDecoder.decode(new byte[]{}, 217), request.title)
                .putString(StringDecoder2.decode(new byte[]{}, 14), request.fileName)
                .build();
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .setInputData(data)
                .addTag(request.url)
                .build());
        return taskId;
    }

    public void addCallback(long taskId, DownloadCallback callback) {
        callbacks.put(taskId, callback);
    }

    /** Stops the downloads of the URL. */
    public void cancel(String url) {
        WorkManager.getInstance(context).cancelAllWorkByTag(url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadResult(DownloadResult result) {
        DownloadCallback callback = result.status >= 2 ? callbacks.remove(result.taskId) : callbacks.get(result.taskId);
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
