package app.core.di.components;

import app.ads.core.module.registry.Callbacks;

/**
 * The question module.
 * A DI component, looked up through ComponentRegistry.
 */
public interface PreferenceStore {
    void init();
    void getVerForNet();
    int getQuestionResState();
    void getQuestionWinConfig();
    void setCallback(Callbacks.SurveyCallback callback);
}
