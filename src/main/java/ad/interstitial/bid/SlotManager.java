/*
 * Loads and shows interstitial ads through the ad SDK in one of two modes, chosen by the AdInfo's
 * bidding flag: a plain interstitial handler, or a bid flow where a BidManager auction runs beside
 * a bid handler. Each load attaches a listener that, once resources load, stores the ready handler
 * in a SparseArray keyed by the ad's id and notifies the AdInfo; load failures are reported on
 * that AdInfo. show() takes the handler out of its map, so each loaded handler is shown at most
 * once. show() also records the request in a shared field that the show, click and close callbacks
 * report to. shownStates links onAdShow to onAdClose so a reward is granted only after a real
 * show.
 */
package ad.interstitial.bid;

import android.util.SparseArray;

import ad.manager.AdInfo;
import ad.manager.AdManager;
import ad.manager.ViewHost;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.util.LogUtils;
import com.ad.go.MobvistaAdAdapter;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.newinterstitial.out.MBBidInterstitialVideoHandler;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public class SlotManager {
   /**
    * Ready bid handlers keyed by AdInfo id; filled only by a resource-load success callback and
    * emptied by show() or removeHandler().
    */
   public SparseArray<MBBidInterstitialVideoHandler> bidHandlers = new SparseArray<>();
   public SparseArray<MBNewInterstitialHandler> interstitialHandlers = new SparseArray<>();

   /**
    * An id has an entry only between show() and the matching onAdClose: false when seeded by
    * show(), true once onAdShow fires.
    */
   public SparseArray<Boolean> shownStates = new SparseArray<>();
   /**
    * The request most recently passed to show(); the show, click and close callbacks of every
    * listener report here, not to the AdInfo they were loaded with.
    */
   public AdInfo request;

   /**
    * show() and removeHandler() test the same flag, so the handler is always looked up in the map
    * it was stored in.
    */
   public void loadAd(AdInfo request) {
      if (request.isBidding()) {
         loadBid(request);
      } else {
         loadInterstitial(request);
      }
   }

   public final void loadInterstitial(AdInfo adInfo) {
      // The handler is bound to whatever activity is current at load time and is not stored until
      // its resources load, so a failed load leaves no map entry.
      MBNewInterstitialHandler handler = new MBNewInterstitialHandler(
            AdManager.getManager().getCurrentActivity(), "", adInfo.getUnitId());
      handler.setInterstitialVideoListener(new NewInterstitialListener() {
         @Override
         public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
            LogUtils.w(MobvistaAdAdapter.TAG, StringDecoder2.decode(new byte[] {}, 222) + adInfo.getId());
            // Storing only here means show() finds a handler only once its resources are ready.
            interstitialHandlers.put(adInfo.getId(), handler);
            adInfo.markLoaded();

            adInfo.notifyLoaded();
         }

         @Override
         public void onResourceLoadFail(MBridgeIds mBridgeIds, String message) {
            LogUtils.d(MobvistaAdAdapter.TAG, StringDecoder2.decode(new byte[] {}, 169) + message + StringDecoder.decode(
                  new byte[] {}, 193) + adInfo.getId());
            adInfo.reportFailure("", message);
         }

         @Override
         public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {
            LogUtils.w(MobvistaAdAdapter.TAG, StringDecoder2.decode(new byte[] {}, 164) + adInfo.getId());
         }

         @Override
         public void onVideoComplete(MBridgeIds mBridgeIds) {

         }

         @Override
         public void onShowFail(MBridgeIds mBridgeIds, String error) {
            LogUtils.d(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[] {}, 227) + error);
            request.onShowError("", error);
         }

         @Override
         public void onAdShow(MBridgeIds mBridgeIds) {
            LogUtils.d(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[] {}, 188));
            shownStates.put(request.getId(), true);
            request.onShown();
         }

         @Override
         public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
            // Reward only if onAdShow set this id to true after show() seeded false; a close that
            // follows a show failure yields no reward.
            if (shownStates.get(request.getId())) {
               request.onReward();
            }
            // Clearing the entry keeps the map from growing across repeated shows of new ids.
            shownStates.remove(request.getId());
            request.onClosed();
         }

         @Override
         public void onEndcardShow(MBridgeIds mBridgeIds) {

         }

         @Override
         public void onAdClicked(MBridgeIds mBridgeIds) {
            request.onClicked();
         }

         @Override
         public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {

         }
      });
      // The listener is attached before load() so that no load callback can be missed.
      handler.load();
   }

   public final void loadBid(AdInfo adInfo) {
      BidManager bidManager = new BidManager("", adInfo.getUnitId());
      LogUtils.debugMessage(MobvistaAdAdapter.TAG, StringDecoder2.decode(new byte[] {}, 22) + adInfo.getId());
      MBBidInterstitialVideoHandler handler = BidInterstitialHandlerFactory.getInstance()
            .createHandler(AdManager.getManager().getCurrentActivity(), "", adInfo.getUnitId());
      // The bid result listener gets this manager, the AdInfo and the handler, so acting on the
      // auction result is left to it; this method only starts the auction.
      bidManager.setBidListener(new InterstitialBidResultListener(this, adInfo, handler));
      bidManager.bid();
      handler.setInterstitialVideoListener(new NewInterstitialListener() {
         @Override
         public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
            LogUtils.w(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[] {}, 124) + adInfo.getId());
            bidHandlers.put(adInfo.getId(), handler);
            adInfo.notifyLoaded();
         }

         @Override
         public void onResourceLoadFail(MBridgeIds mBridgeIds, String message) {
            LogUtils.d(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[] {}, 36) + message + StringDecoder.decode(
                  new byte[] {}, 8) + adInfo.getId());
            adInfo.reportFailure("", message);
         }

         @Override
         public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {
            LogUtils.w(MobvistaAdAdapter.TAG, StringDecoder2.decode(new byte[] {}, 167) + adInfo.getId());
         }

         @Override
         public void onVideoComplete(MBridgeIds mBridgeIds) {

         }

         @Override
         public void onShowFail(MBridgeIds mBridgeIds, String error) {
            LogUtils.d(MobvistaAdAdapter.TAG, StringDecoder2.decode(new byte[] {}, 187) + error);
            request.onShowError("", error);
         }

         @Override
         public void onAdShow(MBridgeIds mBridgeIds) {
            LogUtils.d(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[] {}, 234));
            shownStates.put(request.getId(), true);
            request.onShown();
         }

         @Override
         public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
            // Same reward rule as the plain path: the reward is paid only when onAdShow has run
            // for this id.
            if (shownStates.get(request.getId())) {
               request.onReward();
            }
            shownStates.remove(request.getId());
            request.onClosed();
         }

         @Override
         public void onEndcardShow(MBridgeIds mBridgeIds) {

         }

         @Override
         public void onAdClicked(MBridgeIds mBridgeIds) {
            request.onClicked();
         }

         @Override
         public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {

         }
      });
   }

   public void show(AdInfo request, ViewHost Event) {
      // Must be set before the handler shows, because the show and close callbacks read this
      // field.
      this.request = request;

      shownStates.put(request.getId(), false);
      if (request.isBidding()) {
         MBBidInterstitialVideoHandler handler = bidHandlers.get(request.getId());
         // Removing before showing means a second show() for the same id takes the error path
         // instead of reusing the handler.
         bidHandlers.remove(request.getId());
         if (handler != null) handler.showFromBid();
         else {
            LogUtils.debugMessage(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[] {}, 102) + (handler != null && handler.isBidReady()));
            // With no stored handler, the request still gets a show error followed by a close, so
            // callers see the attempt end.
            request.onShowError("", StringDecoder2.decode(new byte[] {}, 242));
            request.onClosed();
         }
      } else {
         MBNewInterstitialHandler handler = interstitialHandlers.get(request.getId());
         interstitialHandlers.remove(request.getId());
         if (handler != null) handler.show();
         else {
            // Same outcome as the bid path: error, then close, when no loaded handler exists for
            // this id.
            request.onShowError("", StringDecoder2.decode(new byte[] {}, 22));
            request.onClosed();
         }
      }
   }

   public void removeHandler(AdInfo request) {
      if (request == null) return;

      // Picks the map by the same bidding flag used at load time; removing an id that is absent
      // leaves the map unchanged.
      SparseArray<?> adMap = request.isBidding() ? bidHandlers : interstitialHandlers;
      adMap.remove(request.getId());
   }

   /**
    * Static accessors expose a given manager's internal maps and current request to code that
    * holds the instance.
    */
   public static SparseArray getShownStates(SlotManager manager) {
      return manager.shownStates;
   }

   public static AdInfo getRequest(SlotManager manager) {
      return manager.request;
   }

   public static SparseArray getInterstitialHandlers(SlotManager manager) {
      return manager.interstitialHandlers;
   }

   public static SparseArray getBidHandlers(SlotManager manager) {
      return manager.bidHandlers;
   }
}
