/*
 * Fits an ad backend to the AdCloser interface by routing each request to one of four helper
 * objects according to the ad's type string. init must run before anything else, because it
 * creates the helpers; before that, the fields are null. loadAD, openAD and clearTimeOutAd each
 * map the type to an index and then to a helper. loadAdSource and closeAD go straight to the
 * SlotManager. openSplash skips the fields and uses the AdStatusEvent singleton.
 */
package com.sigmob.adapter;

import android.app.Activity;
import android.util.Log;

import ad.manager.AdConfig;
import ad.manager.AdCloser;
import ad.manager.AdInfo;
import ad.manager.ViewHost;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import sdk.ads.agent.ClientConfig;
import sdk.ads.agent.AdStatusEvent;
import sdk.ads.agent.CloseListener;
import sdk.ads.agent.SlotManager;

public class SigmobAdapter extends AdCloser {

    /**
     * Log tag for loadAD and openAD. It is public and not final, so other code can reassign it.
     */
    public static String TAG = "ad-sigmob";
    private static final String adapterName = StringDecoder.decode(new byte[] {}, 23);

    /**
     * Handles index 3 in loadAD and index 2 in openAD and clearTimeOutAd, and also receives
     * loadAdSource and closeAD.
     */
    private SlotManager mSigmobVideo;
    /**
     * Reached only from loadAD index 2. openAD and clearTimeOutAd have no case that routes to it.
     */
    private CloseListener sigmobMsgAgent;
    /**
     * Serves two different type strings, indexes 0 and 4 in loadAD and 0 and 3 elsewhere, for
     * loading, opening and timeout clearing.
     */
    private ClientConfig sigmobAllPlaque;
    /**
     * This instance handles one type's load, open and timeout. openSplash calls
     * AdStatusEvent.getInstance() instead of using it.
     */
    private AdStatusEvent sigmobSplashAgent;

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[] {}, 37);
    }

    @Override
    public boolean init(Activity activity) {

        mSigmobVideo = new SlotManager();
        sigmobMsgAgent = new CloseListener();
        sigmobAllPlaque = new ClientConfig();
        sigmobSplashAgent = new AdStatusEvent();
        super.init(activity);
        // Always reports success once the helpers exist and the base init has run.
        return true;
    }

    @Override
    public boolean onBackPressed() {


        return super.onBackPressed();
    }

    @Override
    public void openSplash(String posId, String bp, String pmp, String imei) {

        Log.i(StringDecoder.decode(new byte[] {}, 64), StringDecoder2.decode(new byte[] {}, 122));
        AdStatusEvent.getInstance().openSplash(posId, bp, pmp);
    }

    @Override
    public void loadAdSource(AdConfig adConfig) {
        mSigmobVideo.loadAdSource(adConfig);
    }

    @Override
    public void loadAD(AdInfo adInfo) {
        Log.i(TAG, StringDecoder.decode(new byte[] {}, 65) + adInfo.getType());
        String type = adInfo.getType();
        int index;
        // 先按哈希值分派, 再用 equals 确认类型
        switch (type.hashCode()) {
            case -985760068:
                index = type.equals(StringDecoder2.decode(new byte[] {}, 143)) ? 0 : -1;
                break;
            case -895866265:
                index = type.equals(StringDecoder.decode(new byte[] {}, 66)) ? 1 : -1;
                break;
            case 108417:
                index = type.equals(StringDecoder2.decode(new byte[] {}, 234)) ? 2 : -1;
                break;
            case 112202875:
                index = type.equals(StringDecoder2.decode(new byte[] {}, 119)) ? 3 : -1;
                break;
            case 433879839:
                index = type.equals(StringDecoder2.decode(new byte[] {}, 104)) ? 4 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // An index of -1 calls onLoadFailed with an empty code and a decoded message, so the
        // caller learns that the type is unsupported.
        switch (index) {
            case 1:
                sigmobSplashAgent.loadAD(adInfo);
                break;
            case 2:
                sigmobMsgAgent.loadAD(adInfo);
                break;
            case 0:
            case 4:
                sigmobAllPlaque.loadAD(adInfo);
                break;
            case 3:
                mSigmobVideo.loadAD(adInfo);
                break;
            default:
                adInfo.onLoadFailed("", StringDecoder.decode(new byte[] {}, 19));
                break;
        }
    }

    @Override
    public void openAD(AdInfo adInfo, ViewHost viewHost) {
        Log.i(TAG, StringDecoder.decode(new byte[] {}, 191) + adInfo.getType() + StringDecoder2.decode(new byte[] {}, 110) + adInfo.getId());

        String type = adInfo.getType();
        int index;
        // 先按哈希值分派, 再用 equals 确认类型
        switch (type.hashCode()) {
            case -985760068:
                index = type.equals(StringDecoder.decode(new byte[] {}, 200)) ? 0 : -1;
                break;
            case -895866265:
                index = type.equals(StringDecoder.decode(new byte[] {}, 235)) ? 1 : -1;
                break;
            case 112202875:
                index = type.equals(StringDecoder2.decode(new byte[] {}, 46)) ? 2 : -1;
                break;
            case 433879839:
                index = type.equals(StringDecoder.decode(new byte[] {}, 196)) ? 3 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
            case 3:
                sigmobAllPlaque.openAD(adInfo, viewHost);
                break;
            case 1:
                sigmobSplashAgent.openAD(adInfo, viewHost);
                break;
            case 2:
                mSigmobVideo.openAD(adInfo, viewHost);
                break;
            default:
                adInfo.onOpenFailed("", StringDecoder.decode(new byte[] {}, 62));
                break;

        }
    }

    @Override
    public void clearTimeOutAd(AdInfo adInfo) {
        String type = adInfo.getType();
        int index;
        // 先按哈希值分派, 再用 equals 确认类型
        switch (type.hashCode()) {
            case -985760068:
                index = type.equals(StringDecoder.decode(new byte[] {}, 243)) ? 0 : -1;
                break;
            case -895866265:
                index = type.equals(StringDecoder.decode(new byte[] {}, 93)) ? 1 : -1;
                break;
            case 112202875:
                index = type.equals(StringDecoder.decode(new byte[] {}, 142)) ? 2 : -1;
                break;
            case 433879839:
                index = type.equals(StringDecoder2.decode(new byte[] {}, 229)) ? 3 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // An unmatched index falls through silently, with no failure callback, unlike loadAD and
        // openAD.
        switch (index) {
            case 0:
            case 3:
                sigmobAllPlaque.clearTimeOutAd(adInfo);
                break;
            case 1:
                sigmobSplashAgent.clearTimeOutAd(adInfo);
                break;
            case 2:
                mSigmobVideo.clearTimeOutAd(adInfo);
                break;
        }
    }

    @Override
    public void closeAD(AdInfo adInfo) {
        // Only one type is closed, through SlotManager, and every other type is ignored. A null
        // type throws a NullPointerException here.
        if (adInfo.getType().equals(StringDecoder.decode(new byte[] {}, 80))) {
            mSigmobVideo.closeAD(adInfo);
        }
    }

    @Override
    public void checkAD(AdInfo adInfo) {

    }

}
