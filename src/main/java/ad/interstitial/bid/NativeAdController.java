/*
 * Shows native advanced ads through a single MBNativeAdvancedHandler and queues any request that
 * arrives while that handler exists. showAd builds the handler, sizes it from the ad params or
 * from a container size saved earlier, inflates the ad layout into the handler's view group, wires
 * a close control and a load listener, then calls load. On a successful load, the AdInfo receives
 * a renderer whose binder measures the container, saves that size for later ads and resumes the
 * handler. Both releaseAd and the close click release the handler and then show the queued ad with
 * the smallest id.
 */
package ad.interstitial.bid;

import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ad.go.MobvistaAdAdapter;
import com.mbridge.msdk.out.MBMultiStateEnum;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NativeAdvancedAdListener;

import app.core.ui.DensityUtil;
import app.core.ui.ViewRemover;
import app.util.PrefsHelper;
import ad.manager.AdInfo;
import ad.manager.AdManager;
import ad.manager.AdSlot;
import sdk.core.ad.template.NativeAdRenderer;
import ad.res.values.LayoutRes;
import ad.res.values.ViewRes;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.util.List;

public class NativeAdController {

    public static NativeAdController instance;

    /**
     * The constructor stores itself in instance, so the discarded new expression still fills the
     * field; any later construction replaces the shared instance.
     */
    public static NativeAdController getInstance(){
        if(instance == null) {
            new NativeAdController();
        }
        return instance;
    }

    public NativeAdController(){
        instance = this;
    }

    /**
     * Non-null exactly while an ad is loading or on screen, which is what makes showAd queue
     * further requests instead of building a second handler.
     */
    public MBNativeAdvancedHandler nativeAdHandler;

    // ads that were requested before they were ready, keyed by ad id
    public SparseArray<AdInfo> pendingAds = new SparseArray<>();

    /**
     * Read with a default of true, so an id with no entry counts as ready and only an explicit
     * false parks the ad.
     */
    public SparseArray<Boolean> adReadyFlags = new SparseArray<>();
    /**
     * Holds the handler's ad view group returned by the inflate call in showAd, and is both
     * removed on release and passed to the renderer as its media view.
     */
    public View adView;

    /**
     * Pixel size of the rendered container, loaded from prefs in showAd and overwritten by the
     * layout listener once an ad is bound.
     */
    public int containerWidth;
    public int containerHeight;

    public ImageView closeButton;

    public boolean adLoaded = false;

    public void logState(){
        if (nativeAdHandler != null) {
            Log.i(MobvistaAdAdapter.TAG, StringDecoder2.decode(new byte[]{}, 194));
        }
    }

    /**
     * Tears down the current ad in order: the AdInfo, its view, the loaded flag and the handler.
     * The handler must be nulled before a pending ad is shown, otherwise showAd would queue it
     * again instead of loading it.
     */
    public void releaseAd(AdInfo adInfo){
        adInfo.release();

        ViewRemover.removeView(adView);

        adLoaded = false;

        if (nativeAdHandler != null) {
        nativeAdHandler.onPause();
        nativeAdHandler.release();
        nativeAdHandler = null;
        }

        if (pendingAds.size() == 0) return;

        if (pendingAds.size() > 0) {

            // SparseArray keeps its keys in ascending order, so index 0 is the smallest queued ad
            // id; for example, with ids 7 and 3 queued, ad 3 is shown first.
            int key = pendingAds.keyAt(0);

            AdInfo pendingAd = pendingAds.get(key);

            showAd(pendingAd);

            pendingAds.remove(key);
        }
    }

