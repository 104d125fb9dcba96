package com.wrapper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.widget.FrameLayout;

import app.ads.core.DefaultAdView;
import app.ads.core.ServiceOptions;
import app.resources6.ResultCallback;
import app.resources6.SettingsHelper;

/**
 * The game's host activity: holds the game's view container, on which the SDK lays its views. It starts the
 * SDK's core once the player has agreed to the privacy terms (the consent screen shows until then), and hands
 * activity results and new intents to the SDK's lifecycle router.
 */
public class BaseActivity extends Activity {

    public static final int PRIVACY_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        SettingsHelper.requestPermission(this, PRIVACY_REQUEST, new ResultCallback() {
            @Override
            public void onGranted() {
                startSdk();
            }

            @Override
            public void onDenied() {
                finish();
            }
        });
    }

    public void startSdk() {
        boolean debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        DefaultAdView.init(this, new ServiceOptions.ServiceOptionsBuilder().applyDefaults()
                .setDebug(debug).enableServices().build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DefaultAdView.dispatchActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DefaultAdView.dispatchNewIntent(this, intent);
    }
}
