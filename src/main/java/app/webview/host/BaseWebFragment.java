/*
 * Base fragment that owns one WebView across the fragment lifecycle. onCreate reads the URL from
 * the arguments, then initWebView builds the WebView, letting the subclass's WebViewProvider
 * attach the clients and listeners, and adds a JavaScript bridge. onCreateView turns
 * getContentSource into the root view, either an inflated layout id or a View, then calls
 * loadInitialUrl. webViewReady gates getWebView from setup until onDestroyView and is set again
 * when the view is recreated. onDestroy destroys the WebView and clears the field.
 */
package app.webview.host;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import core.ui.fragment.CloseListener;

public abstract class BaseWebFragment extends CloseListener {
    public final static String DEFAULT_URL = null;

    public WebView webView = null;
    public final ReferenceQueue<WebView> referenceQueue = new ReferenceQueue<>();

    public String url = null;
    /**
     * Set by initWebView and onCreateView, cleared by onDestroyView; getWebView returns null while
     * it is false.
     */
    public boolean webViewReady = false;

    public abstract WebViewProvider getProvider();

    public abstract void releaseWebView();

    public abstract Object getContentSource();

    /**
     * Throws when no WebView exists, before initWebView or after onDestroy, and returns null when
     * one exists but the view is destroyed, so callers face both outcomes.
     */
    public WebView getWebView() {
        if (null == webView) throw new NullPointerException(StringDecoder2.decode(new byte[]{}, 202));
        return !webViewReady ? null : webView;
    }

    public abstract void loadInitialUrl(Bundle savedInstanceState, View view);

    @SuppressLint("JavascriptInterface")
    public final void initWebView() {
        if (null != this.webView) {
            this.webView.removeAllViews();
            this.webView.destroy();
            return;
        }
        WebViewProvider provider = getProvider();
        if (null == provider)
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, 31));
        WebView webView = new WebView(getContext());
        this.webView = new WeakReference<>(webView, referenceQueue).get();
        this.webView = provider.decorateWebView(this.webView);
        this.webView.setWebViewClient(provider.getWebViewClient());
        this.webView.setWebChromeClient(provider.getChromeClient());
        this.webView.setOnKeyListener(provider.getKeyListener());
        this.webView.setDownloadListener(provider.getDownloadListener());
        // Exposes JsLogBridge's annotated methods to page JavaScript under a decoded name.
        this.webView.addJavascriptInterface(new JsLogBridge(this), StringDecoder.decode(new byte[]{}, 152));

        // The WebView counts as usable only after every client and listener is attached.
        this.webViewReady = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, which WebFragment.newInstance ensures.
        this.url = getArguments().getString(StringDecoder2.decode(new byte[]{}, 154));

        initWebView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View root = null;
        if (null != webView) webViewReady = true; // a view made again (from the back stack) shows the same web view
        Object contentSource = getContentSource();
        // An Integer is taken as a layout resource id; any other type, or null, leaves root null,
        // so loadInitialUrl is skipped and the fragment shows no view.
        if (contentSource instanceof Integer) {
            int resid = (int) contentSource;
            root = inflater.inflate(resid, container, false);
        } else if (contentSource instanceof View) {
            root = (View) contentSource;
        }

        if (root != null) {
            loadInitialUrl(savedInstanceState, root);
        }
        return root;
    }

    @Override
    public void onDestroy() {
        // Clearing the field afterwards makes getWebView throw and makes onPause and onResume skip
        // the WebView.
        super.onDestroy();
        if (null != this.webView) {
            this.webView.removeAllViews();
            this.webView.destroy();
            this.webView = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseWebView();
        // The WebView outlives the view; this only hides it from getWebView until onCreateView
        // runs again.
        webViewReady = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the WebView along with the fragment.
        if (null != webView) webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != webView) webView.onResume();
    }

    public String getUrl() {
        if (null == this.url) throw new NullPointerException(StringDecoder2.decode(new byte[]{}, 56));
        return url;
    }
}
