/*
 * Supplies the pieces BaseWebFragment.initWebView attaches to a new WebView. decorateWebView runs
 * first, and the view it returns receives the rest.
 */
package app.webview.host;

import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public interface WebViewProvider {

    WebChromeClient getChromeClient();

    WebViewClient getWebViewClient();

    DownloadListener getDownloadListener();

    WebView decorateWebView(WebView webView);

    View.OnKeyListener getKeyListener();
}
