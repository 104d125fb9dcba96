/*
 * Runs splash ads through the MBridge SDK along two paths. In the preload path, preloadSplash
 * creates a handler and either starts a bid through requestBid or preloads at once. A successful
 * load puts the handler in splashHandlers under the ad id, and showBiddedSplash later takes it
 * out, inflates a layout into the given ViewHost and shows it. In the token path,
 * loadAndShowSplash builds a handler from an external bid token and loads and shows it in a
 * full-screen FrameLayout added to the current activity. Show callbacks forward to the AdInfo when
 * there is one; otherwise they report events tagged with lastBidToken.
 */
package ad.interstitial.bid;

import android.content.res.Configuration;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ad.go.MobvistaAdAdapter;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.SplashBidRequestParams;
import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;
import ad.manager.AdInfo;
import ad.manager.AdManager;
import ad.manager.ViewHost;
import app.core.ui.ViewRemover;
import app.util.LogUtils;
import ad.resources.ids.LayoutRes;
import ad.resources.ids.ViewRes;
import app.strings.StringDecoder;
import app.strings.TextDecoder;

public class SplashBidManager {

    /**
     * Handlers whose load succeeded, keyed by AdInfo ad id. preloadSplash's load callback fills
     * this map and showBiddedSplash removes each entry before showing.
     */
    public SparseArray<MBSplashHandler> splashHandlers = new SparseArray();
    /**
     * Static, so all managers share it. It is set true when a show starts and false on a show
     * failure or dismiss, and onDismiss marks the ad closed only while it is still true.
     */
    public static boolean splashShowing = false;
    /**
     * Replaced on each loadAndShowSplash call; the show callbacks read this field when they fire,
     * so they remove whichever container is current then.
     */
    public FrameLayout container;
    /**
     * Single slot written by SplashBidListener on each successful bid.
     */
    public String bidToken;
    /**
     * Tokens copied under the ad id by WinNoticeCallback.onBidWin, then read and removed by
     * showBiddedSplash for bidding ads.
     */
    public SparseArray<String> bidTokens = new SparseArray();
    /**
     * Static token from the latest valid loadAndShowSplash call; it tags the events reported when
     * no AdInfo exists.
     */
    public static String lastBidToken;

    /** 竞价请求 */
    public final void requestBid(AdInfo adInfo, MBSplashHandler handler, int screenDirection) {
        // The direction is the raw Configuration orientation value from preloadSplash (1 portrait,
        // 2 landscape).
        SplashBidRequestParams bidRequestParams = new SplashBidRequestParams("",
                adInfo.getUnitId(), true, screenDirection, 30, 30);
        BidManager bidManager = new BidManager(bidRequestParams);
        // The listener gets this manager, the AdInfo and the preloading handler, so a winning bid
        // can later load that same handler by token.
        bidManager.setBidListener(new SplashBidListener(this, adInfo, handler));
        bidManager.bid();
    }

    /** 加载并展示开屏 */
    public void loadAndShowSplash(String bidToken, String uid, String placementId) {
        Log.i(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 217) + bidToken
                + StringDecoder.decode(new byte[]{}, 237) + uid
                + StringDecoder.decode(new byte[]{}, 209) + placementId);
        // All three inputs are required. If any is null, nothing is created or shown and
        // lastBidToken keeps its old value.
        if (uid == null || bidToken == null || placementId == null) {
            return;
        }
        // Stored statically before loading so every callback can tag its report with it. A later
        // call replaces it, even if this splash is still on screen.
        lastBidToken = bidToken;
        DebugNotifier.showOnce(uid, placementId);
        // The handler is built directly from the token, so no bid request is made on this path.
        final MBSplashHandler handler = new MBSplashHandler("",
                bidToken, true, 5);
        int screenDirection = AdManager.getManager().getApplication().getResources().getConfiguration().orientation;

        // Only landscape changes the handler's orientation; in any other case the handler's
        // default is kept.
        if (screenDirection == Configuration.ORIENTATION_LANDSCAPE) {
            handler.setOrientation(2);
        }
        handler.setSplashLoadListener(new MBSplashLoadListener() {
            @Override
            public void onLoadSuccessed(MBridgeIds mBridgeIds, int i) {
                Log.i(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 101));
                // Load success tags the report with the static lastBidToken, but load failure uses
                // the captured bidToken parameter. The two differ only if another call has
                // replaced lastBidToken in the meantime.
                AdInfo.reportBidEvent(StringDecoder.decode(new byte[]{}, 231), AdInfo.Event.LOADED,
                        getLastBidToken());
            }

            @Override
            public void onLoadFailed(MBridgeIds mBridgeIds, String s, int i) {
                Log.i(MobvistaAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 46) + s
                        + TextDecoder.decode(new byte[]{}, 204) + i);
                AdInfo.reportBidEvent(TextDecoder.decode(new byte[]{}, 154), AdInfo.Event.FAILED,
                        bidToken);
            }

