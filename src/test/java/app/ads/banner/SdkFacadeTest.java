/*
 * Robolectric tests of the facade the game calls. Before each test, setup resets the plugin
 * manager, core callbacks, overlay and settings singletons, starts the real game activity, and
 * registers a Game subscriber on the default EventBus that records every AdStatusEvent and
 * AdEvent. The tests then call facade methods for ads by position, banners, payment, login and
 * share, analytics, web pages, CD keys and native callbacks. They check the effects through ad
 * states, recorded events, started intents, dialogs and logs. Time is advanced by idling the main
 * looper for a given number of milliseconds, so the timers run in looper time. The subscriber is
 * unregistered after each test so no events reach the next one.
 */
package app.ads.banner;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ao.analytics.UmengAnalytics;
import com.evradex.egfgso;
import com.service.facade.ServiceFacade;
import com.sun.net.httpserver.HttpServer;
import com.torletor.agent.SocialManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.telrorix.w.AppActivity;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ad.interstitial.bid.AdsTestBase;
import ad.interstitial.bid.RewardVideoManager;
import ad.manager.AdInfo;
import ad.manager.AdManagerTest;
import ad.manager.OverlayManager;
import app.ads.core.AdManager;
import app.ads.core.DefaultAdView;
import app.core.ui.DensityUtil;
import app.net.ApiClient;
import app.remote.config2.SplashConfig;
import app.resources6.SettingsHelper;
import app.strings.StringDecoder;
import app.ui.dialog2.PaymentManager;
import com.r.analytics.AnalyticsManager;
import local.PlaceholderAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SdkFacadeTest {

    /** The game's side of the EventBus. */
    public static class Game {
        /**
         * Every event received, in posting order; the helpers below filter it.
         */
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onStatus(AdStatusEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onAd(AdEvent event) {
            events.add(event);
        }

        /**
         * Formats each status event as its code followed by its values. For example, code 20 with
         * values true and "level_end" gives "20 [true, level_end]", the form the tests compare
         * against.
         */
        List<String> status() {
            List<String> list = new ArrayList<>();
            for (Object event : events) {
                if (event instanceof AdStatusEvent) {
                    AdStatusEvent status = (AdStatusEvent) event;
                    list.add(status.code + " " + Arrays.toString(status.values));
                }
            }
            return list;
        }

        /**
         * Ad events whose values map holds value under key. equals is called on the expected
         * value, so a missing key just doesn't match.
         */
        List<Object> adEvents(String key, Object value) {
            List<Object> list = new ArrayList<>();
            for (Object event : events) {
                if (event instanceof AdEvent && value.equals(((AdEvent) event).values.get(key))) {
                    list.add(event);
                }
            }
            return list;
        }
    }

    final Game game = new Game();
    Application app;
    AppActivity activity;
    SdkFacade sdk;
    ad.manager.AdManager ads;

    @Before
    public void startTheGame() {
        app = RuntimeEnvironment.getApplication();
        // Static facade state is reset before the activity starts, since that start runs the
        // facade's init (see the first test).
        SdkFacade.gameManager = null;
        // Disabled here so the first test can show that init enables it again.
        DefaultAdView.enabled = false;
        AdManager.getCore().callbacks.clear();
        ads = ad.manager.AdManager.getManager();
        ads.plugins.clear();
        ads.adInfoMap.clear();
        OverlayManager.instance = null;
        SettingsHelper.instance = null;
        SettingsHelper.getInstance(app).markShown();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // the lifecycle router hears the sandbox's first Application and its activities only; a process has one
        AdManager.getCore().application = app;
        AdManager.getCore().attachActivity(activity);
        // Runs posted startup work before the facade is fetched.
        idle(0);
        sdk = SdkFacade.getInstance();
        // Registered after startup, so events posted during the start itself are not recorded.
        EventBus.getDefault().register(game);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(game);
    }

    /**
     * Advances the main looper by ms and runs everything due by then; with 0 it runs only the work
     * already due.
     */
    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Creates a video ad named "test" at a placement. extra is spliced in before the closing brace
     * and must start with a comma. The id is returned for getAdInfoById.
     */
    int createAd(int id, String placement, String extra) {
        ads.createAd("{\"" + AdInfo.KEY_ID + "\":\"" + id + "\",\"type\":\"video\",\"name\":\"test\",\"placement\":\""
                + placement + "\"" + extra + "}");
        idle(0);
        return id;
    }

    @Test
    public void theStartRunsInitThroughTheActivitysLifecycle() {
        assertSame(activity, sdk.context);
        assertTrue(sdk.isInit);
        assertTrue(DefaultAdView.isEnabled());
        assertTrue(AdManager.getCore().started);
        // the facade's ad callback is registered with the core
        assertEquals(1, AdManager.getCore().callbacks.size());
    }

    @Test
    public void adsOpenAtTheirPositionAndTheirEventsReachTheGame() {
        // Registers the test adapter, whose name matches the ads' name "test".
        ads.loadPlugin(AdManagerTest.Adapter.class.getName());
        int id = createAd(5, "level_end", "");
        // Creating the ad posts one ad event with status 0.
        assertEquals(1, game.adEvents("status", 0).size());

        sdk.openAd("level_end");
        idle(0);
        assertEquals(AdInfo.STATE_SHOW, ads.getAdInfoById(id).getState());
        // a repeat within a second is ignored
        sdk.openAd("level_end");
        sdk.openAd("nowhere");
        assertEquals(Arrays.asList("20 [true, level_end]", "20 [false, nowhere]"), game.status());
        // Besides the two statuses (the first open's true and the unknown position's false, with
        // the quick repeat posting nothing), two ad events were posted: the creation's and one
        // more.
        assertEquals(2, game.events.size() - game.status().size());

        // A second later a repeat is no longer ignored, and it answers false for the position.
        idle(1000);
        sdk.openAd("level_end");
        assertEquals("20 [false, level_end]", game.status().get(2));
        // closeAd by position closes the shown ad at once.
        sdk.closeAd("level_end");
        assertEquals(AdInfo.STATE_CLOSED, ads.getAdInfoById(id).getState());
    }

    @Test
    public void aRewardVideoWatchedToItsEndBringsTheGameASuccessAndOneClosedEarlyAFailure() {
        // The ads go straight into the manager's map and are queued on this manager, with no
        // adapter involved.
        RewardVideoManager gdt = new RewardVideoManager();
        AdInfo watched = rewardVideo(31), skipped = rewardVideo(32);
        gdt.queueAd(watched);
        idle(0);
        game.events.clear();
        gdt.showAd(watched, ads.createAdListener(watched));
        idle(PlaceholderAd.PLAY_MS);
        // The success, status 0, is posted once the play time has passed and before the close;
        // closing adds no second success and no failure, status 2.
        assertEquals(1, game.adEvents("status", 0).size());
        AdsTestBase.close(AdsTestBase.shown(activity, "GDT reward video"));
        assertEquals(1, game.adEvents("status", 0).size());
        assertTrue(game.adEvents("status", 2).isEmpty());

        gdt.queueAd(skipped);
        idle(0);
        game.events.clear();
        gdt.showAd(skipped, ads.createAdListener(skipped));
        // Closed at once, without idling through the play time: the game gets one failure with
        // status 2 and no success.
        AdsTestBase.close(AdsTestBase.shown(activity, "GDT reward video"));
        assertTrue(game.adEvents("status", 0).isEmpty());
        assertEquals(1, game.adEvents("status", 2).size());
    }

    /**
     * Parses an ad named "gdt" with a reward position code and registers it in the manager's map
     * under its id, so the listener can find it. Its load state is prepared before it is queued.
     */
    AdInfo rewardVideo(int id) {
        AdInfo info = new AdInfo();
        info.parse("{\"" + AdInfo.KEY_ID + "\":\"" + id + "\",\"name\":\"gdt\",\"code\":\"reward-pos\"}");
        ads.adInfoMap.put(id, info);
        info.prepareLoadState();
        return info;
    }

    @Test
    public void theFirstBannerOpenOnlyCountsAndShowsTheBannerLayer() {
        // the banner's id is hidden, so here it is the empty id
        sdk.openAd("", 0, 0, 0, 0);
        // The first open only raises the banner count: no status reaches the game, and after
        // idling no message 1 is waiting on the facade's handler.
        assertEquals(1, sdk.bannerCount);
        assertTrue(game.status().isEmpty());
        idle(0);
        assertFalse(sdk.mHandler.hasMessages(1));

        // The second open answers false, since no ad stands at the empty id; closing brings the
        // count back to 0.
        sdk.openAd("", 0, 0, 0, 0);
        assertEquals(Arrays.asList("20 [false, ]"), game.status());
        sdk.closeAd("");
        assertEquals(0, sdk.bannerCount);
    }

    @Test
    public void theKeyTimerCountsSixSecondsFromTheResume() {
        // The key timer counts from the resume during setup: at 5 s keyTime is 1 and the key is
        // still off, and by 6 s it is on.
        assertFalse(sdk.isKey());
        idle(5000);
        assertEquals(1, sdk.keyTime);
        assertFalse(sdk.getKeyEnable());
        idle(1000);
        assertTrue(sdk.isKey());
        assertTrue(sdk.getKeyEnable());
        // After setKeyEnable(false, 500) and 500 ms of looper time, the key reads off.
        sdk.setKeyEnable(false, 500);
        idle(500);
        assertFalse(sdk.getKeyEnable());
    }

    @Test
    public void theBannerHeightFollowsTheSizeTypeOfTheAdAtThePosition() {
        ads.loadPlugin(AdManagerTest.Adapter.class.getName());
        Context context = AdManager.getCore().getBestContext();
        // With no ad at the position, the height is 0.
        assertEquals(0, sdk.getBannerHeight("bottom"));
        // Expected heights in dp for size types 0 to 5; type 5 gives 50, as type 0 does.
        int[] heights = {50, 80, 100, 120, 150, 50};
        for (int size = 0; size < heights.length; size++) {
            // Each pass adds a new ad at "bottom", and the height matches the ad just created. For
            // example, size type 2 gives dp2px(100).
            createAd(10 + size, "bottom", ",\"sizeType\":\"" + size + "\"");
            assertEquals(DensityUtil.dp2px(context, heights[size]), sdk.getBannerHeight("bottom"));
        }
    }

    @Test
    public void aPayAnswersTheGameWithItsResult() {
        // Setting initialized to false makes init run again for this activity.
        PaymentManager.getManager().initialized = false;
        PaymentManager.getManager().init(activity);
        sdk.orderPay(7, 600);
        idle(0);
        // The last event is the result: code 11, with the order's first argument, 7, at values[1].
        AdStatusEvent result = (AdStatusEvent) game.events.get(game.events.size() - 1);
        assertEquals(11, result.code);
        assertEquals(7, result.values[1]);
    }

    @Test
    public void loginAndShareReachTheSocialAgent() throws Exception {
        // loadAgent is private, so it is called by reflection after the agent list is cleared,
        // leaving only the local sign-in agent.
        Method loadAgent = SocialManager.class.getDeclaredMethod("loadAgent", String.class);
        loadAgent.setAccessible(true);
        SocialManager.getAgents(SocialManager.getInstance()).clear();
        loadAgent.invoke(SocialManager.getInstance(), "local.SignInAgent");
        final List<String> answers = new ArrayList<>();
        // Login type 1 succeeds with JSON user info, while type 2 answers false with empty info.
        sdk.login(1, (ok, info) -> answers.add(ok + " " + info));
        sdk.login(2, (ok, info) -> answers.add(ok + " " + info));
        idle(0);
        assertTrue(answers.get(0), answers.get(0).startsWith("true {"));
        assertEquals("false ", answers.get(1));

        HashMap<String, String> share = new HashMap<>();
        share.put(StringDecoder.decode(new byte[]{}, 230), "1");
        share.put("text", "Come and play");
        // A share with text starts a chooser intent from the application.
        sdk.share(share);
        idle(0);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void analyticsCallsReachThePlugins() throws Exception {
        // The analytics plugin is loaded through the private loadPlugin by reflection. The custom
        // event and the level start must then show up in the log under the Umeng tag.
        Method load = AnalyticsManager.class.getDeclaredMethod("loadPlugin", String.class, Context.class);
        load.setAccessible(true);
        load.invoke(AnalyticsManager.getInstance(), UmengAnalytics.class.getName(), app);
        sdk.TJCustomEvent("level_start");
        sdk.startLevel("3");
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Umeng")) {
            log.append(item.msg).append('\n');
        }
        assertTrue(log.toString(), log.toString().contains("event level_start"));
        assertTrue(log.toString(), log.toString().contains("3"));
    }

    @Test
    public void theWebGameOpensItsPageWithTheUrl() throws Exception {
        // Starts the web game activity with the URL carried as an extra.
        sdk.OpenWebGLGame("https://127.0.0.1/game.html");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.elrivex.WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://127.0.0.1/game.html", page.getStringExtra(""));

        // a picture of the page that fails to load asks nothing; the page itself failing offers a retry
        com.elrivex.WebViewActivity game = Robolectric.buildActivity(com.elrivex.WebViewActivity.class, page).setup().get();
        android.webkit.WebViewClient client = shadowOf(game.webView).getWebViewClient();
        client.onReceivedError(game.webView, com.brivenix.WebViewActivityTest.request(false), null);
        assertNull(game.dialog);
        client.onReceivedError(game.webView, com.brivenix.WebViewActivityTest.request(true), null);
        assertTrue(game.dialog.isShowing());

        // the page's exit asks from the bridge's own thread: its prompt shows all the same
        game.dialog.dismiss();
        // exitGame is called on its own thread, which is joined; idling the main looper then runs
        // the work it posted, which shows the prompt.
        Thread bridge = new Thread(() -> game.new JsBridge().exitGame());
        bridge.start();
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.dialog.isShowing());

        // a download's prompt left by the back key asks again for the next download
        android.webkit.DownloadListener download = shadowOf(game.webView).getDownloadListener();
        download.onDownloadStart("https://127.0.0.1/game.apk", "", "", "", 0);
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        // Cancelled as the back key would do it; idling runs the cancel handling, so the next
        // download builds a new prompt.
        prompt.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        download.onDownloadStart("https://127.0.0.1/game.apk", "", "", "", 0);
        assertNotSame(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aStreamIsReadToItsEndWhateverItsReadsGive() {
        // the first part ends within the two bytes of a character, and its read gives less than the buffer
        byte[] text = "héllo world".getBytes(StandardCharsets.UTF_8);
        // The first read stops at the end of the first part after 2 bytes: "h" and the first byte
        // of "é". The text comes out whole only if all bytes are gathered before they are decoded.
        java.io.InputStream parts = new java.io.SequenceInputStream(new java.io.ByteArrayInputStream(text, 0, 2),
                new java.io.ByteArrayInputStream(text, 2, text.length - 2));
        assertEquals("héllo world", sdk.getStrFromBufferInputSteam(new java.io.BufferedInputStream(parts)));
    }

    @Test
    public void pagesOpenInTheGameOrTheBrowserAndTheExitShowsItsDialogThenItsAd() {
        // openInnerUrl shows a WebFragment in the activity's content view, while openUrl hands the
        // page to another app with ACTION_VIEW.
        sdk.openInnerUrl("https://127.0.0.1/news.html");
        idle(0);
        assertTrue(activity.getFragmentManager().findFragmentById(android.R.id.content)
                instanceof app.webview.client.WebFragment);
        sdk.openUrl("https://127.0.0.1/help.html");
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        // the app's icon as a recent device gives it: an adaptive icon, not a bitmap
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), new android.graphics.drawable.AdaptiveIconDrawable(
                new android.graphics.drawable.ColorDrawable(0xFF3366CC), app.getResources().getDrawable(org.telrorix.w.R.drawable.app_icon, null)));
        // The exit dialog shows at once. The exit ad is asked for only after 500 ms, and the
        // answer is a false status.
        sdk.openExitGame();
        idle(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(game.status().isEmpty());
        idle(500);
        // the exit's ad id is hidden: the empty id, where no ad stands
        assertEquals(Arrays.asList("20 [false, ]"), game.status());
    }

    @Test
    public void aCdKeyIsRedeemedAtTheConfiguredServerAndTheGameGetsItsTokens() throws Exception {
        // the player types a key in the facade's CD-key dialog: without a redeem server it isn't redeemed
        assertFalse(sdk.CDKeyIsSupport());
        // Even without a redeem URL the key gets an answer: event 14 with three empty values.
        sdk.openCDKeyDialog();
        ((InputDialog) ShadowDialog.getLatestDialog()).listener.onInput("ABC");
        waitForEvent(14);
        assertEquals("14 [, , ]", game.status().get(0));

        // Port 0 lets the system pick a free port. The handler echoes the request's query as the
        // access token, so the test can see what was sent.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/redeem", exchange -> {
            byte[] body = ("{\"sessionId\":\"s1\",\"redirectUrl\":\"https://127.0.0.1/gift\",\"accessToken\":\""
                    + exchange.getRequestURI().getQuery() + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // Putting REDEEM_URL into the splash config's properties turns CD keys on. The finally
            // block removes it and stops the server, so later tests see no redeem server.
            SplashConfig.getInstance().getProperties().put(ApiClient.REDEEM_URL,
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/redeem");
            assertTrue(sdk.CDKeyIsSupport());
            game.events.clear();
            // The answer arrives asynchronously, so the test waits for event 14.
            sdk.useCDKey("ABC");
            waitForEvent(14);
            assertEquals("14 [s1, https://127.0.0.1/gift, code=ABC]", game.status().get(0));
        } finally {
            SplashConfig.getInstance().getProperties().remove(ApiClient.REDEEM_URL);
            server.stop(0);
        }
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), idling the looper each time so posted
     * results reach the game. On time-out it returns quietly and leaves the following assert to
     * fail.
     */
    void waitForEvent(int code) throws InterruptedException {
        for (int i = 0; i < 100 && game.status().stream().noneMatch(s -> s.startsWith(code + " ")); i++) {
            Thread.sleep(50);
            idle(0);
        }
    }

    @Test
    public void theNativeLibraryAnswersAndItsEventsReachTheGame() {
        // the stand-in library is loaded: its natives answer ""
        assertEquals("", sdk.nativeGetConfigString());
        assertEquals("", sdk.getConfigValue("anything"));
        sdk.setGameName("game");
        // Calls in from the library's side: each call must post one status event. In order these
        // are 4 with the name and number, 12 with level, tag and message, 23 with the values in
        // the order name, number, detail, and 17 carrying the update info.
        egfgso.rTppGgkJ("start", 2);
        egfgso.ITAoYhPCIAxvpvfkUiBC(1, "tag", "message");
        egfgso.mRLUIOkZClcFvrG("pay", "detail", 3);
        HashMap<String, String> update = new HashMap<>();
        update.put("version", "2");
        sdk.hideUpdateWin();
        egfgso.NVgCNtrDuTIjCLuBF(update);
        idle(0);
        assertEquals(Arrays.asList("4 [start, 2]", "12 [1, tag, message]", "23 [pay, 3, detail]",
                "17 [" + sdk.getUpdateInfo() + "]"), game.status());
        // The update info holds the map written as JSON.
        assertTrue(sdk.getUpdateInfo().contains("\"version\":\"2\""));
    }

    @Test
    public void theRealNameCheckAnswersOnItsEvent() {
        // certification answers at once with code 24, and the auth state stays 0.
        sdk.certification("Li Lei", "110101199003074477");
        assertEquals(24, ((AdStatusEvent) game.events.get(0)).code);
        assertEquals(0, sdk.authState());
    }

    @Test
    public void theNativeSidesAdFacadeCreatesAndClosesAds() {
        // On this facade, removeUserTag creates and loads the ad from its JSON and setSessionId
        // closes it, as the states below show.
        ads.loadPlugin(AdManagerTest.Adapter.class.getName());
        String json = "{\"" + AdInfo.KEY_ID + "\":\"21\",\"type\":\"video\",\"name\":\"test\",\"placement\":\"home\"}";
        ServiceFacade.removeUserTag(json);
        idle(0);
        assertEquals(AdInfo.STATE_LOADED, ads.getAdInfoById(21).getState());
        ServiceFacade.setSessionId(json);
        idle(0);
        assertEquals(AdInfo.STATE_CLOSED, ads.getAdInfoById(21).getState());
        // No second ad was created along the way.
        assertNull(ads.getAdInfoById(22));
    }

    @Test
    public void deviceGettersReadTheDevice() {
        assertEquals(app.getPackageName(), sdk.getPkgName());
        assertTrue(sdk.getElapsedRealtime() > 0);
        assertEquals(app.getApplicationInfo().loadLabel(app.getPackageManager()).toString(), sdk.getAppName());
    }
}
