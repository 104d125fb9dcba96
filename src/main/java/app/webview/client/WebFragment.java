/*
 * Concrete web fragment that acts as its own WebViewProvider. It hands BaseWebFragment a
 * WebViewClientImpl, a JsAlertChromeClient, a DownloadHandler, a back-key listener and a
 * WebViewInitializer-decorated view. newInstance stores the URL in the arguments that
 * BaseWebFragment.onCreate reads. onCreateView then shows the WebView itself as the root, and
 * loadInitialUrl loads the URL through UrlLoader.
 */
package app.webview.client;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.strings.StringDecoder;
import app.webview.host.BaseWebFragment;
import app.webview.host.UrlLoader;
import app.webview.host.WebViewProvider;

public class WebFragment extends BaseWebFragment implements WebViewProvider {
    /**
     * Arguments are set here, before the fragment is added, because onCreate reads the URL from
     * them.
     */
    public static WebFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, 172), url);
        WebFragment webFragment = new WebFragment();
        webFragment.setArguments(bundle);
        return webFragment;
    }

    @Override
    public WebChromeClient getChromeClient() {
        return new JsAlertChromeClient();
    }

    @Override
    public Object getContentSource() {
        return getWebView();
    }

    @Override
    public WebViewProvider getProvider() {
        return this;
    }

    @Override
    public void releaseWebView() {

    }

    @Override
    public WebViewClient getWebViewClient() {
        WebViewClientImpl  impl = new WebViewClientImpl(this);
        // With no listener, page start and finish run only the default WebViewClient behaviour.
        impl.setListener(null);
        return impl;
    }

    @Override
    public DownloadListener getDownloadListener() {
        return new DownloadHandler(getActivity());
    }

    @Override
    public WebView decorateWebView(WebView webView) {
        return new WebViewInitializer().initialize(webView);
    }

    @Override
    public View.OnKeyListener getKeyListener() {
        return new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Back is consumed, and only when the history allows going
                // back; returning false leaves Back to the host.
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if(getWebView().canGoBack()) {
                        getWebView().goBack();
                        return true;
                    }
                }
                return false;
            }
        };
    }

    @Override
    public void loadInitialUrl(Bundle savedInstanceState, View root) {
        // UrlLoader picks a plain or prefixed load based on the URL's scheme.
        if (getUrl() != null) {
            UrlLoader.getInstance().loadIntoFragment(this, getUrl());
        }
    }
}
