package ad.interstitial.bid;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.telrorix.w.AppActivity;

import java.time.Duration;

import ad.manager.AdInfo;
import ad.manager.AdManager;
import ad.manager.OverlayManager;
import app.remote.config2.SplashConfig;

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
    static View shown(Activity on, String word) {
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
    static void close(View creative) {
        ((ViewGroup) creative).getChildAt(1).performClick();
        idle();
    }
}
