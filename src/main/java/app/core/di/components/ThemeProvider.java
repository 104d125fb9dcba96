package app.core.di.components;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * A module that takes the application and activity lifecycle (app.analytics.ActivityLifecycleAdapter).
 * A DI component, looked up through ComponentRegistry.
 */
public interface ThemeProvider {
    void attachBaseContext(Application application, Context context);
    void ensureInstance();
    void init(Context context);
    void onApplicationCreated(Application application);
    void onActivityCreated(Activity activity);
    void onActivityResumed(Activity activity);
    void onActivityPaused(Activity activity);
    void onActivityDestroyed(Activity activity);
}
