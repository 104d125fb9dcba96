package app.core.di.components;

import android.app.Application;
import android.content.Context;

import app.core.di.callbacks.FinishListener;

/**
 * The network module: tells its finish listener when it is ready.
 * A DI component, looked up through ComponentRegistry.
 */
public interface NetworkClient {
    void setFinishListener(FinishListener listener);
    void init(Context context);
    void onApplicationCreate(Application app);
}
