/*
 * Passes an activity's lifecycle callbacks into a LifecycleRegistry so the helper can expose them
 * as a Lifecycle. Some of those callbacks also call DefaultAdView hooks and other ad setup. The
 * host activity calls onCreate through onDestroy in its own order. Activity results and new
 * intents go straight to DefaultAdView. The registry is the only state, supplied by the owner
 * constructor or setLifecycleRegistry.
 */
package app.ads.banner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import ad.manager.OverlayManager;
import app.ads.core.DefaultAdView;
import app.sdk.core.feature.ads.SlotManager;

/**
 * Activity生命周期辅助工具类
 */
public class ActivityLifecycleHelper {
    
    public LifecycleRegistry lifecycleRegistry;

    public ActivityLifecycleHelper(LifecycleOwner owner) {
        lifecycleRegistry = new LifecycleRegistry(owner);
    }
    
    /**
     * 处理Activity的onCreate
     * @param savedInstanceState 保存的状态
     * @param activity Activity实例
     */
    public void onCreate(Bundle savedInstanceState, Activity activity) {
        // The registry event is handled first, so Lifecycle observers reach CREATED before
        // DefaultAdView.preResumeActivity, SlotManager.reportLevel(4) and the fullscreen call run.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        DefaultAdView.preResumeActivity(activity);

        SlotManager.reportLevel(4);

        app.remote.config2.SplashConfig.getInstance().applyFullscreen(activity);

    }
    
    /**
     * 处理Activity的onStart
     */
    public void onStart() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }
    
    /**
     * 处理Activity的onResume
     * @param activity Activity实例
     */
    public void onResume(Activity activity) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        DefaultAdView.onActivityHidden(activity);
    }

    /**
     * allowShow 为 true 且 hideAdFlag 不为 1 时，触发浮层管理器的检查
     */
    public void showAdIfEnabled(boolean allowShow) {
        // The flag is read on every call, even when allowShow is false; (true, 0) reaches
        // checkBackgroundTimeout, while (true, 1) and (false, 0) do not.
        int flag = SdkFacade.getInstance().getHideAdFlag();
        if (allowShow && flag != 1) {
          OverlayManager.getDefault().checkBackgroundTimeout();
        }
    }
    
    /**
     * 处理Activity的onPause
     * @param activity Activity实例
     */
    public void onPause(Activity activity) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        DefaultAdView.preCreateActivity(activity);
    }
    
    /**
     * 处理Activity的onStop
     */
    public void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }
    
    /**
     * 处理Activity的onDestroy
     */
    public void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    /**
     * Leaves lifecycleRegistry null; the lifecycle methods and getLifecycle all read that field,
     * so setLifecycleRegistry must supply a registry before they are used.
     */
    public ActivityLifecycleHelper() {
    }

    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public void setLifecycleRegistry(LifecycleRegistry lifecycleRegistry) {
        this.lifecycleRegistry = lifecycleRegistry;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        DefaultAdView.dispatchActivityResult(activity, requestCode, resultCode, data);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        DefaultAdView.dispatchNewIntent(activity, intent);
    }

    public void reset() {

    }
}
