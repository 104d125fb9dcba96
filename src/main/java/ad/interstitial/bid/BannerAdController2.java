/*
 * Manages banner ads from the MBridge SDK in two modes, chosen by adInfo.isBidding(): a bidding
 * path that wins an auction before loading, and a plain path that loads on show. For a bidding ad,
 * requestBanner runs loadBidBanner, which sends a bid request and, on success, stores a converted
 * price and a win/loss callback on the AdInfo; the view loads from the bid token only once onWin
 * is called. For a plain ad, requestBanner only marks it loaded, and showBanner later creates,
 * loads and attaches the view. Both modes reuse one lazily created view each, and keep it in a
 * SparseArray under the ad's id so removeBanner can detach it; onPause and onResume forward to
 * whichever views exist.
 */
package ad.interstitial.bid;

import android.util.SparseArray;
import android.view.Gravity;
import android.widget.FrameLayout;

import app.strings.StringDecoder;
import app.strings.TextDecoder;
import app.remote.config2.SplashConfig;
import app.util.LogUtils;
import app.core.ui.DensityUtil;
import app.core.ui.ViewRemover;
import ad.manager.AdInfo;
import ad.manager.AdManager;
import ad.manager.ViewHost;
import com.ad.go.MobvistaAdAdapter;
import com.mbridge.msdk.mbbid.out.BannerBidRequestParams;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;

public class BannerAdController2 {

   /**
    * Single view shared by every bidding ad; created on the first loadBidBanner call and then
    * re-initialised with each new ad's unit id.
    */
   public MBBannerView bidBannerView;

    // plain (non-bid) banner view
    public  MBBannerView plainBannerView;

    /**
     * Size passed to init; both creation paths assign the same new BannerSize, so the value is the
     * same whichever path ran last.
     */
    public BannerSize bannerSize;

    /**
     * Maps an AdInfo id to the bid view it loaded into; filled in onLoadSuccessed and read by
     * showBanner and removeBanner, so every entry holds the same shared instance.
     */
    public SparseArray<MBBannerView> bidBannerViews = new SparseArray<>();

    /**
     * Maps an AdInfo id to the plain view, filled just before that view is attached in showBanner.
     */
    public SparseArray<MBBannerView>  plainBannerViews = new SparseArray<>();


    public BannerAdController2() {
    }

    /**
     * Prepares the shared bid view for this ad and starts an asynchronous bid; nothing is loaded
     * into the view until the AdInfo's onWin callback runs.
     */
    public void loadBidBanner(final AdInfo adInfo) {
        // The view is built once, full width and 50dp tall converted to pixels; later calls skip
        // this and only re-run init and the listener.
        if (bidBannerView == null) {
            bidBannerView = new MBBannerView(AdManager.getManager().getApplication());
            bidBannerView.setRefreshTime(30);
            int width = FrameLayout.LayoutParams.MATCH_PARENT;
            int height = DensityUtil.dpToPx(AdManager.getManager().getApplication(), 50.0F);
            bidBannerView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            bannerSize = new BannerSize(5, 600, 200);

        }
        LogUtils.debugMessage(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 195));
        try {
            // A failing init is only printed: the listener is still set and the bid is still sent.
            bidBannerView.init(bannerSize, "", adInfo.getUnitId());
            bidBannerView.setAllowShowCloseBtn(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each call replaces the listener, so callbacks on the shared view report to the AdInfo of
        // the latest loadBidBanner call.
        bidBannerView.setBannerAdListener(new BannerAdListener() {

            @Override
            public void closeFullScreen(MBridgeIds ids) {
                LogUtils.debugMessage(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 155));
                adInfo.markClosed();
                removeBanner(adInfo);
            }

            @Override
            public void onClick(MBridgeIds ids) {
                LogUtils.debugMessage(MobvistaAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 148));
                adInfo.reportClick();
            }

            @Override
            public void onCloseBanner(MBridgeIds ids) {
                LogUtils.debugMessage(MobvistaAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 127));
                removeBanner(adInfo);
            }

            @Override
            public void onLeaveApp(MBridgeIds ids) {
                LogUtils.debugMessage(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 178));
            }

