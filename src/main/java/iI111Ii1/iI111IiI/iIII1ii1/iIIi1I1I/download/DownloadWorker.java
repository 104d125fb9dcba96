/*
 * Runs a resumable HTTP download as a WorkManager job. startWork wraps runDownload in a future
 * whose completer is driven by an OkHttp Callback: the work succeeds when that callback's
 * onResponse runs, and fails when its onFailure runs. runDownload reads the URL, target path and
 * notification and open options from the work input and passes them to enqueueDownload.
 * enqueueDownload takes the resume offset from the length of any existing target file, sends the
 * request asynchronously and streams the body into a RandomAccessFile at that offset. The fields
 * file, call, downloadedBytes and progress are shared by enqueueDownload, its callback thread and
 * onStopped. Status goes out as DownloadResult events on the default EventBus.
 */
package iI111Ii1.iI111IiI.iIII1ii1.iIIi1I1I.download;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.notification.NotificationHelper;
import app.util.FileOpener;
import app.util.LogUtils;
import app.util.PrefsHelper;
import com.google.common.util.concurrent.ListenableFuture;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import org.greenrobot.eventbus.EventBus;

public class DownloadWorker extends ListenableWorker {
    /**
     * Null until opened, either by enqueueDownload when a partial file exists or lazily in
     * onResponse; it is closed in the finally block after streaming.
     */
    public RandomAccessFile file;
    public OkHttpClient client;
    public Call call;
    /**
     * Byte offset where writing starts: the existing file's length, or 0 when there is no file or
     * the server answers 200.
     */
    public long downloadedBytes;
    /**
     * Highest percentage reported so far; it only grows, so progress notifications and events are
     * sent only when the percentage goes up.
     */
    public int progress;

