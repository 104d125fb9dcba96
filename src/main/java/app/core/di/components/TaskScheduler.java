package app.core.di.components;

import android.content.Context;

import app.core.di.callback.LoadListener;

/**
 * The mini-game config module.
 * A DI component, looked up through ComponentRegistry.
 */
public interface TaskScheduler {
    void fetch(Context context, String url);
    void fetchWithRetry(int retryCount, LoadListener listener);
    void report(boolean success, String url);
}
