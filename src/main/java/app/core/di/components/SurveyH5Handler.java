package app.core.di.components;

/**
 * Opens the survey page.
 * A DI component, looked up through ComponentRegistry.
 */
public interface SurveyH5Handler {
    void openSurveyH5(String url);
}
