/*
 * Handles WebView download requests. It logs the request, maps the MIME type to a file extension
 * and takes the file name from the URL's last path segment. Only when that extension equals one
 * decoded constant does it queue the download with DownloadManager and show a toast for the
 * reported status.
 */
package app.webview.client;

import android.content.Context;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import iI111Ii1.iI111IiI.iIII1ii1.iIIi1I1I.download.DownloadManager;
import iI111Ii1.iI111IiI.iIII1ii1.iIIi1I1I.download.DownloadResult;
import app.core.ui.ToastUtil;
import app.util.LogUtils;

public class DownloadHandler implements DownloadListener {
    /**
     * Used to get the DownloadManager instance and to show toasts from the download callback;
     * WebFragment passes the hosting activity here.
     */
    public Context context;

    public DownloadHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadStart(final String s, final String s1, final String s2, final String s3, final long l) {
        LogUtils.debug(DownloadHandler.class.getSimpleName(), StringDecoder2.decode(new byte[]{}, 169) + s + StringDecoder2.decode(new byte[]{}, 100) + s1
                + StringDecoder.decode(new byte[]{}, 216) + s2
                + StringDecoder2.decode(new byte[]{}, 58) + s3
                + StringDecoder.decode(new byte[]{}, 209) + l);
        // getExtensionFromMimeType returns null for an unknown MIME type; the equals check below
        // is called on the constant, so a null extension just fails it and nothing is queued.
        final String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(s3);
        LogUtils.debug(DownloadHandler.class.getSimpleName(), StringDecoder2.decode(new byte[]{}, 230) + extension);
        String tempString = s;
        // For a URL ending in /files/a.pdf the last slash yields a.pdf; everything after that
        // slash, including any query string, becomes the name, and with no slash the decoded
        // default name stays.
        int position = tempString.lastIndexOf('/');
        String realFileName = StringDecoder2.decode(new byte[]{}, 140);
        if (position != -1) {
            realFileName = tempString.substring(position + 1);
        }

        if (StringDecoder.decode(new byte[]{}, 140).equals(extension)) {
            DownloadManager downloadManager = DownloadManager.getInstance(context);
            DownloadManager.DownloadRequest request =
                    new DownloadManager.DownloadRequest(s);
            request.setFileName(realFileName);
            // The value enqueue returns is what ties this callback to this request inside the
            // manager.
            downloadManager.addCallback(downloadManager.enqueue(request), new DownloadManager.DownloadCallback() {
                @Override
                public void onResult(DownloadResult downloadResult) {
                    // Status 0 logs and shows one toast, status 2 shows another, and any other
                    // status does nothing.
                    switch (downloadResult.getStatus()) {
                        case 0: {
                            LogUtils.debug(DownloadHandler.class.getSimpleName(), StringDecoder2.decode(new byte[]{}, 232));
                            ToastUtil.showToast(context, StringDecoder2.decode(new byte[]{}, 192));
                            break;
                        }
                        case 2: {
                            ToastUtil.showToast(context, StringDecoder.decode(new byte[]{}, 121));
                        }
                    }
                }
            });

        }


    }
}