    /**
     * Entry point for displaying an ad. An ad marked not ready is queued and reported as failed
     * right away. A busy controller queues the ad silently. Otherwise the ad starts loading in a
     * new handler.
     */
    public void showAd(final AdInfo adInfo){

        Log.i(MobvistaAdAdapter.TAG, StringDecoder2.decode(new byte[]{}, 231) + adLoaded);

        Log.i(MobvistaAdAdapter.TAG, StringDecoder2.decode(new byte[]{}, 170) + adInfo.getAdId());

        if (!adReadyFlags.get(adInfo.getAdId(), true)) { // 没有加载
            pendingAds.put(adInfo.getAdId(), adInfo);
            adInfo.notifyLoadFailed("", StringDecoder.decode(new byte[]{}, 138));
            return;
        }

        if (nativeAdHandler == null){

            nativeAdHandler = new MBNativeAdvancedHandler(AdManager.getManager().getCurrentActivity(), "", adInfo.getUnitId());

            // Integer.valueOf throws NumberFormatException when the param is missing or not a
            // number, so the params must carry both sizes.
            final int width = Integer.valueOf(adInfo.getParams().get(StringDecoder2.decode(new byte[]{}, 143)));
            final int height = Integer.valueOf(adInfo.getParams().get(StringDecoder.decode(new byte[]{}, 45)));

            containerWidth = PrefsHelper.getInt(StringDecoder.decode(new byte[]{}, 95), StringDecoder.decode(new byte[]{}, 200), 0);
            containerHeight = PrefsHelper.getInt(StringDecoder.decode(new byte[]{}, 96), StringDecoder.decode(new byte[]{}, 203), 0);

            // without a size in the ad params, fall back to the saved container size
            if (width == 0 || height == 0) {
                // Nothing saved yet gives a 500x500 view; with a saved width of 1080 px the view
                // becomes 970x500, since the width loses 110 and the height stays 500.
                if (containerWidth == 0 || containerHeight == 0) {
                    nativeAdHandler.setNativeViewSize(500, 500);
                } else { // saved
                    nativeAdHandler.setNativeViewSize(containerWidth - 110, 500);
                }
            } else {
                nativeAdHandler.setNativeViewSize(width, height);
            }

            nativeAdHandler.setCloseButtonState(MBMultiStateEnum.negative);
            nativeAdHandler.setPlayMuteState(1);
            nativeAdHandler.autoLoopPlay(3);

            RelativeLayout adRootView = new RelativeLayout(AdManager.getManager().getCurrentActivity());

            int layoutId = LayoutRes.NATIVE_AD;
            LayoutInflater inflater = LayoutInflater.from(AdManager.getManager().getCurrentActivity());

            // inflate into the handler's ad view group
            adView = inflater.inflate(layoutId, nativeAdHandler.getAdViewGroup(), true);

            // The view found under this id serves as the close control and is pinned to the right
            // edge of its parent.
            closeButton = adView.findViewById(ViewRes.AD_IMAGE);
            // setup params for RelativeLayout
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            closeButton.setLayoutParams(params);

            // closing drops the current ad and shows the next pending one
            closeButton.setOnClickListener(new View.OnClickListener(){
                                                @Override
                                                public void onClick(View v) {
                                                    // Unlike releaseAd, this path neither removes adView
                                                    // nor clears adLoaded or the AdInfo; it only frees
                                                    // the handler and moves on to the queue.
                                                    AdManager.getManager().logEvent(adInfo.getEventName());

                                                    Log.i(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 94) + adInfo.getAdId());

                                                    if (nativeAdHandler != null) {
                                                        nativeAdHandler.onPause();
                                                        nativeAdHandler.release();
                                                        nativeAdHandler = null;
                                                    }

                                                    if (pendingAds.size() == 0) return;

                                                    if (pendingAds.size() > 0) {

                                                        int key = pendingAds.keyAt(0);

                                                        AdInfo pendingAd = pendingAds.get(key);

                                                        showAd(pendingAd);

                                                        pendingAds.remove(key);
                                                    }
                                                }
                                            }
            );

            // Listener callbacks translate SDK events into AdInfo state changes: loaded, shown,
            // clicked and, for one ad type, back to loading on close.
            nativeAdHandler.setAdListener(new NativeAdvancedAdListener() {
                @Override
                public void onLoadSuccessed(MBridgeIds mBridgeIds) {

                    adLoaded = true;

                    adInfo.markLoaded();

                    Log.i(MobvistaAdAdapter.TAG, StringDecoder2.decode(new byte[]{}, 2) + adInfo.getAdId());

                    // The renderer is what the AdInfo receives via notifyLoaded, so every view
                    // setup here must be in place before that call.
                    NativeAdRenderer renderer = new NativeAdRenderer(AdManager.getManager().getApplication(), adInfo);
                    renderer.setCreativeType(StringDecoder2.decode(new byte[]{}, 172));
                    renderer.setMediaView(adView);
                    renderer.setViewBinder(new AdSlot.NativeViewBinder() {
                        @Override
                        public void bind(ViewGroup nativeAdContainer,
                                         List<View> clickableViews,
                                         FrameLayout.LayoutParams adContainerParams) {

                            Log.i(MobvistaAdAdapter.TAG, StringDecoder2.decode(new byte[]{}, 192) + adInfo.getAdId());

                            // Sizes are only valid after layout, so the measurement waits for the
                            // first global layout pass and unregisters itself at once so it runs a
                            // single time.
                            nativeAdContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    // This callback is called after the layout has been done
                                    nativeAdContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                    int width = nativeAdContainer.getWidth();
                                    int height = nativeAdContainer.getHeight();

                                    // Stored in pixels. The next showAd reads this pair as its
                                    // fallback when the ad params give a zero width or height.
                                    containerWidth = width;
                                    containerHeight = height;

                                    // remember the container size for the next ad
                                    PrefsHelper.putInt(StringDecoder.decode(new byte[]{}, 185),
                                            StringDecoder.decode(new byte[]{}, 75),
                                            containerWidth);
                                    PrefsHelper.putInt(StringDecoder2.decode(new byte[]{}, 26),
                                            StringDecoder.decode(new byte[]{}, 224),
                                            containerHeight);

                                    Log.i(MobvistaAdAdapter.TAG, StringDecoder2.decode(new byte[]{}, 105) + nativeAdContainer.getWidth() + StringDecoder2.decode(new byte[]{}, 104) + nativeAdContainer.getHeight());
                                    Log.i(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 252) + DensityUtil.pxToDp(AdManager.getManager().getCurrentActivity(), nativeAdContainer.getWidth()) + StringDecoder2.decode(new byte[]{}, 119) + DensityUtil.pxToDp(AdManager.getManager().getCurrentActivity(), nativeAdContainer.getHeight()));
                                }
                            });


                            // The handler is resumed only once the renderer has bound the
                            // container, which ties playback to the ad actually being attached.
                            if (nativeAdHandler != null) {
                                nativeAdHandler.onResume();
                            }
                        }
                    });

