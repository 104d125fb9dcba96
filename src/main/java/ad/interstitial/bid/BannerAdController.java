/*
 * Loads, shows and releases SDK banner ads for AdInfo requests, either delivered directly or
 * through bidding. loadBanner creates a UnifiedBannerView, starts its load and files it in banners
 * under the request's unique id. Its listener turns SDK events into AdInfo notifications and, when
 * bidding, passes the banner's eCPM on as the bid price. showBanner takes the banner from that
 * map, wraps it in a white FrameLayout docked at the bottom of the host, and moves the entry into
 * layouts. releaseBanner checks layouts first, then banners, to detach and destroy the view and
 * release the AdInfo.
 */
package ad.interstitial.bid;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import ad.manager.AdInfo;
import ad.manager.AdManager;
import ad.manager.ViewHost;
import app.remote.config2.SplashConfig;
import app.core.ui.DensityUtil;
import app.core.ui.ViewRemover;
import app.util.LogUtils;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import adsdk.res.ids.ViewIds;

/**
 * 横幅广告类, 实现广告的加载/显示/释放, 点击/关闭/展示行为的回调等操作
 */

public class BannerAdController extends AdResultReporter {

    /**
     * Containers of shown banners, keyed by AdInfo unique id; showBanner fills it and
     * releaseBanner empties it.
     */
    public final SparseArray<FrameLayout> layouts = new SparseArray<>();
    /**
     * Banners that are loaded but not yet shown, keyed by AdInfo unique id; the bid reports and
     * showBanner read from it.
     */
    public final SparseArray<UnifiedBannerView> banners = new SparseArray<>();

    /**
     * The most recently created banner; each loadBanner call replaces it, and the listener's
     * onADReceive reads this field rather than a local.
     */
    public UnifiedBannerView bannerView;

    /**
     * Keeps a 6.4:1 width-to-height ratio, using half the screen width in mode 0 and the full
     * width otherwise. For a 1080 px wide screen, mode 0 gives 540 x round(84.375) = 84, and other
     * modes give 1080 x round(168.75) = 169.
     */
    public final FrameLayout.LayoutParams createLayoutParams(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point screen = new Point();
        display.getSize(screen);

        FrameLayout.LayoutParams lp;
        if (SplashConfig.getInstance().getScreenMode() == 0) {
            lp = new FrameLayout.LayoutParams(screen.x / 2, Math.round(screen.x / 6.4f / 2));
        } else {
            lp = new FrameLayout.LayoutParams(screen.x, Math.round(screen.x / 6.4f));
        }

        lp.gravity = Gravity.CENTER;

        return lp;
    }

    /**
     * The map entry is added after loadAD, and later lookups by unique id find this view through
     * it.
     */
    public final void loadBanner(final AdInfo adInfo) {
        bannerView = new UnifiedBannerView(AdManager.getManager().getCurrentActivity(), adInfo.getPosId(), new UnifiedBannerADListener() {

            @Override
            public void onNoAD(AdError adError) {
                // Directly delivered ads fail through the load-failed path and bidding ads through
                // the bid-failed path, both passing the SDK error code as a string.
                if (!adInfo.isBidding()) { // 直接下发
                    String message = StringDecoder.decode(new byte[]{}, 139) + adError.getErrorCode() + StringDecoder2.decode(new byte[]{}, 109) + adError.getErrorMsg();
                    LogUtils.debug(StringDecoder2.decode(new byte[]{}, 35), message);
                    adInfo.notifyLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                } else {
                    String message = StringDecoder.decode(new byte[]{}, 220) + adInfo.getCode() + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 78) + adError.getErrorMsg();
                    LogUtils.debug(StringDecoder.decode(new byte[]{}, 52), message);
                    adInfo.notifyBidFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }

            @Override
            public void onADReceive() {
                LogUtils.debug(StringDecoder2.decode(new byte[]{}, 69), StringDecoder2.decode(new byte[]{}, 2));

                // A value from the SDK's extra info is copied onto the AdInfo only when the
                // checked entry is a non-empty string.
                if (bannerView != null && bannerView.getExtraInfo() != null && !TextUtils.isEmpty((String) bannerView.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 75)))) {
                    adInfo.putExtra(StringDecoder.decode(new byte[]{}, 1), (String) bannerView.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 22)));
                }