            @Override
            public void isSupportZoomOut(MBridgeIds mBridgeIds, boolean b) {

            }
        });
        // The overlay fills the activity (-1 is MATCH_PARENT for both sides) and sits on top of
        // its existing content.
        container = new FrameLayout(AdManager.getManager().getApplication());
        AdManager.getManager().getCurrentActivity().addContentView(container,
                new ViewGroup.LayoutParams(-1, -1));
        // The show listener is bound before loadAndShow so no show event is missed. The null
        // AdInfo sends every callback to reportBidEvent.
        bindShowListener(handler, null);
        handler.loadAndShow(container);
    }

    /** 绑定展示回调 */
    public void bindShowListener(MBSplashHandler splashHandler, final AdInfo adInfo) {
        // Set before any callback can fire, so a later dismiss finds it true and marks the ad
        // closed.
        splashShowing = true;
        splashHandler.setSplashShowListener(new MBSplashShowListener() {

            @Override
            public void onAdTick(MBridgeIds mBridgeIds, long l) {
                Log.i(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 238) + l);
            }

            @Override
            public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onShowSuccessed(MBridgeIds mBridgeIds) {
                Log.i(MobvistaAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 211));
                // With an AdInfo the event goes to that ad. With null, as passed from
                // loadAndShowSplash, a bid event tagged with the last token is reported.
                if (adInfo != null) {
                    adInfo.onShown();
                } else {
                    AdInfo.reportBidEvent(StringDecoder.decode(new byte[]{}, 89), AdInfo.Event.SHOWN,
                            getLastBidToken());
                }
            }

            @Override
            public void onShowFailed(MBridgeIds mBridgeIds, String s) {
                Log.i(MobvistaAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 187) + s);
                if (adInfo != null) {
                    adInfo.onShowError("", s);
                } else {
                    AdInfo.reportBidEvent(StringDecoder.decode(new byte[]{}, 48), AdInfo.Event.FAILED,
                            getLastBidToken());
                }
                // Removes the container field as it stands when this runs, not the one present at
                // bind time.
                ViewRemover.removeView(container);
                splashShowing = false;
            }

            @Override
            public void onDismiss(MBridgeIds mBridgeIds, int i) {
                Log.i(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 67) + i);
                if (adInfo != null) {
                    // If a show failure already cleared the flag, the dismiss releases the ad
                    // without marking it closed.
                    if (splashShowing) {
                        adInfo.markClosed();
                    }
                    adInfo.release();
                } else {
                    AdInfo.reportBidEvent(StringDecoder.decode(new byte[]{}, 4), AdInfo.Event.DISMISSED,
                            getLastBidToken());
                }
                splashShowing = false;
                ViewRemover.removeView(container);
            }

            @Override
            public void onAdClicked(MBridgeIds mBridgeIds) {
                Log.i(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 110));
                if (null != adInfo) {
                    adInfo.markClicked();
                } else {
                    AdInfo.reportBidEvent(TextDecoder.decode(new byte[]{}, 47), AdInfo.Event.CLICKED,
                            getLastBidToken());
                }
            }
        });
    }

    /** 展示竞价开屏广告 */
    public void showBiddedSplash(final AdInfo adInfo, ViewHost viewHost) {
        // Removing the handler first means a second call for the same ad id finds null and does
        // nothing; an ad that never loaded does nothing as well.
        final MBSplashHandler handler = splashHandlers.get(adInfo.getAdId());
        splashHandlers.remove(adInfo.getAdId());
        if (handler != null) {
            splashShowing = true;
            // The cast requires the inflated layout's root to be a RelativeLayout, and it throws
            // ClassCastException otherwise.
            final View splashView = (RelativeLayout) AdManager.getManager().getCurrentActivity().
                    getLayoutInflater().inflate(LayoutRes.splashLayout, null);
            ViewGroup container_ = (ViewGroup) splashView.findViewById(ViewRes.splashContainer);
            viewHost.attachView(splashView, TextDecoder.decode(new byte[]{}, 52));
            // Same event handling as bindShowListener, but the view removed on failure or dismiss
            // is this inflated splashView rather than the container.
            handler.setSplashShowListener(new MBSplashShowListener() {

                @Override
                public void onAdTick(MBridgeIds mBridgeIds, long l) {
                    Log.i(MobvistaAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 16) + l);
                }

                @Override
                public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {

                }

                @Override
                public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {

                }

                @Override
                public void onShowSuccessed(MBridgeIds mBridgeIds) {
                    Log.i(MobvistaAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 103));
                    if (adInfo != null) {
                        adInfo.onShown();
                    } else {
                        AdInfo.reportBidEvent(StringDecoder.decode(new byte[]{}, 109), AdInfo.Event.SHOWN,
                                getLastBidToken());
                    }
                }

                @Override
                public void onShowFailed(MBridgeIds mBridgeIds, String s) {
                    Log.i(MobvistaAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 144) + s);
                    if (adInfo != null) {
                        adInfo.onShowError("", s);
                    } else {
                        AdInfo.reportBidEvent(StringDecoder.decode(new byte[]{}, 68), AdInfo.Event.FAILED,
                                getLastBidToken());
                    }
                    ViewRemover.removeView(splashView);
                    splashShowing = false;
                }

                @Override
                public void onDismiss(MBridgeIds mBridgeIds, int i) {
                    Log.i(MobvistaAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 11) + i);
                    if (adInfo != null) {
                        if (splashShowing) {
                            adInfo.markClosed();
                        }
                        adInfo.release();
                    }
                    splashShowing = false;
                    ViewRemover.removeView(splashView);
                }

                @Override
                public void onAdClicked(MBridgeIds mBridgeIds) {
                    Log.i(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 38));
                    if (null != adInfo) {
                        adInfo.markClicked();
                    } else {
                        AdInfo.reportBidEvent(StringDecoder.decode(new byte[]{}, 181), AdInfo.Event.CLICKED,
                                getLastBidToken());
                    }
                }
            });

            // Bidding ads show with the token WinNoticeCallback.onBidWin stored under this ad id.
            // The entry is removed afterwards, so a token is not reused for a later show.
            String bidToken = bidTokens.get(adInfo.getAdId());
            if (adInfo.isBidding()) {
                handler.show(container_, bidToken);
                bidTokens.remove(adInfo.getAdId());
            } else {
                // Non-bidding ads were preloaded without a token in preloadSplash, so they show
                // without one.
                handler.show(container_);
            }
        }
    }

    /** 加载竞价开屏广告 */
    public void preloadSplash(final AdInfo adInfo) {
        LogUtils.debugMessage(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 36) + adInfo.getAdId());
        // Orientation is read once and used both for the handler and for the bid request.
        int orientation = AdManager.getManager().getApplication().getResources().getConfiguration().orientation;
        // For bidding ads this handler is not loaded here. WinNoticeCallback.onBidWin later loads
        // it by token.
        final MBSplashHandler handler = new MBSplashHandler("", adInfo.getUnitId());
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            handler.setOrientation(2);
        }
        handler.setSplashLoadListener(new MBSplashLoadListener() {

            @Override
            public void onLoadSuccessed(MBridgeIds mBridgeIds, int i) {
                LogUtils.debugMessage(MobvistaAdAdapter.TAG, handler.getRequestId() + TextDecoder.decode(new byte[]{}, 230)
                        + adInfo.getAdId());
                adInfo.markLoaded();
                // Records the handler's request id on the AdInfo under a fixed key.
                adInfo.setParam(TextDecoder.decode(new byte[]{}, 245), handler.getRequestId());
                adInfo.markLoaded();
                // The handler becomes available to showBiddedSplash only after a successful load.
                splashHandlers.put(adInfo.getAdId(), handler);
            }

            @Override
            public void onLoadFailed(MBridgeIds mBridgeIds, String s, int i) {
                LogUtils.debugMessage(MobvistaAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 86) + s
                        + TextDecoder.decode(new byte[]{}, 36) + i);
                // The SDK's integer code is passed as text; for example, code 3 becomes "3".
                adInfo.reportFailure(i + "", s);
            }

            @Override
            public void isSupportZoomOut(MBridgeIds mBridgeIds, boolean b) {

            }
        });
        // Bidding ads start an auction, and the load happens only if the bid wins. Other ads
        // preload right away.
        if (adInfo.isBidding()) {
            requestBid(adInfo, handler, orientation);
        } else {
            handler.preLoad();
        }
    }

    /**
     * These static helpers give SplashBidListener and WinNoticeCallback access to instance fields.
     * setBidToken returns the token it stored.
     */
    public static String setBidToken(SplashBidManager manager, String bidToken) {
        manager.bidToken = bidToken;
        return bidToken;
    }

    public static String getBidToken(SplashBidManager manager) {
        return manager.bidToken;
    }

    public static SparseArray getSplashHandlers(SplashBidManager manager) {
        return manager.splashHandlers;
    }

    /**
     * Null until a loadAndShowSplash call with all inputs non-null has run.
     */
    public static String getLastBidToken() {
        return lastBidToken;
    }

    public static SparseArray getBidTokens(SplashBidManager manager) {
        return manager.bidTokens;
    }

    public static FrameLayout getContainer(SplashBidManager manager) {
        return manager.container;
    }
}
