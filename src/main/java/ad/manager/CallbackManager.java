/*
 * Routes native ad callbacks from AdManager and OverlayManager to listeners held in one shared
 * singleton. Listeners live in three maps. KeyedListener entries are stored under the string
 * returned by ofcqhl.sauruUChhO. RequestListener entries are stored either under that string or
 * under an AdInfo id. handleRequest, processCode and requestWithKey register listeners and start
 * the work. Later calls such as deliverResult, handleResponse, handleFailure and removeListener
 * find the listener again through the id or through the id prefix that handleRequest stored on the
 * AdInfo.
 */
package ad.manager;

import android.text.TextUtils;

import app.core.base.SingletonBase;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.util.LogUtils;
import com.tbmiyy.ofcqhl;

import java.util.HashMap;

public class CallbackManager extends SingletonBase {

    public interface KeyedListener {
        void onCancel(AdInfo adInfo);

        void onError(NativeAdData out);

        void onResult(AdInfo req, NativeAdData out);

        void onFinish();

        void onStart();
    }

    public interface RequestListener {
        void onComplete(AdInfo adInfo);

        void onError(NativeAdData out);

        void onCancelled(AdInfo req);

        void onResult(AdInfo req, NativeAdData out);

        void onRemoved(AdInfo adInfo);

        void onExpired(AdInfo adInfo);
    }

    /**
     * Filled by putKeyedListener, processCode and requestWithKey, and read by findKeyedListener
     * and completeKey; nothing in this class removes entries, so a later registration under the
     * same key replaces the earlier one.
     */
    public final HashMap<String, KeyedListener> keyedListeners = new HashMap<String, KeyedListener>();
    /**
     * Filled only by putRequestListener; findListener reads it only when the AdInfo id has no
     * entry in listenersById.
     */
    public final HashMap<String, RequestListener> requestListeners = new HashMap<String, RequestListener>();
    /**
     * Filled by handleRequest and registerById; its entries are dropped only through removeById.
     */
    public final HashMap<Integer, RequestListener> listenersById = new HashMap<Integer, RequestListener>();

    /**
     * Returns the instance that SingletonBase keeps for this class, so every caller shares the
     * same maps.
     */
    public static CallbackManager getManager() {
        return (CallbackManager) getInstance(CallbackManager.class);
    }

    /**
     * Calls onRemoved but leaves the listener in its map, unlike removeListener, which also drops
     * the id entry.
     */
    public void cancelListener(AdInfo adInfo) {
        RequestListener l = findListener(adInfo);
        if (null != l) {
            l.onRemoved(adInfo);
        }
    }

    public void cancelKeyed(AdInfo request) {
        KeyedListener l = findKeyedListener(request);

        if (null != l) {
            l.onCancel(request);
        }
    }

    /**
     * The AdManager event is sent even when no listener matches, so the result is reported there
     * in every case.
     */
    public void deliverResult(AdInfo adInfo, NativeAdData result) {
        RequestListener l = findListener(adInfo);
        if (null != l) {
            l.onResult(adInfo, result);
        }
        app.ads.core.AdManager.getDefault().notifyEvent(adInfo, app.ads.sdk.core.BaseManager.AdTypeHolder.NATIVE, result);
    }

