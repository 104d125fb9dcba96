/*
 * Callback with a single method, onClose, that takes no arguments.
 */
package ads.nativeview;

public interface CloseCallback {
    void onClose();
}
