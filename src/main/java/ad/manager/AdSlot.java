package ad.manager;

/**
 * A loaded ad of a network, handed back through AdInfo.LoadCallback.onSuccess and kept by NativeAdProxy
 * under its ad's id until it is shown. The native renderers of the networks are AdSlots.
 */
public class AdSlot {

    public AdInfo adInfo;

    public AdSlot(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public AdInfo getInfo() {
        return adInfo;
    }

    public int getAdId() {
        return adInfo != null ? adInfo.getId() : -1;
    }

    public String getPosition() {
        return adInfo != null ? adInfo.getPlacement() : "";
    }

    public int getStatus() {
        return adInfo != null ? adInfo.getState() : AdInfo.STATE_IDLE;
    }
}
