package com.wrapper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.ads.banner.ActivityLifecycleHelper;
import app.ads.banner.SdkFacade;
import app.resources6.ResultCallback;
import app.resources6.SettingsHelper;

/**
 * The game's host activity: holds the game's view container, on which the SDK lays its views. It is a lifecycle
 * owner through ActivityLifecycleHelper, which also hands its steps to the SDK's lifecycle router. Once the player
 * has agreed to the privacy terms (the consent screen shows until then), the game-facing facade (SdkFacade) takes
 * this activity and observes its lifecycle: on resume it starts the SDK.
 */
public class BaseActivity extends Activity implements LifecycleOwner {

    public static final int PRIVACY_REQUEST = 1;

    public final ActivityLifecycleHelper lifecycleHelper = new ActivityLifecycleHelper(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleHelper.getLifecycle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleHelper.onCreate(savedInstanceState, this);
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
        SdkFacade.getInstance().initContext(this);
        getLifecycle().addObserver(SdkFacade.getInstance());
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleHelper.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleHelper.onResume(this);
        lifecycleHelper.showAdIfEnabled(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycleHelper.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleHelper.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifecycleHelper.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        lifecycleHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        lifecycleHelper.onNewIntent(this, intent);
    }
}
