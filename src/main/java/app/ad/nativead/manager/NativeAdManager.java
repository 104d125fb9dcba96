/*
 * Keeps the native ad views now on screen, and the ad slots behind them, in two sparse arrays
 * keyed by the ad's integer id. dispatchNativeAd picks a view class from the ad's annotate type
 * and, for one of those types, from its open type and category. openEmbeddedAd and showNatSplash
 * build a banner or splash view directly. Every path ends in show, which stores the view under its
 * id and attaches a close callback that removes that id's view and slot again, or clears
 * nativeSplashView when the id is -1.
 */
package app.ad.nativead.manager;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import app.util.LogUtils;
import ad.manager.AdSlot;
import sdk.core.ad.template.NativeAdRenderer;
import ad.template.banner.BannerAdView;
import ad.template.banner.BannerAdView2;
import app.ad.core.nativead.view.DefaultAdView;
import ad.template.banner.DialogAdView;
import ad.template.banner.FullscreenAdView;
import app.ad.core.nativead.view.ImageAdView;
import ad.template.banner.NativeDialogAdView;
import ad.template.banner.NativeStyleAdView;
import ad.template.banner.SplashAdView;
import ad.template.banner.VideoAdView;
import ads.nativeview.CloseCallback;
import ads.nativeview.NativeAdBaseView;
import ads.nativeview.NativeAdView;
import ad.manager.AdInfo;
import ad.manager.AdManager;
import ad.manager.ViewHost;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

/**
 * 自渲染广告管理类
 */
public class NativeAdManager {

    public String TAG = StringDecoder.decode(new byte[]{}, 59);

    //存放数据src 广告数据实例
    private SparseArray<AdSlot> nativeDataArray = new SparseArray<>();

    //广告view集合
    private SparseArray<NativeAdView> nativeViewArray = new SparseArray<NativeAdView>();

    /**
     * Only one splash view is tracked; showNatSplash closes the previous one before replacing this
     * reference.
     */
    private SplashAdView nativeSplashView;//原生开屏广告


    //根据点击类型
    private NativeAdView getMsgViewByOpentype(Context context, AdInfo adInfo, NativeAdRenderer NativeAdRenderer) {

        String opentype = adInfo.getOpenType();
        int adcategory = adInfo.getCategory();

        NativeAdBaseView showview = null;

        if (opentype.equals(StringDecoder.decode(new byte[]{}, 142))) {
            showview = new FullscreenAdView(context, NativeAdRenderer);

        } else if (opentype.equals(StringDecoder.decode(new byte[]{}, 121))) {
            // Categories 16, 17 and 18 share the image view; any other category falls to
            // DefaultAdView.
            switch (adcategory) {

                case 16:
                case 17:
                case 18:
                    showview = new ImageAdView(context, NativeAdRenderer);
                    break;
                default:
                    showview = new DefaultAdView(context, NativeAdRenderer);

            }

        } else if (opentype.equals(StringDecoder.decode(new byte[]{}, 48))) {
            showview = new NativeDialogAdView(context, NativeAdRenderer);

        } else if (opentype.equals(StringDecoder2.decode(new byte[]{}, 91))) {
            // Category 5 gives BannerAdView2, while 6, 7 or 8 pass the check "> 5 && < 9" and give
            // VideoAdView; 4 or 9 fall through to NativeStyleAdView.
            if (adcategory == 5) {
                showview = new BannerAdView2(context, NativeAdRenderer);

            } else if (adcategory > 5 && adcategory < 9) {

                showview = new VideoAdView(context, NativeAdRenderer);

            } else {

                showview = new NativeStyleAdView(context, NativeAdRenderer);
            }
        }

        return showview;

    }



    /**
     * The close listener is set before the view is stored and shown, so any close from then on
     * runs the cleanup for this ad's id.
     */
    private void show(AdInfo AdInfo, ViewHost listener, NativeAdView baseNativeView) {
        AdInfo fadinfo = AdInfo;
        baseNativeView.setOnCloseListener(new CloseCallback() {
            @Override
            public void onClose() {
                // Removing both entries lets a later dispatch for the same id store a fresh slot,
                // since putNativeData skips ids that are already present.
                if (fadinfo.getId() != -1) {
                    removeBaseNativeView(fadinfo.getId());
                    removeNativeData(fadinfo.getId());
                } else {
                    nativeSplashView = null;
                }
            }
        });

        putBaseNativeView(AdInfo.getId(), baseNativeView);

        // A host from the caller takes precedence; without one, AdManager builds a listener from
        // the ad info.
        if (listener != null) {
            baseNativeView.showAd(listener);
        } else {
            baseNativeView.showAd(AdManager.getManager().createAdListener(AdInfo));
        }


    }


