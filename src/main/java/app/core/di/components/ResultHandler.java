package app.core.di.components;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

/**
 * A module that takes the application and activity lifecycle and activity results.
 * A DI component, looked up through ComponentRegistry.
 */
public interface ResultHandler {
    void onAttachBase(Application app, Context base);
    void onStart();
    void init(Context context);
    void onApplicationCreate(Application app);
    void onCreate(Activity activity);
    void onResume(Activity activity);
    void onPause(Activity activity);
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
