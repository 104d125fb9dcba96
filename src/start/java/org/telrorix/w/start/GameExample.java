package org.telrorix.w.start;

import android.app.Activity;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.telrorix.w.AppActivity;

import java.util.HashMap;

import app.ads.banner.AdEvent;
import app.ads.banner.AdStatusEvent;
import app.ads.banner.SdkFacade;

import static org.robolectric.Shadows.shadowOf;

/**
 * The game's side of the SDK, as a game would do it: its activity starts (the player agrees to the privacy terms),
 * it listens to the SDK's events on the EventBus and calls the game-facing facade for an ad, a pay, a login, a share,
 * an analytics event and its web game page, and prints what comes back. Run it with
 * {@code mvn -q test-compile exec:exec -Dstart.main=org.telrorix.w.start.GameExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(GameExample.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Subscribe
    public void onStatus(AdStatusEvent event) {
        System.out.println("game: event " + event);
    }

    @Subscribe
    public void onAd(AdEvent event) {
        System.out.println("game: ad event " + event);
    }

    @Test
    public void play() throws Exception {
        EventBus.getDefault().register(this);
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        Activity consent = Start.showStarted(game);
        if (consent != null) {
            System.out.println("game: the player agrees to the privacy terms");
            Start.agree(consent, game);
        }
        Start.run(1);
        SdkFacade sdk = SdkFacade.getInstance();
        System.out.println("game: SDK started " + sdk.isInit);

        System.out.println("game: openAd level_end");
        sdk.openAd("level_end");
        System.out.println("game: openAd (no id)");
        sdk.openAd("");
        System.out.println("game: orderPay 7 for 600");
        sdk.orderPay(7, 600);
        System.out.println("game: login");
        sdk.login(1, (ok, info) -> System.out.println("game: login answer " + ok + " " + info));
        System.out.println("game: share");
        HashMap<String, String> share = new HashMap<>();
        share.put("text", "Come and play");
        sdk.share(share);
        System.out.println("game: event level_start");
        sdk.TJCustomEvent("level_start");
        System.out.println("game: web game page");
        sdk.OpenWebGLGame("https://127.0.0.1/game/index.html");
        Start.run(2);
        Intent page = shadowOf(game.get()).getNextStartedActivity();
        System.out.println("game: page opened " + (page == null ? null : page.getComponent().getClassName()));
    }
}
