package com.webbrowser;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.share.sdk.ShareParams;
import app.strings.StringPool;

/**
 * The page screen of app.share.sdk.ShareHelper.launchActivity: a WebView that loads the url of the ShareParams
 * the helper puts in its intent, with the params' message as the title.
 */
public class WebViewActivity extends Activity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareParams params = getIntent().getParcelableExtra(StringPool.decode(new byte[]{}, 21));
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        if (params == null) return;
        if (!TextUtils.isEmpty(params.message)) setTitle(params.message);
        if (!TextUtils.isEmpty(params.url)) webView.loadUrl(params.url);
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
