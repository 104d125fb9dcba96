/*
 * Robolectric tests that show native ads through their templates from start to finish. A small
 * adapter registered with the plugin manager answers each load with a static ad. The manager
 * creates ads from JSON, and each test renders them through the manager, through a template class
 * built directly, or through the native proxy. Each test then searches the view tree for the
 * title, picture and button, and checks the ad's state after it closes. A local HTTP server serves
 * the 320 by 180 picture the templates fetch. setUp resets the manager and proxy singletons before
 * each test, and tearDown stops the server.
 */
package app.ad.nativead.manager;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.telrorix.w.AppActivity;

import java.time.Duration;
import java.util.Collections;

import ad.interstitial.bid.AdsTestBase;
import ad.interstitial.bid.NativeAdLoadCallback;
import ad.manager.AdCloser;
import ad.manager.AdConfig;
import ad.manager.AdInfo;
import ad.manager.AdManager;
import ad.manager.AdapterTestBase;
import ad.manager.NativeAdProxy;
import ad.manager.ViewHost;
import ad.nativeloader.LikeAdManager;
import ad.nativeloader.NativeAd;
import ad.template.banner.BannerAdView2;
import ad.template.banner.DialogAdView;
import ad.template.banner.FullscreenAdView;
import ad.template.banner.NativeDialogAdView;
import ad.template.banner.NativeStyleAdView;
import ad.template.banner.VideoAdView;
import ads.nativeview.NativeAdBaseView;
import app.ad.core.nativead.view.DefaultAdView;
import app.ad.core.nativead.view.ImageAdView;
import app.res.ids.ItemIds;
import sdk.core.ad.template.NativeAdRenderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode lets pictures fetched from the local server decode into real bitmaps, which
 * showsPicture looks for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NativeTemplatesTest {

    /** The own network's adapter as far as the server's answer: it hands the ad to the agent's load callback. */
    public static class OwnAdapter extends AdCloser {
        /**
         * The ad that the next loadAD hands over; null makes the load fail with "no ad". Being
         * static, it is set by load() before each createAd rather than per adapter instance.
         */
        static NativeAd next;

        public String getName() {
            return "own";
        }

        /**
         * No configuration is read, and the other overrides are empty: showing and closing are
         * done by the templates and the proxy under test.
         */
        public void loadAdSource(AdConfig config) {
        }

        /**
         * Builds a NativeAdLoadCallback for this ad and reports either success with the one queued
         * ad or failure; the callback, not this adapter, moves the AdInfo's state.
         */
        public void loadAD(AdInfo adInfo) {
            NativeAdLoadCallback callback = new NativeAdLoadCallback(new ad.interstitial.bid.AdManager(), adInfo, new LikeAdManager());
            if (next == null) {
                callback.loadFailed("no ad");
            } else {
                callback.loadSuccess(Collections.singletonList(next));
            }
        }

        public void openAD(AdInfo adInfo, ViewHost viewHost) {
        }

        public void closeAD(AdInfo adInfo) {
        }

        public void checkAD(AdInfo adInfo) {
        }

        public void clearTimeOutAd(AdInfo adInfo) {
        }

        public void openSplash(String placementId, String appId, String unitId, String type) {
        }
    }

    /**
     * Local server that serves the ad's picture; it is started for each test and stopped in
     * tearDown.
     */
    HttpServer server;
    /**
     * Address of that picture, on whatever port the server was bound to.
     */
    String pictureUrl;
    AdManager manager;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        // A 320 by 180 picture, which the templates download over real HTTP.
        server = AdsTestBase.servePicture(320, 180);
        pictureUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.png";

        // Clears adapters, ads and the overlay and splash singletons, so ids used by earlier tests
        // don't clash.
        manager = AdapterTestBase.emptyManager();
        app.ads.core.AdManager.getCore().application = RuntimeEnvironment.getApplication();
        // Reset so that each test gets a new proxy, whose delegate starts with no views kept by
        // id.
        NativeAdProxy.instance = null;
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Runs the activity's posted startup work before the adapter is registered.
        shadowOf(Looper.getMainLooper()).idle();
        // Registers OwnAdapter by class name; its name "own" matches the name in the ads' JSON.
        manager.loadPlugin(OwnAdapter.class.getName());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Builds the network's answer: the title, description and button text the tests search for,
     * plus one picture URL. An empty URL gives an ad with no picture.
     */
    NativeAd ad(String pictureUrl) {
        NativeAd ad = new NativeAd(RuntimeEnvironment.getApplication());
        ad.setAdId("a1");
        ad.setTittle("Space Farm");
        ad.setDesc("Grow crops on Mars");
        ad.setButtonDesc("Install");
        ad.setImgList(Collections.singletonList(pictureUrl));
        return ad;
    }

    /** An ad JSON as the game hands it: the id's key (like every hidden key) is "", so it gives the sizes too. */
    AdInfo load(int id, NativeAd ad, String extra) {
        // Set before createAd so the load it triggers hands over this ad.
        OwnAdapter.next = ad;
        // The id stands under the empty key, and extra is spliced in before the closing brace, so
        // a non-empty extra must start with a comma.
        manager.createAd("{\"\":\"" + id + "\",\"name\":\"own\",\"placement\":\"home\"" + extra + "}");
        // Idling runs the posted load; every test needs the ad loaded before it renders.
        shadowOf(Looper.getMainLooper()).idle();
        AdInfo info = manager.getAdInfoById(id);
        assertEquals(AdInfo.STATE_LOADED, info.getState());
        return info;
    }

    /**
     * Depth-first search for a TextView with exactly this text. isShown also requires the view and
     * every ancestor to be visible and attached, so a detached template never matches.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The same search for a shown ImageView that holds a BitmapDrawable, meaning a picture was
     * decoded and set, not an empty view or another kind of drawable.
     */
    static boolean showsPicture(View view) {
        if (view instanceof android.widget.ImageView && view.isShown()
                && ((android.widget.ImageView) view).getDrawable() instanceof android.graphics.drawable.BitmapDrawable) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsPicture(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * prepareAd's result is cast to the renderer type that the template constructors take.
     */
    NativeAdRenderer renderer(AdInfo info) {
        return (NativeAdRenderer) manager.prepareAd(info);
    }

    @Test
    public void theCoreShowsANativeAdInItsTemplateWhichReportsShowAndClickAndClosesByItsButton() throws Exception {
        // With an empty extra, the id 100 also serves as the size the fullscreen template reads.
        AdInfo info = load(100, ad(pictureUrl), "");
        assertTrue(manager.renderAd(info, null));
        AdsTestBase.idleUntil(info, AdInfo.STATE_SHOW);

        // The proxy's delegate keeps each shown view by ad id, which is how the test reaches the
        // template.
        FullscreenAdView view = (FullscreenAdView) NativeAdProxy.getInstance().delegate.getBaseNativeViewById(100);
        assertTrue(view.isAttachedToWindow());
        assertTrue(activity.getWindow().getDecorView() == view.getRootView());
        assertTrue(shows(view, "Space Farm"));
        // the picture's frame takes the ad's width (the id here), five sixths as wide as high
        assertEquals(100, view.findViewById(ItemIds.mediaContainerId).getLayoutParams().width);
        // A width of 100 at five sixths of the height gives a height of 100 × 6 / 5 = 120.
        assertEquals(120, view.findViewById(ItemIds.mediaContainerId).getLayoutParams().height);
        ViewGroup layout = view.findViewById(ItemIds.containerId);
        // A click on the content container alone marks the ad clicked.
        layout.performClick();
        assertTrue(info.clicked);

        // Clicking the container's last child closes the ad at once: it detaches the view and
        // removes it from the delegate.
        layout.getChildAt(layout.getChildCount() - 1).performClick();
        assertEquals(AdInfo.STATE_CLOSED, info.getState());
        assertFalse(view.isAttachedToWindow());
        assertNull(NativeAdProxy.getInstance().delegate.getBaseNativeViewById(100));

        // the network has no ad to give
        OwnAdapter.next = null;
        // The same JSON with nothing queued: the adapter's failure callback marks the ad failed.
        manager.createAd("{\"\":\"101\",\"name\":\"own\",\"placement\":\"home\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdInfo.STATE_FAILED, manager.getAdInfoById(101).getState());
    }

    @Test
    public void eachTemplateShowsTitlePictureAndButtonAndClosesByItsButton() throws Exception {
        // Each template gets its own id counting up from 201, so every pass works on a new AdInfo.
        int id = 200;
        for (Class<?> type : new Class<?>[]{BannerAdView2.class, NativeStyleAdView.class, NativeDialogAdView.class,
                DefaultAdView.class, VideoAdView.class, ImageAdView.class}) {
            // the dialogs can't learn the screen's size (its service's name is hidden): the native one takes only
            // ads at y 0, and y is the id here
            id = type == NativeDialogAdView.class ? 0 : id + 1;
            // Every pass loads a new ad with the same extra fields, so the template class is the
            // only thing that changes between passes.
            AdInfo info = load(id, ad(pictureUrl), ",\"substyle\":\"1\",\"msgType\":\"popup\"");
            // Templates are built by reflection through their (Context, NativeAdRenderer)
            // constructor; a class without that constructor fails the test with
            // NoSuchMethodException.
            NativeAdBaseView view = (NativeAdBaseView) type.getConstructor(android.content.Context.class,
                    NativeAdRenderer.class).newInstance(RuntimeEnvironment.getApplication(), renderer(info));
            // The template reports show and close through the manager's listener for this ad.
            view.showAd(manager.createAdListener(info));
            AdsTestBase.idleUntil(info, AdInfo.STATE_SHOW);
            // The extra second of looper time lets the picture arrive from the local server before
            // the view tree is searched.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(type.getSimpleName(), view.isAttachedToWindow());
            assertTrue(type.getSimpleName(), showsPicture(view));
            assertTrue(type.getSimpleName(), shows(view, "Space Farm"));
            // The image template is excused from the button check.
            if (type != ImageAdView.class) {
                assertTrue(type.getSimpleName(), shows(view, "Install"));
            }
            // A click and then closeAd must close the ad synchronously and detach the view.
            view.performClick();
            view.closeAd();
            assertEquals(type.getSimpleName(), AdInfo.STATE_CLOSED, info.getState());
            assertFalse(view.isAttachedToWindow());
        }

        // the other one reads the screen as 0 high, so an ad it places (its size and place are the id here) is
        // below the screen's bottom, and fails
        AdInfo below = load(250, ad(pictureUrl), ",\"substyle\":\"1\",\"msgType\":\"popup\"");
        new DialogAdView(RuntimeEnvironment.getApplication(), renderer(below)).showAd(manager.createAdListener(below));
        AdsTestBase.idleUntil(below, AdInfo.STATE_FAILED);
    }

    @Test
    public void theEmbeddedBannerAndTheSplashShowThroughTheProxyAndTheSplashClosesByItsTimer() throws Exception {
        NativeAdProxy proxy = NativeAdProxy.getInstance();
        AdInfo banner = load(300, ad(pictureUrl), "");
        // Even with a null container, the embedded banner attaches and shows its picture.
        assertTrue(proxy.openEmbeddedAd(manager.prepareAd(banner), null));
        AdsTestBase.idleUntil(banner, AdInfo.STATE_SHOW);
        View bannerView = (View) proxy.delegate.getBaseNativeViewById(300);
        assertTrue(showsPicture(bannerView));
        // Closing by id through the proxy marks the ad closed and detaches its view.
        proxy.closeAdById(300);
        assertEquals(AdInfo.STATE_CLOSED, banner.getState());
        assertFalse(bannerView.isAttachedToWindow());

        // the game's label is written in its manifest as text, not as a resource
        android.content.pm.PackageInfo game = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        // With labelRes cleared, the label comes from nonLocalizedLabel, which the splash shows
        // next to the ad's title.
        game.applicationInfo.labelRes = 0;
        game.applicationInfo.nonLocalizedLabel = "Mars Farm";
        // Reinstalling the edited package info makes the package manager return the new label.
        shadowOf(activity.getPackageManager()).installPackage(game);
        AdInfo splash = load(301, ad(pictureUrl), "");
        proxy.showSplash(manager.prepareAd(splash));
        AdsTestBase.idleUntil(splash, AdInfo.STATE_SHOW);
        View splashView = (View) proxy.delegate.getBaseNativeViewById(301);
        assertTrue(shows(splashView, "Mars Farm"));
        assertTrue(shows(splashView, "Space Farm"));
        assertTrue(shows(splashView, "Install"));
        // Four seconds of looper time let the splash's countdown run out, so it closes without any
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(AdInfo.STATE_CLOSED, splash.getState());
        assertFalse(splashView.isAttachedToWindow());
    }

    @Test
    public void anAdWithoutPictureIsNotShownAndOnlyTheMessageAnnotateTypeHasATemplate() throws Exception {
        NativeAdProxy proxy = NativeAdProxy.getInstance();
        AdInfo bare = load(400, ad(""), "");
        // renderAd still answers true, yet an ad without a picture is held back: its view stays
        // detached and the ad stays loaded.
        assertTrue(manager.renderAd(bare, null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(((View) proxy.delegate.getBaseNativeViewById(400)).isAttachedToWindow());
        assertEquals(AdInfo.STATE_LOADED, bare.getState());

        // the annotate and open types' names are hidden ("" here): an ad of another annotate type has no template
        AdInfo other = load(401, ad(pictureUrl), ",\"annotateType\":\"splash\"");
        // Here renderAd answers false, the ad fails, and the proxy keeps no data for it.
        assertFalse(manager.renderAd(other, null));
        assertEquals(AdInfo.STATE_FAILED, other.getState());
        assertNull(proxy.getDataById(401));

        // An AdInfo that is only parsed and never created through the manager has not been loaded,
        // so the proxy refuses to dispatch it.
        AdInfo notLoaded = new AdInfo();
        assertTrue(notLoaded.parse("{\"\":\"402\",\"name\":\"own\"}"));
        assertFalse(proxy.dispatchAd(notLoaded, null));
    }
}
