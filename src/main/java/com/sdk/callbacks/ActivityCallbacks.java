package com.sdk.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import app.analytics.BaseStats;
import app.analytics.StatsVisitor;

import java.util.HashMap;

/**
 * A social agent (login, share, invite, user info) that com.torletor.agent.SocialManager loads by the class name
 * its assets give. It takes the activity lifecycle and answers each request through the visitor it is handed;
 * it tells SocialManager it is ready by running the Runnable given to runInBackground.
 */
public interface ActivityCallbacks {
    void runInBackground(Context context, Runnable ready);

    int getType();

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Activity activity, Configuration configuration);

    void onCreate(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onPause(Activity activity);

    void onRestart(Activity activity);

    void onPostResume(Activity activity);

    void onSaveInstanceState(Activity activity, Bundle outState);

    void onStop(Activity activity);

    void onStart(Activity activity);

    void requestPermissions(int type, String[] paths, String cacheDir, String customerServiceUrl, StatsVisitor visitor);

    BaseStats getLoginInfo();

    BaseStats getConfig();

    void loadWithParams(HashMap<String, String> params, StatsVisitor visitor);

    boolean isSupported();

    boolean isReady();

    boolean isLoaded();

    boolean isEnabled();

    void launchMiniProgram(String name, String path);

    void login(StatsVisitor visitor);

    void destroy();

    void openApplication();

    void reportEvent(String name, String customerServiceUrl, StatsVisitor visitor);

    void setExtras(HashMap<String, String> extras);

    void sendRequest(HashMap<String, String> params, StatsVisitor visitor);

    void updateUserInfo(StatsVisitor visitor);

    void onResult(int loginType, StatsVisitor visitor);

    void show(StatsVisitor visitor, int type);
}
