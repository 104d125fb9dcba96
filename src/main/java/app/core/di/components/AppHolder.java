package app.core.di.components;

import android.content.Context;

/**
 * The real-name and spending module: opens its screen on init and keeps the amount spent.
 * A DI component, looked up through ComponentRegistry.
 */
public interface AppHolder {
    void init(Context context);
    int getSpent();
    void addSpent(int amount);
}
