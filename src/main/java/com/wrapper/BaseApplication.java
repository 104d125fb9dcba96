package com.wrapper;

import android.app.Application;
import android.content.Context;

import app.ads.core.DefaultAdView;

/**
 * The game's Application: the process-wide start of the SDK, through its lifecycle router.
 */
public class BaseApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        DefaultAdView.attachBase(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DefaultAdView.initApplication(this);
    }
}
