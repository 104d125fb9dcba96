package app.analytics.events;

import android.os.Build;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.DeviceInfo;

/**
 * The head of an upload batch (RecordUploader.flushRecords): the device it comes from, as one JSON object, with an
 * empty list under ITEMS for the batch's events.
 */
public class DeviceInfoJson {

    public static final String ITEMS = "items";

    public static DeviceInfoJson instance;

    public static synchronized DeviceInfoJson getInstance() {
        if (instance == null) {
            instance = new DeviceInfoJson();
        }
        return instance;
    }

    public JSONObject toJsonObject() throws Exception {
        JSONObject json = new JSONObject();
        json.put("brand", DeviceInfo.getBrand());
        json.put("model", Build.MODEL);
        json.put("os", DeviceInfo.getOsVersion());
        json.put("sdk", DeviceInfo.getSdkInt());
        json.put("android_id", DeviceInfo.getAndroidId());
        json.put("package", DeviceInfo.getPackageName());
        json.put(ITEMS, new JSONArray());
        return json;
    }
}
