/*
 * Tests WebFragment inside a plain activity. Once added, it loads the URL given to newInstance
 * into its WebView with JavaScript on. Its key listener takes the back key only when the WebView
 * can go back, calling goBack once for one press. Detaching and attaching the fragment shows the
 * same WebView again.
 */
package app.webview.client;

import android.app.Activity;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {

    @Test
    public void showsItsPageAndTheBackKeyGoesBackInItsHistory() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebFragment fragment = WebFragment.newInstance("https://127.0.0.1/news.html");
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        WebView webView = fragment.getWebView();
        assertEquals("https://127.0.0.1/news.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With no history the listener returns false, so the back key goes on to the host.
        assertFalse(fragment.getKeyListener().onKey(webView, KeyEvent.KEYCODE_BACK, back));
        shadowOf(webView).setCanGoBack(true);
        // Once the WebView can go back the key is taken; the down and up events of one press lead
        // to a single goBack.
        assertTrue(fragment.getKeyListener().onKey(webView, KeyEvent.KEYCODE_BACK, back));
        fragment.getKeyListener().onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(webView).getGoBackInvocations()); // one press, one page back

        // its view made again, as from the back stack, shows the same page
        host.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertSame(webView, fragment.getView());
    }
}
