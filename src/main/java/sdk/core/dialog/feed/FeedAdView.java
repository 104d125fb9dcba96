/*
 * Forwards each host hook to the OrderPayManager singleton, first logging the call under one tag.
 * The application hooks (attach, create) hand over the app, and attach also the base context. The
 * activity hooks hand over the activity, result or intent. onStart only logs and forwards nothing.
 */
package sdk.core.dialog.feed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.core.di.components.ModuleHandler;
import app.ui.dialog2.OrderPayManager;
import app.ui.dialog2.PaymentManager;
import app.util.LogUtils;

/**
 * The ModuleHandler module (com.obvevik.ExtraModuleRegistry): the pay host's hooks. It hands the lifecycle,
 * activity results and new intents that app.ads.core.DefaultAdView dispatches to the pay host
 * (OrderPayManager), which loads the pay plugins and passes them on.
 */
public class FeedAdView implements ModuleHandler {

    public static final String TAG = "ModuleHandler";

    @Override
    public void onAttachBase(Application app, Context base) {
        LogUtils.d(TAG, "onAttachBase");
        // The earliest hook, so the pay host receives the base context before onApplicationCreate
        // reaches it.
        OrderPayManager.getInstance().applicationAttachBaseContext(app, base);
    }

    @Override
    public void onStart() {
        LogUtils.d(TAG, "onStart");
    }

    @Override
    public void onApplicationCreate(Application app) {
        LogUtils.d(TAG, "onApplicationCreate");
        OrderPayManager.getInstance().applicationOnCreate(app);
    }

    @Override
    public void onCreate(Activity activity) {
        LogUtils.d(TAG, "onCreate " + activity.getLocalClassName());
        OrderPayManager.getInstance().activityOnCreate(activity);
        // Read after activityOnCreate, so the count includes what that call set up; a null plugins
        // list would throw here.
        LogUtils.d(TAG, "pay host started, pay plugins: " + PaymentManager.getManager().plugins.size());
    }

    @Override
    public void onResume(Activity activity) {
        LogUtils.d(TAG, "onResume " + activity.getLocalClassName());
        OrderPayManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        LogUtils.d(TAG, "onPause " + activity.getLocalClassName());
        OrderPayManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Only the two codes are logged; the result Intent goes to the pay host unlogged.
        LogUtils.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
        OrderPayManager.getInstance().activityOnActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtils.d(TAG, "onNewIntent " + intent);
        OrderPayManager.getInstance().activityOnNewIntent(intent);
    }
}
