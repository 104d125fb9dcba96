/*
 * Runnable posted by AdLoadCallback.onFail that passes the owner's loader ad list to the listener.
 */
package ad.nativeloader;

public class SuccessNotifier implements Runnable {
    public final AdLoadCallback owner;

    public SuccessNotifier(AdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.loadSuccess(NativeAdLoader.getAdList(owner.slotManager));
    }
}
