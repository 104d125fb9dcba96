package ad.interstitial.bid;

import ad.manager.AdManager;

public class DebugNotifier {
    // true until the first message has been shown
    public static boolean shown = true;

    public static void showOnce(String s, String tag) {
        if (shown) {
            AdEvent.getInstance().showMessage(AdManager.getManager().getApplication(), tag, s, true);
            shown = false;
        }
    }
}
