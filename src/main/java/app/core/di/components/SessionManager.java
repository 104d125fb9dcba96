package app.core.di.components;

import android.content.Context;

/**
 * The session module.
 * A DI component, looked up through ComponentRegistry.
 */
public interface SessionManager {
    void launch(Context context);
    void pullLaunchAppList(String list);
}
