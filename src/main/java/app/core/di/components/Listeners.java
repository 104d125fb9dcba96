package app.core.di.components;

/**
 * A module started with the activity and cancelled with it.
 * A DI component, looked up through ComponentRegistry.
 */
public interface Listeners {
    void init();
    void cancel();
}
