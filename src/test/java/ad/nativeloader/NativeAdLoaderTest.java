package ad.nativeloader;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.util.KeyValueStore;
import app.util.PrefsHelper;
import com.tencent.mmkv.MMKV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {

    static String load(NativeAdLoader loader) {
        final String[] result = new String[1];
        loader.loadAd(1, new NativeAdLoader.AdListCallback() {
            public void loadSuccess(List<NativeAd> adList) {
                result[0] = "ads " + adList.size();
            }

            public void loadFailed(String msg) {
                result[0] = "failed " + msg;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(result[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return result[0];
    }

    @Test
    public void aFailedRequestFallsBackToTheCachedAnswerTwoSecondsLater() {
        Application application = RuntimeEnvironment.getApplication();
        app.ads.core.AdManager.getCore().application = application;
        KeyValueStore.init(application);
        MMKV.initialize(application);
        PrefsHelper.setContext(application);
        NativeAdLoader loader = new NativeAdLoader(application, "p1");
        // the server's address and method are hidden: the request fails, and with nothing cached so does the load
        assertEquals("failed ", load(loader));

        // a cached answer is read instead; its status field has a hidden name, so it is refused with its status
        loader.saveAdCache("{\"\":200}", "p1");
        assertEquals("failed 200", load(loader));
    }
}