    public boolean closeEmbeddedAd(AdInfo adInfo) {

        // The registered info for this id takes the passed info's fields before the view stored
        // under the same id is closed.
        AdInfo aAdInfo = AdManager.getManager().getAdInfoById(adInfo.getId());
        if (aAdInfo != null) {
            if (aAdInfo != null) {
                aAdInfo.updateFrom(adInfo);
                NativeAdView baseNativeView = nativeViewArray.get(adInfo.getId());
                if (baseNativeView != null) {
                    baseNativeView.closeAd();
                }

            }

        }

        return false;
    }

    /**
     * 关闭
     */
    public void closeNativeAD(String adId) {
        try {
            // Scans the stored slots in order and compares each ad's getAdId, turned into a
            // string, with adId. Only the first match that also has a live view is closed; an
            // exception from any slot is logged and ends the scan.
            for (int i = 0; i < nativeDataArray.size(); i++) {
                final AdInfo adInfo = nativeDataArray.valueAt(i).getAdInfo();
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 27), StringDecoder.decode(new byte[]{}, 214) + adInfo.getAdId());

                if (TextUtils.equals(String.valueOf(adInfo.getAdId()), adId)) {
                    if (nativeViewArray.get(adInfo.getId()) != null) {
                        LogUtils.d(StringDecoder2.decode(new byte[]{}, 103), StringDecoder.decode(new byte[]{}, 57) + adInfo.getId());
                        closeNativeAdById(adInfo.getId());
                        return;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.dThrowable(StringDecoder.decode(new byte[]{}, 41), StringDecoder.decode(new byte[]{}, 250), e);
        }
    }

    /**
     * 关闭
     */
    public void closeNativeAdById(int appId) {
        // A negative id makes getBaseNativeViewById return null, so nothing is closed.
        NativeAdView baseNativeView = getBaseNativeViewById(appId);
        if (baseNativeView != null) {
            baseNativeView.closeAd();
        }
    }

    public boolean dispatchNativeAd(AdInfo adInfo, ViewHost listener) {

        LogUtils.debugMessage(TAG, StringDecoder2.decode(new byte[]{}, 206) + adInfo.getId());

        String annotateType = adInfo.getAnnotateType();
        String annotate = "";
        // The prepared slot is cast to NativeAdRenderer, so the same object serves as the renderer
        // for whichever view is built. A null slot returns false without removing any data.
        AdSlot adSlot = AdManager.getManager().prepareAd(adInfo);
        Application application = app.ads.core.AdManager.getCore().getApplication();
        NativeAdRenderer NativeAdRenderer = (NativeAdRenderer) adSlot;
        annotate = adInfo.getAnnotate();

        if (adSlot == null) {
            LogUtils.debugMessage(TAG, StringDecoder.decode(new byte[]{}, 166));
            return false;
        }

        NativeAdView showView = null;
        // One annotate type goes through getMsgViewByOpentype, one builds a dialog view and sets
        // two params, and one builds a splash view. Any other type reports a failure, removes the
        // stored slot and returns false.
        if (annotateType.equals(StringDecoder.decode(new byte[]{}, 186))) {
            showView = getMsgViewByOpentype(application, adInfo, NativeAdRenderer);
        } else if (annotateType.equals(StringDecoder2.decode(new byte[]{}, 35))) {
            showView = new DialogAdView(application, NativeAdRenderer);
            // Copies the value stored under one param key to another key, then sets a second param
            // to a fixed value.
            adInfo.setParam(StringDecoder.decode(new byte[]{}, 246), adInfo.getParam(StringDecoder2.decode(new byte[]{}, 2)));
            adInfo.setParam(StringDecoder2.decode(new byte[]{}, 53), StringDecoder2.decode(new byte[]{}, 115));
        } else if (annotateType.equals(StringDecoder2.decode(new byte[]{}, 226))) {
            showView = new SplashAdView(application, NativeAdRenderer);
        } else {
            adInfo.reportFailure(StringDecoder.decode(new byte[]{}, 46), StringDecoder.decode(new byte[]{}, 157) + annotate);
            LogUtils.debugMessage(TAG, StringDecoder.decode(new byte[]{}, 12) + annotate);
            removeNativeData(adInfo.getId());
            return false;
        }

        // showView can only be null here when the first branch found no matching open type. The
        // failure is then reported and the slot removed, so the id can be stored again.
        if (showView != null) {
            show(adInfo, listener, showView);
            return true;
        }

        adInfo.reportFailure(StringDecoder.decode(new byte[]{}, 220), StringDecoder2.decode(new byte[]{}, 20));

        LogUtils.debugMessage(TAG, StringDecoder.decode(new byte[]{}, 208));

        removeNativeData(adInfo.getId());

        return false;

    }

    /**
     * Only event code 1 is handled, by forwarding a click to the view stored for this id; message
     * is not read.
     */
    public void eventCallBack(int id, int eventcode, Object message) {
        NativeAdView baseNativeView = nativeViewArray.get(id);
        if (eventcode == 1) {
            baseNativeView.onClick();
        }
    }

    public NativeAdView getBaseNativeViewById(int id) {
        // Negative ids return null without querying the array; getNativeDataById applies the same
        // rule.
        if (id >= 0) {
            return nativeViewArray.get(id);
        }
        return null;
    }

    public Object getNativeDataById(int src) {
        if (src >= 0) {
            return nativeDataArray.get(src);
        }
        return null;
    }

    /**
     * Always builds a BannerAdView from the slot, with no open-type or category selection. Any
     * Throwable from the cast, the construction or show is printed and reported as false.
     */
    public boolean openEmbeddedAd(AdSlot adSlot, ViewHost listener) {
        try {
            AdInfo adInfo = adSlot.getAdInfo();
            Application application = app.ads.core.AdManager.getCore().getApplication();
            NativeAdRenderer NativeAdRenderer = (NativeAdRenderer) adSlot;
            NativeAdView BaseNativeView = new BannerAdView(application, NativeAdRenderer);

            show(adInfo, listener, BaseNativeView);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public void putBaseNativeView(int id, NativeAdView baseNativeView) {
        if (id >= 0) {
            nativeViewArray.put(id, baseNativeView);
        }
    }

    public void putNativeData(int src, Object data) {
        // Negative ids and ids already stored are ignored; data must be an AdSlot, or the cast
        // throws ClassCastException.
        if (src >= 0 && null == nativeDataArray.get(src))
            nativeDataArray.put(src, (AdSlot) data);
    }


    public void removeBaseNativeView(int id) {
        if (id >= 0) {
            nativeViewArray.remove(id);
        }
    }

    /**
     * Unlike the other helpers there is no negative-id check here; an id that was never stored
     * only produces a log line.
     */
    public void removeNativeData(int src) {

        LogUtils.debug(TAG, StringDecoder2.decode(new byte[]{}, 64));

        if (nativeDataArray.get(src) != null) {

            LogUtils.debug(TAG, StringDecoder2.decode(new byte[]{}, 102) + src + StringDecoder2.decode(new byte[]{}, 225) + nativeDataArray.size());
            nativeDataArray.remove(src);
            LogUtils.debug(TAG, StringDecoder2.decode(new byte[]{}, 56) + nativeDataArray.size());
        } else {

            LogUtils.debug(TAG, StringDecoder2.decode(new byte[]{}, 113) + src);
        }


    }

    /**
     * Replaces any current splash view and always shows through a listener built by AdManager,
     * never one from the caller.
     */
    public void showNatSplash(AdSlot adSlot) {

        if (nativeSplashView != null) {
            nativeSplashView.closeAd();
        }

        AdInfo adInfo = adSlot.getAdInfo();
        Application application = app.ads.core.AdManager.getCore().getApplication();
        NativeAdRenderer baiduNativeAdResponse = (NativeAdRenderer) adSlot;

        nativeSplashView = new SplashAdView(application, baiduNativeAdResponse);
        show(adInfo, AdManager.getManager().createAdListener(adInfo), nativeSplashView);
    }

}
