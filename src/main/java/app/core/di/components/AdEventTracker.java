package app.core.di.components;

import app.ads.core.module.registry.Callbacks;

/**
 * The survey module.
 * A DI component, looked up through ComponentRegistry.
 */
public interface AdEventTracker {
    void init();
    int getState();
    void getVerForNet();
    void getQuestionWinConfig();
    void setCallback(Callbacks.SurveyCallback callback);
}
