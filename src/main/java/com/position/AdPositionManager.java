package com.position;

import org.json.JSONObject;

import ad.manager.AdInfo;
import ad.manager.OverlayManager;

/**
 * The game's automatic ad positions (also called as com.autopos.AutoPosManager): what stands at a position is the
 * newest ad the plugin ad manager holds for it (OverlayManager.findAd). It opens and closes that ad and answers for
 * it: its key (the JSON the ad manager finds it by), its type, a parameter, whether it is showing.
 */
public final class AdPositionManager {

    private AdPositionManager() {
    }

    /** The key of the ad at the position, "" when there is none; the size and flags don't change which. */
    public static String getPositionKey(String position, int width, int height, int density, int withText, int flag) {
        AdInfo info = OverlayManager.getDefault().findAd(position);
        return info == null ? "" : new JSONObject(info.getParams()).toString();
    }

    public static String getAdPositionParam(String position, String key) {
        AdInfo info = OverlayManager.getDefault().findAd(position);
        return info == null ? "" : info.getParam(key);
    }

    public static String getPosType(String position) {
        AdInfo info = OverlayManager.getDefault().findAd(position);
        return info == null ? "" : info.getType();
    }

    public static boolean isShowing(String position) {
        return OverlayManager.getDefault().getStatusCode(position) == AdInfo.STATE_SHOW;
    }

    public static void openAutoPos(String position) {
        OverlayManager.getDefault().tryShowSimple(position);
    }

    public static void closeAutoPos(String position) {
        OverlayManager.getDefault().stopTracking(position);
    }
}
