package com.sharing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.strings.StringPool;
import app.strings.StringTable;

/**
 * The share screen of app.share.sdk.ShareHelper: it takes the title, message and link the helper puts in its
 * intent (under the helper's keys) and hands them to Android's share intent, then closes.
 */
public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra(StringPool.decode(new byte[]{}, 49));
        String message = intent.getStringExtra(StringTable.decode(new byte[]{}, 148));
        String url = intent.getStringExtra(StringPool.decode(new byte[]{}, 114));
        String text = TextUtils.isEmpty(url) ? message : TextUtils.isEmpty(message) ? url : message + " " + url;

        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(send, title));
        finish();
    }
}
