package org.telrorix.w.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.telrorix.w.AppActivity;

import app.resources6.ViewIds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program under Robolectric, its host: the Application, then the launcher AppActivity; runs the
 * main looper for a few seconds, prints the app's log and writes a screenshot of the window to
 * target/start.png. On a first start the app asks for the privacy-consent screen: the start shows it over the
 * paused game (that is the screenshot), the player agrees by a click, the game resumes, and a second start follows
 * (target/start-agreed.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    static final int SECONDS = 5;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        Activity shown = showStarted(game);
        if (shown != null) {
            screenshot(shown.getWindow().getDecorView(), new File("target/start.png"));
            agree(shown, game);
            System.out.println("start: a second start");
            game = Robolectric.buildActivity(AppActivity.class).setup();
            Activity again = showStarted(game);
            System.out.println("start: consent screen shown again: " + (again != null));
            if (again != null) {
                agree(again, game);
            }
        }
        run(SECONDS);
        screenshot(game.get().getWindow().getDecorView(),
                new File(shown != null ? "target/start-agreed.png" : "target/start.png"));
    }

    /** Runs the main looper for the seconds, in real time too (the app's threads run beside it). */
    static void run(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Does the system's part: starts the activity the app asked for (the consent screen) over the game's, which it
     * pauses; returns the screen, or null.
     */
    static Activity showStarted(ActivityController<? extends Activity> from) throws Exception {
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        if (intent == null) return null;
        System.out.println("start: starting " + intent.getComponent().getClassName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        from.pause();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The player agrees by a click on the screen's agree button; the screen finished, the system resumes the game. */
    static void agree(Activity screen, ActivityController<? extends Activity> game) {
        System.out.println("start: the player agrees");
        screen.findViewById(ViewIds.positiveButton).performClick();
        if (screen.isFinishing()) {
            game.resume();
        }
    }

    static void screenshot(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
