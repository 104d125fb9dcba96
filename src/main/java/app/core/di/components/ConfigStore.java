package app.core.di.components;

import app.ads.core.module.registry.Callbacks;

/**
 * The points (integral) module.
 * A DI component, looked up through ComponentRegistry.
 */
public interface ConfigStore {
    void init();
    void cancel();
    void resume();
    void getIntegralData();
    void openIntegralActivity();
    void reportIntegral(String json);
    void setCallback(Callbacks.ConfigCallback callback);
}
