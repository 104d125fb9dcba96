/*
 * Shows a web page in a WebView, taking its URL, title and layout options from the launching
 * Intent, with loading and error overlays around each load. PageClient keeps pageUrl current and
 * sets errorState, ChromeClient handles alerts, titles and file picking, and DownloadHandler
 * confirms downloads in a dialog before queueing them. The JsBridge lets page script close the
 * screen or set a reward or jump result, but the last two act only while onOwnPage finds the
 * current page on the starting page's host. filePathCallback is stored by onShowFileChooser and
 * answered in onActivityResult, so a picker flow needs both in that order.
 */
package com.brivenix;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.sdk.common.core.R;
import app.share.sdk.ShareParams;
import iI111Ii1.iI111IiI.iIII1ii1.iIIi1I1I.download.DownloadManager;
import app.util.LogUtils;

import java.math.BigDecimal;

public class WebViewActivity extends Activity {
    /**
     * Tags the picker started by launchFileChooser so onActivityResult can tell its result apart;
     * 0x9001 is 36865.
     */
    private static final int REQUEST_CODE = 0x9001;

    public TextView retryButton;
    public RelativeLayout errorLayout;
    public WebView webView;

    /**
     * Set by onShowFileChooser and cleared in onActivityResult after an OK or CANCELED result; any
     * other result code returns early and leaves it set.
     */
    public ValueCallback<Uri[]> filePathCallback;

    public View loadingView = null;

    /**
     * Latest load progress, 0 to 100, as reported to ChromeClient.onProgressChanged.
     */
    public int progress;

    /**
     * 1 after a main-frame load error, 0 otherwise; onPageStarted does not reset it, only the
     * retry button does, so onPageFinished keeps reshowing the error layout for the replacement
     * pages that onReceivedError loads.
     */
    public int errorState = 0;

    // the page the activity was opened on and the page shown now: the bridge answers pages of the first one's host
    public String startUrl;
    /**
     * Written on the UI thread by onPageStarted but read by JsBridge methods, which the WebView
     * calls on its own background thread, hence volatile.
     */
    public volatile String pageUrl;

    /**
     * Result codes handed to setResult; the caller sees whichever was set last when the activity
     * finishes.
     */
    public final static int resultReward = 2;
    public final static int resultJump = 3;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPackageName();
        setContentView(R.layout.activity_web_view);

        loadingView = findViewById(R.id.loading_view);
        errorLayout = findViewById(R.id.error_layout);
        retryButton = findViewById(R.id.retry_button);
        errorLayout.setVisibility(View.GONE);

