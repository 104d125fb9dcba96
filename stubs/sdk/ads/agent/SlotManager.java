package sdk.ads.agent;

import ad.manager.AdConfig;
import ad.manager.AdManager;

/** Stand-in (see Agent): the Sigmob SDK's set-up and its reward video, on the SDK's full-screen ad screen. */
public class SlotManager extends Agent {
    public SlotManager() {
        super("reward video", 1, true);
    }

    public void loadAdSource(AdConfig config) {
        com.sigmob.sdk.b.init(AdManager.getManager().getApplication(), config.getSecondary());
    }
}
