/*
 * Decides how to present an available update and, for the built-in case, builds and shows the
 * dialog. When no dialog is wanted it records the silent status and posts a delayed callback;
 * otherwise the numeric update type read from the checker's info picks between a dialog resource
 * found by name in the host package and an inflated layout. In the built-in path, a path saved
 * under the download URL whose file still exists selects the "ready" labels and full progress. The
 * click listeners are handed this runnable plus the views they act on, and a tracked event records
 * the type just before showing.
 */
package app.update.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalravia.EventTracker;

import app.core.ui.DensityUtil;
import app.resources.ids2.ResourceIds;
import app.util.HandlerUtils;
import app.util.PrefsHelper;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateDialogRunnable implements Runnable {
    public final Activity activity;
    public final boolean showDialog;
    public final UpdateChecker checker;
    public final UpdateInfo info;
    /**
     * Set only in the silent path, before the delayed callback is posted with this runnable.
     */
    public int index;

    public UpdateDialogRunnable(UpdateChecker checker, boolean showDialog, Activity activity, UpdateInfo info) {
        this.checker = checker;
        this.showDialog = showDialog;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        // Without a dialog nothing else runs: the status is marked and a callback holding this
        // runnable fires after 2000 ms.
        if (!this.showDialog) {
            this.index = UpdateStatus.SILENT_UPDATE;
            HandlerUtils.postDelayed2(new CallbackRunnable(this), 2000);
            return;
        }

        // Both guards are needed because parseInt throws on null or empty input; a non-numeric
        // type still throws NumberFormatException. Note the type and description come from the
        // checker's info, while URL and download flags come from this.info.
        if (this.checker.updateInfo != null && !TextUtils.isEmpty(this.checker.updateInfo.getUpdateType())) {
            int updateType = Integer.parseInt(this.checker.updateInfo.getUpdateType());
            if (updateType == UpdateStatus.NO_UPDATE) {
                return;
            }

            final Resources resources = activity.getResources();
            String packageName = activity.getPackageName();
            // A resource found by name in the host package is shown instead of the built-in dialog
            int id = resources.getIdentifier(StringDecoder2.decode(new byte[]{}, 149), StringDecoder.decode(new byte[]{}, 148), packageName);
            // getIdentifier returns 0 when no resource matches, so only a positive id hands the
            // dialog to the checker.
            if (id > 0) {
                this.checker.buildDialog(this.activity, id, this.info, updateType);
            } else {
                LinearLayout root = (LinearLayout)LayoutInflater.from(this.activity).inflate(ResourceIds.LayoutIds.updateDialog, null);
                ImageView iconView = (ImageView)root.findViewById(ResourceIds.ViewIds.appIcon);
                TextView titleView = (TextView)root.findViewById(ResourceIds.ViewIds.titleView);
                TextView messageView = (TextView)root.findViewById(ResourceIds.ViewIds.messageView);
                TextView confirmView = (TextView)root.findViewById(ResourceIds.ViewIds.confirmView);
                TextView cancelView = (TextView)root.findViewById(ResourceIds.ViewIds.cancelView);
                final ProgressBar progressView = (ProgressBar)root.findViewById(ResourceIds.ViewIds.progressBar);
                final Dialog dialog = new Dialog(this.activity, ResourceIds.ResourceIdTable.dialogStyle);
                String confirmText;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                // Width starts at 300 dp in pixels and is capped at 90% of the display when wider;
                // e.g. 900 px on a 720 px display gives 720*9/10 = 648. Multiplying before
                // dividing keeps integer precision.
                int screenPixel = DensityUtil.dp2px(this.activity, 300.0F);
                // With no window the uncapped width is used.
                if (dialog.getWindow() != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int screenWidth = metrics.widthPixels;
                    if (screenPixel > screenWidth) {
                        screenPixel = screenWidth * 9 / 10;
                    }
                }

                // -2 is WRAP_CONTENT, so height follows the content.
                android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(screenPixel, -2);
                params.gravity = Gravity.CENTER;
                dialog.setContentView(root, params);
                iconView.setImageDrawable(this.activity.getPackageManager().getApplicationIcon(this.activity.getApplicationInfo()));
                titleView.setText(StringDecoder.decode(new byte[]{}, 133));
                // Lets a long description scroll inside the fixed-size dialog.
                messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
                messageView.setText(this.checker.updateInfo.getDescription());
                String libPath;
                // Forced flow: a saved path keyed by the download URL counts only if the file
                // still exists; a stale or empty entry falls back to the not-downloaded labels,
                // chosen by whether the network is allowed.
                if (updateType == UpdateStatus.FORCE_UPDATE) {
                    String downloadUrl = this.info.getDownloadUrl();
                    libPath = PrefsHelper.getString(StringDecoder2.decode(new byte[]{}, 136), downloadUrl, "");
                    if (TextUtils.isEmpty(libPath) || !new File(libPath).exists()) {
                        if (this.info.isNetworkAllowed()) {
                            this.info.setDownloaded(false);
                            confirmText = StringDecoder.decode(new byte[]{}, 79);
                        } else {
                            this.info.setDownloaded(false);
                            confirmText = StringDecoder2.decode(new byte[]{}, 27);
                        }
                        confirmView.setText(confirmText);
                    } else {
                        this.info.setDownloaded(true);
                        confirmView.setText(StringDecoder.decode(new byte[]{}, 107));
                        // The existing file's path rides on the confirm view as its tag, and
                        // progress is shown as complete.
                        confirmView.setTag(libPath);
                        progressView.setProgress(100);
                    }
                    confirmView.setOnClickListener(new RetryClickListener(this, confirmView, titleView, progressView, updateType));
                    cancelView.setText(StringDecoder2.decode(new byte[]{}, 231));
                    // Unlike the optional flow, the forced cancel listener gets no dialog
                    // reference, only this runnable and the type.
                    cancelView.setOnClickListener(new ExitClickListener(this, updateType));
                } else {
                    // Any other type, such as 3, returns after the layout is inflated, without
                    // showing or reporting anything.
                    if (updateType != UpdateStatus.OPTIONAL_UPDATE) {
                        return;
                    }
                    String downloadUrl2 = this.info.getDownloadUrl();
                    String savedPath = PrefsHelper.getString(StringDecoder.decode(new byte[]{}, 209), downloadUrl2, "");
                    if (TextUtils.isEmpty(savedPath) || !new File(savedPath).exists()) {
                        this.info.setDownloaded(false);
                        if (this.info.isNetworkAllowed()) {
                            confirmView.setText(StringDecoder.decode(new byte[]{}, 63));
                        } else {
                            confirmView.setText(StringDecoder2.decode(new byte[]{}, 63));
                        }

                    } else {
                        progressView.setProgress(100);
                        confirmView.setText(StringDecoder.decode(new byte[]{}, 175));
                        this.info.setDownloaded(true);
                        confirmView.setTag(savedPath);
                    }
                    confirmView.setOnClickListener(new ConfirmClickListener(this, dialog, confirmView, progressView, updateType));
                    cancelView.setText(StringDecoder.decode(new byte[]{}, 123));
                    cancelView.setOnClickListener(new DismissClickListener(this, updateType, dialog));
                }

                // The type goes in as an Integer, reported once per shown built-in dialog.
                Map<String, Object> params2 = new HashMap<>();
                params2.put(StringDecoder.decode(new byte[]{}, 204), updateType);
                EventTracker.reportEventWithObjectParams(StringDecoder.decode(new byte[]{}, 176), params2);
                dialog.show();
            }
        }

    }
}
