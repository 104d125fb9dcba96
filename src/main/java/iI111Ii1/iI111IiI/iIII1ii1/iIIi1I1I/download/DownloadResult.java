package iI111Ii1.iI111IiI.iIII1ii1.iIIi1I1I.download;

/**
 * One step of a download that DownloadWorker posts on the event bus: status 0 started, 1 progress, 2 finished
 * (with the file's path), 3 failed (with the error's message).
 */
public class DownloadResult {

    public final long taskId;
    public final int status;
    public int progress;
    public long bytes;
    public String filePath;
    public String message;

    public DownloadResult(long taskId, int status, int progress, String message) {
        this.taskId = taskId;
        this.status = status;
        this.progress = progress;
        this.message = message;
    }

    public DownloadResult(long taskId, int status, int progress, long bytes) {
        this.taskId = taskId;
        this.status = status;
        this.progress = progress;
        this.bytes = bytes;
    }

    public DownloadResult(long taskId, int status, String filePath) {
        this.taskId = taskId;
        this.status = status;
        this.progress = 100;
        this.filePath = filePath;
    }

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }

    public String getFilePath() {
        return filePath;
    }
}