                // Direct-delivery ads need nothing more here, because tryLoadBanner already
                // reported them loaded before any load started.
                if (adInfo.isBidding()) { // 混价
                    UnifiedBannerView banner = banners.get(adInfo.getUniqueId());
                    if (banner == null) {
                        adInfo.notifyBidFailed("", StringDecoder.decode(new byte[]{}, 110));
                    } else {
                        // The bid outcome is decided later through this callback: a lost bid
                        // reports the loss against the banner map, and a won bid reports the ad as
                        // loaded.
                        adInfo.setBidCallback(new AdInfo.AdItemCallback() {
                            @Override
                            public void onFail() {
                                LogUtils.debug(StringDecoder.decode(new byte[]{}, 127), StringDecoder2.decode(new byte[]{}, 189));
                                reportLoss(banners, adInfo);
                            }

                            @Override
                            public void onSuccess() {
                                LogUtils.debug(StringDecoder2.decode(new byte[]{}, 250), StringDecoder2.decode(new byte[]{}, 147));
                                adInfo.notifyLoaded();
                            }
                        });

                        // An eCPM of -1 is treated as no price and fails the bid; any other value
                        // becomes the bid price.
                        if (banner.getECPM() != -1) {
                            adInfo.setBidPrice(banner.getECPM());
                            return;
                        }
                        adInfo.notifyBidFailed("", StringDecoder2.decode(new byte[]{}, 178));
                    }
                }
            }

            @Override
            public void onADExposure() {
                LogUtils.debug(StringDecoder2.decode(new byte[]{}, 176), StringDecoder2.decode(new byte[]{}, 93));
                adInfo.markShown();
                adInfo.markShown();
            }

            @Override
            public void onADClosed() {
                LogUtils.debug(StringDecoder2.decode(new byte[]{}, 225), StringDecoder2.decode(new byte[]{}, 206));
                // Closing tears down both the view and the AdInfo through releaseBanner.
                releaseBanner(adInfo);
            }

            @Override
            public void onADClicked() {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 213), StringDecoder2.decode(new byte[]{}, 135));
                adInfo.notifyClicked();
            }

            @Override
            public void onADLeftApplication() {
            }
        });

        bannerView.loadAD();
        banners.put(adInfo.getUniqueId(), bannerView);
    }

    /**
     * Only reports a bid loss for this AdInfo against the banner map; nothing is loaded.
     */
    public void preloadBanner(final AdInfo adInfo) {
        reportLoss(banners, adInfo);
    }

    public void releaseBanner(final AdInfo adInfo) {
        FrameLayout bannerLayout = layouts.get(adInfo.getUniqueId());
        ViewRemover.removeView(bannerLayout); // 根据唯一码移除广告view
        layouts.remove(adInfo.getUniqueId());
        // a shown banner is no longer in the bid map: it is the only view in its layout
        UnifiedBannerView banner = bannerLayout != null ? (UnifiedBannerView) bannerLayout.getChildAt(0) : banners.get(adInfo.getUniqueId());
        if (banner != null) {
            banner.destroy();
        }
        // The AdInfo is released even when neither a layout nor a banner was found.
        adInfo.release();
    }

    /**
     * Bidding ads load now so their price can compete; direct-delivery ads are reported loaded at
     * once and only load in showBanner.
     */
    public void tryLoadBanner(final AdInfo adInfo) {
        if (adInfo.isBidding()) {
            loadBanner(adInfo);
        } else {
            adInfo.notifyLoaded();
        }
    }

    public void showBanner(final AdInfo adInfo, final ViewHost viewHost) {
        // Without a host activity there is nowhere to attach the ad, so the request ends as a load
        // failure and no view is created.
        if (viewHost == null || viewHost.getActivity() == null) {
            adInfo.notifyLoadFailed("", StringDecoder.decode(new byte[]{}, 233));
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 50));
            return;
        }

        // Direct-delivery ads load only here, while bidding ads were already loaded by
        // tryLoadBanner and now report their win.
        if (!adInfo.isBidding()) { // 直接下发
            loadBanner(adInfo);
        } else {
            reportWin(banners, adInfo);
        }

        int layoutId = ViewIds.AD_CONTAINER; // 广告view的布局id

        FrameLayout bannerLayout = new FrameLayout(viewHost.getActivity());
        bannerLayout.setBackgroundColor(Color.WHITE);
        bannerLayout.setId(layoutId);
        // The banner is read from the map before its entry is removed below, sized by
        // createLayoutParams and centred in the container.
        bannerLayout.addView(banners.get(adInfo.getUniqueId()), createLayoutParams(viewHost.getActivity()));

        // The container spans the host width, is 50 dp tall and sits at the bottom centre.
        FrameLayout.LayoutParams rootLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(AdManager.getManager().getApplication(), 50.0F));
        rootLp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        bannerLayout.setLayoutParams(rootLp);

        viewHost.attachView(bannerLayout, StringDecoder2.decode(new byte[]{}, 131));

        banners.remove(adInfo.getUniqueId()); // 广告view已添加到根view上，根据adInfo中的唯一码移除banner广告的引用，接下来通过唯一码id取广告view移除
        // Keeping the container lets releaseBanner detach it and reach the banner as its first
        // child.
        layouts.put(adInfo.getUniqueId(), bannerLayout);
    }

}
