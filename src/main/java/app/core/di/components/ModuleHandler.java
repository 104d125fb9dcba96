package app.core.di.components;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

/**
 * A module that takes the application and activity lifecycle, activity results and new intents.
 * A DI component, looked up through ComponentRegistry.
 */
public interface ModuleHandler {
    void onAttachBase(Application app, Context base);
    void onStart();
    void onApplicationCreate(Application app);
    void onCreate(Activity activity);
    void onResume(Activity activity);
    void onPause(Activity activity);
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    void onNewIntent(Intent intent);
}
