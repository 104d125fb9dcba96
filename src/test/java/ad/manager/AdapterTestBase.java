package ad.manager;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.telrorix.w.AppActivity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import app.ads.banner.ImageAdView;
import app.remote.config2.SplashConfig;
import app.strings.StringDecoder2;
import app.util.KeyValueStore;
import com.tencent.mmkv.MMKV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the network adapters' tests share: the game's activity started and the adapter loaded by the plugin manager's
 * own loader. An adapter picks the agent of an ad's format by the ad's type, whose names are hidden (all come out
 * empty), so the tests hand each format's ad to the agent the adapter made for it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdapterTestBase {
    protected AdManager manager;
    protected AdCloser adapter;
    protected Activity activity;
    protected String appId;

    /** The plugin manager with no adapters and no ads, its settings stores and positions anew. */
    public static AdManager emptyManager() {
        AdManager manager = AdManager.getManager();
        manager.plugins.clear();
        manager.adInfoMap.clear();
        manager.application = RuntimeEnvironment.getApplication();
        KeyValueStore.init(manager.application);
        MMKV.initialize(manager.application);
        SplashConfig.instance = null;
        OverlayManager.instance = null;
        OverlayManager.getDefault().init();
        return manager;
    }

    protected void start(Class<? extends AdCloser> adapterClass, String appId) {
        this.appId = appId;
        manager = emptyManager();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // the SDK core follows the activities from the first Application of the process only
        app.ads.core.AdManager.getCore().attachActivity(activity);
        idle();
        manager.loadPlugin(adapterClass.getName());
        adapter = manager.plugins.get(0);
        adapter.loadAdSource(config(appId));
    }

    /** An ad source config: the app id stands under a hidden key, as AdConfig reads it. */
    protected static AdConfig config(String appId) {
        HashMap<String, String> values = new HashMap<>();
        values.put(StringDecoder2.decode(new byte[0], 0), appId);
        return new AdConfig(values);
    }

    /** The agent that the adapter made for a format (its field). */
    @SuppressWarnings("unchecked")
    protected <T> T agent(String field) throws Exception {
        Field agent = adapter.getClass().getDeclaredField(field);
        agent.setAccessible(true);
        return (T) agent.get(adapter);
    }

    protected static String json(int id, String type, String code) {
        return "{\"" + AdInfo.KEY_ID + "\":\"" + id + "\",\"type\":\"" + type + "\",\"name\":\"\","
                + "\"placement\":\"home\",\"code\":\"" + code + "\"}";
    }

    protected static AdInfo ad(int id, String code) {
        AdInfo info = new AdInfo();
        info.parse(json(id, "", code));
        return info;
    }

    protected ViewHost host(AdInfo info) {
        return manager.createAdListener(info);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected View closeButton() {
        return activity.getWindow().getDecorView().findViewWithTag("close");
    }

    /** The ad's placeholder shows on the game's activity until its close button is pressed. */
    protected void shownThenClosed(String format, AdInfo info) {
        assertEquals(format, AdInfo.STATE_SHOW, info.getState());
        closeButton().performClick();
        idle();
        assertEquals(format, AdInfo.STATE_CLOSED, info.getState());
        assertNull(format, closeButton());
    }

    /** A native format's ad attaches at its placement once loaded, and shows there until closed. */
    protected void attachedOnceLoaded(String format, AdInfo info) {
        idle();
        assertEquals(format, 1, manager.getContainer("home").getChildCount());
        shownThenClosed(format, info);
    }

    /** The start's splash of the network (its unit and kind) shows over the game. */
    protected void startSplash(String unit, String kind) {
        ImageAdView.getInstance().startSplash(new String[]{adapter.getName(), unit, appId, "", kind});
        idle();
        assertNotNull(kind, closeButton());
    }

    /** The start's splash closes after its countdown. */
    protected void splashCountdownEnds(String kind) {
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(kind, closeButton());
    }

    /**
     * An ad of an empty placement id fails its load, and so does one the plugin manager creates, whose type has no
     * known name (the formats' type names are hidden, so come out empty): that one is returned.
     */
    protected AdInfo emptyPlacementOrUnknownTypeFails(Consumer<AdInfo> load, String unit) {
        AdInfo info = ad(1, "");
        load.accept(info);
        assertEquals(AdInfo.STATE_FAILED, info.getState());
        manager.createAd(json(2, "video", unit));
        AdInfo created = manager.getAdInfoById(2);
        assertEquals(AdInfo.STATE_FAILED, created.getState());
        return created;
    }
}
