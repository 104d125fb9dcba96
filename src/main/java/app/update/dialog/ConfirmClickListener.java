/*
 * Click handler for the update dialog's confirm button: it closes the dialog, then chooses an
 * update route from the owner's info status. The store route uses this app's package name, and the
 * link route opens the info URL through MarketLauncher. Otherwise it gives the stored origin, text
 * view, progress bar and index to the checker's refreshInstallView.
 */
package app.update.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.market.MarketLauncher;

import app.util.LogUtils;
import app.util.PrefsHelper;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public class ConfirmClickListener implements View.OnClickListener {

    public final UpdateDialogRunnable owner;
    public final Dialog dialog;
    public final TextView textView;
    public final ProgressBar progressBar;
    public final int index;

    public ConfirmClickListener(UpdateDialogRunnable owner, Dialog dialog, TextView textView, ProgressBar progressBar, int index) {
        this.owner = owner;
        this.dialog = dialog;
        this.textView = textView;
        this.progressBar = progressBar;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Dismissal comes first, so every path leaves the dialog closed, including an unknown
        // status that returns early.
        dialog.dismiss();

        String url = owner.info.getUrl();
        // Read through PrefsHelper with the URL and an empty default, then handed unchanged to the
        // checker.
        String origin = PrefsHelper.getString(StringDecoder.decode(new byte[]{}, 187), url, "");

        // Status 1 tries the store, status 2 the link; status 0 or a failed attempt falls through to the download
        if (owner.info.getStatus() == 0) {
        } else if (owner.info.getStatus() == 1) {
            LogUtils.d(StringDecoder2.decode(new byte[]{}, 179), StringDecoder2.decode(new byte[]{}, 157));
            MarketLauncher.initialize(owner.activity);
            if (MarketLauncher.launchMarketWithUrl(owner.activity.getPackageName())) {
                return;
            }
        } else if (owner.info.getStatus() == 2) {
            LogUtils.d(StringDecoder.decode(new byte[]{}, 219), StringDecoder.decode(new byte[]{}, 170));
            if (MarketLauncher.openUri(owner.info.getUrl())) {
                return;
            }
        } else {
            // Any other status stops here, so no download starts.
            return;
        }

        owner.checker.refreshInstallView(owner.activity, origin, owner.info, textView, progressBar, index);
    }
}
