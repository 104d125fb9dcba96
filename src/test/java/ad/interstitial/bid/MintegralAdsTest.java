/*
 * Puts this package's agents for a second ad network through the same load, bid, show, click and
 * close cycle the base class sets up, checking each AdInfo's state and bid price. Banners, native
 * ads and splashes show on the test activity, while interstitials and reward videos start a
 * separate activity, which sdkActivity() builds from the intent the app started. Some tests check
 * rules of order and timing: a second native ad waits for the first one's release, a refreshed
 * banner stays in place, and a reward video whose SDK object reports not ready fails at its show.
 * The launch splash, and an ad type the adapter refuses, go through the plugin manager with
 * MobvistaAdAdapter loaded.
 */
package ad.interstitial.bid;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.ad.go.MobvistaAdAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sdk.core.ad.template.AdView;
import sdk.core.ad.template.NativeAdRenderer;
import ad.manager.AdInfo;
import ad.manager.AdSlot;
import local.PlaceholderActivity;
import local.PlaceholderAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MintegralAdsTest extends AdsTestBase {

    /** The price of the stand-in's bid (its eCPM in USD, two places) as the agents convert it. */
    static final int PRICE = (int) (Float.parseFloat(String.format(java.util.Locale.US, "%.2f",
            PlaceholderAd.ECPM / 650.0)) * 100 * 6.5);

    /** The activity the SDK opens for a full-screen ad. */
    Activity sdkActivity() {
        // Robolectric only records started activities, so the intent the show started is taken
        // from the application's shadow and the activity is built from it here; the idle lets it
        // lay out the creative.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity sdk = Robolectric.buildActivity(PlaceholderActivity.class, intent).setup().get();
        idle();
        return sdk;
    }

    @Test
    public void throughThePluginManagerAnAdOfAHiddenTypeFails() {
        manager.loadPlugin(MobvistaAdAdapter.class.getName());
        // Through createAd the manager hands the ad to the loaded adapter, and the plain "banner"
        // type ends FAILED once the looper idles.
        manager.createAd("{\"" + AdInfo.KEY_ID + "\":\"20\",\"type\":\"banner\",\"code\":\"unit\"}");
        idle();
        assertEquals(AdInfo.STATE_FAILED, manager.getAdInfoById(20).getState());
    }

    @Test
    public void aBannerWinsItsBidShowsAndCloses() {
        BannerAdController2 agent = new BannerAdController2();
        AdInfo info = ad(21, "mintegral", "banner-unit", true);
        agent.requestBanner(info);
        idle();
        assertEquals(AdInfo.STATE_LOADED, info.getState());
        // ECPM / 650, formatted to two places, must come out as 0.15: 0.15 × 100 × 6.5 is 97.5,
        // which the int cast truncates to 97, and the bid price must match it.
        assertEquals(97, PRICE);
        assertEquals(PRICE, info.getBidPrice());

        agent.showBanner(info, manager.createAdListener(info));
        idle();
        View banner = shown(activity, "Mintegral banner");
        assertEquals(AdInfo.STATE_SHOW, info.getState());
        banner.performClick();
        assertTrue(info.clicked);
        close(banner);
        assertNull(shown(activity, "Mintegral banner"));
        assertEquals(AdInfo.STATE_CLOSED, info.getState());
    }

    @Test
    public void aBannerNotBidForShowsAtOnceAndStaysThroughItsRefresh() {
        BannerAdController2 agent = new BannerAdController2();
        AdInfo info = ad(28, "mintegral", "banner-unit", false);
        // Not bid for, the banner shows straight from showBanner, with no load step first.
        agent.showBanner(info, manager.createAdListener(info));
        idle();
        assertNotNull(shown(activity, "Mintegral banner"));
        agent.plainBannerView.load(); // the SDK's refresh loads into the placed view
        idle();
        // After the refresh the same creative is still shown and the state stays SHOW.
        assertNotNull(shown(activity, "Mintegral banner"));
        assertEquals(AdInfo.STATE_SHOW, info.getState());
    }

    @Test
    public void aNativeAdWinsItsBidAndRegistersTheNativeViewsViews() {
        NativeAdManager agent = new NativeAdManager();
        AdInfo info = ad(22, "mintegral", "native-unit", true);
        List<AdSlot> slots = loaded(info);
        // The renderer arrives through the listener that loaded() hooked before this load.
        agent.loadAd(info);
        idle();
        NativeAdRenderer renderer = (NativeAdRenderer) slots.get(0);
        assertEquals("Mintegral native", renderer.title);

        FrameLayout container = container();
        container.addView(renderer.getMediaView());
        View button = new View(activity);
        container.addView(button);
        // The button is registered as clickable, and the creative is on screen at once, without an
        // idle.
        renderer.bindView(new AdView.AdViewBuilder(container).build(), Collections.singletonList(button), null);
        assertNotNull(shown(activity, "Mintegral native"));
        button.performClick();
        assertTrue(info.clicked);
        // markClosed on the AdInfo takes the creative off the activity and ends the ad CLOSED.
        info.markClosed();
        assertNull(shown(activity, "Mintegral native"));
        assertEquals(AdInfo.STATE_CLOSED, info.getState());
    }

    @Test
    public void aNativeAdvancedAdShowsWithItsCloseImage() {
        NativeAdController agent = new NativeAdController();
        AdInfo info = ad(23, "mintegral", "advanced-unit", false);
        List<AdSlot> slots = loaded(info);
        // For this agent, showAd is the call that loads; the renderer comes through the listener
        // from loaded().
        agent.showAd(info);
        idle();
        NativeAdRenderer renderer = (NativeAdRenderer) slots.get(0);

        FrameLayout container = container();
        container.addView(renderer.getMediaView());
        renderer.bindView(new AdView.AdViewBuilder(container).build(), new ArrayList<View>(), null);
        idle();
        assertEquals(AdInfo.STATE_SHOW, info.getState());
        // Bound with an empty click list, a click on the creative itself still counts as the ad's
        // click.
        shown(activity, "Mintegral native").performClick();
        assertTrue(info.clicked);
        // a second ad asked for while one shows waits for its close
        AdInfo next = ad(29, "mintegral", "advanced-unit", false);
        agent.showAd(next);
        idle();
        // Pressing closeButton only takes the view off; the AdInfo reaches CLOSED through
        // releaseAd, and the waiting ad finishes loading on the idle after that.
        agent.closeButton.performClick();
        assertNull(shown(activity, "Mintegral native"));
        agent.releaseAd(info);
        assertEquals(AdInfo.STATE_CLOSED, info.getState());
        idle();
        assertEquals(AdInfo.STATE_LOADED, next.getState());
    }

    @Test
    public void anInterstitialWinsItsBidAndPlaysInTheSdksActivity() {
        SlotManager agent = new SlotManager();
        AdInfo info = ad(24, "mintegral", "interstitial-unit", true);
        agent.loadAd(info);
        idle();
        assertEquals(AdInfo.STATE_LOADED, info.getState());
        // show starts the SDK's own activity instead of adding the creative to the game's.
        agent.show(info, manager.createAdListener(info));
        Activity sdk = sdkActivity();
        View ad = shown(sdk, "Mintegral interstitial");
        assertEquals(AdInfo.STATE_SHOW, info.getState());
        idleFor(PlaceholderAd.PLAY_MS);
        close(ad);
        // Closing finishes the SDK's activity and ends the ad CLOSED.
        assertTrue(sdk.isFinishing());
        assertEquals(AdInfo.STATE_CLOSED, info.getState());
    }

    @Test
    public void aRewardVideoSeenToItsEndRewardsAndOneTheSdkCantShowFails() {
        RewardVideoManager2 agent = new RewardVideoManager2();
        AdInfo info = ad(25, "mintegral", "reward-unit", true);
        agent.loadAd(info);
        idle();
        assertEquals(AdInfo.STATE_LOADED, info.getState());
        // This agent's showAd takes no listener.
        agent.showAd(info);
        View video = shown(sdkActivity(), "Mintegral reward video");
        assertEquals(AdInfo.STATE_SHOW, info.getState());
        idleFor(PlaceholderAd.PLAY_MS);
        close(video);
        assertTrue(info.rewarded);
        assertEquals(AdInfo.STATE_CLOSED, info.getState());

        AdInfo expired = ad(27, "mintegral", "reward-unit", true);
        agent.loadAd(expired);
        idle();
        // bidHandlers is keyed by ad id; with ready cleared on ad 27's handler, showAd fails at
        // once, with no idle needed.
        agent.bidHandlers.get(27).ready = false; // the SDK's ad expired before its show
        agent.showAd(expired);
        assertEquals(AdInfo.STATE_FAILED, expired.getState());
    }

    @Test
    public void aSplashWinsItsBidAndShowsUntilItsCountdownEnds() {
        SplashBidManager agent = new SplashBidManager();
        AdInfo info = ad(26, "mintegral", "splash-unit", true);
        // preloadSplash bids and loads; after showBiddedSplash the splash is looked for only after
        // an idle.
        agent.preloadSplash(info);
        idle();
        assertEquals(AdInfo.STATE_LOADED, info.getState());
        agent.showBiddedSplash(info, manager.createAdListener(info));
        idle();
        assertNotNull(shown(activity, "Mintegral splash"));
        assertEquals(AdInfo.STATE_SHOW, info.getState());
        // PLAY_MS plus a second takes the countdown past its end, which removes the splash and
        // ends the ad CLOSED.
        idleFor(PlaceholderAd.PLAY_MS + 1000);
        assertNull(shown(activity, "Mintegral splash"));
        assertEquals(AdInfo.STATE_CLOSED, info.getState());
    }

    @Test
    public void theLaunchSplashShowsOverTheGameAndTakesTheBackKey() {
        manager.loadPlugin(MobvistaAdAdapter.class.getName());
        // The arguments are the placement, the app id, an empty unit and an empty type.
        manager.plugins.get(0).openSplash("launch-unit", "mb-app", "", "");
        idle();
        assertNotNull(shown(activity, "Mintegral splash"));
        // The plugin takes the back key only while the splash shows; once the splash is closed by
        // its ×, the key is no longer taken.
        assertTrue(manager.plugins.get(0).onBackPressed());
        close(shown(activity, "Mintegral splash"));
        assertNull(shown(activity, "Mintegral splash"));
        assertFalse(manager.plugins.get(0).onBackPressed());
    }

    @Test
    public void aBidThatGetsNoPriceFailsAndLoadsNothing() {
        NativeAdManager agent = new NativeAdManager();
        // An empty unit code gets no price from the bid: the price stays 0, the ad ends FAILED,
        // and the listener never receives a renderer.
        AdInfo info = ad(27, "mintegral", "", true);
        List<AdSlot> slots = loaded(info);
        agent.loadAd(info);
        idle();
        assertEquals(0, info.getBidPrice());
        assertEquals(AdInfo.STATE_FAILED, info.getState());
        assertTrue(slots.isEmpty());
    }
}
