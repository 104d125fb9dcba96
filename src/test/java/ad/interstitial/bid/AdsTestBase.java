package ad.interstitial.bid;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.telrorix.w.AppActivity;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ad.manager.AdInfo;
import ad.manager.AdManager;
import ad.manager.AdSlot;
import ad.manager.OverlayManager;
import app.remote.config2.SplashConfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the ad network tests share: the plugin manager on a started activity, ads as the game's JSON gives them. */
public abstract class AdsTestBase {

    AdManager manager;
    Activity activity;

    @Before
    public void startActivity() {
        // the SDK core starts as the Application starts it: settings stores, the plugin manager
        android.app.Application application = RuntimeEnvironment.getApplication();
        app.ads.core.AdManager.getCore().applicationAttachBaseContext(application, application);
        manager = AdManager.getManager();
        manager.plugins.clear();
        manager.adInfoMap.clear();
        manager.containerMap.clear();
        SplashConfig.instance = null;
        OverlayManager.instance = null;
        OverlayManager.getDefault().init();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
    }

    @After
    public void stopTheCore() {
        app.ads.core.AdManager.getCore().application = null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles the main looper, with the background threads given their time, until the ad is in the state. */
    public static void idleUntil(AdInfo info, int state) throws InterruptedException {
        for (int i = 0; i < 250 && info.getState() != state; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(state, info.getState());
    }

    /** A server on this machine that answers every path with a PNG picture of the size. */
    public static HttpServer servePicture(int width, int height) throws Exception {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        picture.setPixel(0, 0, 0); // a clear corner, as a logo has
        final ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        server.start();
        return server;
    }

    /** The ad's native renderer, as the plugin manager receives it. */
    static List<AdSlot> loaded(AdInfo info) {
        final List<AdSlot> slots = new ArrayList<>();
        info.setListener(new AdInfo.LoadCallback() {
            @Override
            public void onSuccess(AdSlot slot) {
                slots.add(slot);
            }

            @Override
            public void onError(String code, String message) {
            }
        });
        return slots;
    }

    /** A container on the activity, where a native view lays an ad out. */
    FrameLayout container() {
        FrameLayout container = new FrameLayout(activity);
        activity.addContentView(container, new FrameLayout.LayoutParams(-1, -1));
        return container;
    }

    /** An ad of the game's JSON, kept by the plugin manager as createAd keeps it. */
    AdInfo ad(int id, String network, String code, boolean bidding) {
        AdInfo info = new AdInfo();
        info.parse("{\"" + AdInfo.KEY_ID + "\":\"" + id + "\",\"name\":\"" + network + "\",\"placement\":\"home\","
                + "\"code\":\"" + code + "\",\"bidding\":\"" + (bidding ? 1 : 0) + "\"}");
        manager.adInfoMap.put(id, info);
        info.prepareLoadState();
        return info;
    }

    /** The placeholder creative showing the word on the activity, or null. */
    public static View shown(Activity on, String word) {
        View label = find(on.getWindow().getDecorView(), word);
        return label != null && label.isShown() ? (View) label.getParent() : null;
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the creative's "×". */
    public static void close(View creative) {
        ((ViewGroup) creative).getChildAt(1).performClick();
        idle();
    }
}