                    adInfo.notifyLoaded(renderer);

                }

                @Override
                public void onLoadFailed(MBridgeIds mBridgeIds, String s) {

                    Log.i(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 134) + mBridgeIds.getUnitId() + StringDecoder.decode(new byte[]{}, 220) + s);
                    // The handler is kept after a failure, so later showAd calls are queued until
                    // releaseAd or a close click frees it.
                    adInfo.notifyLoadFailed("", s);

                    adLoaded = false;
                }

                @Override
                public void onLogImpression(MBridgeIds mBridgeIds) {

                    Log.i(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 15) + mBridgeIds.getUnitId());

                    // An impression from the SDK is what marks the AdInfo as shown; loading alone
                    // does not.
                    adInfo.markShown();
                }

                @Override
                public void onClick(MBridgeIds mBridgeIds) {
                    Log.i(MobvistaAdAdapter.TAG, StringDecoder2.decode(new byte[]{}, 92));

                    adInfo.markClicked();
                }

                @Override
                public void onLeaveApp(MBridgeIds mBridgeIds) {
                    Log.i(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 72) + mBridgeIds.getUnitId());
                }

                @Override
                public void showFullScreen(MBridgeIds mBridgeIds) {
                    Log.i(MobvistaAdAdapter.TAG, StringDecoder2.decode(new byte[]{}, 107) + mBridgeIds.getUnitId());
                }

                @Override
                public void closeFullScreen(MBridgeIds mBridgeIds) {

                    Log.i(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 234) + mBridgeIds.getUnitId());
                }

                @Override
                public void onClose(MBridgeIds mBridgeIds) {

                    Log.i(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 198) + mBridgeIds.getUnitId());

                    adLoaded = false;

                    // Only ads of this one type are put back into the loading state when closed;
                    // other types just log the close event.
                    if (adInfo.getAdType().equals(StringDecoder.decode(new byte[]{}, 239))) {
                        adInfo.markLoading();
                    }

                    AdManager.getManager().logEvent(adInfo.getEventName());
                }
            });

            // Loading is asynchronous; results arrive through the listener set above, which must
            // be registered before this call.
            nativeAdHandler.load();
        } else { // shown after the current ad closes
            // The queue holds at most one ad per id, so a second request with the same id replaces
            // the earlier AdInfo.
            pendingAds.put(adInfo.getAdId(), adInfo);
        }
    }

    /**
     * Forwards host lifecycle events to the handler; it does nothing when no ad is active.
     */
    public void resumeAd() {
        if (nativeAdHandler != null){
            Log.i(MobvistaAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 13));
            nativeAdHandler.onResume();
        }
    }

    /**
     * Pausing here does not release anything, so resumeAd can restart the same ad afterwards.
     */
    public void pauseAd() {
        if (nativeAdHandler != null){
            Log.i(MobvistaAdAdapter.TAG, StringDecoder2.decode(new byte[]{}, 46));
            nativeAdHandler.onPause();
        }
    }

}
