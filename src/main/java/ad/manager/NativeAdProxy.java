package ad.manager;

import java.lang.reflect.InvocationTargetException;

import app.util.LogUtils;
import app.strings.StringDecoder2;

/**
 * Hands the native (self-rendered) ads on to the native views' manager, app.ad.nativead.manager.NativeAdManager,
 * which it reaches by name, as AdManager reaches its adapters: where that module isn't in the build, every call
 * does nothing and reports false.
 */
public class NativeAdProxy {
    public static String TAG = "NativeDispachProxy";
    public static final String NATIVE_MANAGER = "app.ad.nativead.manager.NativeAdManager";
    public static NativeAdProxy instance;
    public Object delegate = null;

    public NativeAdProxy() {
        try {
            delegate = Class.forName(NATIVE_MANAGER).newInstance();
        } catch (Exception e) {
            LogUtils.debug(TAG, String.valueOf(e));
        }
    }

    /** Calls the native views' manager's method of that name and parameter types. */
    public Object call(String name, Class<?>[] types, Object... args) throws Throwable {
        try {
            return delegate.getClass().getMethod(name, types).invoke(delegate, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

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
        if (delegate != null) {
            try {
                call("eventCallBack", new Class<?>[]{int.class, int.class, Object.class}, event, Constants.VALUE, null);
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
                call("closeNativeAdById", new Class<?>[]{int.class}, adId);
            } catch (Throwable e) {
            }
        }
    }

    public void showSplash(AdSlot slot) {
        if (delegate != null) {
            try {
                call("showNatSplash", new Class<?>[]{AdSlot.class}, slot);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * remove data
     */
    public void removeData(int adId) {
        LogUtils.debug(TAG, StringDecoder2.decode(new byte[]{}, 1));
        if (delegate != null) {
            try {
                call("removeNativeData", new Class<?>[]{int.class}, adId);
            } catch (Throwable e) {
            }
        }
    }

    public void closeAd(String adSlot) {
        if (delegate != null) {
            try {
                call("closeNativeAD", new Class<?>[]{String.class}, adSlot);
            } catch (Throwable e) {
            }
        }
    }

    public boolean closeEmbeddedAd(AdInfo slot) {
        if (delegate != null) {
            try {
                return (Boolean) call("closeEmbeddedAd", new Class<?>[]{AdInfo.class}, slot);
            } catch (Throwable e) {
            }
        }
        return false;
    }

    public boolean dispatchAd(AdInfo adSlot, ViewHost viewHost) {
        if (delegate != null) {
            try {
                return (Boolean) call("dispatchNativeAd", new Class<?>[]{AdInfo.class, ViewHost.class}, adSlot, viewHost);
            } catch (Throwable e) {
                LogUtils.debug(TAG, String.valueOf(e));
            }
        }
        return false;
    }

    /** A native view of the ad is on screen. */
    public boolean isShowing(AdInfo adInfo) {
        if (delegate != null && adInfo != null) {
            try {
                return call("getBaseNativeViewById", new Class<?>[]{int.class}, adInfo.getId()) != null;
            } catch (Throwable e) {
            }
        }
        return false;
    }

    public boolean openEmbeddedAd(AdSlot slot, ViewHost viewHost) {
        if (delegate != null) {
            try {
                return (Boolean) call("openEmbeddedAd", new Class<?>[]{AdSlot.class, ViewHost.class}, slot, viewHost);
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
                call("putNativeData", new Class<?>[]{int.class, Object.class}, adId, data);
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
                return call("getNativeDataById", new Class<?>[]{int.class}, adId);
            } catch (Throwable e) {
            }
        }
        return null;
    }

    public static class Constants {
        public static final int VALUE = 1;
    }

}
