/*
 * Receives the ad SDK's express-ad callbacks for one AdInfo and moves it from load through render
 * to either showing or bidding. On load it keeps the first returned view in the loader's adViews
 * under the AdInfo id and copies an extra value into the AdInfo when present. For pattern type 2
 * it preloads video before asking the view to render. On render success it hands the view to the
 * renderer, installs the WinNoticeListener binder and a destroy callback, then shows at once or,
 * for a bidding ad, records the eCPM and leaves showing to LossNoticeCallback. Load and render
 * failures both end in adInfo.onLoadFail.
 */
package ad.interstitial.bid;

import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import app.util.LogUtils;
import ad.manager.AdInfo;
import ad.manager.AdManager;
import sdk.core.ad.template.NativeAdRenderer;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import ad.render.express.ExpressViewBinder;

public class AdLoadListener implements NativeExpressAD.NativeExpressADListener {

    /**
     * Set to true in the static block, so the null-check block further down is always skipped.
     */
    private static final boolean assertionsOff;
    /**
     * These public fields are read by LossNoticeCallback, WinNoticeListener and VideoEventListener
     * through their reference to this listener.
     */
    public final NativeAdLoader loader;
    public final AdInfo adInfo;
    public final NativeAdRenderer renderer;

    static {
        assertionsOff = true;
    }

    public AdLoadListener(NativeAdLoader nativeAdLoader, AdInfo info, NativeAdRenderer nativeAdRenderer) {
        this.loader = nativeAdLoader;
        this.adInfo = info;
        this.renderer = nativeAdRenderer;
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{},62), StringDecoder2.decode(new byte[]{},13));
        // The SDK's numeric error code is passed on as a string, alongside the SDK message.
        adInfo.onLoadFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{},160), StringDecoder2.decode(new byte[]{},186));
        adInfo.onClicked();
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{},55), StringDecoder2.decode(new byte[]{},213));

        if (String.valueOf(adInfo.getState()).equals(StringDecoder.decode(new byte[]{},247))) {
            adInfo.markClosed();
        }

        AdManager.getManager().logEvent(adInfo.getEventName());
        adInfo.markClosed();
    }

    @Override
    public void onADLeftApplication(NativeExpressADView expressADView) {
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{},245), StringDecoder.decode(new byte[]{},178));
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{},21), StringDecoder2.decode(new byte[]{},116));
        adInfo.onExposed();
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adViewList) {
        String logMessage = StringDecoder2.decode(new byte[]{},89) + adInfo.getId();
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{},202), logMessage);
        adInfo.onLoaded();

        // Only the first view is used; loadAd asks for one ad. An empty list is reported as a load
        // failure with an empty code.
        if (adViewList.size() > 0) {
            NativeExpressADView adView = adViewList.get(0);
            // Stored under the AdInfo id so that releaseAd and WinNoticeListener.bind can find
            // this view later.
            NativeAdLoader.getAdViews(loader).put(adInfo.getId(), adView);

            if (adView != null) {
                // The extra value is copied only when the extra-info map exists and its entry is a
                // non-empty string.
                if (adView.getExtraInfo() != null && !TextUtils.isEmpty((String) adView.getExtraInfo().get(StringDecoder2.decode(new byte[]{},162)))) {
                    adInfo.putExtra(StringDecoder.decode(new byte[]{},255), (String) adView.getExtraInfo().get(StringDecoder2.decode(new byte[]{},250)));
                }
            }

            if (!assertionsOff) {
                if (adView == null) {
                    throw new AssertionError();
                }
            }
            // Video ads are preloaded before rendering
            if (adView.getBoundData().getAdPatternType() == 2) {
                String videoLog = StringDecoder2.decode(new byte[]{},56) + adInfo.getId();
                LogUtils.debugMessage(StringDecoder2.decode(new byte[]{},74), videoLog);
                adView.preloadVideo();
                adView.setMediaListener(new VideoEventListener(this));
            }
            // Render reports its result asynchronously through onRenderSuccess or onRenderFail
            // below.
            adView.render();
        } else {
            LogUtils.d(StringDecoder2.decode(new byte[]{},170), StringDecoder2.decode(new byte[]{},163));
            // The empty code marks a failure with no SDK error object behind it.
            adInfo.onLoadFail("", StringDecoder2.decode(new byte[]{},21));
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{},81), StringDecoder2.decode(new byte[]{},79));
        // Render failure goes through the same onLoadFail path as a load failure, so callers see
        // no separate render state.
        adInfo.onLoadFail("", StringDecoder2.decode(new byte[]{},163));
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        String logMessage = StringDecoder.decode(new byte[]{},40) + adView.getHeight();
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{},5), logMessage);

        // The view and the binder are set before showRenderer runs. When the renderer binds a
        // container, the binder sends the win notice.
        ExpressViewBinder.attach(renderer, adView);
        renderer.setMediaView(adView);
        renderer.setViewBinder(new WinNoticeListener(this, adView));
        // The callback captures this view, so destroying the AdInfo also destroys the SDK view.
        adInfo.setDestroyCallback(new AdInfo.AdCallback() {
            @Override
            public void onCallback() {
                adView.destroy();
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{},25), StringDecoder.decode(new byte[]{},225));
            }
        });

        // Bidding ads wait for the auction result; others are shown directly
        if (adInfo.isBidding()) {
            // The bid callback is registered before the eCPM check. An eCPM of -1 fails the load,
            // so no eCPM is recorded and the renderer is not shown.
            adInfo.setBidCallback(new LossNoticeCallback(this, adView));
            if (adView.getECPM() == -1) {
                adInfo.onLoadFail("", StringDecoder.decode(new byte[]{},77));
                return;
            }

            // For bidding ads, showRenderer is called later by LossNoticeCallback.onWin.
            adInfo.setEcpm(adView.getECPM());
        } else {
            adInfo.showRenderer(renderer);
        }
    }
}
