/*
 * Tests the app's stores under Robolectric. KeyValueStore keeps typed values and falls back to the
 * caller's default; PrefsHelper separates values by file name and stores maps of JSON objects.
 * RemoteConfig reads its cached copy from KeyValueStore under CACHE_KEY. UsageRecord is checked on
 * a first launch, and HttpUtil's gzip output is unpacked again. Each test starts from the stores
 * opened in open.
 */
package app.util;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import app.net.http.HttpUtil;
import app.remote.config.RemoteConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoresTest {

    Application app;

    @Before
    public void open() {
        app = RuntimeEnvironment.getApplication();
        KeyValueStore.init(app);
        MMKV.initialize(app); // a later test class runs with a new application
    }

    @Test
    public void keyValueStoreKeepsValuesAndGivesDefaults() {
        KeyValueStore.putString("token", "abc");
        KeyValueStore.putInt("interval", 42);
        KeyValueStore.putBoolean("switch", true);
        assertEquals("abc", KeyValueStore.getString("token", ""));
        assertEquals(42, KeyValueStore.getInt("interval", 0));
        assertTrue(KeyValueStore.getBoolean("switch", false));
        // A key that was never put gives back the default passed in, 60 or "d" here.
        assertEquals(60, KeyValueStore.getInt("missing", 60));
        assertEquals("d", KeyValueStore.getString("missing", "d"));
        KeyValueStore.remove("token");
        assertEquals("", KeyValueStore.getString("token", ""));
    }

    @Test
    public void prefsHelperKeepsValuesPerFileAndItsMaps() {
        PrefsHelper.setContext(app);
        PrefsHelper.putInt("size", "width", 320);
        assertEquals(320, PrefsHelper.getInt("size", "width", 0));
        // The same key under another file name is not found, so the default 0 comes back.
        assertEquals(0, PrefsHelper.getInt("other", "width", 0));
        HashMap<String, Object> stored = new HashMap<>();
        HashMap<String, String> order = new HashMap<>();
        order.put("price", "6");
        // Each stored entry is a JSON object; loadMap gives back a map whose entries can be read
        // by key again, "price" giving "6".
        stored.put("order1", new JSONObject(order));
        PrefsHelper.saveMap("pay", stored);
        assertEquals("6", PrefsHelper.loadMap("pay").get("order1").get("price"));
    }

    @Test
    public void remoteConfigLoadsItsCachedCopy() throws Exception {
        // The cached config must be in KeyValueStore before init, which reads it from there.
        KeyValueStore.putString(RemoteConfig.CACHE_KEY, new JSONObject().put("adDir", "ads").put("Mode", "2").toString());
        RemoteConfig.getShared().init();
        assertEquals("ads", RemoteConfig.getShared().getValue("adDir"));
        assertEquals("", RemoteConfig.getShared().getValue("unknown"));
        // getFlaggedValue finds the value stored under "Mode" for the key "mode" only when the
        // flag is true; with false it gives "".
        assertEquals("", RemoteConfig.getShared().getFlaggedValue("mode", false));
        assertEquals("2", RemoteConfig.getShared().getFlaggedValue("mode", true));
    }

    @Test
    public void usageRecordCountsFromTheFirstLaunch() {
        UsageRecord record = UsageRecord.obtain();
        record.init();
        assertTrue(record.installTime > 0);
        // On the first init the install time is set, today counts as a launch day, and zero days
        // have passed since install.
        assertTrue(record.isLaunchedToday());
        assertEquals(0, record.getDaysSinceInstall());
    }

    @Test
    public void gzipRoundTrip() throws Exception {
        String text = "{\"events\":[1,2,3]}";
        // gzip returns text that HashUtil.decode turns back into gzip bytes; reading them through
        // GZIPInputStream must give the original JSON.
        byte[] zipped = HashUtil.decode(HttpUtil.gzip(text));
        java.util.zip.GZIPInputStream in = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(zipped));
        assertEquals(text, new String(HttpUtil.readStream(in)));
    }

}
