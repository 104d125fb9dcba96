/*
 * Hosts a full-screen game page in a WebView. onCreate configures the view, attaches page, chrome,
 * download and JavaScript-bridge handlers, and loads the URL from the launching Intent. A loading
 * image covers the WebView until showWebView reveals it, either when a repeating script check
 * returns the expected value or when the page calls the bridge's startGame. Main-frame load
 * errors, back presses and the bridge's exitGame raise non-cancelable prompts kept in the shared
 * dialog field. Those prompts retry the launch URL, dismiss themselves, or leave exit handling to
 * SdkFacade. Downloads go through a confirmation dialog before a DownloadManager request is
 * queued.
 */
package com.elrivex;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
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
import android.widget.ImageView;

import iI111Ii1.iI111IiI.iIII1ii1.iIIi1I1I.download.DownloadManager;
import app.util.LogUtils;
import app.share.sdk.ShareParams;
import app.constants.ResourceIds;
import app.ads.banner.SdkFacade;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.math.BigDecimal;

public class WebViewActivity extends Activity {

    /**
     * Stays hidden behind loadingView until showWebView runs; set in onCreate, so the handlers
     * that use it assume onCreate has completed.
     */
    public WebView webView;
    public ImageView loadingView;
    /**
     * Shared by the back, load-error and exitGame prompts; each new prompt replaces the reference,
     * and the negative buttons dismiss through it, so they close whichever prompt was assigned
     * last.
     */
    public AlertDialog dialog = null;
    /**
     * Starts empty and is replaced in onCreate by the Intent extra; both error dialogs' retry
     * buttons reload this launch URL rather than the URL that failed.
     */
    public String url = "";
    @SuppressLint("HandlerLeak")
    public Handler pollHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                // Clearing any queued code 1 first keeps at most one poll pending, so a second
                // trigger cannot double the polling rate.
                pollHandler.removeMessages(1);
                // 轮询检查页面显示状态，筛查空白页面
                webView.evaluateJavascript(StringDecoder2.decode(new byte[]{}, 155), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtils.debug(StringDecoder.decode(new byte[]{}, 190), (StringDecoder.decode(new byte[]{}, 50) + s));
                        // Any other result, including a script error, schedules another check 300
                        // ms later; polling stops only when the expected value arrives, and the
                        // WebView stays hidden until then.
                        if(!s.equals(StringDecoder.decode(new byte[]{}, 3))){
                            pollHandler.sendEmptyMessageDelayed(1, 300);
                        }else{
                            showWebView();
                            pollHandler.removeMessages(1);
                        }
                    }
                });
            }
        }
    };

    /**
     * Posting to the WebView moves the visibility change onto the UI thread; this matters because
     * JsBridge.startGame calls it from a bridge thread. Calling it more than once has no further
     * effect.
     */
    public void showWebView(){
        if(webView != null){
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                }
            });
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.StringIds.webLayout);
        webView = findViewById(ResourceIds.DrawableIds.webView);
        loadingView = findViewById(ResourceIds.DrawableIds.loadingImage);
        // The loading image covers the screen until showWebView swaps it for the WebView.
        loadingView.setVisibility(View.VISIBLE);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        // Allow file access inside the WebView
        webSettings.setAllowFileAccess(true);
        // Lets scripts in pages loaded from file URLs read other file URLs, on top of the plain
        // file access enabled above.
        webSettings.setAllowFileAccessFromFileURLs(true);
        // Together with overview mode below, the page honours its viewport tag and is zoomed out
        // to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // To support multiple window forms
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        // Hide the on-screen zoom controls
        webSettings.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 如果api level在21及以上
            // Compatibility mode lets an HTTPS page load some HTTP sub-resources instead of
            // blocking all of them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 如果api level在26及以上
            webSettings.setSafeBrowsingEnabled(true);
        }

        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new WebChromeHandler());
        webView.setDownloadListener(new DownloadHandler());
        // Registered before loadUrl so the first page already sees the bridge object; only its
        // @JavascriptInterface methods can be called from script.
        webView.addJavascriptInterface(new JsBridge(), StringDecoder2.decode(new byte[]{}, 255));
        this.url = getIntent().getStringExtra(StringDecoder2.decode(new byte[]{}, 238));
        LogUtils.d(StringDecoder2.decode(new byte[]{}, 240), (StringDecoder2.decode(new byte[]{}, 82) + this.url));
        // The first visibility check is queued 1000 ms after the load starts; later checks follow
        // every 300 ms from the handler.
        webView.loadUrl(this.url);
        // 300ms轮询一次进行页面查验
        pollHandler.sendEmptyMessageDelayed(1, 1000);

        // On API 28 and up, the short-to-long side ratio decides whether content should extend
        // into the display cutout; older versions hide the status bar with the fullscreen flag
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
            int screenHeight = this.getResources().getDisplayMetrics().heightPixels;
            double widthRatio = 0.f;
            if (screenWidth < screenHeight) {
                // The shorter side is always divided by the longer one, so the ratio is at most 1
                // whatever the orientation.
                widthRatio = this.divide2(screenWidth, screenHeight, 1);
            } else {
                widthRatio = this.divide2(screenHeight, screenWidth, 1);
            }
            // Example: a 1080x2340 screen gives 0.4615, rounded to 0.5, so cutout mode is set; a
            // 3:4 screen gives 0.75, which rounds half-up to 0.8 and is not below 0.8, so it is
            // not.
            if (widthRatio < 0.8) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES; // Let content extend into the display cutout
                this.getWindow().setAttributes(lp);
            }
        } else { // 隐藏顶部状态栏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // if api level >= 19（Android 4.4）
            // Runs on API 19 and above, including P and later, and hides the status and navigation
            // bars in sticky immersive mode, where a swipe shows them only briefly.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * Turning each double into a decimal string first keeps the division exact up to the rounding
     * step; scale is the number of decimal places, and a zero divisor throws ArithmeticException.
     */
    public double divide2(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back never closes the activity directly; it
        // either hands exit to the SDK or asks the user first.
        if (SdkFacade.getInstance().isSupportExit()) {
            SdkFacade.getInstance().openExitGame();
        } else {
            // The prompt cannot be cancelled by back or by touching outside, so only its buttons
            // close it: confirm exits through SdkFacade, the other button dismisses.
            this.dialog = new AlertDialog.Builder(this)
                    .setTitle(StringDecoder2.decode(new byte[]{}, 215))
                    .setMessage(StringDecoder.decode(new byte[]{}, 69))
                    .setIcon(ResourceIds.SlotManager.appIcon)
                    .setPositiveButton(StringDecoder2.decode(new byte[]{}, 212), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SdkFacade.getInstance().applicationExit();
                        }
                    }).setNegativeButton(StringDecoder.decode(new byte[]{}, 55), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            WebViewActivity.this.dialog.dismiss();
                        }
                    }).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * WebView 页面显示加载
     */
    public class PageClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d(StringDecoder2.decode(new byte[]{}, 231), StringDecoder2.decode(new byte[]{}, 65));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.d(StringDecoder.decode(new byte[]{}, 198), StringDecoder2.decode(new byte[]{}, 105));
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Log.d(StringDecoder2.decode(new byte[]{}, 67), (StringDecoder2.decode(new byte[]{}, 249)) + error);
            // Sub-resource failures return early, so only main-frame failures show the retry
            // prompt.
            if (!request.isForMainFrame()) {
                return; // a picture or script that fails leaves the page that loaded
            }
            // Shows a non-cancelable prompt: retry reloads the launch URL and closes the prompt,
            // the other choice exits through SdkFacade.
            dialog = new AlertDialog.Builder(WebViewActivity.this)
                    .setTitle(StringDecoder.decode(new byte[]{}, 239))
                    .setMessage(StringDecoder.decode(new byte[]{}, 113))
                    .setIcon(ResourceIds.SlotManager.appIcon)
                    .setPositiveButton(StringDecoder2.decode(new byte[]{}, 166), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            webView.loadUrl(url);
                            WebViewActivity.this.dialog.dismiss();
                        }
                    }).setNegativeButton(StringDecoder2.decode(new byte[]{}, 127), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SdkFacade.getInstance().applicationExit();
                        }
                    }).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }

        /**
         * Returning true marks the navigation as handled, and since nothing here loads it, link
         * and redirect navigations from the page do not happen; loads started by loadUrl in this
         * class are made directly.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(StringDecoder2.decode(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 236));
            return true;
        }

        /**
         * Legacy error callback, used on older platform versions; unlike the newer one it makes no
         * main-frame check, so any reported error raises the same retry or exit prompt.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.d(StringDecoder2.decode(new byte[]{}, 112), (StringDecoder.decode(new byte[]{}, 13) + description));
            dialog = new AlertDialog.Builder(WebViewActivity.this)
                    .setTitle(StringDecoder2.decode(new byte[]{}, 34))
                    .setMessage(StringDecoder2.decode(new byte[]{}, 146))
                    .setIcon(ResourceIds.SlotManager.appIcon)
                    .setPositiveButton(StringDecoder.decode(new byte[]{}, 179), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            webView.loadUrl(url);
                            WebViewActivity.this.dialog.dismiss();
                        }
                    }).setNegativeButton(StringDecoder.decode(new byte[]{}, 101), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SdkFacade.getInstance().applicationExit();
                        }
                    }).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * WebView 状态数据获取
     */
    public class WebChromeHandler extends WebChromeClient {
        /**
         * Returning true stops the WebView from showing its own alert; this dialog shows the
         * page's message instead.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Log.d(StringDecoder.decode(new byte[]{}, 25), (StringDecoder2.decode(new byte[]{}, 140) + message));
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            String titleStr = StringDecoder2.decode(new byte[]{}, 117);
            String alertMsg = StringDecoder.decode(new byte[]{}, 214);
            // Title and button text use one pair of strings for a single language code and another
            // pair for every other locale.
            if (!getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 89))) {
                titleStr = StringDecoder2.decode(new byte[]{}, 110);
                alertMsg = StringDecoder.decode(new byte[]{}, 195);
            }
            // The key listener consumes every key, back included, and the dialog is not
            // cancelable, so only the button closes it.
            AlertDialog alertDialog = builder.setTitle(titleStr)
                    .setMessage(message)
                    .setPositiveButton(alertMsg, null)
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            Log.v(StringDecoder.decode(new byte[]{}, 92), (StringDecoder.decode(new byte[]{}, 68) + keyCode + StringDecoder.decode(new byte[]{}, 247) + event));
                            return true;
                        }
                    })
                    .setCancelable(false)
                    .create();
            alertDialog.show();
            // The JavaScript result is confirmed as soon as the dialog is shown, so page script
            // carries on without waiting for the button tap.
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Log.d(StringDecoder2.decode(new byte[]{}, 155), (StringDecoder.decode(new byte[]{}, 115) + newProgress));
        }

        /**
         * Returning true claims the file-chooser request; filePathCallback is not called in this
         * method.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Log.d(StringDecoder2.decode(new byte[]{}, 213), StringDecoder.decode(new byte[]{}, 72));
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.d(StringDecoder.decode(new byte[]{}, 135), (StringDecoder.decode(new byte[]{}, 97) + title));
        }
    }

    /**
     * 下载处理
     */
    public class DownloadHandler implements DownloadListener {
        /**
         * The URL most recently offered to confirmDownload; the confirm button downloads whatever
         * this holds when it is tapped.
         */
        public String url;
        /**
         * Non-null while a confirmation prompt is open; it is cleared by each button and by
         * cancel, so a later download can prompt again.
         */
        public Dialog dialog;

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {
            confirmDownload(url);
        }

        public final void confirmDownload(String url) {
            // Stored before the open-dialog check, so a second download during an open prompt
            // replaces the URL, and confirming fetches the newer one.
            this.url = url;
            // Do not show the dialog again while one is open
            if (dialog == null) {
                String title = StringDecoder.decode(new byte[]{}, 229);
                String ok = StringDecoder.decode(new byte[]{}, 95);
                String cancel = StringDecoder2.decode(new byte[]{}, 8);
                String content = StringDecoder.decode(new byte[]{}, 200);
                if (!getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 12))) {
                    title = StringDecoder.decode(new byte[]{}, 192);
                    ok = StringDecoder.decode(new byte[]{}, 142);
                    cancel = StringDecoder.decode(new byte[]{}, 162);
                    content = StringDecoder.decode(new byte[]{}, 107);
                }
                // This dialog stays cancelable by back, which goes through the cancel listener and
                // clears the field as the buttons do.
                dialog = new AlertDialog.Builder(WebViewActivity.this)
                        .setTitle(title).setMessage(content)
                        .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                enqueueDownload(DownloadHandler.this.url);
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
                        }).show();
                // Applied after show(), since show() is what returns the dialog instance stored
                // here.
                dialog.setCanceledOnTouchOutside(false);
            }
        }

        /**
         * Fills a ShareParams, but the request below reads only its url and detail: priority and
         * kind are 0, and style is 0.0 squared plus 1, which is 1.
         */
        public final void enqueueDownload(String url) {
            ShareParams info = new ShareParams();
            info.priority = 0 + 0;
            info.kind = 0 * 2;
            info.style = (int) Math.pow(0, 2) + 1;
            String detail;
            // The language check picks the request title, using the same split between one locale
            // and all others as the dialogs.
            if (getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 205))) {
                detail = StringDecoder2.decode(new byte[]{}, 164);
            } else {
                detail = StringDecoder2.decode(new byte[]{}, 51);
            }
            info.detail = detail;
            info.url = url;
            info.count = 0;
            DownloadManager manager = DownloadManager.getInstance(WebViewActivity.this);
            DownloadManager.DownloadRequest request = new DownloadManager.DownloadRequest(info.url);
            // The millisecond timestamp suffix gives each download its own file name unless two
            // start in the same millisecond.
            request.setTitle(info.detail)
                    .setFileName(StringDecoder2.decode(new byte[]{}, 67) + System.currentTimeMillis());
            manager.enqueue(request);
        }
    }

    /**
     * Its annotated methods are exposed to page script under the name given in
     * addJavascriptInterface, and they run on a bridge thread rather than the UI thread.
     */
    public final class JsBridge {

        @JavascriptInterface
        public void startGame() {
            LogUtils.d(StringDecoder.decode(new byte[]{}, 159), StringDecoder.decode(new byte[]{}, 60));
            // A second way to reveal the page besides the visibility poll; the poll keeps running
            // until its own check succeeds.
            showWebView();
        }

        @JavascriptInterface
        public void moreGame() {
            LogUtils.d(StringDecoder2.decode(new byte[]{}, 181), StringDecoder.decode(new byte[]{}, 156));
            SdkFacade.getInstance().openMoreGame();
        }

        @JavascriptInterface
        public void exitGame() {
            LogUtils.d(StringDecoder2.decode(new byte[]{}, 151), StringDecoder2.decode(new byte[]{}, 56));
            // Matches onBackPressed: the SDK's exit flow is used when supported, otherwise the
            // same non-cancelable confirm-or-dismiss prompt appears.
            if (SdkFacade.getInstance().isSupportExit()) {
                SdkFacade.getInstance().openExitGame();
            } else {
                // the bridge runs on its own thread: the prompt is made and shown on the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog = new AlertDialog.Builder(WebViewActivity.this)
                                .setTitle(StringDecoder2.decode(new byte[]{}, 67))
                                .setMessage(StringDecoder2.decode(new byte[]{}, 227))
                                .setIcon(ResourceIds.SlotManager.appIcon)
                                .setPositiveButton(StringDecoder.decode(new byte[]{}, 35), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        SdkFacade.getInstance().applicationExit();
                                    }
                                }).setNegativeButton(StringDecoder.decode(new byte[]{}, 3), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                WebViewActivity.this.dialog.dismiss();
                            }
                        }).create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                });
            }
        }
    }
}
