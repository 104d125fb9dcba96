package ad.manager;

import android.os.SystemClock;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

import app.strings.StringDecoder2;
import app.util.LogUtils;

/**
 * One ad: the parameters of the ad JSON the game hands AdManager, its state, and the callbacks of whoever loads
 * and shows it. The adapters and their agents report what happens to it through the event methods below, which
 * stand under the several names the agents of the networks use.
 */
public class AdInfo {

    public static final String TAG = "AdInfo";

    /** The ad's id: the same key AdManager looks an ad JSON up by. */
    public static final String KEY_ID = StringDecoder2.decode(new byte[0], 51);
    public static final String KEY_TYPE = "type";
    public static final String KEY_NAME = "name";
    public static final String KEY_PLACEMENT = "placement";
    public static final String KEY_CODE = "code";
    public static final String KEY_POSITION = "position";
    public static final String KEY_SIZE_TYPE = "sizeType";
    public static final String KEY_PRIORITY = "priority";
    public static final String KEY_BIDDING = "bidding";
    public static final String KEY_TITLE = "title";

    // the states in the order an ad goes through them; an ad at STATE_FINISHED or after is done with
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_SHOW = 3;
    public static final int STATE_FINISHED = 4;
    public static final int STATE_CLOSED = 5;
    public static final int STATE_FAILED = 6;
    /** A failed ad is not ready; a closed one is cancelled: neither reports a failure again. */
    public static final int STATE_NOT_READY = STATE_FAILED;
    public static final int STATE_CANCELLED = STATE_CLOSED;

    /** Types a banner agent doesn't attach; their names are hidden, so none is known here and no type matches. */
    public static final String TYPE_FIRST = null;
    public static final String TYPE_SECOND = null;

    /** Events reported for an ad that AdManager doesn't hold (a splash, an overlay), by the key of its slot. */
    public enum Event {LOADED, IMAGE_LOADED, NO_AD, SHOWN, PRESENTED, EXPOSED, CLICKED, DISMISSED, FAILED, SHOW_FAILED, IMAGE_FAILED}

    public static final class Slot {
        public static final Event LOADED = Event.LOADED;
        public static final Event IMAGE_LOADED = Event.IMAGE_LOADED;
        public static final Event NO_AD = Event.NO_AD;
        public static final Event EXPOSED = Event.EXPOSED;
        public static final Event CLICKED = Event.CLICKED;
    }

    public static final class ReportType {
        public static final Event CLOSE = Event.DISMISSED;
        public static final Event CLICK = Event.CLICKED;
        public static final Event SHOW = Event.SHOWN;
    }

    public static final class ErrorType {
        public static final Event SHOW = Event.SHOW_FAILED;
        public static final Event IMAGE_LOAD = Event.IMAGE_FAILED;
    }

    public static final class AdStatusEvent {
        public static final Event FAILED = Event.FAILED;
    }

    /** Load result of an ad whose network hands back a loaded ad (a native renderer). */
    public interface LoadCallback {
        void onSuccess(AdSlot slot);

        void onError(String code, String message);
    }

    /**
     * Bid result: the win method stands under five names in the agents, each implementing the one it knows; the
     * others stay empty.
     */
    public interface AdItemCallback {
        void onFail();

        default void onWin() {
        }

        default void onSuccess() {
        }

        default void onBidWin() {
        }

        default void onBidWon() {
        }

        default void onBidAccepted() {
        }
    }

    /** Run once when the ad is destroyed (closed or released). */
    public interface AdCallback {
        default void onDestroy() {
        }

        default void onCallback() {
        }
    }

    public HashMap<String, String> params = new HashMap<>();
    public String content = "";
    public int id = -1;
    public int state = STATE_IDLE;
    public String errorCode = "";
    public String errorMessage = "";
    public String idPrefix = "";
    public String rawId = "";
    public String slotKey = "";
    public String trackingKey = "";
    public int useState;
    public int bidPrice;
    public long loadedTime;
    public boolean opening;
    public boolean shown;
    public boolean clicked;
    public boolean rewarded;
    public AdSlot renderer;
    public LoadCallback listener;
    public AdItemCallback bidCallback;
    public AdCallback destroyCallback;

    public AdInfo() {
    }

    public AdInfo(HashMap<String, String> map) {
        if (map != null) {
            params.putAll(map);
            id = parseInt(map.get(KEY_ID), -1);
        }
    }

