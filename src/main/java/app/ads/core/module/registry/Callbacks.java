/*
 * Gathers four nested callback interfaces that deliver results and errors as strings; two also
 * carry info and notice messages, and the survey callback ends with onFinished.
 */
package app.ads.core.module.registry;

/**
 * The callbacks the DI components (app.core.di.components) hand their results to.
 */
public final class Callbacks {

    /**
     * The private constructor keeps this holder from being instantiated.
     */
    private Callbacks() {
    }

    public interface ConfigCallback {
        void onResult(String result);

        void onError(String result);

        void getIntegralData();
    }

    public interface MessageCallback {
        void onResult(String message);

        void onError(String message);

        void onInfo(String message);

        void onNotice(String message);
    }

    public interface StatusCallback {
        void onResult(String result);

        void onError(String result);

        void onInfo(String result);

        void onNotice(String result);
    }

    public interface SurveyCallback {
        void onError(String result);

        void onFinished();
    }
}
