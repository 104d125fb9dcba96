/*
 * Starts express-ad loads for AdInfo entries and tracks the loaded views by AdInfo id. loadAd
 * picks an ad width, creates a NativeAdRenderer and an AdLoadListener, and requests one ad. The
 * listener then stores the result in adViews. pendingHeight holds the container width in dp that
 * ViewLayoutListener writes to this field and to preferences. Each loadAd reads it back to size
 * the next ad.
 */
package ad.interstitial.bid;

import android.text.TextUtils;
import android.util.SparseArray;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import app.util.LogUtils;
import app.util.PrefsHelper;
import app.helper.ValueUtils;
import ad.manager.AdInfo;
import ad.manager.AdManager;
import sdk.core.ad.template.NativeAdRenderer;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public class NativeAdLoader {
    /**
     * Entries are keyed by AdInfo id. They are added in AdLoadListener.onADLoaded and removed by
     * releaseAd or WinNoticeListener.bind.
     */
    public final SparseArray<NativeExpressADView> adViews = new SparseArray<>();
    public int pendingHeight;

    /**
     * Autoplay is always on and muted, the detail page is off, and the cover image and progress
     * bar are enabled.
     */
    public final VideoOption createVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(true);
        builder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS);
        builder.setEnableDetailPage(false);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        return builder.build();
    }

    /**
     * A null AdInfo is ignored. The entry is removed whether or not a view was stored.
     */
    public void releaseAd(AdInfo adInfo) {
        if (adInfo == null) {
            return;
        }
        // A bidding ad that is released without being shown reports a loss
        if (adInfo.isBidding() && adViews.get(adInfo.getId()) != null) {
            // This only fires while the view is still mapped. A view already bound by
            // WinNoticeListener has been removed, so it sends no loss notice.
            adViews.get(adInfo.getId()).sendLossNotification(ValueUtils.randomUpscale(adViews.get(adInfo.getId()).getECPM()),
                    1, StringDecoder.decode(new byte[]{},201));
        }
        adViews.remove(adInfo.getId());
    }

    public void loadAd(AdInfo adInfo) {
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{},1), StringDecoder2.decode(new byte[]{},19));

        // A non-empty width parameter is parsed with Integer.parseInt, so non-numeric text throws
        // NumberFormatException.
        String targetWidth = adInfo.getParams().get(StringDecoder.decode(new byte[]{},148));
        int widthValue = 0;
        if (!TextUtils.isEmpty(targetWidth)) {
            widthValue = Integer.parseInt(targetWidth);
        }

        // Overwrites the field with the saved value each time, defaulting to 0 when nothing was
        // saved.
        pendingHeight = PrefsHelper.getInt(StringDecoder2.decode(new byte[]{},128),
                StringDecoder.decode(new byte[]{},253), 0);
        ADSize adSize;

        // The width comes from the explicit parameter first, then from the saved width minus 30
        // (for example 360 becomes 330), and otherwise falls back to 320. The height is always
        // AUTO_HEIGHT.
        if (widthValue != 0) {
            adSize = new ADSize(widthValue, ADSize.AUTO_HEIGHT);
        } else if (pendingHeight != 0) {
            widthValue = pendingHeight - 30;
            adSize = new ADSize(widthValue, ADSize.AUTO_HEIGHT);
        } else {
            adSize = new ADSize(320, ADSize.AUTO_HEIGHT);
        }
        String sizeLog = StringDecoder2.decode(new byte[]{},9) + adSize.getWidth();
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{},234), sizeLog);

        NativeAdRenderer renderer = new NativeAdRenderer(AdManager.getManager().getApplication(), adInfo);
        renderer.setCreativeType(StringDecoder.decode(new byte[]{},133));

        // The listener gets this loader so that it can write the loaded view into adViews.
        NativeExpressAD adManager = new NativeExpressAD(AdManager.getManager().getApplication(), adSize, adInfo.getPosId(),
                new AdLoadListener(this, adInfo, renderer));
        adManager.setVideoOption(createVideoOption());
        adManager.setMinVideoDuration(5);
        adManager.setMaxVideoDuration(60);
        adManager.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.NOConfirm);
        // Requests a single ad, which matches the listener using only the first view.
        adManager.loadAD(1);
    }

    /**
     * Static accessors used by ViewLayoutListener, AdLoadListener and WinNoticeListener. The
     * setter returns the stored value.
     */
    public static int setPendingHeight(NativeAdLoader loader, int value){
        loader.pendingHeight = value;
        return value;
    }

    public static SparseArray getAdViews(NativeAdLoader loader) {
        return loader.adViews;
    }

    public static int getPendingHeight(NativeAdLoader loader) {
        return loader.pendingHeight;
    }
}
