package app.core.di.components;

/**
 * Opens the question page.
 * A DI component, looked up through ComponentRegistry.
 */
public interface QuestionH5Handler {
    void openQuestionH5(String url);
}
