/*
 * Loads and shows Mintegral reward videos for AdInfo requests by one of two paths, chosen by
 * isBidding. The bid path runs a BidManager auction and loads through MBBidRewardVideoHandler from
 * the bid token; the plain path loads an MBRewardVideoHandler directly. Loaded handlers wait in
 * two SparseArrays keyed by ad id until showAd takes one out and shows it. Load events go to the
 * AdInfo that was loaded, while show, click and close events go to currentAd, so showAd must come
 * after onLoaded.
 */
package ad.interstitial.bid;

import static com.ad.go.MobvistaAdAdapter.TAG;

import android.util.SparseArray;

import app.util.DeviceInfo;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

import org.json.JSONException;
import org.json.JSONObject;

import ad.manager.AdInfo;
import ad.manager.AdManager;
import app.util.LogUtils;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

/**
 * 激励广告的加载、显示和回调由这个类统一管理
 */
public class RewardVideoManager2 {
    /**
     * Set by showAd. The listeners of every handler share it, so show, click and close events are
     * reported to the ad shown last.
     */
    public AdInfo currentAd;

    // 已加载完成、等待显示的广告，按广告ID保存
    public final SparseArray<MBBidRewardVideoHandler> bidHandlers = new SparseArray<>();
    /**
     * Plain-path handlers, keyed by ad id like bidHandlers.
     */
    public final SparseArray<MBRewardVideoHandler> handlers = new SparseArray<>();

    public void removeHandler(AdInfo item) {

    }

    /**
     * Drops a loaded handler without showing it, from the array its bidding flag selects. A null
     * item is ignored.
     */
    public void onRequestDismissed(AdInfo item) {
        if(item != null) {
            SparseArray<?> array = item.isBidding() ? bidHandlers : handlers;
            array.remove(item.getAdId());
        }
    }

    public void loadAd(AdInfo item) {
        if(item.isBidding()) {
            loadBidRewardVideo(item);
        }
        else {
            loadRewardVideo(item);
        }
    }

    public void showAd(AdInfo item) {
        currentAd = item; // 现在只支持一个激励广告
        LogUtils.debugMessage(TAG, StringDecoder2.decode(new byte[]{}, 204) + item.getUnitId()
                + StringDecoder2.decode(new byte[]{}, 129) + item.isBidding()
                + StringDecoder.decode(new byte[]{}, 175) + item.getAdId());

        if(item.isBidding()) {
            // The handler is taken out before showing, so each loaded video is shown at most once.
            // A second showAd for the same id finds nothing and fails.
            MBBidRewardVideoHandler handler = bidHandlers.get(item.getAdId());
            bidHandlers.remove(currentAd.getAdId());

            if(handler != null) {
                LogUtils.debugMessage(TAG, StringDecoder2.decode(new byte[]{}, 46) + item.getUnitId());
                // The settings JSON carries the bid token and price. A JSONException only prints a
                // stack trace, and the show goes on with whatever was put.
                JSONObject settings = new JSONObject();
                try {
                    settings.put(StringDecoder2.decode(new byte[]{}, 67), item.getBidToken());
                    settings.put(StringDecoder2.decode(new byte[]{}, 171), item.getBidPrice());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The device token is passed as the first argument.
                handler.showFromBid(DeviceInfo.getDeviceToken(), settings.toString());
                return;
            }
        }
        else {
            MBRewardVideoHandler handler = handlers.get(item.getAdId());
            handlers.remove(currentAd.getAdId());

            if(handler != null) {
                LogUtils.debugMessage(TAG, StringDecoder2.decode(new byte[]{}, 4) + item.getUnitId());
                JSONObject settings = new JSONObject();
                try {
                    // The plain path sends the same two values under its own keys.
                    settings.put(StringDecoder2.decode(new byte[]{}, 170), item.getBidToken());
                    settings.put(StringDecoder2.decode(new byte[]{}, 253), item.getBidPrice());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.show(DeviceInfo.getDeviceToken(), settings.toString());
                return;
            }
        }

        // Reached only when no handler was stored for this id: the ad reports failure and then
        // closed.
        item.onFailed("", StringDecoder2.decode(new byte[]{}, 85));
        item.onClosed();
        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, 165));
    }

