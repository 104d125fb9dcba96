package app.core.di.components;

import app.ads.core.module.registry.Callbacks;

/**
 * The order and points module.
 * A DI component, looked up through ComponentRegistry.
 */
public interface InfoCallbackSetter {
    void getOrderData(String data);
    void getLostOrderData();
    void getProdouctData();
    void updateOrderState(String state);
    void openNewIntegralActivity(String url);
    void setCallback(Callbacks.StatusCallback callback);
}
