/*
 * Holds a successful bid response, which SplashBidListener attaches to the AdInfo, and acts once
 * the ad's auction is decided. On a win it sends the win notice, saves the manager's current token
 * in bidTokens for showBiddedSplash, and loads the listener's handler by that token. On a loss it
 * sends a loss notice with the not-highest-price code.
 */
package ad.interstitial.bid;

import android.content.Context;
import android.text.TextUtils;

import com.ad.go.MobvistaAdAdapter;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import ad.manager.AdInfo;
import ad.manager.AdManager;
import app.util.LogUtils;
import app.strings.StringDecoder;
import app.strings.TextDecoder;

public class WinNoticeCallback implements AdInfo.AdItemCallback {

    public final BidResponsed responsed;
    public final SplashBidListener listener;

    public WinNoticeCallback(SplashBidListener listener, BidResponsed responsed) {
        this.listener = listener;
        this.responsed = responsed;
    }

    @Override
    public void onBidWin() {
        Context context = AdManager.getManager().getApplication();
        responsed.sendWinNotice(context);
        // The token comes from the manager's single bidToken field, not from responsed, and is
        // stored even when empty.
        SplashBidManager.getBidTokens(listener.manager).put(listener.adInfo.getAdId(),
                SplashBidManager.getBidToken(listener.manager));
        LogUtils.debugMessage(MobvistaAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 142));
        // With an empty or null token no load starts, so showBiddedSplash later finds no handler
        // for this ad.
        if (!TextUtils.isEmpty(SplashBidManager.getBidToken(listener.manager))) {
            listener.handler.preLoadByToken(SplashBidManager.getBidToken(listener.manager));
        } else {
            LogUtils.debugMessage(MobvistaAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 105));
        }
    }

    @Override
    public void onFail() {
        LogUtils.debugMessage(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 202));
        responsed.sendLossNotice(AdManager.getManager().getApplication(),
                BidLossCode.bidPriceNotHighest());
    }
}
