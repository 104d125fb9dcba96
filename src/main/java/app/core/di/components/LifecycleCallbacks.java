package app.core.di.components;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * A module that takes the application and activity lifecycle (app.lifecycle.AppLifecycleImpl).
 * A DI component, looked up through ComponentRegistry.
 */
public interface LifecycleCallbacks {
    void onApplicationAttachBaseContext(Application app, Context base);
    void warmUp();
    void init(Context context);
    void onApplicationCreate(Application app);
    void onActivityCreate(Activity activity);
    void onActivityResume(Activity activity);
    void onActivityPause(Activity activity);
    void onActivityDestroy(Activity activity);
}
