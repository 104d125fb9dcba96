/*
 * Bridges app and activity lifecycle events to the SocialManager singleton. Create, resume, pause
 * and destroy are forwarded with the activity, while attachBaseContext and onApplicationCreated do
 * nothing. init first initializes SocialManager, then sets up PromptManager with the context
 * before asking it to show its dialog. ensureInstance only obtains the SocialManager singleton, so
 * any setup done in getInstance runs at that point.
 */
package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.torletor.agent.SocialManager;
import com.razerdp.annotations.modules.ServiceImpl;

import app.prompt.PromptManager;

import app.core.di.components.ThemeProvider;

@ServiceImpl
public class ActivityLifecycleAdapter implements ThemeProvider {

    @Override
    public void init(Context context) {
        SocialManager.getInstance().init();
        // the play-time guard: its notice (for the players it takes as minors) starts its timer
        PromptManager.getInstance().initPromptManager(context);
        // Runs after initPromptManager within the same call, so the dialog is requested only once
        // the manager has been given the context.
        PromptManager.getInstance().showDialog();
    }

    @Override
    public void attachBaseContext(Application application, Context context) {

    }

    @Override
    public void onApplicationCreated(Application application) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        SocialManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        SocialManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        SocialManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        SocialManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void ensureInstance() {
        SocialManager.getInstance();
    }

}
