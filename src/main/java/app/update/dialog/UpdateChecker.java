/*
 * Runs an in-app update flow that goes from a string map to a dialog, then to a download or an
 * install hand-off. check builds an UpdateInfo and cancels WorkManager jobs tagged with a stored
 * URL. Only when both the update type and the download URL are present does it call postDialog,
 * which keeps the info in updateInfo and posts an UpdateDialogRunnable one second later.
 * buildDialog lays out the dialog and wires its two buttons by dialogMode, and its handlers open a
 * file recorded in PrefsHelper, hand off to MarketLauncher by getFileSizeState, or enqueue a
 * DownloadManager request whose callback updates views and reports events tagged with dialogMode.
 * mDownloadManager is shared state: every enqueue path reassigns it, and its non-null value feeds
 * the ready-to-open test and the cancel calls.
 */
package app.update.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.work.WorkManager;

import com.market.MarketLauncher;
import com.jalravia.EventTracker;

import app.core.ui.DensityUtil;
import app.sdk.core.feature.ResourceIds;
import app.util.FileOpener;
import app.util.HandlerUtils;
import app.util.LogUtils;
import app.util.PrefsHelper;

import iI111Ii1.iI111IiI.iIII1ii1.iIIi1I1I.download.DownloadManager;
import iI111Ii1.iI111IiI.iIII1ii1.iIIi1I1I.download.DownloadResult;
import app.core.base.SingletonBase;

import app.strings.StringDecoder;
import app.strings.TextDecoder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Callers reach this controller through getInstance, which casts whatever SingletonBase returns
 * for UpdateChecker.class; the fields below persist between calls made on that same instance.
 */
public class UpdateChecker extends SingletonBase {

    /**
     * Written only by postDialog, with the info it schedules; the methods below act on the
     * UpdateInfo passed to them rather than on this field.
     */
    public UpdateInfo updateInfo;
    /**
     * Stays null until some method enqueues a download, and each enqueue path then sets it from
     * DownloadManager.getInstance(activity). The dialog handlers treat null as nothing started
     * yet: they skip the cancel call, and they fail the progress-and-tag test for opening a
     * finished file.
     */
    public DownloadManager mDownloadManager;

    public static UpdateChecker getInstance() {
        return (UpdateChecker) SingletonBase.getInstance(UpdateChecker.class);
    }

