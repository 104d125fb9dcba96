/*
 * Click handler that ends the app from the update dialog. Like the dismiss handler, it reports a
 * forced-or-optional event with the index and cancels the checker's download for the info URL. It
 * then finishes the activity and terminates the process.
 */
package app.update.dialog;

import android.view.View;

import com.jalravia.EventTracker;

import iI111Ii1.iI111IiI.iIII1ii1.iIIi1I1I.download.DownloadManager;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.util.HashMap;
import java.util.Map;

public class ExitClickListener implements View.OnClickListener {

    public final UpdateDialogRunnable owner;
    public final int index;

    public ExitClickListener(UpdateDialogRunnable owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        String event;
        Map<String, Object> params;
        if (owner.info.isForced()) {
            params = new HashMap<>();
            params.put(StringDecoder2.decode(new byte[]{}, 174), index);
            event = StringDecoder2.decode(new byte[]{}, 173);
        } else {
            params = new HashMap<>();
            params.put(StringDecoder.decode(new byte[]{}, 229), index);
            event = StringDecoder2.decode(new byte[]{}, 201);
        }
        EventTracker.reportEventWithObjectParams(event, params);

        DownloadManager downloadManager = owner.checker.mDownloadManager;
        if (downloadManager != null) {
            downloadManager.cancel(owner.info.getUrl());
        }
        owner.activity.finish();
        // This ends the whole process, not just the activity, so the cancel above has to run
        // before it.
        System.exit(0);
    }
}