            @Override
            public void onLoadFailed(MBridgeIds ids, String msg) {
                LogUtils.d(MobvistaAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 82) + msg);
                adInfo.reportFailure("", msg);
            }

            @Override
            public void onLoadSuccessed(MBridgeIds ids) {
                LogUtils.debugMessage(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 21) + (adInfo.getType() != AdInfo.TYPE_FIRST) + (adInfo.getType() != AdInfo.TYPE_SECOND));
                adInfo.markLoaded();
                // Recording the view here is what later lets showBanner attach it and removeBanner
                // detach it for this id.
                bidBannerViews.put(adInfo.getId(), bidBannerView);
                // Stores the view's request id on the AdInfo under a decoded key once the bid load
                // has succeeded.
                adInfo.setParam(TextDecoder.decode(new byte[]{}, 251), bidBannerView.getRequestId());
                adInfo.markLoaded();
            }

            @Override
            public void onLogImpression(MBridgeIds ids) {
                LogUtils.debugMessage(MobvistaAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 216));
                adInfo.markShown();
            }

            @Override
            public void showFullScreen(MBridgeIds ids) {
                LogUtils.debugMessage(MobvistaAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 3));
            }
        });
        // Bid request for the same unit id, with width and height 600 and 200, matching the
        // BannerSize used in init.
        BannerBidRequestParams bannerBidRequestParams = new BannerBidRequestParams("", adInfo.getUnitId(), 600, 200);
        BidManager bidManager = new BidManager(bannerBidRequestParams);
        bidManager.setBidListener(new BidListennning() {

            @Override
            public void onFailed(final String msg) {
                // A failed bid leaves the AdInfo with a zero price, and no win/loss callback is
                // installed for it on this path.
                adInfo.setPrice(0);
                LogUtils.debugMessage(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 183) + msg);
            }

            @Override
            public void onSuccessed(final BidResponsed bidResponsed) {
                // The price arrives as a string; a value Float.parseFloat cannot read throws
                // NumberFormatException out of this callback before any price or callback is
                // stored.
                float price = Float.parseFloat(bidResponsed.getPrice());
                // bid price scaled by 100 and a fixed rate of 6.5
                final int convertPrice = (int) (price * 100.0F * 6.5);
                LogUtils.i(MobvistaAdAdapter.TAG, bidResponsed.getPrice() + TextDecoder.decode(new byte[]{}, 75) + convertPrice);
                // The outcome of the auction is decided outside this class: the AdInfo calls onWin
                // or onFail on this callback later.
                adInfo.setItemCallback(new AdInfo.AdItemCallback() {
                    @Override
                    public void onWin() {
                        LogUtils.i(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 179));
                        bidResponsed.sendWinNotice(AdManager.getManager().getApplication());
                        // Winning sends the win notice first and then loads the shared view from
                        // the bid token; onLoadSuccessed above fires when that load completes.
                        bidBannerView.loadFromBid(bidResponsed.getBidToken());
                    }

                    @Override
                    public void onFail() {
                        LogUtils.i(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 219));
                        // A loss reports the bid-not-highest code, and the view is not loaded.
                        bidResponsed.sendLossNotice(AdManager.getManager().getApplication(), BidLossCode.bidPriceNotHighest());
                    }
                });
                // The callback is set before the price, so it is already in place once the AdInfo
                // carries the price.
                adInfo.setPrice(convertPrice);

            }
        });
        bidManager.bid();


    }

    /**
     * Plain ads are created, loaded and attached here; bidding ads must already have loaded
     * through loadBidBanner, and are only attached.
     */
    public void showBanner(final AdInfo adInfo, ViewHost viewHost) {
        if (!adInfo.isBidding()) {
            // Like the bid view, the plain view is built once and reused, but its close button is
            // enabled only at creation.
            if (plainBannerView == null) {
                plainBannerView = new MBBannerView(AdManager.getManager().getApplication());
                plainBannerView.setRefreshTime(30);
                plainBannerView.setAllowShowCloseBtn(true);
                int width = FrameLayout.LayoutParams.MATCH_PARENT;
                LogUtils.debugMessage(MobvistaAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 239));
                int height = DensityUtil.dpToPx(AdManager.getManager().getApplication(), 50.0F);
                plainBannerView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                bannerSize = new BannerSize(5, 600, 200);

            }

            try {
                plainBannerView.init(bannerSize, "", adInfo.getUnitId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Replacing the listener on each call ties the shared plain view's callbacks to the
            // AdInfo passed most recently.
            plainBannerView.setBannerAdListener(new BannerAdListener() {

                @Override
                public void closeFullScreen(MBridgeIds ids) {
                    LogUtils.debugMessage(MobvistaAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 102));
                    adInfo.markClosed();
                    removeBanner(adInfo);
                }

                @Override
                public void onClick(MBridgeIds ids) {
                    LogUtils.debugMessage(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 99));
                    adInfo.reportClick();
                }

                @Override
                public void onCloseBanner(MBridgeIds ids) {
                    LogUtils.debugMessage(MobvistaAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 231));
                    removeBanner(adInfo);
                }

                @Override
                public void onLeaveApp(MBridgeIds ids) {
                    LogUtils.debugMessage(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 224));
                }

                @Override
                public void onLoadFailed(MBridgeIds ids, String msg) {
                    LogUtils.d(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 2) + msg);
                    adInfo.reportFailure("", msg);
                }

                @Override
                public void onLoadSuccessed(MBridgeIds ids) {
                    adInfo.markLoaded();
                    LogUtils.d(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 185) + adInfo.getId());
                    // a refresh of the banner already placed loads into the same view
                    if ((adInfo.getType() != AdInfo.TYPE_FIRST) && (adInfo.getType() != AdInfo.TYPE_SECOND) && plainBannerView.getParent() == null) {
                        FrameLayout frameLayout = new FrameLayout(AdManager.getManager().getApplication());
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
                        frameLayout.setLayoutParams(layoutParams);
                        // Marking shown and recording the view happen before the viewHost check,
                        // so a null host still leaves the view mapped under this id.
                        adInfo.markShown();
                        plainBannerViews.put(adInfo.getId(), plainBannerView);

                        if (viewHost != null) {
                            // Screen mode 0 wraps the banner in a full-width frame with
                            // bottom-centre gravity; any other mode attaches the bare view to the
                            // host.
                            if (SplashConfig.getInstance().getScreenMode() == 0) {
                                frameLayout.addView(plainBannerViews.get(adInfo.getId()));
                                viewHost.attachView(frameLayout, TextDecoder.decode(new byte[]{}, 12));
                            } else {
                                viewHost.attachView(plainBannerViews.get(adInfo.getId()), StringDecoder.decode(new byte[]{}, 234));
                            }

                        }
                    }
                }

                @Override
                public void onLogImpression(MBridgeIds ids) {
                    LogUtils.debugMessage(MobvistaAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 150));
                    adInfo.markShown();
                }

                @Override
                public void showFullScreen(MBridgeIds ids) {
                    LogUtils.debugMessage(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 156));

                }
            });

            LogUtils.debugMessage(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 230) + adInfo.getId());

            // Loading is asynchronous; the view is attached only when onLoadSuccessed runs.
            plainBannerView.load();
        } else {
            LogUtils.debugMessage(MobvistaAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 72) + adInfo.getType());
            // Bidding ads of type TYPE_FIRST or TYPE_SECOND are not attached, and are not marked
            // shown here; all other types get the same placement as the plain path.
            if ((adInfo.getType() != AdInfo.TYPE_FIRST) && (adInfo.getType() != AdInfo.TYPE_SECOND)) {
                FrameLayout frameLayout = new FrameLayout(AdManager.getManager().getApplication());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
                frameLayout.setLayoutParams(layoutParams);
                adInfo.markShown();
                if (viewHost != null) {
                    if (SplashConfig.getInstance().getScreenMode() == 0) {
                        // Reads the view stored for this id when the bid load succeeded; unlike
                        // the plain path, nothing here checks whether the view already has a
                        // parent.
                        frameLayout.addView(bidBannerViews.get(adInfo.getId()));
                        viewHost.attachView(frameLayout, TextDecoder.decode(new byte[]{}, 100));
                    } else {
                        viewHost.attachView(bidBannerViews.get(adInfo.getId()), StringDecoder.decode(new byte[]{}, 223));
                    }
                }
            }
        }
    }

    /**
     * Detaches at most one view for the id, checking the plain map first, and marks the AdInfo
     * closed even if neither map held an entry.
     */
    public void removeBanner(AdInfo adInfo) {
        LogUtils.i(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 159) + plainBannerViews.get(adInfo.getId()) + StringDecoder.decode(new byte[]{}, 220) + bidBannerViews.get(adInfo.getId()));
        if (plainBannerViews.get(adInfo.getId()) != null) {
            // Takes the view out of its parent through ViewRemover and then drops the id, so a
            // second call for the same id finds nothing to detach.
            ViewRemover.removeView(plainBannerViews.get(adInfo.getId()));
            plainBannerViews.remove(adInfo.getId());
        } else if (bidBannerViews.get(adInfo.getId()) != null) {
            ViewRemover.removeView(bidBannerViews.get(adInfo.getId()));
            bidBannerViews.remove(adInfo.getId());
        }

        // Runs after the lookup either way; the closeFullScreen callbacks also call markClosed
        // before reaching here, so that path marks it twice.
        adInfo.markClosed();

    }


    /**
     * Forwards the lifecycle pause to each shared view that has been created; one that was never
     * created is skipped.
     */
    public void onPause() {
        if (bidBannerView != null) {
            bidBannerView.onPause();
        }
        if (plainBannerView != null) {
            plainBannerView.onPause();
        }
    }


    /**
     * Resumes the same views that onPause paused, skipping any that were never created.
     */
    public void onResume() {
        if (bidBannerView != null) {
            bidBannerView.onResume();
        }
        if (plainBannerView != null) {
            plainBannerView.onResume();
        }
    }


    /**
     * Entry point for preparing an ad; the AdInfo's bidding flag picks the path.
     */
    public void requestBanner(final AdInfo adInfo) {

        LogUtils.debugMessage(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 5));

        // A plain ad needs no request up front, so it is marked loaded immediately and the real
        // SDK load waits until showBanner.
        if (!adInfo.isBidding()) {// not bid
            adInfo.markLoaded();
        } else {
            loadBidBanner(adInfo);
        }
    }
}
