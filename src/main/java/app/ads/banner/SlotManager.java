package app.ads.banner;

import androidx.lifecycle.LifecycleObserver;
import com.vendor.ConfigLoader;

import app.util.LogUtils;
import ad.manager.AdInfo;
import app.ads.core.AdManager;
import app.ads.sdk.core.BaseManager;
import ad.manager.NativeAdData;
import app.strings.TextCipher;
import app.strings.TextDecoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SlotManager implements LifecycleObserver,CloseListener
{
    private boolean isOpenBanner;
    public int bannerCount=0;
    private Map<String, Object> natMap = new HashMap<>();

    public void setAdCallback() {
        ConfigLoader.setListener(new ConfigLoader.ConfigListener() {
            @Override
            public void onError(int code) {
                LogUtils.d(TextDecoder.decode(new byte[]{},153),TextDecoder.decode(new byte[]{},114) + code);
            }

            @Override
            public void onLoaded() {
                LogUtils.d(TextDecoder.decode(new byte[]{},67),TextDecoder.decode(new byte[]{},240));
                LogUtils.d(TextCipher.decode(new byte[]{},177),TextCipher.decode(new byte[]{},251) + isOpenBanner);
                adConfigLoaded();
            }
        });

        AdManager.getDefault().registerCallback(new AdManager.Callback() {
            @Override
            public void onEvent(AdInfo adInfo, BaseManager.AdTypeHolder adTypeHolder, NativeAdData nativeAdData) {
                if (adInfo!=null) {
                    LogUtils.d(TextDecoder.decode(new byte[]{},15),TextDecoder.decode(new byte[]{},91) + adInfo.getName() + TextCipher.decode(new byte[]{},1) + adInfo.getAdId() + TextCipher.decode(new byte[]{},251) + adTypeHolder);
                    if (adTypeHolder == BaseManager.AdTypeHolder.NORMAL) {
                        if (adInfo.getAdType().equals(TextCipher.decode(new byte[]{},105)) || adInfo.getAdType().equals(TextDecoder.decode(new byte[]{},167))) {
                            closeBanner();
                        }
                        Map<String, Object> map = new HashMap<>();
                        map.put(TextDecoder.decode(new byte[]{},72), adInfo.getAdId());
                        map.put(TextCipher.decode(new byte[]{},105), adInfo.getSlotId());
                        map.put(TextDecoder.decode(new byte[]{},178), adInfo.getPlatform());
                        map.put(TextDecoder.decode(new byte[]{},192), adInfo.getUnitId());
                        map.put(TextCipher.decode(new byte[]{},98), adInfo.getScene());
                        map.put(TextDecoder.decode(new byte[]{},240), adInfo.getAdType());
                        map.put(TextCipher.decode(new byte[]{},20), 0);
                        map.put(TextDecoder.decode(new byte[]{},35), 3);
                        map.put(TextDecoder.decode(new byte[]{},148), adInfo.getRequestId());
                        map.put(TextCipher.decode(new byte[]{},95), adInfo.getSource());
                        map.put(TextCipher.decode(new byte[]{},216), adInfo.isPreload() ? 0 :1);
                        map.put(TextDecoder.decode(new byte[]{},23), adInfo.getExtra());
                        AdEvent adEvent = new AdEvent(map);
                        EventBus.getDefault().post(adEvent);
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put(TextDecoder.decode(new byte[]{},127), adInfo.getAdId());
                        map.put(TextCipher.decode(new byte[]{},132), adInfo.getSlotId());
                        map.put(TextCipher.decode(new byte[]{},194), adInfo.getPlatform());
                        map.put(TextCipher.decode(new byte[]{},174), adInfo.getUnitId());
                        map.put(TextDecoder.decode(new byte[]{},122), adInfo.getScene());
                        map.put(TextDecoder.decode(new byte[]{},100), adInfo.getAdType());
                        map.put(TextCipher.decode(new byte[]{},2), 1);
                        map.put(TextCipher.decode(new byte[]{},197), 3);
                        map.put(TextCipher.decode(new byte[]{},184), adInfo.getRequestId());
                        map.put(TextDecoder.decode(new byte[]{},110), adInfo.getSource());
                        map.put(TextCipher.decode(new byte[]{},170), adInfo.isPreload() ? 0 :1);
                        map.put(TextDecoder.decode(new byte[]{},196),adInfo.getExtra());
                        AdEvent adEvent = new AdEvent(map);
                        adEvent.setAdUnit(nativeAdData.getAdUnit());
                        EventBus.getDefault().post(adEvent);
                    }
                }

            }

            @Override
            public void onProgress(AdInfo adInfo, int progress) {
                if (adInfo!=null) {
                    LogUtils.d(TextDecoder.decode(new byte[]{},247),TextCipher.decode(new byte[]{},167) + progress + TextDecoder.decode(new byte[]{},155) + adInfo.getAdType() + TextCipher.decode(new byte[]{},155) + adInfo);
                    if (progress==AdInfo.STATE_SHOW&&(adInfo.getAdType().equals(TextDecoder.decode(new byte[]{},185)) || adInfo.getAdType().equals(TextDecoder.decode(new byte[]{},58)))) {
                        if (bannerCount>0) {
                            mHandler.sendEmptyMessage(1);
                        }
                        if (adInfo.getAdType().equals(TextDecoder.decode(new byte[]{},78))&&isSameAdParam(adInfo)) {
                            Map<String, Object> map = new HashMap<>();
                            map.put(TextCipher.decode(new byte[]{},159), adInfo.getAdId());
                            map.put(TextDecoder.decode(new byte[]{},196), adInfo.getSlotId());
                            map.put(TextDecoder.decode(new byte[]{},222), adInfo.getPlatform());
                            map.put(TextCipher.decode(new byte[]{},71), adInfo.getUnitId());
                            map.put(TextDecoder.decode(new byte[]{},241), adInfo.getScene());
                            map.put(TextDecoder.decode(new byte[]{},21), adInfo.getAdType());
                            map.put(TextCipher.decode(new byte[]{},133), 0);
                            map.put(TextDecoder.decode(new byte[]{},194), 3);
                            map.put(TextCipher.decode(new byte[]{},140), adInfo.getRequestId());
                            map.put(TextDecoder.decode(new byte[]{},248), adInfo.getSource());
                            map.put(TextDecoder.decode(new byte[]{},154), adInfo.isPreload() ? 0 :1);
                            map.put(TextCipher.decode(new byte[]{},43), adInfo.getExtra());
                            AdEvent adEvent = new AdEvent(map);
                            natMap.remove(adInfo.getAdId());
                            EventBus.getDefault().post(new AdStatusEvent(21, adEvent.toString()));
                        }
                    }

                }
            }

            @Override
            public void onSuccess(AdInfo adInfo) {
                if (adInfo!=null) {
                    LogUtils.d(TextCipher.decode(new byte[]{},91),TextDecoder.decode(new byte[]{},99) + adInfo.getAdType());
                    if (adInfo.getAdType().equals(TextDecoder.decode(new byte[]{},181))) {
                        closeAd(adInfo.getAdId());
                    }
                    AdEvent adEvent = new AdEvent(adInfo.getAdId(), adInfo.getSlotId(), adInfo.getPlatform(), adInfo.getUnitId(), adInfo.getScene(), adInfo.getAdType(), 0, 0, adInfo.getRequestId(), adInfo.getSource(), adInfo.isPreload());
                    EventBus.getDefault().post(adEvent);
                }
            }

            @Override
            public void onFailure(AdInfo adInfo) {
                if (adInfo!=null) {
                    AdEvent adEvent = new AdEvent(adInfo.getAdId(), adInfo.getSlotId(), adInfo.getPlatform(), adInfo.getUnitId(), adInfo.getScene(), adInfo.getAdType(), 0, 2, adInfo.getRequestId(), adInfo.getSource(), adInfo.isPreload());
                    EventBus.getDefault().post(adEvent);
                }
            }
        });
        if (app.ads.core.AdManager.getCore().getCurrentActivity() != null) {
            mHandler.sendEmptyMessageDelayed(2,3000);
        }
    }
}
