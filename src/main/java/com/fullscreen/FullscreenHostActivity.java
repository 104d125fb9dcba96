package com.fullscreen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;

import app.media.player.core.BitmapCache;
import app.strings.StringDecoder2;

/**
 * Shows the SDK's own full-screen ad (video interstitial, reward video): the view its format handed to
 * BitmapCache.setContainerView. It closes on the broadcast the format sends when its ad closes.
 */
public class FullscreenHostActivity extends Activity {

    public boolean registered;

    public final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup container = BitmapCache.getContainerView();
        if (container == null) {
            finish();
            return;
        }
        if (container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        setContentView(container);
        // the action of BitmapCache.sendUpdateBroadcast
        registerReceiver(closeReceiver, new IntentFilter(StringDecoder2.decode(new byte[]{}, 209)), Context.RECEIVER_NOT_EXPORTED);
        registered = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (registered) {
            unregisterReceiver(closeReceiver);
        }
    }
}
