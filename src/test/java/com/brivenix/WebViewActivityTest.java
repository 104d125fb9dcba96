package com.brivenix;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.sdk.common.core.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    // the page's extras are read under hidden keys, which all come out as ""
    WebViewActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("", url);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void opensTheLocalPageOfItsIntentAndTheBackKeyLeaves() {
        String page = "file:///data/local/tmp/offer.html";
        WebViewActivity activity = open(page);
        assertEquals(page, shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(page, ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePageGivesARewardOrAJumpAsTheActivityResult() {
        WebViewActivity activity = open("file:///data/local/tmp/offer.html");
        activity.new JsBridge().giveReward("gold");
        assertEquals(WebViewActivity.resultReward, shadowOf(activity).getResultCode());
        assertEquals("gold", shadowOf(activity).getResultIntent().getStringExtra(""));
        activity.new JsBridge().jumpTo("shop");
        assertEquals(WebViewActivity.resultJump, shadowOf(activity).getResultCode());
        activity.onFreegetButtonClick(null);
        assertEquals(WebViewActivity.resultReward, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAPageItClosesAtOnce() {
        Activity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)).setup().get();
        assertTrue(activity.isFinishing());
    }
}
