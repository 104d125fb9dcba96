/*
 * Runs each of this package's agents for one ad network end to end under Robolectric. An ad made
 * with the base class's ad() is handed to an agent to load or bid, then shown, clicked and closed,
 * and the assertions follow its AdInfo state through LOADING, LOADED, SHOW and CLOSED or FAILED.
 * Creatives are found on the activity by their label text through shown(), and closed by their ×
 * through close(). Nothing posted to the main looper runs until the test idles it, so each step
 * that posts work is followed by idle() or idleFor(); countdowns and video ends are reached with
 * idleFor(PlaceholderAd.PLAY_MS). Several tests go through the plugin manager with GdtAdapter
 * loaded instead, for the SDK start, the launch splash and the image overlay.
 */
package ad.interstitial.bid;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;


import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.managers.GDTAdSdk;
import com.sun.net.httpserver.HttpServer;
import com.velvolor.adapter.GdtAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;
import java.util.List;

import sdk.core.ad.template.AdView;
import sdk.core.ad.template.NativeAdRenderer;
import ad.manager.AdConfig;
import ad.manager.AdInfo;
import ad.manager.AdSlot;
import app.helper.ValueUtils;
import app.remote.config2.SplashConfig;
import local.PlaceholderAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Robolectric's native graphics mode runs real bitmap code, which the PNG that servePicture
 * encodes and the overlay test decodes rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GdtAdsTest extends AdsTestBase {

    @Test
    public void theAdapterLoadsAndStartsTheSdk() {
        // loadPlugin takes the adapter by its class name; one entry in the list means it was made
        // and kept.
        manager.loadPlugin(GdtAdapter.class.getName());
        assertEquals(1, manager.plugins.size());
        // the config's keys are hidden strings, so its plugin name and app id are the one value
        manager.plugins.get(0).loadAdSource(new AdConfig(ValueUtils.parseJsonMap("{\"\":\"gdt-app\"}")));
        // The SDK's appId field holding the config's value shows that loadAdSource started the SDK
        // with it.
        assertEquals("gdt-app", GDTAdSdk.appId);
    }

    @Test
    public void aBannerBidsThenShowsOnTheActivityAndCloses() {
        BannerAdController agent = new BannerAdController();
        AdInfo info = ad(1, "gdt", "banner-pos", true);
        // With bidding on, the load already settles the bid: the ad ends LOADED with
        // PlaceholderAd.ECPM as its bid price.
        agent.tryLoadBanner(info);
        idle();
        assertEquals(AdInfo.STATE_LOADED, info.getState());
        assertEquals(PlaceholderAd.ECPM, info.getBidPrice());
        // The SDK view is read out before the show so that, after the close, the test can still
        // check that same object.
        UnifiedBannerView view = agent.bannerView;

        // createAdListener gives the listener the plugin manager would pass to the agent's show.
        agent.showBanner(info, manager.createAdListener(info));
        idle();
        View banner = shown(activity, "GDT banner");
        assertNotNull(banner);
        assertEquals(AdInfo.STATE_SHOW, info.getState());
        // The view wrapping the SDK banner is laid out in a FrameLayout, so its FrameLayout params
        // tell where the banner sits.
        FrameLayout.LayoutParams placed = (FrameLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
        assertEquals(android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL, placed.gravity); // at the foot
        // No idle is needed between the click and the check, so the click is recorded on the ad at
        // once.
        banner.performClick();
        assertTrue(info.clicked);
        // close() presses the creative's second child and idles; after that the banner is off the
        // activity and its ad is CLOSED.
        close(banner);
        assertNull(shown(activity, "GDT banner"));
        assertEquals(AdInfo.STATE_CLOSED, info.getState());
        assertFalse(view.received); // destroyed
    }

    @Test
    public void anExpressAdWinsItsBidAndIsBoundByTheNativeView() {
        NativeAdLoader agent = new NativeAdLoader();
        AdInfo info = ad(2, "gdt", "express-pos", true);
        // The listener must be hooked before loadAd, since the renderer reaches the test only
        // through onSuccess.
        List<AdSlot> slots = loaded(info);
        agent.loadAd(info);
        idle();
        // slots.get(0) throws if the load delivered nothing, so this line also checks that it did.
        NativeAdRenderer renderer = (NativeAdRenderer) slots.get(0);
        NativeExpressADView view = (NativeExpressADView) renderer.getMediaView();

        // a native view lays the ad out and hands its container to the network's binder
        FrameLayout container = container();
        container.addView(renderer.getMediaView());
        // Binding with no clickable views still exposes the ad; after the idle the network has
        // been told it won, at the ad's own price, and the state is SHOW.
        renderer.bindView(new AdView.AdViewBuilder(container).build(), Collections.<View>emptyList(), null);
        idle();
        assertEquals("win " + PlaceholderAd.ECPM, view.bidResult);
        assertEquals(AdInfo.STATE_SHOW, info.getState());
        // The creative is the label's parent; a click on it counts as the ad's click.
        View creative = shown(activity, "GDT native");
        creative.performClick();
        assertTrue(info.clicked);
        close(creative);
        assertEquals(AdInfo.STATE_CLOSED, info.getState());
    }

    @Test
    public void theHalfScreenInterstitialShowsAndCloses() {
        InterstitialAdManager2 agent = new InterstitialAdManager2();
        AdInfo info = ad(3, "gdt", "half-pos", false);
        agent.fetchAd(info);
        idle();
        assertEquals(AdInfo.STATE_LOADED, info.getState());
        // The show puts the creative up without an idle, so it can be found straight away.
        agent.showAd(info, manager.createAdListener(info));
        View ad = shown(activity, "GDT interstitial");
        assertEquals(AdInfo.STATE_SHOW, info.getState());
        close(ad);
        assertNull(shown(activity, "GDT interstitial"));
        assertEquals(AdInfo.STATE_CLOSED, info.getState());

        // a debug build lets the game close the ad that shows
        AdInfo next = ad(11, "gdt", "half-pos", false);
        // A new ad with its own id reuses the placement once the first ad has closed.
        agent.fetchAd(next);
        idle();
        agent.showAd(next, manager.createAdListener(next));
        assertNotNull(shown(activity, "GDT interstitial"));
        // closeAd runs under the debug flag, and the finally turns the flag off again even if
        // closeAd throws.
        SplashConfig.getInstance().setDebug(true);
        try {
            agent.closeAd(next);
        } finally {
            SplashConfig.getInstance().setDebug(false);
        }
        // The creative is gone without the × being pressed.
        assertNull(shown(activity, "GDT interstitial"));
    }

    @Test
    public void theFullScreenVideoRewardsAtItsEnd() {
        InterstitialAdManager agent = new InterstitialAdManager();
        AdInfo info = ad(4, "gdt", "video-pos", true);
        agent.loadAd(info);
        idle();
        assertEquals(AdInfo.STATE_LOADED, info.getState());
        agent.show(info, manager.createAdListener(info));
        View video = shown(activity, "GDT video");
        assertEquals(AdInfo.STATE_SHOW, info.getState());
        // Idling for PlaceholderAd.PLAY_MS plays the video to its end, and the reward is already
        // given before any close.
        idleFor(PlaceholderAd.PLAY_MS);
        assertTrue(info.rewarded);
        close(video);
        assertEquals(AdInfo.STATE_CLOSED, info.getState());
    }

    @Test
    public void aRewardVideoForAPlacementAlreadyLoadingWaitsForItsClose() {
        RewardVideoManager agent = new RewardVideoManager();
        AdInfo first = ad(5, "gdt", "reward-pos", false);
        AdInfo second = ad(6, "gdt", "reward-pos", false);
        // Both ads share one placement; only the first loads, and the second stays LOADING while
        // the first is pending.
        agent.queueAd(first);
        agent.queueAd(second);
        idle();
        assertEquals(AdInfo.STATE_LOADED, first.getState());
        assertEquals(AdInfo.STATE_LOADING, second.getState());

        agent.showAd(first, manager.createAdListener(first));
        View video = shown(activity, "GDT reward video");
        idleFor(PlaceholderAd.PLAY_MS);
        // close() idles after pressing the ×, and by the next assertions the first ad is rewarded
        // and CLOSED and the queued second one has finished loading.
        close(video);
        assertTrue(first.rewarded);
        assertEquals(AdInfo.STATE_CLOSED, first.getState());
        assertEquals(AdInfo.STATE_LOADED, second.getState());

        // closed before its end, the video gives no reward
        agent.showAd(second, manager.createAdListener(second));
        // Closed at once, with no playing time, the second ad ends FAILED rather than CLOSED, with
        // no reward.
        close(shown(activity, "GDT reward video"));
        assertFalse(second.rewarded);
        assertEquals(AdInfo.STATE_FAILED, second.getState());
    }

    @Test
    public void aPreloadedSplashShowsUntilItsCountdownEnds() {
        SplashAdManager agent = new SplashAdManager();
        AdInfo info = ad(7, "gdt", "splash-pos", false);
        agent.loadAd(info);
        idle();
        assertEquals(AdInfo.STATE_LOADED, info.getState());
        // showCachedAd shows what loadAd kept; the splash is looked for only after an idle.
        agent.showCachedAd(info, manager.createAdListener(info));
        idle();
        assertNotNull(shown(activity, "GDT splash"));
        // A freshly made GdtAdapter still takes the back key while the splash shows, so the splash
        // state it reads is not held in the adapter instance.
        assertTrue(new GdtAdapter().onBackPressed());
        // PLAY_MS plus a second of idling takes the countdown past its end; the ad then ends
        // CLOSED without its × being pressed.
        idleFor(PlaceholderAd.PLAY_MS + 1000);
        assertNull(shown(activity, "GDT splash"));
        assertEquals(AdInfo.STATE_CLOSED, info.getState());
    }

    @Test
    public void theLaunchSplashShowsOverTheGame() {
        manager.loadPlugin(GdtAdapter.class.getName());
        // the ad the game waits on hears the splash shown
        AdInfo waiting = ad(8, "gdt", "launch-pos", false);
        // With the waiting ad set as the singleton's callback, that ad is the one moved to SHOW
        // when the launch splash appears.
        SplashAdManager.getInstance().callback = waiting;
        // The arguments are the placement, the app id, an empty unit and an empty type.
        manager.plugins.get(0).openSplash("launch-pos", "gdt-app", "", "");
        idle();
        assertNotNull(shown(activity, "GDT splash"));
        assertEquals(AdInfo.STATE_SHOW, waiting.getState());
        idleFor(PlaceholderAd.PLAY_MS + 1000);
        assertNull(shown(activity, "GDT splash"));
        // After the countdown the splash is gone and adReady is false, so no launch splash is left
        // marked ready.
        assertFalse(SplashAdManager.getInstance().adReady);
    }

    @Test
    public void theNativeImageOverlayShowsItsImageUntilItsCountdownSkipsIt() throws Exception {
        // The server answers any path with a 40x30 PNG; its port is picked by the system, so the
        // URL is built from the bound address.
        HttpServer server = servePicture(40, 30);
        // The creative URL is given through this system property; the finally clears it and stops
        // the server so no later test sees either.
        System.setProperty("ad.creative.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.png");
        try {
            manager.loadPlugin(GdtAdapter.class.getName());
            manager.plugins.get(0).openSplash("overlay-pos", "gdt-app", "", "image");
            NativeAdOverlay overlay = NativeAdOverlay.getInstance();
            // Which ImageView carries the creative depends on the overlay's layout: mainImage when
            // full screen, secondaryImage otherwise.
            ImageView image = overlay.isFullScreen ? overlay.mainImage : overlay.secondaryImage;
            // The picture arrives on a background thread, so the test sleeps and idles up to 250
            // times 20 ms, five seconds, until the drawable is set.
            for (int i = 0; i < 250 && image.getDrawable() == null; i++) {
                Thread.sleep(20);
                idle();
            }
            assertNotNull(image.getDrawable());
            assertTrue(image.isShown());
            // While the overlay shows, the plugin takes the back key.
            assertTrue(manager.plugins.get(0).onBackPressed());
            // Idling for the countdown's own timeLength plus a second skips the overlay; it drops
            // its rootLayout and the back key is no longer taken.
            idleFor(overlay.countDownView.timeLength + 1000);
            assertNull(overlay.rootLayout);
            assertFalse(manager.plugins.get(0).onBackPressed());
        } finally {
            System.clearProperty("ad.creative.url");
            server.stop(0);
        }
    }

    @Test
    public void aSelfRenderedNativeAdReportsExposureAndClicks() {
        NativeAdBinder agent = new NativeAdBinder();
        AdInfo info = ad(8, "gdt", "msg-pos", false);
        List<AdSlot> slots = loaded(info);
        agent.loadAd(info);
        idle();
        NativeAdRenderer renderer = (NativeAdRenderer) slots.get(0);
        // The renderer's title is the text the native creative shows.
        assertEquals("GDT native", renderer.title);

        FrameLayout container = container();
        View button = new View(activity);
        container.addView(button);
        // The button is passed as the one clickable view, so pressing it reports the ad clicked.
        renderer.bindView(new AdView.AdViewBuilder(container).build(), Collections.singletonList(button), null);
        idle();
        assertEquals(AdInfo.STATE_SHOW, info.getState());
        button.performClick();
        assertTrue(info.clicked);
        // Calling the agent's onAdStart on the shown ad ends it CLOSED.
        agent.onAdStart(info);
        assertEquals(AdInfo.STATE_CLOSED, info.getState());
    }

    @Test
    public void anEmptyPlacementIdFails() {
        InterstitialAdManager2 agent = new InterstitialAdManager2();
        // The empty code gives an empty placement id, and the fetch ends FAILED after the idle.
        AdInfo info = ad(9, "gdt", "", false);
        agent.fetchAd(info);
        idle();
        assertEquals(AdInfo.STATE_FAILED, info.getState());
        // Showing an ad that failed to load puts nothing on the activity and does not throw.
        agent.showAd(info, manager.createAdListener(info));
        assertNull(shown(activity, "GDT interstitial"));
    }

    @Test
    public void aTimedOutBidReportsItsLossAboveItsPrice() {
        NativeAdLoader agent = new NativeAdLoader();
        AdInfo info = ad(10, "gdt", "express-pos", true);
        List<AdSlot> slots = loaded(info);
        agent.loadAd(info);
        idle();
        NativeExpressADView view = (NativeExpressADView) ((NativeAdRenderer) slots.get(0)).getMediaView();
        // releaseAd before any bind ends the bid unshown, and the view records "loss" followed by
        // the price it reported.
        agent.releaseAd(info);
        String[] loss = view.bidResult.split(" ");
        int price = Integer.parseInt(loss[1]);
        assertEquals("loss", loss[0]);
        // The reported price lies above the ad's own and at most 20 percent over it, by integer
        // division: for an eCPM of 100 it would have to be 101 to 120.
        assertTrue(price > PlaceholderAd.ECPM && price <= PlaceholderAd.ECPM * 120 / 100);
    }
}
