package ad.interstitial.bid;

import android.util.SparseArray;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import ad.manager.AdInfo;
import app.helper.ValueUtils;
import app.util.LogUtils;

public class AdResultReporter {
    public void reportWin(SparseArray map, AdInfo adInfo) {
        Object objAd;
        LiteAbstractAD liteAbstractAD;
        String str;
        if (adInfo != null && (objAd = map.get(adInfo.getKey())) != null) {
            LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 36), adInfo.getLabel() + StringDecoder2.decode(new byte[]{}, 123) + objAd.getClass().getSimpleName());
            LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 179), adInfo.getLabel() + StringDecoder.decode(new byte[]{}, 190) + objAd.getClass().getName());
            if (adInfo.isBidding() && objAd != null) {
                String simpleName = objAd.getClass().getSimpleName();
                if (simpleName.equals(StringDecoder2.decode(new byte[]{}, 18))) {
                    liteAbstractAD = (SplashAD) objAd;
                } else if (simpleName.equals(StringDecoder.decode(new byte[]{}, 254))) {
                    liteAbstractAD = (UnifiedInterstitialAD) objAd;
                } else if (simpleName.equals(StringDecoder2.decode(new byte[]{}, 145))) {
                    UnifiedBannerView unifiedBannerView = (UnifiedBannerView) objAd;
                    unifiedBannerView.sendWinNotification(unifiedBannerView.getECPM());
                    return;
                } else if (simpleName.equals(StringDecoder2.decode(new byte[]{}, 93))) {
                    NativeExpressADView nativeExpressADView = (NativeExpressADView) objAd;
                    nativeExpressADView.sendWinNotification(nativeExpressADView.getECPM());
                    return;
                } else if (simpleName.equals(StringDecoder.decode(new byte[]{}, 154))) {
                    liteAbstractAD = (RewardVideoAD) objAd;
                } else {
                    str = StringDecoder2.decode(new byte[]{}, 254) + objAd.getClass().getSimpleName();
                    LogUtils.d(StringDecoder.decode(new byte[]{}, 194), str);
                    return;
                }
                liteAbstractAD.sendWinNotification(liteAbstractAD.getECPM());
            }
        }
    }

    public void reportLoss(SparseArray map, AdInfo adInfo) {
        Object objAd;
        LiteAbstractAD liteAbstractAD;
        int iRandomUpscale;
        String str;
        if (adInfo != null && (objAd = map.get(adInfo.getKey())) != null) {
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 240), adInfo.getLabel() + StringDecoder.decode(new byte[]{}, 62) + objAd.getClass().getSimpleName());
            LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 13), adInfo.getLabel() + StringDecoder.decode(new byte[]{}, 213) + objAd.getClass().getName());
            if (adInfo.isBidding() && objAd != null) {
                String simpleName = objAd.getClass().getSimpleName();
                if (simpleName.equals(StringDecoder2.decode(new byte[]{}, 158))) {
                    LogUtils.d(StringDecoder2.decode(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 230));
                    liteAbstractAD = (SplashAD) objAd;
                    iRandomUpscale = ValueUtils.randomUpscale(liteAbstractAD.getECPM());
                    str = StringDecoder.decode(new byte[]{}, 232);
                    liteAbstractAD.sendLossNotification(iRandomUpscale, 1, str);
                } else if (simpleName.equals(StringDecoder.decode(new byte[]{}, 254))) {
                    LogUtils.d(StringDecoder.decode(new byte[]{}, 94), StringDecoder2.decode(new byte[]{}, 61));
                    liteAbstractAD = (UnifiedInterstitialAD) objAd;
                    iRandomUpscale = ValueUtils.randomUpscale(liteAbstractAD.getECPM());
                    str = StringDecoder.decode(new byte[]{}, 189);
                    liteAbstractAD.sendLossNotification(iRandomUpscale, 1, str);
                } else if (simpleName.equals(StringDecoder.decode(new byte[]{}, 184))) {
                    UnifiedBannerView unifiedBannerView = (UnifiedBannerView) objAd;
                    unifiedBannerView.sendLossNotification(ValueUtils.randomUpscale(unifiedBannerView.getECPM()), 1, StringDecoder.decode(new byte[]{}, 118));
                    LogUtils.d(StringDecoder2.decode(new byte[]{}, 134), StringDecoder2.decode(new byte[]{}, 197));
                } else if (simpleName.equals(StringDecoder.decode(new byte[]{}, 170))) {
                    NativeExpressADView nativeExpressADView = (NativeExpressADView) objAd;
                    nativeExpressADView.sendLossNotification(ValueUtils.randomUpscale(nativeExpressADView.getECPM()), 1, StringDecoder.decode(new byte[]{}, 112));
                    LogUtils.d(StringDecoder.decode(new byte[]{}, 78), StringDecoder2.decode(new byte[]{}, 14));
                } else if (simpleName.equals(StringDecoder.decode(new byte[]{}, 214))) {
                    LogUtils.d(StringDecoder2.decode(new byte[]{}, 102), StringDecoder2.decode(new byte[]{}, 226));
                    liteAbstractAD = (RewardVideoAD) objAd;
                    iRandomUpscale = ValueUtils.randomUpscale(liteAbstractAD.getECPM());
                    str = StringDecoder.decode(new byte[]{}, 99);
                    liteAbstractAD.sendLossNotification(iRandomUpscale, 1, str);
                } else {
                    str = StringDecoder2.decode(new byte[]{}, 121) + objAd.getClass().getSimpleName();
                    LogUtils.d(StringDecoder.decode(new byte[]{}, 198), str);
                }
            }
            map.remove(adInfo.getKey());
        }
    }
}
