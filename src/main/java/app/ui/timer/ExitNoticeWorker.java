/*
 * WorkManager worker that, when run, logs a message and hands HandlerUtils.post3 a task that shows
 * a modal notice over the activity AdManager reports as current. The worker reports success once
 * the task is handed off, without waiting for the dialog. The dialog appears only if that activity
 * is alive, and it can be left only through its exit button, which ends the process.
 */
package app.ui.timer;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.ads.core.AdManager;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.util.HandlerUtils;
import app.util.LogUtils;
import app.resources6.res.LayoutRes;
import app.resources6.res.AdStatusEvent;
import app.resources6.res.StringRes;
import app.resources6.res.IdRes;

/**
 * 退出提示弹窗的 Worker
 */
public class ExitNoticeWorker extends Worker {

    public ExitNoticeWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        StringDecoder.decode(new byte[]{}, 40);
    }

    @Override
    @NonNull
    public Result doWork() {
        LogUtils.d(
                StringDecoder2.decode(new byte[]{}, 212),
                StringDecoder2.decode(new byte[]{}, 219)
        );
        // The dialog is opened from the posted task rather than directly from doWork, using the
        // context held by AdManager instead of the worker's own.
        HandlerUtils.post3(() -> {
            AdManager adManager = AdManager.getInstance();
            launchDialog(ExitNoticeWorker.this, adManager.getContext());
        });
        // Success is returned whether or not a dialog is later shown.
        return Result.success();
    }

    /**
     * 显示退出提示弹窗
     */
    public final void showDialog(Context context) {
        // The dialog is attached to the current activity, while layout inflation and the message
        // text use the passed context; with no activity, or one finishing or destroyed, nothing is
        // shown.
        AdManager adManager = AdManager.getInstance();
        Activity activity = adManager.getCurrentActivity();

        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            Dialog dialog = new Dialog(activity, AdStatusEvent.dialogTheme);
            View boomView = LayoutInflater.from(context).inflate(LayoutRes.exitDialog, null);
            TextView boomText = boomView.findViewById(IdRes.textMessage);
            boomText.setText(context.getString(StringRes.noticeText));
            // Pressing the exit button ends the whole process with status 0.
            boomView.findViewById(IdRes.buttonExit).setOnClickListener(v -> {
                ObjectAnimator.ofFloat(v, View.ALPHA, 0f, 1f, 300f).start();
                System.exit(0);
            });
            dialog.setContentView(boomView);
            // With both cancel options off, neither Back nor a touch outside closes the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            // The window size is set after show(); its width is 80% of the screen width, so 1080
            // pixels gives 864, and its height wraps the content.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            window.setAttributes(params);
        }
    }

    /**
     * Static entry used by the task posted in doWork; it only forwards to showDialog.
     */
    public static void launchDialog(ExitNoticeWorker worker, Context context) {
        worker.showDialog(context);
    }
}
