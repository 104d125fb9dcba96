/*
 * Runnable posted by AdLoadCallback.onLoaded, after the logo is set, that passes the loader's ad
 * list to the listener.
 */
package ad.nativeloader;

public class SuccessNotifierB implements Runnable {
    public final AdLoadCallback owner;

    public SuccessNotifierB(AdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.loadSuccess(NativeAdLoader.getAdList(owner.slotManager));
    }
}
