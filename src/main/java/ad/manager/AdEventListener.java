/*
 * Callback pair for an ad being shown and then closed.
 */
package ad.manager;

public interface AdEventListener {
    void onShow();
    void onClose();
}