    public final void loadBidRewardVideo(AdInfo item) {
        LogUtils.debugMessage(TAG, StringDecoder2.decode(new byte[]{}, 34) + item.getAdId()
                + StringDecoder.decode(new byte[]{}, 132) + item.getUnitId());
        // The auction's result goes to BidResponseListener along with this handler. Unlike the
        // plain path, load() is never called here, and the video is loaded only from the bid
        // token.
        BidManager bidManager = new BidManager("", item.getUnitId());

        final MBBidRewardVideoHandler rewardHandler =
                BannerAdController3.getInstance().createBidRewardHandler(AdManager.getManager().getApplication(), "", item.getUnitId());
        bidManager.setBidListener(new BidResponseListener(this, item, rewardHandler));
        bidManager.bid();

        final AdInfo adInfo = item;
        rewardHandler.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
                LogUtils.debugMessage(TAG, rewardHandler.getRequestId()
                        + StringDecoder.decode(new byte[]{}, 25) + adInfo.getAdId());
                // The handler's request id is saved as a param, and the handler is stored for
                // showAd before onLoaded is reported.
                adInfo.setParam(StringDecoder.decode(new byte[]{}, 87), rewardHandler.getRequestId());
                bidHandlers.put(adInfo.getAdId(), rewardHandler);
                adInfo.onLoaded(); // 在竞价后再回调
            }

            @Override
            public void onLoadSuccess(MBridgeIds mBridgeIds) {
                // This only marks the ad; readiness is reported from onVideoLoadSuccess.
                adInfo.markLoaded();
                LogUtils.w(TAG, StringDecoder.decode(new byte[]{}, 201));
            }

            @Override
            public void onVideoLoadFail(MBridgeIds mBridgeIds, String s) {
                LogUtils.d(TAG, StringDecoder2.decode(new byte[]{}, 163) + s
                        + StringDecoder2.decode(new byte[]{}, 118) + adInfo.getAdId());
                adInfo.onLoadFailed("", s);
            }

            @Override
            public void onVideoAdClicked(MBridgeIds mBridgeIds) {
                LogUtils.debugMessage(TAG, StringDecoder2.decode(new byte[]{}, 219) + currentAd.getAdId());
                if(currentAd != null) {
                    currentAd.onClicked();
                }
            }

            @Override
            public void onVideoComplete(MBridgeIds mBridgeIds) {
                LogUtils.debugMessage(TAG, StringDecoder.decode(new byte[]{}, 205) + currentAd.getAdId());
            }

            @Override
            public void onAdShow(MBridgeIds mBridgeIds) {
                LogUtils.debugMessage(TAG, StringDecoder2.decode(new byte[]{}, 231) + currentAd.getAdId());
                // Shown is reported on currentAd, while the end card marks the AdInfo that was
                // loaded.
                currentAd.onShown();
            }

            @Override
            public void onEndcardShow(MBridgeIds mBridgeIds) {
                LogUtils.debugMessage(TAG, StringDecoder.decode(new byte[]{}, 221) + currentAd.getAdId());
                adInfo.markShown();
            }

            @Override
            public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                LogUtils.debugMessage(TAG, StringDecoder.decode(new byte[]{}, 39) + rewardInfo.getRewardName()
                        + StringDecoder.decode(new byte[]{}, 209) + rewardInfo.getRewardAmount()
                        + StringDecoder2.decode(new byte[]{}, 13) + rewardInfo.isCompleteView()
                        + StringDecoder.decode(new byte[]{}, 229) + currentAd.getAdId());

