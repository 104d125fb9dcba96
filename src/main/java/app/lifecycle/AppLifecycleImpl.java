/*
 * Forwards application and activity lifecycle events, received through the LifecycleCallbacks
 * interface, to the LifecycleManager singleton, which it looks up through getInstance on every
 * call.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import app.core.di.components.LifecycleCallbacks;

@ServiceImpl
public class AppLifecycleImpl implements LifecycleCallbacks {


    @Override
    public void onActivityPause(Activity activity) {
        LifecycleManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void warmUp() {
        // Fetches the singleton and discards it, so any setup that getInstance performs happens
        // here rather than on the first real callback.
        LifecycleManager.getInstance();
    }

    @Override
    public void onActivityCreate(Activity activity) {
        LifecycleManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onApplicationCreate(Application app) {
        LifecycleManager.getInstance().applicationOnCreate(app);
    }

    @Override
    public void onActivityDestroy(Activity activity) {

    }

    @Override
    public void onApplicationAttachBaseContext(Application app, Context base) {
        // Only the application is passed on; the base context argument is not forwarded.
        LifecycleManager.getInstance().applicationAttachBaseContext(app);
    }

    @Override
    public void onActivityResume(Activity activity) {
        LifecycleManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void init(Context context) {
        // The supplied context is not passed to init.
        LifecycleManager.getInstance().init();
    }
}
