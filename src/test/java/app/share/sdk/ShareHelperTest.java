/*
 * Follows sharing and the web page screen through the intents Robolectric records. showShareScreen
 * starts ShareActivity, which passes on an ACTION_SEND intent carrying the link inside
 * EXTRA_INTENT and then finishes itself. launchActivity starts WebViewActivity, which loads the
 * given URL into its web view.
 */
package app.share.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sharing.ShareActivity;
import com.webbrowser.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    @Test
    public void shareScreenHandsTheLinkToAndroidsShareIntentAndThePageScreenLoadsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareHelper.sharedInstance().showShareScreen(activity, "Title", "Come and play", "https://example.org/game");
        // getNextStartedActivity returns the intent Robolectric recorded instead of starting the
        // activity, so the test builds the target activity from that intent by hand.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, started).create().get();
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // the extras' keys are hidden strings that meet, so the link, put last, is what arrives
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://example.org/game"));
        // ShareActivity is already finishing once it has handed off the send intent.
        assertTrue(share.isFinishing());

        ShareHelper.sharedInstance().launchActivity(activity, "https://example.org/page", "Page");
        // The launch is recorded only after the main looper has been idled.
        shadowOf(Looper.getMainLooper()).idle();
        started = shadowOf(activity).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).create().get();
        assertEquals("https://example.org/page", shadowOf(page.webView).getLastLoadedUrl());
    }
}
