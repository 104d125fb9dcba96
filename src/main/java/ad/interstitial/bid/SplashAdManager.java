/*
 * Shows full-screen splash ads through the SplashAD SDK class in two modes. showSplashAd fetches
 * and shows an ad at once inside a freshly inflated layout. loadAd fetches an ad without showing
 * it and caches it in adCache by the callback's key, and showCachedAd later attaches it to a host
 * view. Both modes share splashView, countdownView, adContainer, callback and adReady, and both
 * end in closeSplash or removeSplashView, which tear the layout down and cancel the pending
 * timeout. Results go to the current AdInfo callback or, when none is set, to AdInfo.sendEvent
 * tagged with posId.
 */
package ad.interstitial.bid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import ad.manager.AdInfo;
import ad.manager.AdManager;
import ad.manager.ViewHost;
import app.remote.config2.SplashConfig;
import app.util.LogUtils;
import app.core.ui.ViewRemover;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import ad.res.R;

public class SplashAdManager extends AdResultReporter {
    public RelativeLayout splashView;
    public TextView countdownView;
    public ViewGroup adContainer;
    /**
     * Current listener for ad events. attachSplashView replaces it after releasing the previous
     * one, and closeSplash releases it without clearing the field.
     */
    public AdInfo callback = null;
    public String posId = "";
    /**
     * True from the moment a show starts until removeSplashView runs. It gates both the timeout
     * close and the DISMISSED event.
     */
    public boolean adReady = false;
    public boolean adPresented = false;
    public static SplashAdManager instance;
    /**
     * Ads fetched by loadAd but not yet shown, keyed by AdInfo.getKey(). showCachedAd removes an
     * entry once it is displayed, so a cached ad is shown from here at most once.
     */
    public final SparseArray<SplashAD> adCache = new SparseArray<>();
    public boolean adShown = false;
    /**
     * Safety close posted 6000 ms after a cached ad is shown. It does nothing once
     * removeSplashView has cleared adReady, and removeSplashView also cancels it.
     */
    public final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (adReady) {
                closeSplash();
            }
        }
    };

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this manager, so
     * the timeout runs on that thread.
     */
    public final Handler handler = new Handler();

    public SplashAdManager() {
        // Every construction overwrites the shared instance, so getInstance returns the most
        // recently created manager, not necessarily the first.
        instance = this;
    }

    public static SplashAdManager getInstance() {
        if (instance == null) {
            instance = new SplashAdManager();
        }
        return instance;
    }

    /**
     * adReady is set before the id checks. On a null or empty appId or placementId, the callback
     * is failed and released, and closeSplash then clears adReady through removeSplashView.
     */
    @SuppressLint("AllowAllHostnameVerifier")
    public void showSplashAd(final String placementId, String appId, String entry) {
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 23), StringDecoder2.decode(new byte[]{}, 9));
        SdkInitializer.initSdk(appId);
        adReady = true;
        if (appId == null || appId.length() == 0 ||
                placementId == null || placementId.length() == 0) {
            if (callback != null) {
                callback.fail("", StringDecoder2.decode(new byte[]{}, 33));
                callback.release();
            }
            closeSplash();
            return;
        }
        this.posId = placementId;
        // The layout is inflated with no parent, then added to the manager's container with -1
        // (MATCH_PARENT) in both dimensions.
        splashView = (RelativeLayout) AdManager.getManager().getCurrentActivity().getLayoutInflater().inflate(R.layout.new_splash_layout, null);
        AdManager.getManager().getContainer(StringDecoder.decode(new byte[]{}, 141)).addView(splashView, new ViewGroup.LayoutParams(-1, -1));
        adContainer = splashView.findViewById(R.id.rl_splash_container);
        // The view from SplashConfig is added to the ad container before the ad is fetched into
        // it. It is skipped when the config yields null.
        final View customView = SplashConfig.getInstance().buildViewWithDefault(AdManager.getManager().getCurrentActivity(), false);
        if (customView != null) {
            adContainer.addView(customView);
        }
        countdownView = splashView.findViewById(R.id.tv_skip);
        // The countdown stays hidden, but onADTick still writes its text, and that text drives the
        // tick-based close.
        countdownView.setVisibility(View.INVISIBLE);
        fetchAndShowAd(AdManager.getManager().getCurrentActivity(), adContainer, placementId);
    }

    /**
     * Loads and displays in one step via fetchAndShowIn. Each listener event goes to callback when
     * one is set, otherwise it is reported as an AdInfo event under posId.
     */
    public final void fetchAndShowAd(final Activity activity, final ViewGroup adContainer, final String adUnitId) {
        new SplashAD(activity, adUnitId, new SplashADListener() {
            @Override
            public void onADClicked() {
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 141), StringDecoder.decode(new byte[]{}, 25));
                if (callback != null) {
                    callback.onClicked();
                } else {
                    AdInfo.sendEvent(StringDecoder2.decode(new byte[]{}, 132), AdInfo.Event.CLICKED, posId);
                }
            }

            @Override
            public void onADDismissed() {
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 177), StringDecoder.decode(new byte[]{}, 40));
                closeSplash();
            }

            @Override
            public void onADExposure() {
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 224), StringDecoder2.decode(new byte[]{}, 175));
            }

            @Override
            public void onADLoaded(long l) {
                LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 59), StringDecoder2.decode(new byte[]{}, 91) + l);
                // Without a callback, loading reports both LOADED and SHOWN here, separately from
                // the PRESENTED event sent by onADPresent.
                if (callback != null) {
                    callback.markLoaded();
                } else {
                    AdInfo.sendEvent(StringDecoder.decode(new byte[]{}, 35), AdInfo.Event.LOADED, posId);
                    AdInfo.sendEvent(StringDecoder2.decode(new byte[]{}, 253), AdInfo.Event.SHOWN, posId);
                }
            }

            @Override
            public void onADPresent() {
                LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 88), StringDecoder.decode(new byte[]{}, 4));
                if (callback != null) {
                    callback.markShown();
                } else {
                    AdInfo.sendEvent(StringDecoder.decode(new byte[]{}, 152), AdInfo.Event.PRESENTED, posId);
                }
                // adPresented lets closeSplash send DISMISSED later.
                adPresented = true;
            }

            @Override
            public void onADTick(long l) {
                LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 141), StringDecoder.decode(new byte[]{}, 220) + l + StringDecoder.decode(new byte[]{}, 125));
                // Remaining milliseconds are rounded to whole seconds, so 1600 gives 2. The close
                // below needs the text to contain a 0 digit and fewer than 500 ms left in the
                // current second. For example, l = 450 rounds to 0, and 450 % 1000 = 450 < 500, so
                // the splash closes.
                countdownView.setText(String.format(StringDecoder2.decode(new byte[]{}, 167), Math.round(l / 1000f)));
                // Close once the countdown reaches zero
                if (countdownView.getText().toString().contains(String.valueOf(0)) && l % 1000 < 500) {
                    LogUtils.debug(StringDecoder.decode(new byte[]{}, 151), StringDecoder2.decode(new byte[]{}, 179));
                    closeSplash();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 16), StringDecoder.decode(new byte[]{}, 25) + error.getErrorCode() + StringDecoder2.decode(new byte[]{}, 228) + error.getErrorMsg());
                // The view is torn down first, then the error code and message go to the callback
                // or out as a FAILED event.
                closeSplash();
                if (callback != null) {
                    callback.failWithError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                } else {
                    AdInfo.sendEvent(StringDecoder.decode(new byte[]{}, 187), AdInfo.Event.FAILED, posId);
                }
            }
        }, 0).fetchAndShowIn(adContainer);
    }

    /**
     * Releases the current callback, reports the dismissal if the ad was presented, and removes the splash view.
     **/
    public void closeSplash() {
        if (callback != null) {
            callback.release();
        }
        // Once removeSplashView has cleared adReady, a repeated closeSplash sends DISMISSED no
        // more than once per show.
        if (adPresented && adReady) {
            AdInfo.sendEvent(StringDecoder.decode(new byte[]{}, 237), AdInfo.Event.DISMISSED, posId);
        }
        removeSplashView();
    }

    /**
     * Hands the whole cache and this callback to the inherited reportLoss; nothing is fetched
     * here.
     */
    public void preloadAd(AdInfo callback) {
        reportLoss(adCache, callback);
    }

    public void showCachedAd(final AdInfo rewardCallback, final ViewHost rewardHolder) {
        // A holder without an activity cannot inflate the layout, so the request fails at once.
        if (rewardHolder == null || rewardHolder.getActivity() == null) {
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 215), StringDecoder.decode(new byte[]{}, 3));
            rewardCallback.fail("", StringDecoder.decode(new byte[]{}, 116));
            return;
        }
        final SplashAD ad = adCache.get(rewardCallback.getKey());
        if (ad != null) {
            attachSplashView(rewardHolder, ad, rewardCallback);
            // reportWin receives the cache while the entry is still present. The entry is removed
            // afterwards so the same ad cannot be shown again.
            reportWin(adCache, rewardCallback);
            adCache.remove(rewardCallback.getKey());
        } else {
            rewardCallback.fail("", StringDecoder2.decode(new byte[]{}, 131));
        }
    }

    public void attachSplashView(final ViewHost rewardHolder, final SplashAD ad, AdInfo rewardCallback) {
        adReady = true;
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 116));
        // Any earlier splash is detached, and its callback released, before the new callback takes
        // over. This keeps one splash layout and one listener live at a time.
        if (splashView != null) {
            ViewGroup parent = (ViewGroup) splashView.getParent();
            if (parent != null) {
                parent.removeView(splashView);
            }
            if (callback != null) {
                callback.release();
            }
        }
        this.callback = rewardCallback;
        splashView = (RelativeLayout) rewardHolder.getActivity().getLayoutInflater().inflate(R.layout.new_splash_layout, null);
        rewardHolder.attachView(splashView, StringDecoder.decode(new byte[]{}, 178));
        adContainer = splashView.findViewById(R.id.rl_splash_container);
        countdownView = splashView.findViewById(R.id.tv_skip);
        countdownView.setVisibility(View.INVISIBLE);
        adContainer.setVisibility(View.VISIBLE);
        // showAd waits for the first global layout so the container has been measured (its height
        // is logged) before the ad draws into it. The listener removes itself, so the ad is shown
        // and the 6000 ms timeout posted only once.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 235), StringDecoder.decode(new byte[]{}, 224) + adContainer.getHeight());
                ad.showAd(adContainer);
                handler.postDelayed(timeoutRunnable, 6000);
                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Fetch-only path: the ad is created with the application context, fetched without display,
     * and stored in adCache under the callback's key for showCachedAd.
     */
    public void loadAd(final AdInfo callback) {
        final SplashAD splashAD = new SplashAD(AdManager.getManager().getApplication(), callback.getPlacementId(), new SplashADListener() {
            @Override
            public void onADLoaded(long l) {
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 57), StringDecoder2.decode(new byte[]{}, 250) + l);
                // Looks up the instance stored by the put after fetchAdOnly. Under bidding, a
                // missing entry fails the load below.
                LiteAbstractAD ad = adCache.get(callback.getKey());
                // When the ad's extra info holds a non-empty entry under the checked key, a value
                // from it is copied into the callback's extras.
                if (ad != null && ad.getExtraInfo() != null && !TextUtils.isEmpty((String) ad.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 4)))) {
                    callback.putExtra(StringDecoder.decode(new byte[]{}, 146), (String) ad.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 92)));
                }
                callback.markLoaded();
                // Bidding needs the ad instance and a price. A getECPM() of -1 counts as no price
                // and fails the bid; otherwise the eCPM is passed on. The item callback later
                // marks the ad loaded on success or reports a loss on failure.
                if (callback.isBidding()) {
                    if (ad == null) {
                        callback.failWithError("", StringDecoder2.decode(new byte[]{}, 166));
                        return;
                    }
                    callback.setItemCallback(new AdInfo.AdItemCallback() {
                        @Override
                        public void onSuccess() {
                            LogUtils.debug(StringDecoder.decode(new byte[]{}, 59), StringDecoder2.decode(new byte[]{}, 84));
                            callback.markLoaded();
                        }

                        @Override
                        public void onFail() {
                            LogUtils.debug(StringDecoder.decode(new byte[]{}, 73), StringDecoder.decode(new byte[]{}, 154));
                            reportLoss(adCache, callback);
                        }
                    });
                    if (ad.getECPM() != -1) {
                        callback.setEcpm(ad.getECPM());
                    } else {
                        callback.failWithError("", StringDecoder2.decode(new byte[]{}, 112));
                    }
                } else {
                    callback.markLoaded();
                }
            }

            @Override
            public void onADPresent() {
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 97), StringDecoder.decode(new byte[]{}, 227));
                // adShown lets onADDismissed tell a presented ad from one dismissed before
                // presenting.
                adShown = true;
            }

            @Override
            public void onADClicked() {
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 143), StringDecoder.decode(new byte[]{}, 234));
                callback.onClicked();
            }

            @Override
            public void onADTick(long l) {
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 93), StringDecoder.decode(new byte[]{}, 238) + l + StringDecoder.decode(new byte[]{}, 183));
            }

            @Override
            public void onADDismissed() {
                LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 131), StringDecoder2.decode(new byte[]{}, 49));
                if (adShown) {
                    // Uses the manager's current callback, set by attachSplashView, rather than
                    // the callback passed to loadAd.
                    SplashAdManager.this.callback.markClosed();
                    adShown = false;
                }
                getInstance().closeSplash();
            }

            @Override
            public void onADExposure() {
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 87), StringDecoder2.decode(new byte[]{}, 85));
                callback.onExposed();
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 205) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 207) + adError.getErrorMsg());
                // These four codes also tear down the splash view and report through fail. Any
                // other code reports failWithError and leaves the view in place.
                if (adError.getErrorCode() == 5012 || adError.getErrorCode() == 4004 || adError.getErrorCode() == 4005 || adError.getErrorCode() == 4015) {
                    getInstance().closeSplash();
                    callback.fail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                } else {
                    callback.failWithError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }
        });
        // The put follows fetchAdOnly, so the listener's cache lookup finds the ad only if the put
        // has run before onADLoaded is delivered.
        splashAD.fetchAdOnly();
        adCache.put(callback.getKey(), splashAD);
    }

    /**
     * Releases the given callback and removes the singleton's splash view, which also cancels the
     * pending timeout.
     */
    public void destroyAd(AdInfo info) {
        info.release();
        getInstance().removeSplashView();
    }

    public void removeSplashView() {
        ViewRemover.removeView(splashView);
        splashView = null;
        // Cancelling here and clearing adReady both stop timeoutRunnable from closing a splash
        // that is already gone.
        handler.removeCallbacks(timeoutRunnable);
        adReady = false;
    }
}
