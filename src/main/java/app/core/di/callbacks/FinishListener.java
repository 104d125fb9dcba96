package app.core.di.callbacks;

/**
 * Told when a component has finished its start.
 */
public interface FinishListener {
    void onFinish();
}