    /**
     * A failure reaches the listener as onExpired; when no listener matches, only the debug lines
     * are logged.
     */
    public void handleFailure(AdInfo adInfo) {
        RequestListener l = findListener(adInfo);
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 102), StringDecoder.decode(new byte[]{}, 110));
        if (null != l) {
            LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 174), StringDecoder.decode(new byte[]{}, 25));
            l.onExpired(adInfo);
        }
    }

    public String normalize(String key) {
        return ofcqhl.cjsxEbRTisFVNv(key);
    }

    /**
     * Returns false while AdManager is disabled, without calling ofcqhl.uizpwLXne.
     */
    public boolean checkKey(String key) {
        if (AdManager.getManager().isEnabled()) {
            return ofcqhl.uizpwLXne(key);
        }
        return false;
    }

    /**
     * Looks up by the converted adId itself rather than by an AdInfo prefix, and does not remove
     * the listener after onFinish.
     */
    public void completeKey(String adId) {
        KeyedListener l = keyedListeners.get(ofcqhl.sauruUChhO(adId));
        if (null != l) {
            l.onFinish();
        }
    }

    public boolean checkAvailable(String position) {
        return OverlayManager.getDefault().isPackageAllowed(position);
    }

    public AdSlot resolveState(AdInfo adInfo) {
        return AdManager.getManager().prepareAd(adInfo);
    }

    public AdInfo createRequest(String json) {
        return OverlayManager.getDefault().parseTask(json);
    }

    public void notifyResult(AdInfo request, NativeAdData result) {
        KeyedListener l = findKeyedListener(request);
        if (null != l) {
            l.onResult(request, result);
        }
    }

    /**
     * If the converted key is empty the listener is silently not stored; a repeated key overwrites
     * the previous listener.
     */
    public void putRequestListener(String key, RequestListener l) {
        String ks = ofcqhl.sauruUChhO(key);
        if (!TextUtils.isEmpty(ks)) {
            requestListeners.put(ks, l);
        }
    }

    public void putKeyedListener(String key, KeyedListener l) {
        String ks = ofcqhl.sauruUChhO(key);
        if (!TextUtils.isEmpty(ks)) {
            keyedListeners.put(ks, l);
        }
    }

    public AdSlot lookupItem(String request) {
        return AdManager.getManager().createAdRequest(request);
    }

    /**
     * A null request is ignored instead of being passed to closeAd.
     */
    public void releaseRequest(AdInfo request) {
        if (null != request) {
            AdManager.getManager().closeAd(request);
        }
    }

    // A listener registered by id takes precedence over one registered by key.
    public final RequestListener findListener(AdInfo adInfo) {
        RequestListener l = null;
        if (null != adInfo) {
            if (listenersById.size() > 0 && listenersById.containsKey(adInfo.getId())) {
                l = listenersById.get(adInfo.getId());
            } else if (requestListeners.size() > 0 && !TextUtils.isEmpty(adInfo.getIdPrefix())) {
                l = requestListeners.get(adInfo.getIdPrefix());
            }
        }

        return l;
    }

    public final KeyedListener findKeyedListener(AdInfo adInfo) {
        KeyedListener l = null;
        // An empty or absent prefix means no lookup and a null result, so notifyResult and
        // cancelKeyed then do nothing.
        if (null != adInfo && !TextUtils.isEmpty(adInfo.getIdPrefix())) {
            l = keyedListeners.get(adInfo.getIdPrefix());
        }

        return l;
    }


    public void debugLog(String message) {
        if (AdManager.getManager().isEnabled()) {
            ofcqhl.VflnrWMjoJCJmRqrAvE(message);
        }
    }

    /**
     * Registers the listener by request id, cuts the converted key down to a prefix and stores it
     * on the request, then hands the request to AdManager for rendering. Missing input is reported
     * to the listener through onError.
     */
    public void handleRequest(String str, AdInfo request, ViewHost kl, RequestListener l) {
        String ids = ofcqhl.sauruUChhO(str);
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 181), StringDecoder.decode(new byte[]{}, 106) + ids);
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 238), StringDecoder2.decode(new byte[]{}, 89) + l);
        if (!TextUtils.isEmpty(ids)) {
            if (null != request) {
                if (null != l) {
                    // Stored before the prefix is computed, so the id entry exists even when only
                    // the listener and request are given.
                    listenersById.put(request.getId(), l);
                }

                // Keeps only the part of the converted key before the first occurrence of the
                // decoded separator; the separator must be present in the key, since indexOf
                // returns -1 otherwise.
                ids = ids.substring(0, ids.indexOf(StringDecoder2.decode(new byte[]{}, 165)));
                LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 184), StringDecoder2.decode(new byte[]{}, 128) + ids);

                // This prefix is the key that findListener and findKeyedListener later match,
                // which connects this request to listeners registered by putRequestListener or
                // putKeyedListener under the same prefix.
                request.setIdPrefix(ids);
                request.putExtra(StringDecoder2.decode(new byte[]{}, 145), ids);
                request.setRawId(str);
                AdManager.getManager().renderAd(request, kl);
            } else if (null != l) {
                NativeAdData out = new NativeAdData(StringDecoder.decode(new byte[]{}, 49), StringDecoder.decode(new byte[]{}, 120), "", "");
                l.onError(out);
            }
        } else if (null != l) {
            NativeAdData out = new NativeAdData(StringDecoder2.decode(new byte[]{}, 237), StringDecoder2.decode(new byte[]{}, 190), "", "");
            l.onError(out);
        }
    }

    public void handleResponse(AdInfo adInfo) {
        RequestListener l = findListener(adInfo);
        if (null != l) {
            l.onComplete(adInfo);
        }
    }

    /**
     * Follows the same flow as requestWithKey, but takes its status from queryStatus with type and
     * flag. On error the listener receives onError followed by onFinish. On success it is stored
     * and receives onStart.
     */
    public void processCode(String adId, KeyedListener kl, int type, int flag) {
        String ads = ofcqhl.sauruUChhO(adId);
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 43), StringDecoder2.decode(new byte[]{}, 187) + ads);

        if (TextUtils.isEmpty(ads)) {
            if (null != kl) {
                NativeAdData out = new NativeAdData(StringDecoder.decode(new byte[]{}, 38), StringDecoder.decode(new byte[]{}, 191), "", "");
                kl.onError(out);
                kl.onFinish();
            }

            return;
        }

        // queryStatus receives the original adId rather than the converted key.
        int allowed = OverlayManager.getDefault().queryStatus(adId, type, flag);
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 116), StringDecoder2.decode(new byte[]{}, 26) + allowed);
        // Negative status codes are reported to the listener as errors.
        if (allowed < 0) {
            NativeAdData out = null;
            // Codes -1 to -5 each map to a fixed pair of decoded fields. Any other negative code
            // becomes the first field as text; for example, -7 gives NativeAdData("-7", "", "",
            // "").
            if (allowed == -1) {
                out = new NativeAdData(StringDecoder.decode(new byte[]{}, 111), StringDecoder2.decode(new byte[]{}, 190), "", "");
            } else if (allowed == -2) {
                out = new NativeAdData(StringDecoder.decode(new byte[]{}, 179), StringDecoder.decode(new byte[]{}, 218), "", "");
            } else if (allowed == -3) {
                out = new NativeAdData(StringDecoder.decode(new byte[]{}, 31), StringDecoder.decode(new byte[]{}, 144), "", "");
            } else if (allowed == -4) {
                out = new NativeAdData(StringDecoder2.decode(new byte[]{}, 222), StringDecoder2.decode(new byte[]{}, 71), "", "");
            } else if (allowed == -5) {
                out = new NativeAdData(StringDecoder2.decode(new byte[]{}, 0), StringDecoder2.decode(new byte[]{}, 167), "", "");
            } else {
                out = new NativeAdData("" + allowed, "", "", "");
            }
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 69), StringDecoder2.decode(new byte[]{}, 162) + out.getAdUnit());

            if (null != kl) {
                kl.onError(out);
                kl.onFinish();
            }
        } else {
            // A non-negative status with no listener registers nothing. With a listener, it is
            // stored under the converted key, replacing any earlier one, before onStart runs.
            if (null != kl) {
                keyedListeners.put(ads, kl);
                kl.onStart();
            }
        }
    }

    /**
     * Checks the converted key, then the status from getStatusCode, and either reports an error
     * and finishes the listener, or stores it and starts it.
     */
    public void requestWithKey(String adId, KeyedListener kl) {
        String ids = ofcqhl.sauruUChhO(adId);
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 235) + ids);

        if (TextUtils.isEmpty(ids)) {
            if (null != kl) {
                NativeAdData out = new NativeAdData(StringDecoder.decode(new byte[]{}, 35), StringDecoder2.decode(new byte[]{}, 92), "", "");
                kl.onError(out);
                kl.onFinish();
            }

            return;
        }

        int allowed = OverlayManager.getDefault().getStatusCode(adId);
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 208), StringDecoder.decode(new byte[]{}, 118) + allowed);
        // Negative status codes are reported to the listener as errors.
        if (allowed < 0) {
            NativeAdData out = null;
            if (allowed == -1) {
                out = new NativeAdData(StringDecoder2.decode(new byte[]{}, 120), StringDecoder2.decode(new byte[]{}, 235), "", "");
            } else if (allowed == -2) {
                out = new NativeAdData(StringDecoder.decode(new byte[]{}, 252), StringDecoder2.decode(new byte[]{}, 98), "", "");
            } else if (allowed == -3) {
                out = new NativeAdData(StringDecoder.decode(new byte[]{}, 48), StringDecoder2.decode(new byte[]{}, 78), "", "");
            } else if (allowed == -4) {
                out = new NativeAdData(StringDecoder2.decode(new byte[]{}, 0), StringDecoder.decode(new byte[]{}, 129), "", "");
            } else if (allowed == -5) {
                out = new NativeAdData(StringDecoder.decode(new byte[]{}, 145), StringDecoder2.decode(new byte[]{}, 89), "", "");
            } else {
                out = new NativeAdData("" + allowed, "", "", "");
            }
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 132), StringDecoder.decode(new byte[]{}, 191) + out.getAdUnit());

            if (null != kl) {
                kl.onError(out);
                kl.onFinish();
            }
        } else {
            if (null != kl) {
                keyedListeners.put(ids, kl);
                kl.onStart();
            }
        }
    }

    /**
     * With no listener, failures only produce debug log lines and a success stores nothing.
     */
    public void requestSimple(String adId) {
        requestWithKey(adId, null);
    }

    /**
     * Unlike handleRequest, this does no key conversion and starts no rendering; it only maps the
     * id to the listener.
     */
    public void registerById(AdInfo adInfo, RequestListener listener) {
        if (null != adInfo) {
            listenersById.put(adInfo.getId(), listener);
        }
    }

    public final void removeById(AdInfo adInfo) {
        // The size check only skips the remove call when the map is empty.
        if (null != adInfo && listenersById.size() > 0) {
            listenersById.remove(adInfo.getId());
        }
    }

    /**
     * Notifies onCancelled and then drops only the id entry; a listener found through the prefix
     * stays in requestListeners.
     */
    public void removeListener(AdInfo request) {
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 244), StringDecoder2.decode(new byte[]{}, 219) + requestListeners.size());
        RequestListener l = findListener(request);
        if (null != l) {
            LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 20), StringDecoder2.decode(new byte[]{}, 114));

            l.onCancelled(request);
            removeById(request);
        }
    }
}
