package app.core.di.components;

/**
 * Told whether a pay channel was found.
 * A DI component, looked up through ComponentRegistry.
 */
public interface PayChannelListener {
    void onPayChannelChanged(boolean hasPayChannel);
}
