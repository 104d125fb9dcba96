/*
 * Lazily created singleton that forwards native-ad calls to one NativeAdManager. If building the
 * manager throws an Exception, delegate stays null and every forwarder does nothing, returning
 * false or null where a result is expected. All methods except isShowing wrap the delegate call
 * and swallow any Throwable, so manager failures don't reach callers.
 */
package ad.manager;

import app.ad.nativead.manager.NativeAdManager;
import app.util.LogUtils;
import app.strings.StringDecoder2;

public class NativeAdProxy {
    public static String TAG = "NativeDispachProxy";
    public static NativeAdProxy instance;
    public NativeAdManager delegate = null;

    public NativeAdProxy() {
        try {
            delegate = new NativeAdManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the proxy on the first call and returns that same one afterwards, so a manager that
     * failed to construct is never retried.
     */
    public static NativeAdProxy getInstance() {
        if (instance == null) {
            instance = new NativeAdProxy();
        }
        return instance;
    }

    /**
     * report event
     */
    public void reportEvent(int event) {
        // Any failure is dropped silently, and the event is then simply not reported.
        if (delegate != null) {
            try {
                delegate.eventCallBack(event, Constants.VALUE, null);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * close ad
     */
    public void closeAdById(int adId) {
        if (delegate != null) {
            try {
                delegate.closeNativeAdById(adId);
            } catch (Throwable e) {
            }
        }
    }

    public void showSplash(AdSlot slot) {
        if (delegate != null) {
            try {
                delegate.showNatSplash(slot);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * remove data
     */
    public void removeData(int adId) {
        // This log call sits outside the delegate check, so it runs even when no manager exists.
        LogUtils.debug(TAG, StringDecoder2.decode(new byte[]{}, 1));
        if (delegate != null) {
            try {
                delegate.removeNativeData(adId);
            } catch (Throwable e) {
            }
        }
    }

    public void closeAd(String adSlot) {
        if (delegate != null) {
            try {
                delegate.closeNativeAD(adSlot);
            } catch (Throwable e) {
            }
        }
    }

    public boolean closeEmbeddedAd(AdInfo slot) {
        if (delegate != null) {
            try {
                // Returns the manager's own answer, while a thrown error falls through to false.
                return delegate.closeEmbeddedAd(slot);
            } catch (Throwable e) {
            }
        }
        return false;
    }

    public boolean dispatchAd(AdInfo adSlot, ViewHost viewHost) {
        if (delegate != null) {
            try {
                return delegate.dispatchNativeAd(adSlot, viewHost);
            } catch (Throwable e) {
                // This is the only forwarder that logs the swallowed error before returning false.
                LogUtils.dThrowable(TAG, "dispatchAd", e);
            }
        }
        return false;
    }

    /** A native view of the ad is on screen. */
    public boolean isShowing(AdInfo adInfo) {
        // A null adInfo short-circuits to false before getId is called. With no try/catch here, an
        // exception from getBaseNativeViewById reaches the caller.
        return delegate != null && adInfo != null && delegate.getBaseNativeViewById(adInfo.getId()) != null;
    }

    public boolean openEmbeddedAd(AdSlot slot, ViewHost viewHost) {
        if (delegate != null) {
            try {
                return delegate.openEmbeddedAd(slot, viewHost);
            } catch (Throwable e) {
            }
        }
        return false;
    }

    /**
     * store data
     */
    public void putData(int adId, Object data) {
        if (delegate != null) {
            try {
                delegate.putNativeData(adId, data);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * get data
     */
    public Object getDataById(int adId) {
        if (delegate != null) {
            try {
                // Null can mean no stored data, no manager, or a failed lookup.
                return delegate.getNativeDataById(adId);
            } catch (Throwable e) {
            }
        }
        return null;
    }

    /**
     * Holds the fixed value that reportEvent sends with every event.
     */
    public static class Constants {
        public static final int VALUE = 1;
    }

}
