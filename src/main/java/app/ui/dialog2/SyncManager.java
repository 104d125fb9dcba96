package app.ui.dialog2;

import java.util.ArrayList;
import java.util.List;

import app.request.callback.RequestHandler;
import app.request.model.ClientConfig;
import app.request.model.RequestConfig;
import app.util.PrefsHelper;

/**
 * The sync of the player's orders with the order server: the orders paid but not yet given to the game
 * (getUnshippedOrders), which it hands to the pay host as the request handler (PaymentManager), an order's
 * record (fetchItem, parseItemLegacy), and the ids of orders already handled, kept in the settings. The order
 * server's address is in no file of the tree, so its queries find no order and the callers take their
 * failure paths.
 */
public class SyncManager {

    public static final SyncManager instance = new SyncManager();

    public RequestHandler handler = PaymentManager.getManager();

    public static SyncManager getInstance() {
        return instance;
    }

    /** The record the order server keeps of an order; null when it has none. */
    public AppSettings parseItemLegacy(String orderId) {
        return null;
    }

    /** The order server's consume record of an order; null when it has none. */
    public RequestConfig fetchItem(String orderId) {
        return null;
    }

    /** The orders paid on the order server and not yet given to the game. */
    public List<ClientConfig> getUnshippedOrders() {
        return new ArrayList<>();
    }

    /** Hands the unshipped orders to the handler, each with its consume record. */
    public void sync() {
        for (ClientConfig order : getUnshippedOrders()) {
            handler.handle(fetchItem(order.getUrl()), order);
        }
    }

    /** On the activity's pause: a sync is run whole, so there is nothing to stop. */
    public void noop() {
    }

    public boolean prefsContains(String file, String orderId) {
        return PrefsHelper.contains(file, orderId);
    }

    public void removeFromPrefs(String file, String orderId) {
        PrefsHelper.remove(file, orderId);
    }
}
