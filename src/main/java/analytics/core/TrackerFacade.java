/*
 * Single analytics front, created on the first getInstance call. Its event, allowed-list and
 * listener calls pass straight to ImageAdView's instance. Its getters read KeyValueStore under the
 * caller's key prefixed by a StringDecoder or StringDecoder2 result.
 */
package analytics.core;

import analytics.sdk.core.ImageAdView;

import app.util.KeyValueStore;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.util.ArrayList;
import java.util.HashMap;

public class TrackerFacade {

    public static TrackerFacade instance;

    public static TrackerFacade getInstance() {
        if (instance == null) {
            instance = new TrackerFacade();
        }
        return instance;
    }

    /**
     * A missing entry gives -1 here, 0 for the int getters and false for getBoolPref. Each getter
     * builds its prefix with its own decode call, so one key can name different stored entries.
     */
    public long getLongPref(String key) {
        return KeyValueStore.getLong(StringDecoder.decode(new byte[]{}, 210) + key, -1L);
    }

    /**
     * reportEvent goes through ImageAdView's trackIfAllowed, while dispatchEvent calls its
     * dispatchEvent directly.
     */
    public void reportEvent(String name, HashMap<String, String> param) {
        ImageAdView.getInstance().trackIfAllowed(name, param);
    }

    public void dispatchEvent(String name, HashMap<String, String> param) {
        ImageAdView.getInstance().dispatchEvent(name, param);
    }

    public int getCount(String key) {
        return KeyValueStore.getInt(StringDecoder.decode(new byte[]{}, 253) + key, 0);
    }

    public boolean getBoolPref(String key) {
        return KeyValueStore.getBoolean(StringDecoder2.decode(new byte[]{}, 214) + key, false);
    }

    /**
     * 设置哪些事件是需要上报的
     */
    public void setAllowedEvents(ArrayList<String> list) {
        ImageAdView.getInstance().setAllowedEvents(list);
    }

    public void setListener(EventListener listener) {
        ImageAdView.getInstance().setListener(listener);
    }

    public int getStoredCount(String key) {
        return KeyValueStore.getInt(StringDecoder.decode(new byte[]{}, 77) + key, 0);
    }

    /**
     * 事件监听
     */
    public interface EventListener {
        void onEvent(String name, HashMap<String, String> param);
    }
}
