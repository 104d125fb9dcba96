/*
 * Final container that nests a one-method interface delivering a boolean result.
 */
package app.analytics.callback;

public final class Callbacks {

    public interface BoolCallback {
        void onResult(boolean value);
    }
}
