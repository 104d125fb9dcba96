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
        void onCancel(AdInfo i);

        void onError(NativeAdData out);

        void onResult(AdInfo req, NativeAdData out);

        void onFinish();

        void onStart();
    }

    public interface RequestListener {
        void onComplete(AdInfo i);

        void onError(NativeAdData out);

        void onCancelled(AdInfo req);

        void onResult(AdInfo req, NativeAdData out);

        void onRemoved(AdInfo fail);

        void onExpired(AdInfo out);
    }

    public final HashMap<String, KeyedListener> keyedListeners = new HashMap<String, KeyedListener>();
    public final HashMap<String, RequestListener> requestListeners = new HashMap<String, RequestListener>();
    public final HashMap<Integer, RequestListener> listenersById = new HashMap<Integer, RequestListener>();

    public static CallbackManager getManager() {
        return (CallbackManager) getInstance(CallbackManager.class);
    }

    public void cancelListener(AdInfo i) {
        RequestListener l = findListener(i);
        if (null != l) {
            l.onRemoved(i);
        }
    }

    public void cancelKeyed(AdInfo request) {
        KeyedListener l = findKeyedListener(request);

        if (null != l) {
            l.onCancel(request);
        }
    }

    public void deliverResult(AdInfo i, NativeAdData result) {
        RequestListener l = findListener(i);
        if (null != l) {
            l.onResult(i, result);
        }
        app.ads.core.AdManager.getDefault().notifyEvent(i, app.ads.sdk.core.BaseManager.AdTypeHolder.NATIVE, result);
    }

    public void handleFailure(AdInfo i) {
        RequestListener l = findListener(i);
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 102), StringDecoder.decode(new byte[]{}, 110));
        if (null != l) {
            LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 174), StringDecoder.decode(new byte[]{}, 25));
            l.onExpired(i);
        }
    }

    public String normalize(String i) {
        return ofcqhl.cjsxEbRTisFVNv(i);
    }

    public boolean checkKey(String i) {
        boolean flag = AdManager.getManager().isEnabled();
        if (flag) {
            boolean result = ofcqhl.uizpwLXne(i);
            return result;
        }
        return false;
    }

    public void completeKey(String adId) {
        KeyedListener l = keyedListeners.get(ofcqhl.sauruUChhO(adId));
        if (null != l) {
            l.onFinish();
        }
    }

    public boolean checkAvailable(String i) {
        boolean avialable = OverlayManager.getDefault().isPackageAllowed(i);
        return avialable;
    }

    public AdSlot resolveState(AdInfo i) {
        AdSlot item = AdManager.getManager().prepareAd(i);
        return item;
    }

    public AdInfo createRequest(String i) {
        return OverlayManager.getDefault().parseTask(i);
    }

    public void notifyResult(AdInfo out, NativeAdData in) {
        KeyedListener l = findKeyedListener(out);
        if (null != l) {
            l.onResult(out, in);
        }
    }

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

    public AdSlot lookupItem(String i) {
        AdSlot item = AdManager.getManager().createAdRequest(i);
        return item;
    }

    public void releaseRequest(AdInfo request) {
        if (null != request) {
            AdManager.getManager().closeAd(request);
        }
    }

    // A listener registered by id takes precedence over one registered by key.
    public final RequestListener findListener(AdInfo i) {
        RequestListener l = null;
        if (null != i) {
            if (listenersById.size() > 0 && listenersById.containsKey(i.getId())) {
                l = listenersById.get(i.getId());
            } else if (requestListeners.size() > 0 && !TextUtils.isEmpty(i.getIdPrefix())) {
                l = requestListeners.get(i.getIdPrefix());
            }
        }

        return l;
    }

    public final KeyedListener findKeyedListener(AdInfo i) {
        KeyedListener l = null;
        if (null != i && !TextUtils.isEmpty(i.getIdPrefix())) {
            l = keyedListeners.get(i.getIdPrefix());
        }

        return l;
    }


    public void debugLog(String i) {
        if (AdManager.getManager().isEnabled()) {
            ofcqhl.VflnrWMjoJCJmRqrAvE(i);
        }
    }

    public void handleRequest(String str, AdInfo request, ViewHost kl, RequestListener l) {
        String ids = ofcqhl.sauruUChhO(str);
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 181), StringDecoder.decode(new byte[]{}, 106) + ids);
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 238), StringDecoder2.decode(new byte[]{}, 89) + l);
        if (!TextUtils.isEmpty(ids)) {
            if (null != request) {
                if (null != l) {
                    listenersById.put(request.getId(), l);
                }

                ids = ids.substring(0, ids.indexOf(StringDecoder2.decode(new byte[]{}, 165)));
                LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 184), StringDecoder2.decode(new byte[]{}, 128) + ids);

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

    public void handleResponse(AdInfo i) {
        RequestListener l = findListener(i);
        if (null != l) {
            l.onComplete(i);
        }
    }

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

        int allowed = OverlayManager.getDefault().queryStatus(adId, type, flag);
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 116), StringDecoder2.decode(new byte[]{}, 26) + allowed);
        // Negative status codes are reported to the listener as errors.
        if (allowed < 0) {
            NativeAdData out = null;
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
            if (null != kl) {
                keyedListeners.put(ads, kl);
                kl.onStart();
            }
        }
    }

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

    public void requestSimple(String adId) {
        requestWithKey(adId, null);
    }

    public void registerById(AdInfo i, RequestListener listener) {
        if (null != i) {
            listenersById.put(i.getId(), listener);
        }
    }

    public final void removeById(AdInfo i) {
        if (null != i && listenersById.size() > 0) {
            listenersById.remove(i.getId());
        }
    }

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
