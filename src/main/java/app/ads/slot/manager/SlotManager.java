package app.ads.slot.manager;

import ad.manager.OverlayManager;
import app.util.LogUtils;

/**
 * Shows the game's native ads at their positions (openYsAd, openYsAdLimitSize): the loaded ad at the position,
 * through OverlayManager. The place and size the game gives are logged; the ad views lay themselves out.
 */
public class SlotManager {

    public static final String TAG = "YsAd";
    public static SlotManager instance;

    public static SlotManager getDefault() {
        if (instance == null) {
            instance = new SlotManager();
        }
        return instance;
    }

    public boolean showYsAd(String position, int x, int y, int width) {
        LogUtils.d(TAG, position + " at " + x + "," + y + " width " + width);
        return OverlayManager.getDefault().tryShowSimple(position);
    }

    public boolean showYsAdLimitSize(String position, int x, int y, int width, int height) {
        LogUtils.d(TAG, position + " at " + x + "," + y + " within " + width + " x " + height);
        return OverlayManager.getDefault().tryShowSimple(position);
    }
}
