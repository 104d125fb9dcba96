/*
 * Decides how a loaded ad is shown: it stores the returned list on the AdEvent, keeps the first ad
 * as the current one and picks one of three outcomes. A video render type hands display to
 * VideoListener, an ad with an icon URL fetches the image through ImageFetchCallback, and anything
 * else fails.
 */
package app.media.player.core.nativeloader.nativead;

import ad.nativeloader.NativeAd;
import ad.nativeloader.NativeAdLoader;
import app.media.player.core.ImageLoader;
import app.util.LogUtils;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.util.List;

public class NativeLoadListener implements NativeAdLoader.AdListCallback{

    public final AdEvent adEvent;
    public final AdEvent.NativeAdCallback callback;

    public NativeLoadListener(final AdEvent adEvent, final AdEvent.NativeAdCallback callback){
        this.adEvent = adEvent;
        this.callback = callback;
    }

    @Override
    public void loadFailed(String msg) {
        callback.onAdLoadFail(msg);
    }

    @Override
    public void loadSuccess(List<NativeAd> nativeAdList) {
        // Only the first element is checked, so a list whose head is null fails even when later
        // entries exist.
        if (nativeAdList != null && nativeAdList.size() > 0 && nativeAdList.get(0) != null) {
            adEvent.nativeAds = nativeAdList;
            adEvent.nativeAd = nativeAdList.get(0);
            LogUtils.d(StringDecoder2.decode(new byte[]{}, 60), StringDecoder2.decode(new byte[]{}, 6) + adEvent.nativeAds.size());

            // getRenderType() is called before equals, so a null render type throws here instead
            // of falling through to the icon path.
            if (adEvent.nativeAd.getRenderType().equals(StringDecoder2.decode(new byte[]{}, 36))) {
                adEvent.nativeAd.setVideoListener(new VideoListener(this));
                return;
            }

            if(adEvent.nativeAd.getIconUrl() != null){
                ImageLoader imageLoader = new ImageLoader(adEvent.context);
                imageLoader.load(adEvent.nativeAd.getIconUrl(), new ImageFetchCallback(this));
                return;
            }

            // Reached when the ad is neither a video nor has an icon URL.
            callback.onAdLoadFail(StringDecoder.decode(new byte[]{}, 234));

        } else {
            callback.onAdLoadFail(StringDecoder2.decode(new byte[]{}, 223));
        }
    }

}