    public DownloadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        // runDownload's return value only serves as the future's debug tag; the completer is
        // settled later from OkHttp's callback thread.
        return CallbackToFutureAdapter.getFuture(completer -> runDownload(completer));
    }

    /**
     * Builds the completion callback, reads the download options from the input Data and starts
     * the request; it returns before any bytes are transferred.
     */
    private Object runDownload(CallbackToFutureAdapter.Completer<Result> completer) {
        Callback callback =
                new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call,
                                          @NonNull IOException e) {
                        // An exception on the completer fails the future, so WorkManager records
                        // the work as failed.
                        completer.setException(e);
                    }

                    @Override
                    public void onResponse(@NonNull Call call,
                                           @NonNull Response response) {

                        // Reached only after enqueueDownload has written the whole body and called
                        // finalizeDownload.
                        completer.set(Result.success());

                    }
                };
        // Keys are decoded at runtime; absent keys give null strings, notifications off, icon and
        // nif 1, taskId -1 and open-after-complete true.
        Data inputData = getInputData();
        String url = inputData.getString(StringDecoder2.decode(new byte[]{}, 204));
        String path = inputData.getString(StringDecoder2.decode(new byte[]{}, 160));
        boolean showNotification = inputData.getBoolean(StringDecoder2.decode(new byte[]{}, 157), false);
        int icon = inputData.getInt(StringDecoder2.decode(new byte[]{}, 153), 1);
        int nif = inputData.getInt(StringDecoder.decode(new byte[]{}, 19), 1);
        long taskId = inputData.getLong(StringDecoder.decode(new byte[]{}, 243), -1);
        boolean openAfterComplete = inputData.getBoolean(StringDecoder.decode(new byte[]{}, 21), true);
        String title = inputData.getString(StringDecoder.decode(new byte[]{}, 217));
        String fileName = inputData.getString(StringDecoder2.decode(new byte[]{}, 14));
        enqueueDownload(url, path, taskId, title, fileName, showNotification, openAfterComplete, icon, nif, callback);
        return callback;
    }

    /**
     * Runs on OkHttp's thread after the last byte is written: optionally shows the finished
     * notification, stores the url and path through PrefsHelper under a decoded key, then
     * optionally opens the file.
     */
    public final void finalizeDownload(String path, String url, boolean showNotification, boolean openAfterComplete) {
        File file = new File(path);
        if (showNotification) {
            NotificationHelper.getInstance(getApplicationContext())
                    .showFinished(file, url);
        }
        PrefsHelper.putString(StringDecoder2.decode(new byte[]{}, 171), url, path);
        if (openAfterComplete) {
            FileOpener.openFile(getApplicationContext(), file);
        }
    }

    /**
     * Picks the resume offset, builds a request carrying that offset and enqueues it; the
     * anonymous callback reports status 0 start, 1 progress, 2 finished or 3 failed, then settles
     * the caller's callback.
     */
    public void enqueueDownload(String url, String path, long taskId, String title,
                                String fileName, boolean showNotification, boolean openFileIfFinished, int icon
            , int nif, @NonNull Callback callback) {
        // Bytes are written to path plus a decoded suffix, not to path itself.
        File destFile = new File(path + StringDecoder.decode(new byte[]{}, 25));

        // Ajout du fichier en cours dans les logs
        String filePath = StringDecoder2.decode(new byte[]{}, 216) + destFile.getPath();
        LogUtils.debug(StringDecoder2.decode(new byte[]{}, 13), filePath);

        // An existing partial file is resumed from its current length
        if (destFile.exists() && !destFile.isDirectory()) {
            try {
                // The existing file's length becomes the offset; for example a 5000-byte partial
                // file gives downloadedBytes 5000, which goes into the request header value.
                file = new RandomAccessFile(destFile,
                        StringDecoder2.decode(new byte[]{}, 99));
                downloadedBytes = file.length();
            } catch (FileNotFoundException e) {
                // Open errors are passed to the caller's onFailure, which fails the work's future.
                callback.onFailure(null, e);
            } catch (IOException e) {
                callback.onFailure(null, e);
            }
        } else {
            downloadedBytes = 0L;
        }
        String Bytes = StringDecoder.decode(new byte[]{}, 48) + downloadedBytes;
        // Ajout du byte en cours dans les logs
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 4), Bytes);
        client = new OkHttpClient();
        Request.Builder cc = new Request.Builder();
        cc.url(url);
        // The header value puts the current offset between two decoded pieces.
        String contentRange = StringDecoder2.decode(new byte[]{}, 212) + downloadedBytes + StringDecoder2.decode(new byte[]{}, 243);
        String rangeHeader = StringDecoder2.decode(new byte[]{}, 203);
        if (!rangeHeader.isEmpty()) {
            // OkHttp refuses a header without a name
            cc.header(rangeHeader, contentRange);
        }
        Request request = cc.build();

        // Kept in a field so onStopped can cancel it.
        call = client.newCall(request);

        // Result status: 0 = started, 1 = progress, 2 = finished, 3 = failed
        call.enqueue(new Callback() {

                          @Override
                          public void onFailure(@NonNull Call call,
                                                @NonNull IOException e) {
                              // The failure event carries taskId both as the id and cast to int,
                              // plus the exception message.
                              postEvent(new DownloadResult(taskId,
                                      3, (int) taskId, e.getMessage()));
                              callback.onFailure(call, e);
                          }

                          @Override
                          public void onResponse(
                                  @NonNull Call call,
                                  @NonNull Response response) {
                              final int RESPONSE_PARTIAL_CONTENT = 206;

                              int responseCode = response.code();
                              String value = StringDecoder2.decode(new byte[]{}, 227) + responseCode;
                              LogUtils.debug(StringDecoder2.decode(new byte[]{}, 14), value);

                              // 206 means the server honoured the offset; 200 means a full body,
                              // so the offset is dropped. Any other code falls through to the
                              // failure branch below.
                              if (responseCode == RESPONSE_PARTIAL_CONTENT || responseCode == 200) {
                                  if (responseCode == 200) {
                                      downloadedBytes = 0L; // the whole file: written from its start
                                  }
                                  InputStream inputStream = null;

                                  byte[] buff = new byte[2048];
                                  long total = 0;
                                  long progress = 0;

                                  try {
                                      // Length of the bytes still to come. total is offset plus
                                      // this: with offset 5000 and length 15000, total is 20000,
                                      // and after the first 2048-byte read progress is 7048, which
                                      // gives 35 percent.
                                      long contentLengthPartAppend = response.body().contentLength();
                                      String message = StringDecoder2.decode(new byte[]{}, 40);
                                      LogUtils.debug(message, StringDecoder.decode(new byte[]{}, 156) + contentLengthPartAppend);
                                      showStartNotification(showNotification, title, fileName, icon, nif, url);
                                      postEvent(new DownloadResult(taskId, 0, 0, (int) (contentLengthPartAppend * 1.0F / contentLengthPartAppend * 100.0F)));

                                      total = downloadedBytes;
                                      progress = downloadedBytes;
                                      total += contentLengthPartAppend;
                                      inputStream = response.body().byteStream();
                                      // Opened here only when no partial file was opened earlier.
                                      // On a 200 response with an existing file, seek(0) below
                                      // overwrites that file from its start.
                                      if (file == null) {
                                          file = new RandomAccessFile(destFile,
                                                  StringDecoder.decode(new byte[]{}, 173));
                                      }
                                      // Seeking to the offset makes resumed bytes follow the ones
                                      // already on disk.
                                      file.seek(progress);
                                      int read;
                                      while ((read = inputStream.read(buff)) != -1) {
                                          progress += read;
                                          file.write(buff, 0, read);
                                          // Float division into a whole percentage of total,
                                          // truncated by the int cast.
                                          int progressInPercent = (int) (progress * 1.0F / total * 100.0F);
                                          if (progressInPercent > DownloadWorker.this.progress) {
                                              DownloadWorker.this.progress = progressInPercent;
                                              // The file pointer equals the number of bytes now on
                                              // disk and is sent with the progress event.
                                              long filePointer = file.getFilePointer();
                                              String messages = StringDecoder.decode(new byte[]{}, 14);
                                              String values = StringDecoder.decode(new byte[]{}, 110) + progressInPercent;
                                              LogUtils.debug(messages, values);
                                              String messaged = StringDecoder2.decode(new byte[]{}, 245);
                                              String valued = StringDecoder2.decode(new byte[]{}, 123) + filePointer;
                                              LogUtils.debug(messaged, valued);

                                              showNotification(progressInPercent, url, showNotification);
                                              postEvent(new DownloadResult(taskId, 1, progressInPercent, filePointer));
                                          }
                                      }

                                      // Order matters: the file is finalized and the status 2
                                      // event is posted before the outer onResponse marks the work
                                      // successful.
                                      finalizeDownload(destFile.getPath(), url, showNotification, openFileIfFinished);
                                      postEvent(new DownloadResult(taskId, 2, destFile.getPath()));
                                      callback.onResponse(call, response);
                                  } catch (IOException e) {
                                      // A read or write error during streaming becomes a status 3
                                      // event and fails the work.
                                      postEvent(new DownloadResult(taskId, 3, (int) taskId, e.getMessage()));
                                      callback.onFailure(call, e);
                                  } finally {
                                      // Runs on success and on failure; the stream and the file
                                      // are closed, and close errors are ignored.
                                      try {
                                          if (inputStream != null)
                                              inputStream.close();
                                          if (file != null)
                                              file.close();
                                      } catch (IOException ignored) {
                                      }
                                  }
                                  // Returning here keeps a handled 200 or 206 response out of the
                                  // error branch.
                                  return;
                              }

                              // Any other status code only logs the body object and then fails
                              // with an IOException that carries the response message.
                              ResponseBody body = response.body();
                              if (body != null) {
                                  String maybe = StringDecoder2.decode(new byte[]{}, 56) + body.toString();
                                  LogUtils.debug(StringDecoder2.decode(new byte[]{}, 207), maybe);
                              }

                              IOException e = new IOException(response.message());
                              postEvent(new DownloadResult(taskId, 3, (int) taskId, e.getMessage()));
                              callback.onFailure(call, e);
                          }
                      }
        );
    }

    /**
     * Does nothing when notifications are off; otherwise it updates the progress notification for
     * this url.
     */
    public final void showNotification(int progress, String url, boolean showNotification) {
        if (showNotification) {
            NotificationHelper.getInstance(getApplicationContext()).updateProgress(progress, url);
        }
    }

    /**
     * Shows the start notification with title, file name, icon and nif only when notifications are
     * enabled.
     */
    public final void showStartNotification(boolean showNotification, String title, String fileName,
                                            int icon, int nif, String url) {
        if (showNotification) {
            NotificationHelper.getInstance(getApplicationContext()).show(title, fileName, url, icon, nif);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStopped() {
        // Cancelling the stored call makes OkHttp fail the request or the body read with an
        // IOException, which leads to a status 3 event and a failed future.
        super.onStopped();
        LogUtils.debug(StringDecoder2.decode(new byte[]{}, 94), StringDecoder2.decode(new byte[]{}, 227));
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Called from OkHttp's callback thread, so events are posted off the main thread.
     */
    public void postEvent(DownloadResult result) {
        EventBus.getDefault().post(result);
    }
}
