/*
 * Click handler for a retry button in the update flow. Unlike the confirm handler, it closes no
 * dialog, but it takes the same routes by status: the store route uses this app's package name,
 * and the link route opens the info URL. Otherwise it calls the checker's refreshDownloadView with
 * the stored origin, both text views, the progress bar and the index.
 */
package app.update.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.market.MarketLauncher;

import app.util.LogUtils;
import app.util.PrefsHelper;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public class RetryClickListener implements View.OnClickListener {

    public final UpdateDialogRunnable owner;
    public final TextView messageText;
    public final TextView buttonText;
    public final ProgressBar progressBar;
    public final int index;

    public RetryClickListener(UpdateDialogRunnable owner, TextView messageText, TextView buttonText, ProgressBar progressBar, int index) {
        this.owner = owner;
        this.messageText = messageText;
        this.buttonText = buttonText;
        this.progressBar = progressBar;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        String url = owner.info.getUrl();
        // Read through PrefsHelper with the URL and an empty default, then passed unchanged to the
        // checker.
        String origin = PrefsHelper.getString(StringDecoder2.decode(new byte[]{}, 147), url, "");

        // Status 1 tries the store, status 2 the link; status 0 or a failed attempt falls through to the download
        if (owner.info.getStatus() == 0) {
        } else if (owner.info.getStatus() == 1) {
            LogUtils.d(StringDecoder.decode(new byte[]{}, 28), StringDecoder2.decode(new byte[]{}, 237));
            String packageName = owner.activity.getPackageName();
            MarketLauncher.initialize(owner.activity);
            if (MarketLauncher.launchMarketWithUrl(packageName)) {
                return;
            }
        } else if (owner.info.getStatus() == 2) {
            LogUtils.d(StringDecoder.decode(new byte[]{}, 117), StringDecoder2.decode(new byte[]{}, 158));
            if (MarketLauncher.openUri(owner.info.getUrl())) {
                return;
            }
        } else {
            // An unrecognised status returns without starting any download.
            return;
        }

        owner.checker.refreshDownloadView(owner.activity, origin, owner.info, messageText, buttonText, progressBar, index);
    }
}