        // The layout's own tip text is kept when the device language matches the decoded code; any
        // other language gets the decoded replacement.
        TextView errorTip = findViewById(R.id.error_tip);
        if (errorTip != null) {
            String language = getResources().getConfiguration().locale.getLanguage();
            boolean matchesLanguage = language.equalsIgnoreCase(StringDecoder2.decode(new byte[]{}, 206));
            if (!matchesLanguage) {
                String data = StringDecoder.decode(new byte[]{}, 212);
                errorTip.setText(data);
            }
        }
        webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        // Mixed-content mode exists only from API 21 and safe browsing from API 26, so each call
        // is guarded by SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(true);
        }

        Intent intent = getIntent();
        final String url = intent.getStringExtra(StringDecoder2.decode(new byte[]{}, 104));
        // Both start equal so onOwnPage is true even before the first onPageStarted.
        startUrl = pageUrl = url;
        String landscape = intent.getStringExtra(StringDecoder2.decode(new byte[]{}, 249));
        String win = intent.getStringExtra(StringDecoder.decode(new byte[]{}, 2));
        // Pinch zoom is turned on only when the title extra equals one of two decoded values; null
        // or empty leaves it off.
        if (!TextUtils.isEmpty(win) && (win.equals(StringDecoder2.decode(new byte[]{}, 54)) || win.equals(StringDecoder.decode(new byte[]{}, 215)))) {
            webSettings.setBuiltInZoomControls(true);
        } else {
            webSettings.setBuiltInZoomControls(false);
        }
        Configuration cf = this.getResources().getConfiguration();
        int ori = cf.orientation;
        // Text zoom scales with screen width in portrait: with 1080 px, 1080/860 = 1.2558, rounded
        // half up to 1.26, times 250 gives 315 percent; with 720 px it is 0.84 and 210 percent.
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            if (!TextUtils.isEmpty(win) && win.equals(StringDecoder2.decode(new byte[]{}, 61))) {
                float width = getResources().getDisplayMetrics().widthPixels;
                BigDecimal bigDecimal = new BigDecimal(width / 860).setScale(2, BigDecimal.ROUND_HALF_UP);
                webSettings.setTextZoom((int) (bigDecimal.doubleValue() * 250));
            }
        }

        // finish() does not return, so with no URL the rest of onCreate still runs and the log
        // line below shows the text null.
        if (url != null) {
            webView.loadUrl(url);
        } else {
            String language = getResources().getConfiguration().locale.getLanguage();
            boolean matchesLanguage = language.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 29));
            String error = matchesLanguage ? StringDecoder2.decode(new byte[]{}, 129) : StringDecoder.decode(new byte[]{}, 97);
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            finish();
        }
        String logurl = StringDecoder.decode(new byte[]{}, 31) + url;
        LogUtils.d(StringDecoder2.decode(new byte[]{}, 203), logurl);
        // Retry fades the button in over 300 ms and reloads the starting URL, not the current
        // page; errorState goes back to 0 first so onPageFinished of the new load will not show
        // the error layout again.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f);
                alpha.setDuration(300);
                alpha.start();
                if (webView != null) {
                    errorLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(url)) {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.VISIBLE);
                        }
                        errorState = 0;
                        webView.loadUrl(url);
                    }
                }
            }
        });

        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ChromeClient());
        webView.setDownloadListener(new DownloadHandler());
        // Page script reaches the JsBridge methods through a global object named by this decoded
        // string.
        webView.addJavascriptInterface(new JsBridge(), StringDecoder2.decode(new byte[]{}, 229));

        if (win != null) {
            TextView textView = findViewById(R.id.title_text);
            textView.setText(win);
        }

        // Any landscape extra, even an empty one, removes the action button and stretches the
        // WebView to fill everything below the title bar; nothing changes when the button is
        // absent.
        if (landscape != null) {
            ImageButton imageButton = findViewById(R.id.action_button);
            if (imageButton != null) {
                ViewGroup viewParent = (ViewGroup) imageButton.getParent();
                if (viewParent != null) {
                    viewParent.removeView(imageButton);
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.BELOW, R.id.title_bar);
                params.setMargins(0, 0, 0, 0);
                webView.setLayoutParams(params);
            }
        }
    }

    /**
     * The chooser's answer comes back through onActivityResult under REQUEST_CODE.
     */
    public final void launchFileChooser() {
        Intent intent = new Intent(StringDecoder2.decode(new byte[]{}, 189));
        intent.addCategory(StringDecoder2.decode(new byte[]{}, 23));
        intent.setType(StringDecoder.decode(new byte[]{}, 60));
        startActivityForResult(Intent.createChooser(intent, StringDecoder.decode(new byte[]{}, 97)), REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String message = StringDecoder.decode(new byte[]{}, 146) + requestCode
                + StringDecoder2.decode(new byte[]{}, 6);
        Log.d(StringDecoder2.decode(new byte[]{}, 70), message);
        // With OK and no data the callback still gets a one-element array holding null; an OK for
        // another request code returns before the callback is cleared.
        if (resultCode == RESULT_OK) {
            if (requestCode != REQUEST_CODE || filePathCallback == null) {
                return;
            }
            Uri uri = data == null ? null : data.getData();
            filePathCallback.onReceiveValue(new Uri[]{uri});
        } else {
            if (resultCode != RESULT_CANCELED) {
                return;
            }
            ValueCallback<Uri[]> callback = filePathCallback;
            if (callback == null) {
                return;
            }
            callback.onReceiveValue(null);
        }
        filePathCallback = null;
    }

    @Override
    public void onBackPressed() {
        // Back always closes the screen rather than stepping back through WebView history; the
        // caller gets whatever result was last set, RESULT_CANCELED if none.
        finish();
    }

    public void onCloseButtonClick(View view) {
        onBackPressed();
    }

    /**
     * Sets resultReward with no data Intent, unlike giveReward, and closes at once.
     */
    public void onFreegetButtonClick(View view) {
        setResult(resultReward);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the hardware back key to onBackPressed and consumes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Compares only hosts, so scheme, port and path may differ; TextUtils.equals also treats two
     * null hosts as equal, as with two strings that have no host part.
     */
    public final boolean onOwnPage() {
        return TextUtils.equals(Uri.parse(pageUrl).getHost(), Uri.parse(startUrl).getHost());
    }

    /**
     * Methods run on the WebView's background thread; goback closes the screen without any host
     * check.
     */
    public final class JsBridge {
        @JavascriptInterface
        public void goback() {
            onBackPressed();
        }

        @JavascriptInterface
        public void giveReward(final String reward) {
            if (!onOwnPage()) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(new byte[]{}, 208), reward);
            setResult(resultReward, intent);
        }

        @JavascriptInterface
        public void jumpTo(final String target) {
            if (!onOwnPage()) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(new byte[]{}, 150), target);
            setResult(resultJump, intent);
        }
    }

    public class PageClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(StringDecoder2.decode(new byte[]{}, 52), StringDecoder.decode(new byte[]{}, 86));
            errorLayout.setVisibility(View.GONE);
            if (url.startsWith(StringDecoder.decode(new byte[]{}, 53)) || url.startsWith(StringDecoder.decode(new byte[]{}, 98))) {
                return false;
            } else {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(StringDecoder2.decode(new byte[]{}, 140), uri);
                    startActivity(intent);
                } catch (Exception e) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Every navigation start updates the URL that onOwnPage checks, so bridge calls follow
            // the page now loading.
            pageUrl = url;
            String act = StringDecoder.decode(new byte[]{}, 147);
            Log.d(act, StringDecoder.decode(new byte[]{}, 8));
            errorLayout.setVisibility(View.GONE);
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
             Log.d(StringDecoder2.decode(new byte[]{}, 148), StringDecoder.decode(new byte[]{}, 175));
            // The loading overlay is hidden on every finished load, including the replacement
            // pages loaded after an error.
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            if (errorState == 1&&errorLayout!=null) {
                errorLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            String logurl = StringDecoder.decode(new byte[]{}, 123) + description;
            Log.d(StringDecoder.decode(new byte[]{}, 202), logurl);

            errorState = 1;
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }

            if (view != null) {
                view.loadUrl(StringDecoder2.decode(new byte[]{}, 193));
                webView.loadUrl(StringDecoder.decode(new byte[]{}, 194) + StringDecoder2.decode(new byte[]{}, 93));
            }

            if(errorLayout!=null){
                errorLayout.setVisibility(View.VISIBLE);
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            String logurl = StringDecoder.decode(new byte[]{}, 150) + error;
            Log.d(StringDecoder2.decode(new byte[]{}, 8), logurl);
            // The request-based error callback is called from API 23.
            if (!request.isForMainFrame()) {
                return; // a picture or script that fails leaves the page that loaded
            }
            errorState = 1;
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            if (view != null) {
                view.loadUrl(StringDecoder.decode(new byte[]{}, 250));
                webView.loadUrl(StringDecoder2.decode(new byte[]{}, 67) + StringDecoder.decode(new byte[]{}, 72));
            }
            if(errorLayout!=null){
                errorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public class ChromeClient extends WebChromeClient {
        public ChromeClient() {
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, final JsResult jsResult) {

            String ajs = StringDecoder.decode(new byte[]{}, 97);
            Log.d(ajs, ajs + message);
            // Builds a dialog whose title and button text follow the device language.
            AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext()).setMessage(message);
            String language = getResources().getConfiguration().locale.getLanguage();
            boolean matchesLanguage = language.equalsIgnoreCase(StringDecoder2.decode(new byte[]{}, 94));
            String title = matchesLanguage ? StringDecoder2.decode(new byte[]{}, 9) : StringDecoder2.decode(new byte[]{}, 68);
            builder.setTitle(title);
            String yes = matchesLanguage ? StringDecoder2.decode(new byte[]{}, 78) : StringDecoder2.decode(new byte[]{}, 217);
            builder.setPositiveButton(yes, null);
            // Consuming every key, back included, together with setCancelable(false) means only
            // the button closes the dialog.
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                    Log.v(StringDecoder.decode(new byte[]{}, 31), StringDecoder.decode(new byte[]{}, 156) + keyCode + StringDecoder.decode(new byte[]{}, 98) + event);
                    return true;
                }
            });
            builder.setCancelable(false);
            builder.create().show();
            // The alert is confirmed as soon as the dialog is shown, so page script resumes
            // without waiting for the button; returning true stops the WebView from showing its
            // own alert.
            jsResult.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            String message = StringDecoder2.decode(new byte[]{}, 119) + newProgress;
            Log.d(StringDecoder.decode(new byte[]{}, 217), message);
            progress = newProgress;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The page title replaces the title bar text only when the Intent extra read here is
            // null or empty.
            super.onReceivedTitle(view, title);
            String act = StringDecoder2.decode(new byte[]{}, 244);
            Log.d(StringDecoder.decode(new byte[]{}, 182), act + title);
            Intent intent = getIntent();
            String win = intent.getStringExtra(StringDecoder2.decode(new byte[]{}, 230));
            TextView textView = findViewById(R.id.title_text);
            if (win == null || win.length() == 0) {
                textView.setText(title);
            }
        }

        /**
         * 处理文件上传
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A new request replaces any stored callback without answering the old one;
            // fileChooserParams are ignored, and returning true commits to calling the callback
            // later.
            Log.d(StringDecoder2.decode(new byte[]{}, 191), StringDecoder.decode(new byte[]{}, 1));
            WebViewActivity.this.filePathCallback = filePathCallback;
            launchFileChooser();
            return true;
        }
    }

    /**
     * url holds the most recent download link; dialog stays non-null while a confirm dialog is
     * open.
     */
    public class DownloadHandler implements DownloadListener {
        public String url;
        public Dialog dialog;

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            showDownloadDialog(url);
        }

        public final void showDownloadDialog(String url) {
            // The url is stored even when a dialog is already open, so a second download during
            // that time changes what the open dialog's OK button fetches, and no second dialog
            // appears.
            this.url = url;
            if (this.dialog == null) {
                String title = StringDecoder2.decode(new byte[]{}, 219),
                        content = StringDecoder2.decode(new byte[]{}, 120),
                        ok = StringDecoder2.decode(new byte[]{}, 117),
                        cancel = StringDecoder2.decode(new byte[]{}, 113);
                // The first set of texts is kept for the matching language; every other language
                // gets the replacement set.
                String languagetag = getResources().getConfiguration().locale.getLanguage();
                boolean b = languagetag.equalsIgnoreCase(StringDecoder2.decode(new byte[]{}, 107));
                if (!b) {
                    title = StringDecoder.decode(new byte[]{}, 73);
                    content = StringDecoder.decode(new byte[]{}, 165);
                    ok = StringDecoder2.decode(new byte[]{}, 123);
                    cancel = StringDecoder2.decode(new byte[]{}, 183);
                }
                this.dialog = new AlertDialog.Builder(WebViewActivity.this)
                        .setTitle(title)
                        .setMessage(content)
                        .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DownloadHandler.this.enqueueDownload(DownloadHandler.this.url);
                                // Each of OK, Cancel and cancel-by-back clears dialog so the next
                                // download shows a fresh one.
                                DownloadHandler.this.dialog = null;
                            }
                        })
                        .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DownloadHandler.this.dialog = null;
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                DownloadHandler.this.dialog = null;
                            }
                        })
                        .show();
                // Touches outside do not close it, but back still cancels and runs the cancel
                // listener.
                this.dialog.setCanceledOnTouchOutside(false);
            }
        }

        public final void enqueueDownload(String payload) {
            // ShareParams only carries the values here; just url and detail are read back to build
            // the request.
            ShareParams shareParams = new ShareParams();
            shareParams.priority = 0;
            shareParams.kind = 0;
            shareParams.style = 1;
            String t = getResources().getConfiguration().locale.getLanguage();
            boolean b = t.equalsIgnoreCase(StringDecoder2.decode(new byte[]{}, 156));
            // The download title follows the device language.
            shareParams.detail = b ? StringDecoder2.decode(new byte[]{}, 35) : StringDecoder2.decode(new byte[]{}, 16);
            shareParams.url = payload;
            shareParams.count = 0;
            DownloadManager downloadManager = DownloadManager.getInstance(WebViewActivity.this);
            DownloadManager.DownloadRequest request = new DownloadManager.DownloadRequest(shareParams.url);
            String name = shareParams.detail;
            // The file name is a decoded prefix plus the current time in milliseconds, so
            // downloads started in different milliseconds get different names.
            String s = StringDecoder.decode(new byte[]{}, 118) + System.currentTimeMillis();
            request.setTitle(name).setFileName(s);
            downloadManager.enqueue(request);
        }
    }
}
