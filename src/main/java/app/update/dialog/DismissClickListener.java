/*
 * Click handler that closes the update dialog without updating. It reports an analytics event
 * whose name and parameter key depend on whether the update is forced, with the index as the only
 * parameter. Then it cancels any download the checker holds for the info URL and dismisses the
 * dialog.
 */
package app.update.dialog;

import android.app.Dialog;
import android.view.View;

import com.jalravia.EventTracker;

import iI111Ii1.iI111IiI.iIII1ii1.iIIi1I1I.download.DownloadManager;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.util.HashMap;
import java.util.Map;

public class DismissClickListener implements View.OnClickListener {

    public final UpdateDialogRunnable owner;
    public final int index;
    public final Dialog dialog;

    public DismissClickListener(UpdateDialogRunnable owner, int index, Dialog dialog) {
        this.owner = owner;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String event;
        Map<String, Object> params;
        // Forced and optional updates report under different event names and keys, so the two
        // cases stay separate in the data.
        if (owner.info.isForced()) {
            params = new HashMap<>();
            params.put(StringDecoder.decode(new byte[]{}, 195), index);
            event = StringDecoder2.decode(new byte[]{}, 131);
        } else {
            params = new HashMap<>();
            params.put(StringDecoder2.decode(new byte[]{}, 102), index);
            event = StringDecoder.decode(new byte[]{}, 160);
        }
        EventTracker.reportEventWithObjectParams(event, params);

        DownloadManager downloadManager = owner.checker.mDownloadManager;
        // The checker may have no download manager yet, and a null one leaves nothing to cancel.
        if (downloadManager != null) {
            downloadManager.cancel(owner.info.getUrl());
        }
        dialog.dismiss();
    }
}
