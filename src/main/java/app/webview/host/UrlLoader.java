/*
 * Process-wide singleton that loads URLs into a WebView. Network and asset URLs load as given, and
 * anything else gets a decoded prefix first. loadIntoFragment takes the fragment's WebView, and
 * loadUrl throws when that WebView is null.
 */
package app.webview.host;

import android.webkit.URLUtil;
import android.webkit.WebView;

import app.strings.StringDecoder2;

public class UrlLoader {
    public static UrlLoader getInstance() {
        return LoaderHolder.getInstance();
    }

    /**
     * The holder class creates the instance on first access, and class initialization makes that
     * happen once.
     */
    public static class LoaderHolder {
        public static final UrlLoader instance = new UrlLoader();

        public static UrlLoader getInstance() {
            return instance;
        }
    }

    public final void loadUrl(WebView webView, String url) {
        if (null == webView) throw new NullPointerException(StringDecoder2.decode(new byte[]{}, 60));
        webView.loadUrl(url);
    }

    public final void loadWithScheme(WebView webView, String url) {
        // An http or https URL passes isNetworkUrl and loads unchanged, while a bare path such as
        // /sdcard/page.html goes to loadFileUrl.
        if (URLUtil.isNetworkUrl(url) || URLUtil.isAssetUrl(url)) {
            loadUrl(webView, url);
        } else {
            loadFileUrl(webView, url);
        }
    }

    public final void loadFileUrl(WebView webView, String url) {
        loadUrl(webView, StringDecoder2.decode(new byte[]{}, 183) + url);
    }

    public final void loadIntoFragment(BaseWebFragment baseWebFragment, String url) {
        WebView webView = baseWebFragment.getWebView();
        loadWithScheme(webView, url);
    }
}
