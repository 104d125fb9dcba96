/*
 * Checks the plugin manager against a minimal adapter that logs its calls: loading plugins by
 * class name, creating ads from the game's JSON, rendering and closing them, the position-based
 * show through OverlayManager, and the splash entry point. Each adapter call appends to the static
 * calls list, which is cleared before every test, so a test's final log asserts which adapter
 * methods ran and in what order. Tests that render first start AppActivity, since the log records
 * the activity the ad was opened on.
 */
package ad.manager;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telrorix.w.AppActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.banner.ImageAdView;
import app.remote.config2.SplashConfig;
import app.strings.StringDecoder2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /** An adapter as the networks' are: loads at once, shows a view in the host it is given, takes it away. */
    public static class Adapter extends AdCloser {
        /**
         * Static, so the adapter the manager makes from its class name and the test share one log;
         * setUp clears it before each test.
         */
        static final List<String> calls = new ArrayList<>();

        @Override
        public String getName() {
            return "test";
        }

        @Override
        public void applicationAttachBaseContext(android.app.Application app, android.content.Context base) {
            calls.add("attach");
        }

        @Override
        public void loadAdSource(AdConfig config) {
        }

        @Override
        public void loadAD(AdInfo adInfo) {
            calls.add("load " + adInfo.getId());
            // Marking the ad loaded at once means createAd ends with the ad LOADED, with no looper
            // idle.
            adInfo.markLoaded();
        }

        @Override
        public void openAD(AdInfo adInfo, ViewHost viewHost) {
            calls.add("open " + adInfo.getId() + " on " + viewHost.getActivity().getLocalClassName());
            // The log entry names the activity the view host gives, which the tests expect to be
            // AppActivity.
            adInfo.onShown();
        }

        @Override
        public void closeAD(AdInfo adInfo) {
            calls.add("close " + adInfo.getId());
            adInfo.onClosed();
        }

        @Override
        public void checkAD(AdInfo adInfo) {
        }

        @Override
        public void clearTimeOutAd(AdInfo adInfo) {
        }

        @Override
        public void openSplash(String placementId, String appId, String unitId, String type) {
            calls.add("splash " + placementId);
        }
    }

    AdManager manager;
    Adapter adapter;

    @Before
    public void setUp() {
        Adapter.calls.clear();
        manager = AdapterTestBase.emptyManager();
    }

    static String json(int id, String type, String name) {
        return "{\"" + AdInfo.KEY_ID + "\":\"" + id + "\",\"type\":\"" + type + "\",\"name\":\"" + name
                + "\",\"placement\":\"home\"}";
    }

    Activity startActivity() {
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void loadsTheAdaptersItIsGivenAndSkipsThoseItCantLoad() {
        // The log ends with a single attach, from the direct call below, so loading a plugin after
        // the manager's attach does not attach that plugin.
        manager.applicationAttachBaseContext(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication());
        // A class name that cannot be loaded is skipped without an error, leaving only the test
        // adapter.
        manager.loadPlugin("com.velvolor.adapter.NoSuchAdapter");
        manager.loadPlugin(Adapter.class.getName());
        assertEquals(1, manager.plugins.size());
        // findPlugin matches the adapter's name "test" regardless of case.
        assertSame(manager.plugins.get(0), manager.findPlugin("TEST"));
        manager.plugins.get(0).applicationAttachBaseContext(null, null);
        assertEquals("[attach]", Adapter.calls.toString());
    }

    @Test
    public void createsRendersAndClosesAnAdThroughItsAdapter() {
        startActivity();
        manager.loadPlugin(Adapter.class.getName());
        manager.createAd(json(3, "banner", "test"));
        AdInfo info = manager.getAdInfoById(3);
        assertEquals(AdInfo.STATE_LOADED, info.getState());

        // renderAd returns true for a loaded ad whose adapter is known; the state is checked for
        // SHOW only after idling the main looper.
        assertTrue(manager.renderAd(info, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdInfo.STATE_SHOW, info.getState());

        // closeAdById takes the ad's JSON and finds the ad by its id; removeFinishedAds then drops
        // the closed ad from the map.
        manager.closeAdById(json(3, "banner", "test"));
        assertEquals(AdInfo.STATE_CLOSED, info.getState());
        manager.removeFinishedAds();
        assertNull(manager.getAdInfoById(3));
        assertEquals("[load 3, open 3 on AppActivity, close 3]", Adapter.calls.toString());
    }

    @Test
    public void anEmptyJsonOrAnUnknownNetworkFails() {
        manager.loadPlugin(Adapter.class.getName());
        // Text without an id makes no ad at all.
        manager.createAd("");
        manager.createAd("{}");
        assertTrue(manager.getAdInfos().isEmpty());

        // An unknown network name still makes an ad, but it ends FAILED, cannot be rendered, and
        // the adapter is never called, not even to load it.
        manager.createAd(json(4, "banner", "nobody"));
        AdInfo info = manager.getAdInfoById(4);
        assertEquals(AdInfo.STATE_FAILED, info.getState());
        assertFalse(manager.renderAd(info, null));
        assertTrue(Adapter.calls.isEmpty());
    }

    @Test
    public void nativeTypesGoToTheNativeViewsAndTheOthersToTheAdapter() {
        startActivity();
        manager.loadPlugin(Adapter.class.getName());
        // the native types' names are hidden strings, which come out empty here
        String nativeType = StringDecoder2.decode(new byte[0], 199);
        manager.createAd(json(5, nativeType, "test"));
        manager.createAd(json(6, "video", "test"));
        // The adapter loads the native-typed ad, but renderAd refuses it, so it is never opened;
        // the video ad opens as usual.
        assertFalse(manager.renderAd(manager.getAdInfoById(5), null));
        assertTrue(manager.renderAd(manager.getAdInfoById(6), null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[load 5, load 6, open 6 on AppActivity]", Adapter.calls.toString());
    }

    @Test
    public void positionsShowAndCloseTheirLoadedAd() {
        startActivity();
        manager.loadPlugin(Adapter.class.getName());
        OverlayManager positions = OverlayManager.getDefault();
        // An empty position name gives STATUS_NO_POSITION, a known one with no ad gives
        // STATUS_NO_AD, and tryShowSimple fails there.
        assertEquals(OverlayManager.STATUS_NO_POSITION, positions.getStatusCode(""));
        assertEquals(OverlayManager.STATUS_NO_AD, positions.getStatusCode("home"));
        assertFalse(positions.tryShowSimple("home"));

        manager.createAd(json(9, "video", "test"));
        assertTrue(positions.isPackageAllowed("home"));
        // With a loaded ad on the placement, tryShowSimple opens it through the adapter.
        assertTrue(positions.tryShowSimple("home"));
        shadowOf(Looper.getMainLooper()).idle();
        // While an ad shows, getStatusCode returns the ad's own state, here SHOW.
        assertEquals(AdInfo.STATE_SHOW, positions.getStatusCode("home"));
        // stopTracking closes the ad through the adapter, and the position goes back to
        // STATUS_NO_AD.
        positions.stopTracking("home");
        assertEquals(OverlayManager.STATUS_NO_AD, positions.getStatusCode("home"));
        assertEquals("[load 9, open 9 on AppActivity, close 9]", Adapter.calls.toString());
    }

    @Test
    public void theSplashIsTheNetworksOrTheAppsOwnView() {
        Activity activity = startActivity();
        manager.loadPlugin(Adapter.class.getName());
        // The array's first entry names the plugin, and its second reaches openSplash as the
        // placement.
        ImageAdView.getInstance().startSplash(new String[]{"test", "p1", "a1", "u1", "t1"});
        assertEquals("[splash p1]", Adapter.calls.toString());

        // the app's own view with its notice panel: the title lines show only in the wide layout, which is off
        SplashConfig.getInstance().setInfoPanelEnabled(true);
        SplashConfig.getInstance().setWideLayout(false);
        // A null array shows the app's own splash view, which is added to the activity's window.
        ImageAdView.getInstance().startSplash(null);
        View splash = ImageAdView.getInstance().splashView;
        assertSame(activity.getWindow().getDecorView(), splash.getRootView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        android.view.ViewGroup panel = splash.findViewById(app.remote.R.id.splash_info);
        assertEquals(View.GONE, panel.getChildAt(2).getVisibility());
        assertEquals(View.GONE, panel.getChildAt(3).getVisibility());
        // Idling for the config's auto-hide delay takes the splash view off its parent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashConfig.getInstance().getAutoHideDelay()));
        assertNull(splash.getParent());
    }
}
