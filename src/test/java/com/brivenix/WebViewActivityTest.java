/*
 * Tests WebViewActivity under Robolectric. The page URL is passed as an intent extra; the activity
 * loads it, shows it as the title, and closes on back or when no page is given. A JsBridge on the
 * activity sets reward or jump results, but only while the page is on the starting site. Load
 * errors show the error layout only for the main frame, and a download asks before starting,
 * asking again after its prompt was cancelled.
 */
package com.brivenix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

import app.sdk.common.core.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    // the page's extras are read under hidden keys, which all come out as ""
    WebViewActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("", url);
        // setup runs the activity through create, start and resume, so the WebView has loaded the
        // page before the test reads it.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** A request the page makes: for the page itself (its main frame) or for a picture or script in it. */
    public static WebResourceRequest request(final boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://127.0.0.1/favicon.ico"); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void opensTheLocalPageOfItsIntentAndTheBackKeyLeaves() {
        String page = "file:///data/local/tmp/offer.html";
        WebViewActivity activity = open(page);
        assertEquals(page, shadowOf(activity.webView).getLastLoadedUrl());
        // The title text shows the page URL itself.
        assertEquals(page, ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        // The back key is handled by the activity, which finishes rather than going back in the
        // page.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePageGivesARewardOrAJumpAsTheActivityResult() {
        WebViewActivity activity = open("file:///data/local/tmp/offer.html");
        activity.new JsBridge().giveReward("gold");
        // giveReward sets the reward result and puts its argument, "gold", in the result intent
        // under the "" key.
        assertEquals(WebViewActivity.resultReward, shadowOf(activity).getResultCode());
        assertEquals("gold", shadowOf(activity).getResultIntent().getStringExtra(""));
        activity.new JsBridge().jumpTo("shop");
        assertEquals(WebViewActivity.resultJump, shadowOf(activity).getResultCode());
        // a page of another site that the player reached by a link gets no answer from the bridge
        shadowOf(activity.webView).getWebViewClient().onPageStarted(activity.webView, "http://example.com/", null);
        activity.new JsBridge().giveReward("gems");
        // The result code stays resultJump, so the call from the other site changed nothing.
        assertEquals(WebViewActivity.resultJump, shadowOf(activity).getResultCode());
        // The freeget button sets the reward result itself, whatever page is shown, and finishes
        // the activity.
        activity.onFreegetButtonClick(null);
        assertEquals(WebViewActivity.resultReward, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyAPageThatFailsToLoadShowsTheErrorScreen() {
        WebViewActivity activity = open("https://127.0.0.1/offer.html");
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // An error for a picture or script in the page leaves the error layout hidden; only a
        // main-frame error shows it.
        client.onReceivedError(activity.webView, request(false), null);
        assertEquals(View.GONE, activity.errorLayout.getVisibility());
        client.onReceivedError(activity.webView, request(true), null);
        assertEquals(View.VISIBLE, activity.errorLayout.getVisibility());
    }

    @Test
    public void aDownloadAsksFirstAgainAfterItsPromptWasLeftByTheBackKey() {
        WebViewActivity activity = open("https://127.0.0.1/offer.html");
        android.webkit.DownloadListener download = shadowOf(activity.webView).getDownloadListener();
        download.onDownloadStart("https://127.0.0.1/game.apk", "", "", "", 0);
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        // Cancelling the prompt and idling the looper lets its cancel handling run before the next
        // download starts.
        prompt.cancel();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        download.onDownloadStart("https://127.0.0.1/game.apk", "", "", "", 0);
        // The second download brings up a new prompt, not the cancelled one, and it is showing.
        assertNotSame(prompt, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutAPageItClosesAtOnce() {
        Activity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)).setup().get();
        // Without the page extra the activity finishes as soon as it is created.
        assertTrue(activity.isFinishing());
    }
}