                if(currentAd != null) {
                    // A complete view grants the reward, and otherwise failure is reported; closed
                    // follows in both cases.
                    if(rewardInfo.isCompleteView()) {
                        currentAd.onReward();
                    }
                    else {
                        currentAd.onFailed("", StringDecoder2.decode(new byte[]{}, 131));
                    }

                    currentAd.onClosed();
                }
            }

            @Override
            public void onShowFail(MBridgeIds mBridgeIds, String s) {
                LogUtils.d(TAG, StringDecoder2.decode(new byte[]{}, 17) + s
                        + StringDecoder2.decode(new byte[]{}, 167) + currentAd.getAdId());
                // A show failure reports failure but not closed.
                currentAd.onFailed("", s);
            }

        });
    }

    /**
     * The plain path creates the handler with an empty placement id and loads directly. Its
     * listener mirrors the bid path but stores into handlers.
     */
    public final void loadRewardVideo(AdInfo item) {
        LogUtils.debugMessage(TAG, StringDecoder.decode(new byte[]{}, 192) + item.getAdId()
                + StringDecoder2.decode(new byte[]{}, 232) + item.getUnitId());
        final AdInfo adInfo = item;

        final MBRewardVideoHandler rewardHandler =
                BannerAdController3.getInstance().createRewardHandler(AdManager.getManager().getApplication(), "", item.getUnitId());
        rewardHandler.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
                LogUtils.debugMessage(TAG, rewardHandler.getRequestId()
                        + StringDecoder.decode(new byte[]{}, 120) + adInfo.getAdId());
                adInfo.setParam(StringDecoder2.decode(new byte[]{}, 128), rewardHandler.getRequestId());
                handlers.put(adInfo.getAdId(), rewardHandler);
                adInfo.onLoaded();
            }

            @Override
            public void onLoadSuccess(MBridgeIds mBridgeIds) {
                adInfo.markLoaded();
                LogUtils.w(TAG, StringDecoder.decode(new byte[]{}, 32));
            }

            @Override
            public void onVideoLoadFail(MBridgeIds mBridgeIds, String s) {
                LogUtils.d(TAG, StringDecoder.decode(new byte[]{}, 7) + s
                        + StringDecoder2.decode(new byte[]{}, 223) + adInfo.getAdId());
                adInfo.onLoadFailed("", s);
            }

            @Override
            public void onVideoAdClicked(MBridgeIds mBridgeIds) {
                LogUtils.debugMessage(TAG, StringDecoder2.decode(new byte[]{}, 133) + currentAd.getAdId());
                if (currentAd != null) {
                    currentAd.onClicked();
                }
            }

            @Override
            public void onVideoComplete(MBridgeIds mBridgeIds) {
                LogUtils.debugMessage(TAG, StringDecoder2.decode(new byte[]{}, 193) + currentAd.getAdId());
            }

            @Override
            public void onAdShow(MBridgeIds mBridgeIds) {
                LogUtils.debugMessage(TAG, StringDecoder2.decode(new byte[]{}, 103) + currentAd.getAdId());
                currentAd.onShown();
            }

            @Override
            public void onEndcardShow(MBridgeIds mBridgeIds) {
                adInfo.markShown();
            }

            @Override
            public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                LogUtils.debugMessage(TAG, StringDecoder.decode(new byte[]{}, 127) + rewardInfo.getRewardName()
                        + StringDecoder.decode(new byte[]{}, 50) + rewardInfo.getRewardAmount()
                        + StringDecoder2.decode(new byte[]{}, 248) + rewardInfo.isCompleteView()
                        + StringDecoder.decode(new byte[]{}, 84) + currentAd.getAdId());

                if (currentAd != null) {
                    if (rewardInfo.isCompleteView()) {
                        currentAd.onReward();
                    } else {
                        currentAd.onFailed("", StringDecoder2.decode(new byte[]{}, 235));
                    }

                    currentAd.onClosed();
                }
            }

            @Override
            public void onShowFail(MBridgeIds mBridgeIds, String s) {
                LogUtils.d(TAG, StringDecoder.decode(new byte[]{}, 69) + s
                        + StringDecoder.decode(new byte[]{}, 231) + currentAd.getAdId());
                currentAd.onFailed("", s);
            }
        });

        // load() is called only after the listener is set, so no load callback is missed.
        rewardHandler.load();
    }
}
