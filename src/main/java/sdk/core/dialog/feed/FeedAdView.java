package sdk.core.dialog.feed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.core.di.components.ModuleHandler;
import app.util.LogUtils;

/**
 * The ModuleHandler module (com.obvevik.ExtraModuleRegistry): takes the lifecycle that
 * app.ads.core.DefaultAdView dispatches and logs it, with the activity it is on.
 */
public class FeedAdView implements ModuleHandler {

    public static final String TAG = "ModuleHandler";

    @Override
    public void onAttachBase(Application app, Context base) {
        LogUtils.d(TAG, "onAttachBase");
    }

    @Override
    public void onStart() {
        LogUtils.d(TAG, "onStart");
    }

    @Override
    public void onApplicationCreate(Application app) {
        LogUtils.d(TAG, "onApplicationCreate");
    }

    @Override
    public void onCreate(Activity activity) {
        LogUtils.d(TAG, "onCreate " + activity.getLocalClassName());
    }

    @Override
    public void onResume(Activity activity) {
        LogUtils.d(TAG, "onResume " + activity.getLocalClassName());
    }

    @Override
    public void onPause(Activity activity) {
        LogUtils.d(TAG, "onPause " + activity.getLocalClassName());
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        LogUtils.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtils.d(TAG, "onNewIntent " + intent);
    }
}