    /** Takes the ad JSON: true when it is an object with an id. */
    public boolean parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JSONObject object = new JSONObject(json);
            HashMap<String, String> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
            int parsedId = parseInt(map.get(KEY_ID), -1);
            if (parsedId < 0) {
                return false;
            }
            params = map;
            id = parsedId;
            content = json;
            return true;
        } catch (Exception e) {
            LogUtils.d(TAG, "parse: " + e.getMessage());
            return false;
        }
    }

    public static int parseInt(String text, int def) {
        try {
            return TextUtils.isEmpty(text) ? def : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ids: one int under the names the agents use

    public int getId() {
        return id;
    }

    public int getAdId() {
        return id;
    }

    public int getKey() {
        return id;
    }

    public int getAdKey() {
        return id;
    }

    public int getUniqueId() {
        return id;
    }

    public int getIndex() {
        return id;
    }

    public int getSlotId() {
        return id;
    }

    /** The id as text: what the native ad views are closed by. */
    public String getEventName() {
        return String.valueOf(id);
    }

    public String getIdPrefix() {
        return idPrefix;
    }

    public void setIdPrefix(String prefix) {
        idPrefix = prefix;
    }

    public void setRawId(String raw) {
        rawId = raw;
    }

    public void setSlotKey(String key) {
        slotKey = key;
    }

    public void setTrackingKey(String key) {
        trackingKey = key;
    }

    public void setUseState(int use) {
        useState = use;
    }

    public String getContent() {
        return content;
    }

    // what the JSON says

    /** The ad type (banner, video, splash ...): the adapters switch on it. */
    public String getType() {
        return getParam(KEY_TYPE);
    }

    public String getAdType() {
        return getType();
    }

    public String getPlatform() {
        return getType();
    }

    /** The network, matched with the adapters' names. */
    public String getPluginName() {
        return getParam(KEY_NAME);
    }

    /** The game's position the ad shows at; also the name of the container it goes in. */
    public String getPlacement() {
        return getParam(KEY_PLACEMENT);
    }

    public String getScene() {
        return getPlacement();
    }

    public String getLabel() {
        return getPlacement();
    }

    public String getTitle() {
        return getParam(KEY_TITLE);
    }

    /** The network's own id of the placement (unit id). */
    public String getCode() {
        return getParam(KEY_CODE);
    }

    public String getUnitId() {
        return getCode();
    }

    public String getPosId() {
        return getCode();
    }

    public String getPlacementId() {
        return getCode();
    }

    /** Where a banner goes: below 100 at the bottom, from 100 at the top, code - 100 from it. */
    public int getPositionCode() {
        return getInt(KEY_POSITION);
    }

    public int getSizeType() {
        return getInt(KEY_SIZE_TYPE);
    }

    public int getPriority() {
        return getInt(KEY_PRIORITY);
    }

    public int getRetryCount() {
        return getInt("retryCount");
    }

    public int getCategory() {
        return getInt("category");
    }

    public int getSubstyle() {
        return getInt("substyle");
    }

    public String getOpenType() {
        return getParam("openType");
    }

    public String getAnnotateType() {
        return getParam("annotateType");
    }

    public String getAnnotate() {
        return getParam("annotate");
    }

    public String getMsgType() {
        return getParam("msgType");
    }

    public String getImageRadius() {
        return getParam("imageRadius");
    }

    public String getCloseAlign() {
        return getParam("closeAlign");
    }

    public String getRequestId() {
        return getParam("requestId");
    }

    public String getSource() {
        return getParam("source");
    }

    public String getExtra() {
        return getParam("extra");
    }

    public String getBidToken() {
        return getParam("bidToken");
    }

    public String getUserName() {
        return getParam("userName");
    }

    public String getUserExtra() {
        return getParam("userExtra");
    }

    public boolean isPreload() {
        return "1".equals(getParam("preload")) || Boolean.parseBoolean(getParam("preload"));
    }

    /** A bidding ad is shown only once its network's price wins (see setBidPrice). */
    public boolean isBidding() {
        return "1".equals(getParam(KEY_BIDDING)) || Boolean.parseBoolean(getParam(KEY_BIDDING));
    }

    // the parameter map

    public HashMap<String, String> getParams() {
        return params;
    }

    /** The value under key, "" when there is none. */
    public String getParam(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    public String getExtra(String key) {
        return getParam(key);
    }

    public String getValue(String key) {
        return getParam(key);
    }

    public String getField(String key) {
        return getParam(key);
    }

    public String getAttribute(String key) {
        return getParam(key);
    }

    public int getInt(String key) {
        return parseInt(params.get(key), 0);
    }

    public void setParam(String key, String value) {
        params.put(key, value);
    }

    public void putExtra(String key, String value) {
        setParam(key, value);
    }

    public void setValue(String key, String value) {
        setParam(key, value);
    }

    /** Takes the newer values of the same ad's JSON. */
    public void mergeParams(HashMap<String, String> map) {
        if (map != null) {
            params.putAll(map);
        }
    }

    /** Takes the parameters another request for this ad carries (a render or close request). */
    public void updateFrom(AdInfo other) {
        if (other != null && other != this) {
            mergeParams(other.params);
        }
    }

    /** The request that a loaded ad is shown for: the ad takes its parameters. */
    public void setSource(AdInfo request) {
        updateFrom(request);
    }

    // state

    public int getState() {
        return state;
    }

    public void setState(int newState) {
        state = newState;
    }

    public void setListener(LoadCallback callback) {
        listener = callback;
    }

    public void prepareLoadState() {
        state = STATE_LOADING;
        errorCode = "";
        errorMessage = "";
    }

    /** An open request: the per-show marks start over. */
    public void markLoading() {
        opening = true;
    }

    public void prepareLoad() {
        shown = false;
        clicked = false;
        rewarded = false;
    }

    public void prepare() {
        prepareLoad();
    }

    public void markClosing() {
        opening = false;
    }

    public void markDialogShown() {
        shown = true;
    }

    // loaded

    public void markLoaded() {
        if (state < STATE_SHOW) {
            state = STATE_LOADED;
        }
        loadedTime = SystemClock.elapsedRealtime();
        LogUtils.d(TAG, "loaded " + this);
        if (listener != null && renderer != null) {
            listener.onSuccess(renderer);
        }
        app.ads.core.AdManager.getDefault().notifySuccess(this);
    }

    public void notifyLoaded(AdSlot slot) {
        renderer = slot;
        markLoaded();
    }

    public void showRenderer(AdSlot slot) {
        notifyLoaded(slot);
    }

    public void notifyLoaded() {
        markLoaded();
    }

    public void markReady() {
        markLoaded();
    }

    public void markRendered() {
        markLoaded();
    }

    public void onLoaded() {
        markLoaded();
    }

    // failed

    /** A load or show failure: the ad is done with, and its load listener hears it. */
    public void reportFailure(String code, String message) {
        if (state == STATE_FAILED || state == STATE_CLOSED) {
            return;
        }
        errorCode = code == null ? "" : code;
        errorMessage = message == null ? "" : message;
        state = STATE_FAILED;
        LogUtils.d(TAG, "failed " + errorCode + " " + errorMessage + " " + this);
        if (listener != null) {
            listener.onError(errorCode, errorMessage);
        }
        app.ads.core.AdManager.getDefault().notifyFailure(this);
    }

    public void notifyError(String code, String message) {
        reportFailure(code, message);
    }

    public void notifyLoadFailed(String code, String message) {
        reportFailure(code, message);
    }

    public void notifyBidFailed(String code, String message) {
        reportFailure(code, message);
    }

    public void onLoadFail(String code, String message) {
        reportFailure(code, message);
    }

    public void onLoadFailed(String code, String message) {
        reportFailure(code, message);
    }

    public void reportError(String code, String message) {
        reportFailure(code, message);
    }

    public void fail(String code, String message) {
        reportFailure(code, message);
    }

    public void failWithError(String code, String message) {
        reportFailure(code, message);
    }

    public void onFailed(String code, String message) {
        reportFailure(code, message);
    }

    public void onError(String code, String message) {
        reportFailure(code, message);
    }

    public void onShowError(String code, String message) {
        reportFailure(code, message);
    }

    public void onOpenFailed(String code, String message) {
        reportFailure(code, message);
    }

    /** The views' reports: a code, a message and two details they leave empty. */
    public void reportError(String code, String message, String detail, String extra) {
        reportFailure(code, message);
    }

    public void reportFail(String code, String message, String detail, String extra) {
        reportFailure(code, message);
    }

    public void reportWarning(String code, String message, String detail, String extra) {
        LogUtils.d(TAG, "warning " + code + " " + message + " " + this);
    }

    public void reportEvent(String code, String message, String detail, String extra) {
        LogUtils.d(TAG, "event " + code + " " + message + " " + this);
    }

    public void logEvent(String code, String message, String detail, String extra) {
        reportEvent(code, message, detail, extra);
    }

    // shown

    public void markShown() {
        if (state < STATE_FINISHED) {
            state = STATE_SHOW;
        }
        shown = true;
        LogUtils.d(TAG, "shown " + this);
        app.ads.core.AdManager.getDefault().notifyProgress(this, STATE_SHOW);
        app.ads.core.AdManager.getDefault().notifyEvent(this, app.ads.sdk.core.BaseManager.AdTypeHolder.NORMAL, null);
    }

    public void onExposed() {
        markShown();
    }

    public void onShown() {
        markShown();
    }

    public void reportShow() {
        markShown();
    }

    // clicked

    public void markClicked() {
        clicked = true;
        LogUtils.d(TAG, "clicked " + this);
    }

    public void onClicked() {
        markClicked();
    }

    public void notifyClicked() {
        markClicked();
    }

    public void reportClick() {
        markClicked();
    }

    // rewarded

    /** The video played to its end; the reward is reported where its close is. */
    public void markVideoEnd() {
        rewarded = true;
        LogUtils.d(TAG, "video end " + this);
    }

    /** The player earned the reward: the ad's success, which the game hears as markRendered's. */
    public void onReward() {
        rewarded = true;
        LogUtils.d(TAG, "rewarded " + this);
        markRendered();
    }

    public void reportReward(int amount) {
        onReward();
    }

    // closed

    /** The ad went away: it is done with, and whoever waits for its end hears it. */
    public void markClosed() {
        if (state != STATE_FAILED) {
            state = STATE_CLOSED;
        }
        opening = false;
        LogUtils.d(TAG, "closed " + this);
        destroyed();
    }

    public void markDismissed() {
        markClosed();
    }

    public void onClosed() {
        markClosed();
    }

    /** The ad is dropped: it is done with (closed, unless it failed), and the callbacks it holds let go. */
    public void release() {
        if (state != STATE_FAILED && state != STATE_CLOSED) {
            state = STATE_CLOSED;
            LogUtils.d(TAG, "released " + this);
        }
        destroyed();
        listener = null;
        bidCallback = null;
        renderer = null;
    }

    public final void destroyed() {
        AdCallback callback = destroyCallback;
        destroyCallback = null;
        if (callback != null) {
            callback.onDestroy();
            callback.onCallback();
        }
    }

    public void setDestroyCallback(AdCallback callback) {
        destroyCallback = callback;
    }

    // bidding

    public void setBidCallback(AdItemCallback callback) {
        bidCallback = callback;
    }

    public void setItemCallback(AdItemCallback callback) {
        setBidCallback(callback);
    }

    public void setBidWinCallback(AdItemCallback callback) {
        setBidCallback(callback);
    }

    public int getBidPrice() {
        return bidPrice;
    }

    /**
     * The network's price for this ad: a price above 0 wins the bid and the ad goes on to load; none (0) loses it
     * and the ad fails. The bid callback hears which.
     */
    public void setBidPrice(int price) {
        bidPrice = price;
        LogUtils.d(TAG, "bid " + price + " " + this);
        AdItemCallback callback = bidCallback;
        if (price > 0) {
            if (callback != null) {
                callback.onWin();
                callback.onSuccess();
                callback.onBidWin();
                callback.onBidWon();
                callback.onBidAccepted();
            }
        } else {
            if (callback != null) {
                callback.onFail();
            }
            reportFailure("", "bid lost");
        }
    }

    public void setPrice(int price) {
        setBidPrice(price);
    }

    public void setEcpm(int price) {
        setBidPrice(price);
    }

    // events of ads AdManager doesn't hold

    public static void report(String key, Event event, Object id) {
        LogUtils.d(TAG, event + " " + key + " " + id);
    }

    public static void sendEvent(String key, Event event, Object id) {
        report(key, event, id);
    }

    public static void reportBidEvent(String key, Event event, Object id) {
        report(key, event, id);
    }

    public static void reportError(String key, Event event, Object id) {
        report(key, event, id);
    }

    @Override
    public String toString() {
        return "AdInfo{id=" + id + ", type=" + getType() + ", name=" + getPluginName() + ", placement="
                + getPlacement() + ", state=" + state + "}";
    }
}
