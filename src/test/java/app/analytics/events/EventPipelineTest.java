/*
 * Robolectric tests of the analytics path: dropping events through EventTracker.shouldDrop and
 * RemoteConfigManager's allow list and held lists, reading those lists from stored config, sending
 * a gzipped batch to a local UploadServer, and SlotManager's launch funnel. open() initialises
 * both key-value stores and clears the RemoteConfigManager singleton, so each test starts with
 * empty lists.
 */
package app.analytics.events;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;

import app.ads.core.AdManager;
import app.net.http.NetworkConfig;
import app.remote.config.RemoteConfig;
import app.sdk.analytics.core.upload.RecordUploader;
import app.sdk.core.feature.ads.SlotManager;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.util.KeyValueStore;
import local.UploadServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EventPipelineTest {

    Application application;

    @Before
    public void open() {
        application = RuntimeEnvironment.getApplication();
        KeyValueStore.init(application);
        MMKV.initialize(application);
        // Without this reset, lists filled in one test would carry over into the next.
        RemoteConfigManager.instance = null;
    }

    @Test
    public void eventsOffTheAllowListOrOnAHeldListAreDropped() {
        EventTracker tracker = EventTracker.getInstance();
        HashMap<String, Object> data = new HashMap<>();
        // the protocol version's key is a hidden string
        KeyValueStore.putInt(StringDecoder.decode(new byte[]{}, 254), 0);
        // With the stored version 0, the event is dropped even though no list mentions it.
        assertTrue(tracker.shouldDrop("level", data));

        KeyValueStore.putInt(StringDecoder.decode(new byte[]{}, 254), 1);
        RemoteConfigManager lists = RemoteConfigManager.getInstance();
        // the list mode's stored value and its allow-list name are hidden strings, which meet: allow-list mode
        assertTrue(tracker.shouldDrop("level", data));
        lists.allowList.addAll(Arrays.asList("level", "pay"));
        assertFalse(tracker.shouldDrop("level", data));
        // The empty name is not on the allow list, so it is still dropped.
        assertTrue(tracker.shouldDrop("", data));

        lists.heldLists.add(Arrays.asList("pay"));
        // "pay" is allowed but sits in held list 0, so both calls drop it and each one is counted.
        assertTrue(tracker.shouldDrop("pay", data));
        assertTrue(tracker.shouldDrop("pay", data));
        // Counts are keyed by list index and name: two drops of "pay" from list 0 give "0:pay" =
        // 2.
        assertEquals(Integer.valueOf(2), lists.heldCounts.get("0:pay"));
    }

    @Test
    public void theListsComeWithTheSdksConfig() throws Exception {
        JSONObject config = new JSONObject();
        config.put(RemoteConfigManager.ALLOW_LIST, new JSONArray(Arrays.asList("level", "pay")).toString());
        // Two held lists are given as a JSON string, so "pay" sits in list index 1.
        config.put(RemoteConfigManager.HELD_LISTS, "[[\"ad_show\"],[\"pay\"]]");
        // The shared remote values are cleared so fetchConfig reads only the config stored on the
        // next line.
        RemoteConfig.getShared().values.clear();
        AdManager.getCore().storeConfig("key", config.toString(), 0);
        RemoteConfigManager lists = RemoteConfigManager.getInstance();
        lists.fetchConfig();
        assertTrue(lists.isAllowed("pay"));
        assertFalse(lists.isAllowed("ad_show"));
        // "pay" is in the second held list, so its membership is 1; "level" is in none, so it gets
        // -1.
        assertEquals(1, lists.listMembership("pay"));
        assertEquals(-1, lists.listMembership("level"));
    }

    @Test
    public void aBatchGoesGzippedToTheUploadServer() throws Exception {
        UploadServer server = new UploadServer();
        // the fallback upload address is a setting, under a hidden key
        KeyValueStore.putString(StringDecoder2.decode(new byte[]{}, 158), server.url());
        // The batch starts from the device info JSON, and the two events are appended to its ITEMS
        // array.
        JSONObject batch = DeviceInfoJson.getInstance().toJsonObject();
        JSONArray items = batch.getJSONArray(DeviceInfoJson.ITEMS);
        items.put(new JSONObject().put("name", "level").put("level", "3"));
        items.put(new JSONObject().put("name", "pay").put("amount", 6));
        RecordUploader uploader = RecordUploader.getInstance();
        // The state is set to 1 before the send; its return to 0 right after the call shows
        // sendBatch finished synchronously.
        uploader.uploadState = 1;
        uploader.sendBatch(NetworkConfig.getInstance().gzip(batch.toString()), items);
        assertEquals(0, uploader.uploadState);
        assertEquals(1, server.batches.size());
        // The server's recorded batch parses as JSON, carries the app's package name and keeps
        // item order, with "pay" second.
        JSONObject received = new JSONObject(server.batches.get(0));
        assertEquals(application.getPackageName(), received.getString("package"));
        assertEquals("pay", received.getJSONArray(DeviceInfoJson.ITEMS).getJSONObject(1).getString("name"));
        server.stop();
    }

    @Test
    public void theLaunchFunnelOnlyMovesForward() {
        // Both statics are reset so the first report starts the funnel and records a start time.
        SlotManager.windowCount = -1;
        SlotManager.startTime = 0;
        SlotManager.reportLevel(1);
        long start = SlotManager.getStartTime();
        assertTrue(start > 0);
        // A lower level does not move the count back: after 1 then 0 it stays 1.
        SlotManager.reportLevel(0);
        assertEquals(1, SlotManager.windowCount);
        SlotManager.reportLevel(4);
        SlotManager.reportLevel(2);
        // After 4 then 2 the count stays 4, and later reports leave the start time as first set.
        assertEquals(4, SlotManager.windowCount);
        assertEquals(start, SlotManager.getStartTime());
    }
}
