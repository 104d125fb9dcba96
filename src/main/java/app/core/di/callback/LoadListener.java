package app.core.di.callback;

/**
 * Told how a component's load ended.
 */
public interface LoadListener {
    void loadFailed(String errorMessage);

    void loadSuccess(String data);
}