    /**
     * Chooses between opening an already downloaded package and starting a download, updating
     * actionView and progressBar along the way. A non-empty filePath that exists on disk counts as
     * downloaded; otherwise the label depends on isNetworkAllowed. updateInfo is dereferenced in
     * the first branch, so callers must pass a non-null one.
     */
    public void refreshInstallView(final Activity activity, final String filePath, final UpdateInfo updateInfo, final TextView actionView, final ProgressBar progressBar, final int dialogMode) {
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            if (updateInfo.isNetworkAllowed()) {
                actionView.setText(TextDecoder.decode(new byte[]{}, 81));
                updateInfo.setDownloaded(false);
            } else {
                // When the network is not yet allowed, the label changes and an event is also
                // reported, with dialogMode as its one parameter.
                actionView.setText(TextDecoder.decode(new byte[]{}, 227));
                updateInfo.setDownloaded(false);
                Map<String, Object> params = new HashMap<>();
                params.put(TextDecoder.decode(new byte[]{}, 172), dialogMode);
                EventTracker.reportEventWithObjectParams(StringDecoder.decode(new byte[]{}, 95), params);
            }
        } else {
            // The file is present, so the bar is shown full and the path is parked in actionView's
            // tag, which the open step below reads instead of filePath.
            progressBar.setProgress(100);
            actionView.setText(StringDecoder.decode(new byte[]{}, 75));
            updateInfo.setDownloaded(true);
            actionView.setTag(filePath);
        }
        if (updateInfo != null) {
            // isDownloaded was set by the branch just above, so the file is opened exactly when
            // filePath exists, and in that case the tag cast below holds that same path, never
            // null.
            if (updateInfo.isDownloaded()) {
                Map<String, Object> params = new HashMap<>();
                params.put(TextDecoder.decode(new byte[]{}, 18), dialogMode);
                EventTracker.reportEventWithObjectParams(StringDecoder.decode(new byte[]{}, 142), params);
                FileOpener.openFile(activity, new File((String) actionView.getTag()));
            } else {
                // The request allows metered networks and takes its title, network types, file
                // name and destination from the UpdateInfo getters named in the chain, passed as
                // they stand.
                DownloadManager.DownloadRequest downloadRequest = new DownloadManager.DownloadRequest(updateInfo.getDownloadUrl());
                downloadRequest.setVisibleInDownloads(true)
                        .setAllowedOverMetered(true)
                        .setTitle(updateInfo.downloadUrl())
                        .setNetworkTypes(updateInfo.getVersionCode())
                        .setFileName(updateInfo.fileSize())
                        .setDestination(updateInfo.downloaded());
                mDownloadManager = DownloadManager.getInstance(activity);
                // enqueue returns a long task id; it is stored through setFileSize, and the same
                // id registers the callback below.
                long taskId = mDownloadManager.enqueue(downloadRequest);
                updateInfo.setFileSize(taskId);
                mDownloadManager.addCallback(taskId, new DownloadManager.DownloadCallback() {
                    @Override
                    public void onResult(DownloadResult result) {
                        Map<String, Object> params;
                        String event;
                        // Only statuses 0, 1 and 2 are handled and any other value is ignored;
                        // this variant never updates actionView again once the download has
                        // started.
                        switch (result.getStatus()) {
                            case 0:
                                params = new HashMap<>();
                                params.put(TextDecoder.decode(new byte[]{}, 92), dialogMode);
                                event = StringDecoder.decode(new byte[]{}, 105);
                                EventTracker.reportEventWithObjectParams(event, params);
                                break;
                            case 1:
                                // A progress of 0 changes nothing. The first positive report moves
                                // the bar and flips isNetworkAllowed to true, which on later calls
                                // makes the refresh methods pick the network-allowed label or icon
                                // and skip the not-allowed event.
                                if (result.getProgress() > 0) {
                                    progressBar.setProgress(result.getProgress());
                                    updateInfo.setNetworkAllowed(true);
                                }
                                break;
                            case 2:
                                params = new HashMap<>();
                                params.put(TextDecoder.decode(new byte[]{}, 159), dialogMode);
                                event = TextDecoder.decode(new byte[]{}, 77);
                                EventTracker.reportEventWithObjectParams(event, params);
                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * 下载图片按钮
     */
    public void bindIconButton(final Activity activity, final ImageView imageView, final ProgressBar progressBar, final TextView tvTip, final UpdateInfo updateInfo, final int dialogMode) {
        // The button is disabled and the bar is reset to 0 before enqueueing. Only statuses 2 and
        // 3 in the callback make it clickable again, so it takes no further taps while this
        // download runs.
        imageView.setClickable(false);
        imageView.setImageResource(activity.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 145), StringDecoder.decode(new byte[]{}, 54), activity.getPackageName()));
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        // A null updateInfo leaves the button disabled with a visible, empty bar and starts
        // nothing.
        if (updateInfo != null) {
            mDownloadManager = DownloadManager.getInstance(activity);
            DownloadManager.DownloadRequest downloadRequest = new DownloadManager.DownloadRequest(updateInfo.getDownloadUrl());
            // Unlike startDownload and refreshInstallView, this request disallows metered networks
            // and sets no title or network types.
            downloadRequest.setDestination(updateInfo.downloaded())
                    .setFileName(updateInfo.fileSize())
                    .setVisibleInDownloads(true)
                    .setAllowedOverMetered(false);
            long taskId = mDownloadManager.enqueue(downloadRequest);
            updateInfo.setFileSize(taskId);
            mDownloadManager.addCallback(taskId, new DownloadManager.DownloadCallback() {
                @Override
                public void onResult(DownloadResult result) {
                    Map<String, Object> params;
                    String event;
                    switch (result.getStatus()) {
                        case 0:
                            // Status 0 clears the tag, so a later ready-to-open test in the
                            // release handler sees null and does not try to open a stale path.
                            imageView.setTag(null);
                            params = new HashMap<>();
                            params.put(StringDecoder.decode(new byte[]{}, 60), dialogMode);
                            event = TextDecoder.decode(new byte[]{}, 46);
                            EventTracker.reportEventWithObjectParams(event, params);
                            break;
                        case 1:
                            if (result.getProgress() > 0) {
                                tvTip.setVisibility(View.VISIBLE);
                                // The tip shows the raw progress number followed by a decoded
                                // suffix; for a report of 42 the text begins with 42.
                                tvTip.setText(result.getProgress() + TextDecoder.decode(new byte[]{}, 54));
                                progressBar.setProgress(result.getProgress());
                                updateInfo.setNetworkAllowed(true);
                            }
                            break;
                        case 2:
                            params = new HashMap<>();
                            params.put(TextDecoder.decode(new byte[]{}, 221), dialogMode);
                            event = TextDecoder.decode(new byte[]{}, 187);
                            EventTracker.reportEventWithObjectParams(event, params);

                            // Status 2 swaps the icon, re-enables the button and stores the
                            // result's file path in its tag. On the next tap, if PrefsHelper has
                            // no path yet, the handler keeps this tag and opens it when the bar
                            // reads 100 and mDownloadManager is set.
                            imageView.setImageResource(activity.getResources().getIdentifier(TextDecoder.decode(new byte[]{}, 237), StringDecoder.decode(new byte[]{}, 121), activity.getPackageName()));
                            imageView.setClickable(true);
                            imageView.setTag(result.getFilePath());
                            break;
                        case 3:
                            // Status 3 shows the tip, swaps to another icon, re-enables the button
                            // and cancels by download URL, so the next tap runs the release
                            // handler from the start.
                            tvTip.setVisibility(View.VISIBLE);
                            imageView.setImageResource(activity.getResources().getIdentifier(TextDecoder.decode(new byte[]{}, 173), StringDecoder.decode(new byte[]{}, 143), activity.getPackageName()));
                            imageView.setClickable(true);
                            mDownloadManager.cancel(updateInfo.getDownloadUrl());
                            break;
                    }
                }
            });
        }
    }

    /**
     * Background download used by the mode 2 release handler, which dismisses the dialog right
     * after calling it; the callback still writes to the progressBar and tvTip it was given. The
     * request settings match refreshInstallView's, including permission for metered networks.
     */
    public void startDownload(final Activity activity, final ProgressBar progressBar, final TextView tvTip, UpdateInfo updateInfo, final int dialogMode) {
        DownloadManager.DownloadRequest downloadRequest = new DownloadManager.DownloadRequest(updateInfo.getDownloadUrl());
        downloadRequest.setVisibleInDownloads(true)
                .setAllowedOverMetered(true)
                .setTitle(updateInfo.downloadUrl())
                .setNetworkTypes(updateInfo.getVersionCode())
                .setFileName(updateInfo.fileSize())
                .setDestination(updateInfo.downloaded());
        mDownloadManager = DownloadManager.getInstance(activity);
        long taskId = mDownloadManager.enqueue(downloadRequest);
        updateInfo.setFileSize(taskId);
        mDownloadManager.addCallback(taskId, new DownloadManager.DownloadCallback() {
            @Override
            public void onResult(DownloadResult result) {
                Map<String, Object> params;
                String event;
                // Statuses 0 and 2 only report events here; no button state changes, because no
                // button is passed in.
                switch (result.getStatus()) {
                    case 0:
                        params = new HashMap<>();
                        params.put(TextDecoder.decode(new byte[]{}, 100), dialogMode);
                        event = StringDecoder.decode(new byte[]{}, 193);
                        EventTracker.reportEventWithObjectParams(event, params);
                        break;
                    case 1:
                        // The progress rule is the same as elsewhere: zero is skipped, and
                        // positive values set the tip text, the bar and the network flag.
                        if (result.getProgress() > 0) {
                            tvTip.setVisibility(View.VISIBLE);
                            tvTip.setText(result.getProgress() + StringDecoder.decode(new byte[]{}, 219));
                            progressBar.setProgress(result.getProgress());
                            updateInfo.setNetworkAllowed(true);
                        }
                        break;
                    case 2:
                        params = new HashMap<>();
                        params.put(TextDecoder.decode(new byte[]{}, 66), dialogMode);
                        event = StringDecoder.decode(new byte[]{}, 205);
                        EventTracker.reportEventWithObjectParams(event, params);
                        break;
                }
            }
        });
    }

    /**
     * A text-label counterpart of bindIconButton: curVer is treated as a file path, and imageView
     * is a TextView whose text and tag track the download. It first records whether that file
     * exists, then either opens it or hides actionView and starts a download whose callback drives
     * imageView.
     */
    public void refreshDownloadView(final Activity activity, final String curVer, final UpdateInfo updateInfo, final TextView imageView, final TextView actionView, final ProgressBar progressBar, final int dialogMode) {
        // For a missing file, isNetworkAllowed is read before setDownloaded and picks between two
        // label texts; only the not-allowed case reports an event.
        if (TextUtils.isEmpty(curVer) || !new File(curVer).exists()) {
            boolean isNetworkAllowed = updateInfo.isNetworkAllowed();
            updateInfo.setDownloaded(false);
            if (isNetworkAllowed) {
                imageView.setText(StringDecoder.decode(new byte[]{}, 63));
            } else {
                imageView.setText(TextDecoder.decode(new byte[]{}, 254));
                Map<String, Object> params = new HashMap<>();
                params.put(StringDecoder.decode(new byte[]{}, 98), dialogMode);
                EventTracker.reportEventWithObjectParams(TextDecoder.decode(new byte[]{}, 171), params);
            }
        } else {
            updateInfo.setDownloaded(true);
            imageView.setText(StringDecoder.decode(new byte[]{}, 158));
            imageView.setTag(curVer);
            progressBar.setProgress(100);
        }
        // Opens when the file was found above, or when an earlier callback left a path behind. For
        // example, if status 2 stored result.getFilePath() in the tag, the bar last read 100 and
        // mDownloadManager is set, the file opens even though curVer does not exist.
        if ((progressBar.getProgress() == 100 && mDownloadManager != null && imageView.getTag() != null) || updateInfo.isDownloaded()) {
            Map<String, Object> params = new HashMap<>();
            params.put(StringDecoder.decode(new byte[]{}, 15), dialogMode);
            EventTracker.reportEventWithObjectParams(StringDecoder.decode(new byte[]{}, 32), params);
            FileOpener.openFile(activity, new File((String) imageView.getTag()));
        } else {
            // On the download path, actionView is hidden, the label is disabled and the bar is
            // reset before the request is enqueued, so the label is the only control the callback
            // updates.
            actionView.setVisibility(View.GONE);
            imageView.setText(StringDecoder.decode(new byte[]{}, 195));
            imageView.setClickable(false);
            progressBar.setProgress(0);
            progressBar.setVisibility(View.VISIBLE);
            if (updateInfo != null) {
                mDownloadManager = DownloadManager.getInstance(activity);
                DownloadManager.DownloadRequest downloadRequest = new DownloadManager.DownloadRequest(updateInfo.getDownloadUrl());
                downloadRequest.setDestination(updateInfo.downloaded())
                        .setFileName(updateInfo.fileSize())
                        .setVisibleInDownloads(true)
                        .setAllowedOverMetered(false);
                long taskId = mDownloadManager.enqueue(downloadRequest);
                updateInfo.setFileSize(taskId);
                mDownloadManager.addCallback(taskId, new DownloadManager.DownloadCallback() {
                    @Override
                    public void onResult(DownloadResult result) {
                        Map<String, Object> params;
                        switch (result.getStatus()) {
                            case 0:
                                params = new HashMap<>();
                                params.put(StringDecoder.decode(new byte[]{}, 98), dialogMode);
                                EventTracker.reportEventWithObjectParams(StringDecoder.decode(new byte[]{}, 118), params);
                                // Status 0 clears the tag, so the open test above cannot pick up
                                // an old path on the next call.
                                imageView.setTag(null);
                                break;
                            case 1:
                                if (result.getProgress() > 0) {
                                    progressBar.setProgress(result.getProgress());
                                    updateInfo.setNetworkAllowed(true);
                                }
                                break;
                            case 2:
                                // Status 2 makes the label clickable and stores the file path that
                                // the open test reads on the next call.
                                imageView.setText(StringDecoder.decode(new byte[]{}, 213));
                                imageView.setClickable(true);
                                imageView.setTag(result.getFilePath());
                                params = new HashMap<>();
                                params.put(TextDecoder.decode(new byte[]{}, 137), dialogMode);
                                EventTracker.reportEventWithObjectParams(StringDecoder.decode(new byte[]{}, 244), params);
                                break;
                            case 3:
                                // Status 3 re-enables the label and cancels by download URL,
                                // leaving the tag as it was.
                                imageView.setText(TextDecoder.decode(new byte[]{}, 70));
                                imageView.setClickable(true);
                                mDownloadManager.cancel(updateInfo.getDownloadUrl());
                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds UpdateInfo from the map and, unless it lacks an update type or a download URL,
     * schedules the dialog. hasNetwork is passed through to postDialog as its isAutomatic flag.
     */
    public void check(HashMap<String, String> map, Activity activity, boolean hasNetwork) {

        UpdateInfo updateInfo = new UpdateInfo(map);

        // A URL stored in PrefsHelper tags pending WorkManager work. When it is present, all work
        // with that tag is cancelled and an empty string is written back. This runs before the
        // validity check, so it happens even when no dialog follows.
        String url = PrefsHelper.getString(StringDecoder.decode(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 179), "");
        if (!TextUtils.isEmpty(url)) {
            WorkManager.getInstance(activity).cancelAllWorkByTag(url);
            PrefsHelper.putString(StringDecoder.decode(new byte[]{}, 158), StringDecoder.decode(new byte[]{}, 189), "");
        }

        // If either field is empty, the check ends here with no dialog and nothing reported.
        if (TextUtils.isEmpty(updateInfo.getUpdateType()) || TextUtils.isEmpty(updateInfo.getDownloadUrl())) {
            return;
        }

        /**
         * 显示升级对话框
         */
        LogUtils.d(TextDecoder.decode(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 165) + updateInfo.getFileSizeState());
        // Logs the getFileSizeState value, which later picks the market, URI or in-app download
        // route in the button handlers.
        postDialog(activity, updateInfo, hasNetwork);
    }

    /**
     * Builds and shows the full-screen update dialog. The inflated root must be a RelativeLayout,
     * and every view is found through a resource name resolved with getIdentifier against the
     * activity's package, so the layout has to define all of them. The sizing depends on
     * orientation, the release button's starting icon on PrefsHelper and isNetworkAllowed, and the
     * button behaviour on dialogMode.
     */
    public final void buildDialog(final Activity activity, int resLayout, final UpdateInfo updateInfo, final int dialogMode) {

        RelativeLayout dialogView = (RelativeLayout) LayoutInflater.from(activity).inflate(resLayout, null);
        LinearLayout ll = dialogView.findViewById(activity.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 162), StringDecoder.decode(new byte[]{}, 120), activity.getPackageName()));
        ImageView imageView = dialogView.findViewById(activity.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 187), TextDecoder.decode(new byte[]{}, 171), activity.getPackageName()));

        // Height of the header image in portrait; it is computed outside the window check,
        // although only the portrait branch uses it.
        int sp60Y = DensityUtil.dpToPx(activity, 60.0F);
        final Dialog dialog = new Dialog(activity, ResourceIds.Style.dialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is not cancelable, so back presses and outside taps do nothing; only the
        // button handlers close the dialog or the app.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            int sp300 = DensityUtil.dpToPx(activity, 300.0F);
            LogUtils.d(TextDecoder.decode(new byte[]{}, 22), StringDecoder.decode(new byte[]{}, 153) + sp300 + StringDecoder.decode(new byte[]{}, 138) + width + TextDecoder.decode(new byte[]{}, 66) + height);
            RelativeLayout.LayoutParams params;
            // A screen wider than it is tall gets the landscape layout. heightOffset is sp300 / 5
            // in integer arithmetic, so the cast and ceil already see a whole number. With sp300 =
            // 900 and a 1080 px tall screen, the offset is 180, the panel is 900 wide and 720 tall
            // with a bottom margin of -180, and the header image is 900 - 2 * sp40 wide and 180
            // tall.
            if (width > height) {
                int heightOffset = (int) Math.ceil((float) (sp300 / 5));
                int llMarginBottom = heightOffset * -1;
                // The panel width is capped at the screen height, so on a short screen the panel
                // shrinks instead of overflowing.
                int llTmpHeight = sp300 > height ? height : sp300;
                int llHeight = llTmpHeight - heightOffset;
                RelativeLayout.LayoutParams llParams = new RelativeLayout.LayoutParams(llTmpHeight, llHeight);
                llParams.bottomMargin = llMarginBottom;
                llParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                ll.setLayoutParams(llParams);
                LogUtils.d(TextDecoder.decode(new byte[]{}, 163), StringDecoder.decode(new byte[]{}, 87) + llTmpHeight);
                LogUtils.d(TextDecoder.decode(new byte[]{}, 241), TextDecoder.decode(new byte[]{}, 19) + heightOffset);
                int sp40 = DensityUtil.dpToPx(activity, 40.0F);
                int imageWidth = llTmpHeight - sp40 * 2;
                params = new RelativeLayout.LayoutParams(imageWidth, heightOffset);
                // The negative bottom margin pulls the image down so it overlaps the top of the
                // panel by 26 dp; the image is anchored above ll by ll's id.
                params.bottomMargin = DensityUtil.dpToPx(activity, -26.0F);
                params.addRule(RelativeLayout.ABOVE, ll.getId());
            } else {
                // In portrait, the panel spans the width minus 20 dp on each side and is sp300
                // tall. The header image spans the width minus 60 dp per side, is sp60Y tall, and
                // overlaps the panel by 22 dp.
                int widthOffset = DensityUtil.dpToPx(activity, 20.0F);
                RelativeLayout.LayoutParams llParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, sp300);
                llParams.rightMargin = widthOffset;
                llParams.leftMargin = widthOffset;
                llParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                ll.setLayoutParams(llParams);
                int sp60 = DensityUtil.dpToPx(activity, 60.0F);
                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, sp60Y);
                params.rightMargin = sp60;
                params.leftMargin = sp60;
                params.bottomMargin = DensityUtil.dpToPx(activity, -22.0F);
                params.addRule(RelativeLayout.ABOVE, ll.getId());
            }
            // params is assigned in both branches, so both orientations also get horizontal
            // centring here.
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imageView.setLayoutParams(params);
        }
        // If the dialog has no window, the header and panel keep the layout's own parameters, but
        // the content is still attached here.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        dialog.setContentView(dialogView, params);

        TextView tvContent = dialogView.findViewById(activity.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 72), StringDecoder.decode(new byte[]{}, 141), activity.getPackageName()));
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The changelog text comes from fileSize(). If it contains a decoded marker, the text is
        // left-aligned and rewritten with replaceAll, whose first argument is a regular
        // expression, before Html.fromHtml renders it; otherwise it is centred. An empty value
        // leaves the layout's text as it is.
        String changelog = updateInfo.fileSize();
        if (!TextUtils.isEmpty(changelog)) {
            if (changelog.contains(StringDecoder.decode(new byte[]{}, 189))) {
                tvContent.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                changelog = changelog.replaceAll(StringDecoder.decode(new byte[]{}, 25), TextDecoder.decode(new byte[]{}, 242));
            } else {
                tvContent.setGravity(Gravity.CENTER);
            }
            tvContent.setText(Html.fromHtml(changelog));
        }
        final ProgressBar progressBar = dialogView.findViewById(activity.getResources().getIdentifier(TextDecoder.decode(new byte[]{}, 254), TextDecoder.decode(new byte[]{}, 133), activity.getPackageName()));
        final TextView tvTip = dialogView.findViewById(activity.getResources().getIdentifier(TextDecoder.decode(new byte[]{}, 163), TextDecoder.decode(new byte[]{}, 233), activity.getPackageName()));
        final ImageView btnReleased = dialogView.findViewById(activity.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 90), TextDecoder.decode(new byte[]{}, 22), activity.getPackageName()));
        ImageView btnNegative = dialogView.findViewById(activity.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 71), StringDecoder.decode(new byte[]{}, 181), activity.getPackageName()));

