package app.core.di.components;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * A module that takes the application and activity lifecycle.
 * A DI component, looked up through ComponentRegistry.
 */
public interface ComponentStoreImpl {
    void onAttachBase(Application app, Context base);
    void onStart();
    void init(Context context);
    void onApplicationCreate(Application app);
    void onCreate(Activity activity);
    void onResume(Activity activity);
    void onPause(Activity activity);
    void onDestroy(Activity activity);
}
