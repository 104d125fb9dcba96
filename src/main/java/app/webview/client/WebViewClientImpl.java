/*
 * WebViewClient that forwards page start and finish to an optional PageListener. URLs with one
 * decoded prefix stay inside the WebView. Any other URL is sent to the activity as an Intent, and
 * the WebView does not load it.
 */
package app.webview.client;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.util.HandlerUtils;
import app.webview.host.BaseWebFragment;

public class WebViewClientImpl extends WebViewClient {
    public final BaseWebFragment host;
    /**
     * Null until setListener is called; each callback checks for null before use.
     */
    public PageListener listener = null;

    public WebViewClientImpl(BaseWebFragment host) {
        HandlerUtils.getMainHandler();
        this.host = host;
    }

    public void setListener(PageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        if (null != listener) listener.onLoadEnd();
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        if (null != listener) listener.onLoadBegin();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the URL itself.
        if(url.startsWith(StringDecoder2.decode(new byte[]{}, 255))) {
            return false;
        }

        // Failures such as no activity able to handle the Intent are caught and printed; true is
        // still returned, so the WebView stays on the current page.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 252), uri);
            host.getActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public interface PageListener {
        void onLoadEnd();

        void onLoadBegin();
    }
}