        // Sets the starting state. If a path stored in PrefsHelper under the download URL still
        // exists, the update is marked downloaded, the bar is filled and the path is parked in
        // btnReleased's tag. Otherwise the icon depends on isNetworkAllowed and the update is
        // marked not downloaded.
        String filePath = PrefsHelper.getString(StringDecoder.decode(new byte[]{}, 103), updateInfo.getDownloadUrl(), "");
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            progressBar.setProgress(100);
            updateInfo.setDownloaded(true);
            btnReleased.setImageResource(activity.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 58), activity.getPackageName()));
            btnReleased.setTag(filePath);
        } else if (updateInfo.isNetworkAllowed()) {
            updateInfo.setDownloaded(false);
            btnReleased.setImageResource(activity.getResources().getIdentifier(TextDecoder.decode(new byte[]{}, 236), TextDecoder.decode(new byte[]{}, 16), activity.getPackageName()));
        } else {
            updateInfo.setDownloaded(false);
            btnReleased.setImageResource(activity.getResources().getIdentifier(TextDecoder.decode(new byte[]{}, 100), StringDecoder.decode(new byte[]{}, 91), activity.getPackageName()));
        }

        // In mode 1 the bar stays visible, downloads run inside the dialog, and the negative
        // button ends the process.
        if (dialogMode == 1) {
            progressBar.setVisibility(View.VISIBLE);

            btnReleased.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Each handler fades the tapped view from transparent to opaque over 300 ms.
                    ObjectAnimator.ofFloat(view, View.ALPHA, 0F, 1F).setDuration(300).start();
                    tvTip.setVisibility(View.GONE);
                    String url = updateInfo.getDownloadUrl();
                    // The path is looked up again on each tap, so a file recorded after the dialog
                    // opened is found without rebuilding the dialog.
                    String filePath = PrefsHelper.getString(TextDecoder.decode(new byte[]{}, 69), url, "");
                    if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                        updateInfo.setDownloaded(true);
                        progressBar.setProgress(100);
                        btnReleased.setImageResource(activity.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 251), StringDecoder.decode(new byte[]{}, 191), activity.getPackageName()));
                        btnReleased.setTag(filePath);
                    } else {
                        if (updateInfo.isNetworkAllowed()) {
                            updateInfo.setDownloaded(false);
                            btnReleased.setImageResource(activity.getResources().getIdentifier(TextDecoder.decode(new byte[]{}, 40), TextDecoder.decode(new byte[]{}, 23), activity.getPackageName()));
                        } else {
                            Map<String, Object> params = new HashMap<>();
                            params.put(StringDecoder.decode(new byte[]{}, 238), dialogMode);
                            EventTracker.reportEventWithObjectParams(StringDecoder.decode(new byte[]{}, 137), params);

                            updateInfo.setDownloaded(false);
                            btnReleased.setImageResource(activity.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 126), TextDecoder.decode(new byte[]{}, 196), activity.getPackageName()));
                        }
                    }

                    // Opens the file if it was found in PrefsHelper, or if a finished in-dialog
                    // download left its path in the tag while the bar reads 100. A tag cleared by
                    // status 0 is null, so that case goes on to the routing below instead.
                    if ((progressBar.getProgress() == 100 && mDownloadManager != null && btnReleased.getTag() != null) || updateInfo.isDownloaded()) {
                        Map<String, Object> params = new HashMap<>();
                        params.put(TextDecoder.decode(new byte[]{}, 116), dialogMode);
                        EventTracker.reportEventWithObjectParams(StringDecoder.decode(new byte[]{}, 71), params);
                        FileOpener.openFile(activity, new File((String) btnReleased.getTag()));
                    } else {
                        // Routing when nothing can be opened: 0 downloads in the dialog. 1 tries
                        // the market for this package and 2 opens the download URL through
                        // MarketLauncher; each returns on success and downloads in the dialog on
                        // failure. Any other value returns with no action.
                        switch (updateInfo.getFileSizeState()) {
                            case 0:
                                break;
                            case 1:
                                LogUtils.d(TextDecoder.decode(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 79));
                                MarketLauncher.initialize(activity);
                                if (MarketLauncher.launchMarketWithUrl(activity.getPackageName())) {
                                    return;
                                }
                                break;
                            case 2:
                                LogUtils.d(StringDecoder.decode(new byte[]{}, 165), TextDecoder.decode(new byte[]{}, 40));
                                if (MarketLauncher.openUri(updateInfo.getDownloadUrl())) {
                                    return;
                                }
                                break;
                            default:
                                return;
                        }

                        // The dialog stays open while this download runs, with progress shown on
                        // the bar and the tip.
                        bindIconButton(activity, btnReleased, progressBar, tvTip, updateInfo, dialogMode);
                    }
                }
            });

            // The tracked event depends on isNetworkAllowed. Any download started through
            // mDownloadManager is cancelled by URL, then the activity is finished and
            // System.exit(0) ends the process, so nothing after that call runs.
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ObjectAnimator.ofFloat(view, View.ALPHA, 0F, 1F).setDuration(300).start();
                    Map<String, Object> params;
                    String key;
                    if (updateInfo.isNetworkAllowed()) {
                        params = new HashMap<>();
                        params.put(StringDecoder.decode(new byte[]{}, 54), dialogMode);
                        key = TextDecoder.decode(new byte[]{}, 174);
                    } else {
                        params = new HashMap<>();
                        params.put(TextDecoder.decode(new byte[]{}, 70), dialogMode);
                        key = StringDecoder.decode(new byte[]{}, 22);
                    }
                    EventTracker.reportEventWithObjectParams(key, params);
                    if (mDownloadManager != null) {
                        mDownloadManager.cancel(updateInfo.getDownloadUrl());
                    }
                    activity.finish();
                    System.exit(0);
                }
            });
        } else if (dialogMode == 2) {
            // In mode 2 the progress views are hidden, because downloads here run after the dialog
            // has been dismissed.
            progressBar.setVisibility(View.GONE);
            tvTip.setVisibility(View.GONE);
            btnReleased.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ObjectAnimator.ofFloat(view, View.ALPHA, 0F, 1F).setDuration(300).start();
                    String url = updateInfo.getDownloadUrl();
                    // Uses the same per-tap lookup as mode 1: a found file sets the tag, the bar
                    // and the downloaded flag, and every other case sets downloaded to false.
                    String filePath = PrefsHelper.getString(TextDecoder.decode(new byte[]{}, 77), url, "");
                    if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                        btnReleased.setImageResource(activity.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 148), TextDecoder.decode(new byte[]{}, 15), activity.getPackageName()));
                        progressBar.setProgress(100);
                        updateInfo.setDownloaded(true);
                        btnReleased.setTag(filePath);
                    } else {
                        if (updateInfo.isNetworkAllowed()) {
                            btnReleased.setImageResource(activity.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 193), activity.getPackageName()));
                        } else {
                            Map<String, Object> params = new HashMap<>();
                            params.put(StringDecoder.decode(new byte[]{}, 105), dialogMode);
                            EventTracker.reportEventWithObjectParams(TextDecoder.decode(new byte[]{}, 112), params);

                            btnReleased.setImageResource(activity.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 19), StringDecoder.decode(new byte[]{}, 104), activity.getPackageName()));
                        }
                        updateInfo.setDownloaded(false);
                    }
                    // Only isDownloaded, set just above, decides whether to open; unlike mode 1
                    // there is no progress-and-tag test.
                    if (updateInfo != null) {
                        if (updateInfo.isDownloaded()) {
                            Map<String, Object> params = new HashMap<>();
                            params.put(TextDecoder.decode(new byte[]{}, 106), dialogMode);
                            EventTracker.reportEventWithObjectParams(StringDecoder.decode(new byte[]{}, 252), params);
                            FileOpener.openFile(activity, new File((String) btnReleased.getTag()));
                        } else {
                            // Routing: 1 and 2 try MarketLauncher and fall back to startDownload
                            // when it reports failure, 0 downloads directly, and other values do
                            // nothing. The dialog is dismissed after every route, including after
                            // opening the file.
                            switch (updateInfo.getFileSizeState()) {
                                case 1:
                                    LogUtils.d(StringDecoder.decode(new byte[]{}, 154), TextDecoder.decode(new byte[]{}, 220));
                                    MarketLauncher.initialize(activity);
                                    if (!MarketLauncher.launchMarketWithUrl(activity.getPackageName())) {
                                        startDownload(activity, progressBar, tvTip, updateInfo, dialogMode);
                                    }
                                    break;
                                case 2:
                                    LogUtils.d(StringDecoder.decode(new byte[]{}, 126), TextDecoder.decode(new byte[]{}, 40));
                                    if (!MarketLauncher.openUri(updateInfo.getDownloadUrl())) {
                                        startDownload(activity, progressBar, tvTip, updateInfo, dialogMode);
                                    }
                                    break;
                                case 0:
                                    startDownload(activity, progressBar, tvTip, updateInfo, dialogMode);
                                    break;
                            }
                        }
                    }
                    dialog.dismiss();
                }
            });

            // Mode 2 gives the negative button its own icon; mode 1 keeps the icon from the
            // layout.
            btnNegative.setImageResource(activity.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 18), StringDecoder.decode(new byte[]{}, 166), activity.getPackageName()));
            // Uses the same event choice and cancel as mode 1, but only the dialog is dismissed
            // and the app keeps running.
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ObjectAnimator.ofFloat(view, View.ALPHA, 0F, 1F).setDuration(300).start();
                    Map<String, Object> params;
                    String key;
                    if (updateInfo.isNetworkAllowed()) {
                        params = new HashMap<>();
                        params.put(StringDecoder.decode(new byte[]{}, 242), dialogMode);
                        key = TextDecoder.decode(new byte[]{}, 160);
                    } else {
                        params = new HashMap<>();
                        params.put(StringDecoder.decode(new byte[]{}, 43), dialogMode);
                        key = StringDecoder.decode(new byte[]{}, 116);
                    }
                    EventTracker.reportEventWithObjectParams(key, params);
                    if (mDownloadManager != null) {
                        mDownloadManager.cancel(updateInfo.getDownloadUrl());
                    }
                    dialog.dismiss();
                }
            });
        }
        // Reported for every dialogMode before the dialog is shown; for a mode other than 1 or 2,
        // neither button gets a listener above.
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put(StringDecoder.decode(new byte[]{}, 127), dialogMode);
        EventTracker.reportEventWithObjectParams(StringDecoder.decode(new byte[]{}, 38), eventParams);

        // The window size is set after show(), making the dialog window fill the screen in both
        // directions.
        dialog.show();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(attributes);
    }

    /** The silent update: the package downloads with no dialog and opens for install once it is there. */
    public void runInstall(Activity activity, UpdateInfo updateInfo, int dialogMode) {
        // No callback is registered, so nothing in this class sees the progress or completion of
        // this request; the enqueue result goes straight into setFileSize. Unlike the dialog
        // paths, it does not set visibility in downloads.
        DownloadManager.DownloadRequest downloadRequest = new DownloadManager.DownloadRequest(updateInfo.getDownloadUrl());
        downloadRequest.setTitle(updateInfo.downloadUrl())
                .setNetworkTypes(updateInfo.getVersionCode())
                .setFileName(updateInfo.fileSize())
                .setDestination(updateInfo.downloaded())
                .setAllowedOverMetered(true);
        mDownloadManager = DownloadManager.getInstance(activity);
        updateInfo.setFileSize(mDownloadManager.enqueue(downloadRequest));
    }

    /**
     * Stores data in updateInfo at once, then posts an UpdateDialogRunnable holding this instance,
     * the flag, the activity and data, to run 1000 ms later through HandlerUtils.
     */
    public final void postDialog(Activity activity, UpdateInfo data, boolean isAutomatic) {
        this.updateInfo = data;
        HandlerUtils.postDelayed2(new UpdateDialogRunnable(this, isAutomatic, activity, data), 1000L);
    }
}
