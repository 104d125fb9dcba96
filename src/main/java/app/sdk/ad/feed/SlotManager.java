package app.sdk.ad.feed;

import java.util.ArrayList;
import java.util.List;

import ad.manager.OverlayManager;

/**
 * The slot handles (FeedAdView) the game holds open, and the state of their positions, which the ad-position
 * manager (OverlayManager) knows: 0 or more when the position can be served, -1 to -5 why it can't.
 */
public class SlotManager {

    public static final SlotManager instance = new SlotManager();
    public final List<FeedAdView> handlers = new ArrayList<>();
    /** Handles whose ad hasn't been shown yet. */
    public final List<FeedAdView> targets = new ArrayList<>();

    public static SlotManager getDefault() {
        return instance;
    }

    public synchronized void addHandler(FeedAdView handler) {
        handlers.add(handler);
        targets.add(handler);
    }

    public synchronized void removeTarget(FeedAdView handler) {
        targets.remove(handler);
    }

    public synchronized void removeHandler(FeedAdView handler) {
        handlers.remove(handler);
        targets.remove(handler);
    }

    public int checkSlot(String key) {
        return OverlayManager.getDefault().getStatusCode(key);
    }
}
