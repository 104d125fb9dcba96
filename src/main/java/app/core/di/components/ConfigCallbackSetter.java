package app.core.di.components;

import app.ads.core.module.registry.Callbacks;

/**
 * The order and points module.
 * A DI component, looked up through ComponentRegistry.
 */
public interface ConfigCallbackSetter {
    void init();
    void cancel();
    void getOrderData(String data);
    void getLostOrderData();
    void getProdouctData();
    void updateOrderState(String state);
    void openNewIntegralActivityV3(String url);
    void setCallback(Callbacks.MessageCallback callback);
}
