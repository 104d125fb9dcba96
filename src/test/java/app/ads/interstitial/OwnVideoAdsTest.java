/*
 * Robolectric tests that run the own-server ad formats (reward video, video interstitial, picture
 * dialog, banner and feed view) through load, show, click and close, checking each AdInfo's state
 * after every step. setUp starts a loopback HTTP server and builds the resumed AppActivity, and
 * the helpers need both, so they can only run after it. videoAd and pictureAd then build one ad
 * and put it in ServerAnswer.ads, which the shadowed loader hands back on the next load. Each test
 * makes its own agent, loads, waits with AdsTestBase.idleUntil, shows, and then advances the main
 * looper to drive timers and clicks.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fullscreen.FullscreenHostActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.telrorix.w.AppActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ad.interstitial.bid.AdsTestBase;
import ad.manager.AdInfo;
import ad.manager.AdManager;
import ad.manager.OverlayManager;
import ad.manager.ViewHost;
import ad.nativeloader.NativeAd;
import ad.nativeloader.NativeAdLoader;
import app.media.player.core.DrawableIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "ad.nativeloader", shadows = OwnVideoAdsTest.ServerAnswer.class)
public class OwnVideoAdsTest {

    /**
     * The own server's answer: its address, HTTP method and answer keys are hidden, so the loader never reads an
     * ad; the formats get the ads the answer would have given from here, after that step.
     */
    @Implements(NativeAdLoader.class)
    public static class ServerAnswer {
        /**
         * Static, so it is shared by all tests; each test's helper call replaces it before the
         * load that reads it.
         */
        static List<NativeAd> ads;

        @Implementation
        protected void loadAd(int count, NativeAdLoader.AdListCallback callback) {
            // The callback runs synchronously inside loadAd and ignores count, so every load
            // reports success with whatever list was set last.
            callback.loadSuccess(ads);
        }
    }

    HttpServer server;
    Application application;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        application = RuntimeEnvironment.getApplication();
        AdManager.getManager().application = application;
        // Port 0 lets the system pick a free port; helpers read it back through
        // getAddress().getPort() to build ad URLs.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A solid-colour 320x180 picture is compressed to PNG once and the same bytes are served
        // for every .png request.
        Bitmap picture = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        server.createContext("/", exchange -> {
            // Paths ending in .png get the picture; any other path, such as /ad.mp4, gets 2048
            // zero bytes. The player's length comes from ShadowMediaPlayer, not from these bytes.
            byte[] body = exchange.getRequestURI().getPath().endsWith(".png") ? png.toByteArray() : new byte[2048];
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The singleton is cleared first so init builds a fresh OverlayManager for each test
        // instead of reusing one from an earlier test.
        OverlayManager.instance = null;
        OverlayManager.getDefault().init();
        // setup() takes the activity through create, start and resume before it is attached to the
        // core manager.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        app.ads.core.AdManager.getCore().application = application;
        app.ads.core.AdManager.getCore().attachActivity(activity);
    }

    @After
    public void tearDown() {
        // stop(0) shuts the server without waiting for open exchanges, including a held /late.png
        // request.
        server.stop(0);
    }

    /** A video ad as the server's answer gives it, its video fetched and known to the player as that long. */
    NativeAd videoAd(int millis) {
        NativeAd ad = new NativeAd(application);
        ad.setAdId("v1");
        ad.setTittle("Space Farm");
        ad.setDesc("Grow crops on Mars");
        ad.setButtonDesc("Install now");
        ad.setRenderType("");
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.mp4";
        ad.setVideoUrl(url);
        // The path is the cache dir plus "ad_video_" and the absolute URL hash. Registering media
        // info for it makes a player opened on that file report millis as its duration.
        String path = new File(application.getCacheDir(), "ad_video_" + Math.abs(url.hashCode())).getAbsolutePath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(millis, 0));
        // The video is fetched from the local server before the ad is offered.
        ad.loadVideo();
        ServerAnswer.ads = Collections.singletonList(ad);
        return ad;
    }

    static AdInfo adInfo(int id) {
        AdInfo info = new AdInfo();
        // The JSON puts the id under an empty key, e.g. id 7 gives
        // {"":"7","name":"own","code":"p1"}; the assertion fails the test if parse rejects it.
        assertTrue(info.parse("{\"\":\"" + id + "\",\"name\":\"own\",\"code\":\"p1\"}"));
        return info;
    }

    ViewHost host() {
        // Each call makes a new listener for a throwaway AdInfo with id 0.
        return AdManager.getManager().createAdListener(adInfo(0));
    }

    /** The full-screen host the format started, shown until the format's close broadcast. */
    ActivityController<FullscreenHostActivity> startedHost() {
        // This takes the next intent the format started and fails unless it targets
        // FullscreenHostActivity. The activity is then built from that same intent, so it receives
        // the format's extras.
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(FullscreenHostActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(FullscreenHostActivity.class, started).setup();
    }

    @Test
    public void theRewardVideoPlaysInTheFullScreenHostAndClosesWithTheRewardReported() throws Exception {
        ad.interstitial.bid.AdManager agent = new ad.interstitial.bid.AdManager();
        AdInfo info = adInfo(7);
        // The video lasts 3000 ms, so the 4-second idle below runs it to its end.
        videoAd(3000);
        agent.loadVideo(info);
        AdsTestBase.idleUntil(info, AdInfo.STATE_LOADED);

        agent.showRewardVideo(info, host());
        ActivityController<FullscreenHostActivity> host = startedHost();
        View root = host.get().findViewById(DrawableIds.media_container).getRootView();
        assertEquals("Space Farm", ((TextView) root.findViewById(DrawableIds.title)).getText().toString());
        assertEquals("ow", ((TextView) root.findViewById(DrawableIds.button)).getText().toString());
        AdsTestBase.idleUntil(info, AdInfo.STATE_SHOW);

        // Advancing 4 s of looper time passes the 3 s video's end; only then must the reward be
        // reported and the close button be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(info.rewarded);
        View close = root.findViewById(DrawableIds.close);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click must close the ad, finish the host and unregister the screen receiver.
        assertEquals(AdInfo.STATE_CLOSED, info.getState());
        assertTrue(host.get().isFinishing());
        assertTrue(noScreenReceiver());

        // Id 10 was never loaded, so showing it must fail at once rather than start a host.
        AdInfo unloaded = adInfo(10);
        agent.showRewardVideo(unloaded, host());
        assertEquals(AdInfo.STATE_FAILED, unloaded.getState());
    }

    /** The formats' screen receivers are all let go. */
    boolean noScreenReceiver() {
        // Receivers are matched by simple class name; any receiver whose class is named
        // ScreenReceiver makes this false.
        return shadowOf(application).getRegisteredReceivers().stream().noneMatch(wrapper ->
                wrapper.broadcastReceiver.getClass().getSimpleName().equals("ScreenReceiver"));
    }

    @Test
    public void aStoppedPlayerGetsItsPictureWhenStartedAgain() {
        com.video.view.VideoPlayerView player = new com.video.view.VideoPlayerView(activity);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/data/ad.mp4"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        player.prepare("/data/ad.mp4", null, "video");
        player.stop();
        player.start();
        // The last child is taken as the player's TextureView; after stop then start it must have
        // a surface listener again.
        android.view.TextureView picture = (android.view.TextureView) player.getChildAt(player.getChildCount() - 1);
        assertTrue(picture.getSurfaceTextureListener() != null);
    }

    @Test
    public void theVideoInterstitialShowsItsCountdownThenClosesByItsButton() throws Exception {
        ad.interstitial.bid.AdManager agent = new ad.interstitial.bid.AdManager();
        AdInfo info = adInfo(8);
        // An 8000 ms video is longer than the 6 s idle below.
        NativeAd ad = videoAd(8000);
        ad.setButtonDesc(""); // an ad may give its button no words
        CountDownLatch iconHeld = new CountDownLatch(1);
        // This more specific context takes /late.png ahead of "/". It blocks for up to 10 s on the
        // latch, then answers 404 with -1, meaning no body.
        server.createContext("/late.png", exchange -> { // its icon fails, but only once the ad has closed
            try {
                iconHeld.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        ad.setIconUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/late.png");
        agent.loadInterstitial(info);
        AdsTestBase.idleUntil(info, AdInfo.STATE_LOADED);

        agent.showInterstitial(info, host());
        ActivityController<FullscreenHostActivity> host = startedHost();
        View root = host.get().findViewById(DrawableIds.drawable03).getRootView();
        AdsTestBase.idleUntil(info, AdInfo.STATE_SHOW);
        View close = root.findViewById(DrawableIds.drawable08);
        // The close button starts hidden and must appear within 6 s of looper time.
        assertEquals(View.GONE, close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdInfo.STATE_CLOSED, info.getState());
        // An interstitial closed by its button is never marked rewarded.
        assertFalse(info.rewarded);
        assertTrue(host.get().isFinishing());
        assertTrue(noScreenReceiver());
        // Releasing the latch lets the icon's 404 arrive only after the ad has closed.
        iconHeld.countDown();
        // 50 rounds of 20 ms real sleep plus a looper drain, about 1 s, give the failed icon
        // load's callback time to land on the closed ad.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Id 11 was never loaded as an interstitial, so showing it must fail.
        AdInfo unloaded = adInfo(11);
        agent.showInterstitial(unloaded, host());
        assertEquals(AdInfo.STATE_FAILED, unloaded.getState());
    }

    NativeAd pictureAd() {
        NativeAd ad = new NativeAd(application);
        ad.setAdId("p1");
        ad.setTittle("Space Farm");
        ad.setButtonDesc("Install");
        ad.setRenderType("");
        // The single image URL ends in .png, so the server returns the real PNG; this ad has no
        // video.
        ad.setImgList(Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort() + "/ad.png"));
        ServerAnswer.ads = Collections.singletonList(ad);
        return ad;
    }

    @Test
    public void thePictureDialogShowsOnTheActivityAndClosesByItsButton() throws Exception {
        ad.interstitial.bid.AdManager agent = new ad.interstitial.bid.AdManager();
        AdInfo info = adInfo(9);
        pictureAd();
        agent.loadSplashAd(info);
        AdsTestBase.idleUntil(info, AdInfo.STATE_LOADED);

        // A splash-loaded ad is shown through showVideo and appears as a dialog on the activity.
        agent.showVideo(info, host());
        AdsTestBase.idleUntil(info, AdInfo.STATE_SHOW);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Space Farm", ((TextView) dialog.findViewById(DrawableIds.adTitle)).getText().toString());
        // The close click dismisses the dialog synchronously and marks the ad closed without any
        // looper idle.
        dialog.findViewById(DrawableIds.adClose).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(AdInfo.STATE_CLOSED, info.getState());
    }

    @Test
    public void theBannerIsPlacedOnTheActivityAndClosesByItsButton() throws Exception {
        ad.interstitial.bid.AdManager agent = new ad.interstitial.bid.AdManager();
        pictureAd();
        // the game closed this one while its picture loaded: it isn't placed
        AdInfo closed = adInfo(12);
        // The banner's load starts, and the ad is marked closed before its picture can arrive.
        agent.loadBanner(closed, host());
        closed.markClosed();
        // About 1 s of real time with looper drains lets the picture load finish; the closed ad
        // must still get no entry in nativeViews.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(agent.nativeViews.get(12));

        AdInfo info = adInfo(10);
        agent.loadBanner(info, host());
        AdsTestBase.idleUntil(info, AdInfo.STATE_SHOW);
        View banner = agent.nativeViews.get(10);
        assertTrue(banner.isAttachedToWindow());
        // The banner's root must be the activity window's decor view, which shows it was placed on
        // the activity itself.
        assertTrue(activity.getWindow().getDecorView() == banner.getRootView());
        ((android.view.ViewGroup) banner).getChildAt(0).performClick();
        ((android.view.ViewGroup) banner).getChildAt(3).performClick();
        // Clicking the first child records a click; clicking the fourth child detaches the banner
        // and closes the ad.
        assertTrue(info.clicked);
        assertFalse(banner.isAttachedToWindow());
        assertEquals(AdInfo.STATE_CLOSED, info.getState());
    }

    @Test
    public void theFeedViewIsPlacedAndATapOnADownloadAdOpensTheLikeDialog() throws Exception {
        ad.interstitial.bid.AdManager agent = new ad.interstitial.bid.AdManager();
        AdInfo info = adInfo(11);
        NativeAd ad = videoAd(3000);
        // The download-APK click type makes a tap open the download dialog instead of another
        // action.
        ad.setType(NativeAdLoader.Ad_Click_Type_Download_APK);
        agent.loadNativeFeed(info);
        AdsTestBase.idleUntil(info, AdInfo.STATE_LOADED);

        agent.addBannerView(info, host());
        View feed = agent.bannerViews.get(11);
        assertTrue(feed.isAttachedToWindow());
        // Draining the looper lets the agent report the feed view's show before ad.shown is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // the agent reports the feed view's show as "rendered"
        assertTrue(ad.shown);
        ((android.view.ViewGroup) feed).getChildAt(0).performClick();
        assertTrue(info.clicked);
        android.app.Dialog likeDialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(likeDialog instanceof app.download.ui.ApkDownloadDialog && likeDialog.isShowing());
        likeDialog.dismiss();

        // removeBanner must detach the feed view and close the ad.
        agent.removeBanner(info);
        assertFalse(feed.isAttachedToWindow());
        assertEquals(AdInfo.STATE_CLOSED, info.getState());
    }
}
