package app.analytics.events;

import android.os.Handler;
import android.os.Looper;

import app.net.http.NetworkConfig;
import app.sdk.analytics.core.upload.RecordUploader;
import app.util.LogUtils;

/**
 * The heartbeat of the SDK's own event pipeline: once scheduled, it hands the upload queue (RecordUploader) its
 * flush every heartbeat interval (NetworkConfig.getHeartbeatInterval, in seconds), until cancelled.
 */
public class TaskScheduler {

    public static TaskScheduler instance;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            RecordUploader.getInstance().flushRecords();
            handler.postDelayed(this, intervalMillis());
        }
    };

    public static synchronized TaskScheduler getInstance() {
        if (instance == null) {
            instance = new TaskScheduler();
        }
        return instance;
    }

    public long intervalMillis() {
        return NetworkConfig.getInstance().getHeartbeatInterval() * 1000L;
    }

    public void scheduleTask() {
        cancel();
        handler.postDelayed(heartbeat, intervalMillis());
        LogUtils.d("TaskScheduler", "upload every " + intervalMillis() / 1000 + " s");
    }

    public void cancel() {
        handler.removeCallbacks(heartbeat);
    }
}
