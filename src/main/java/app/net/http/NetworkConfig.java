/*
 * Holds the app's network settings and request data in one shared instance, backed by
 * KeyValueStore for anything that must survive a restart. Two parameter maps, sessionParams and
 * extraParams, are filled from JSON or caller maps, saved as JSON text, and read back into the
 * same maps by their load methods. Getters return stored values or fixed defaults,
 * fetchServerConfig fills serverHost and serverPath from an asynchronous response, and
 * buildRequestParams and reportEvent shape values before EventTracker sends them. Static and
 * instance helpers cover gzip, the Wi-Fi address, connectivity and persisted counters.
 */
package app.net.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import app.util.AesCipher;
import com.umeng.commonsdk.UMConfigure;

import app.sdk.core.feature.ads.SlotManager;
import app.analytics.events.EventTracker;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.config.HttpClient;
import app.config.HttpClientManager;
import app.config.HttpResponse;
import app.session.SessionClock;
import app.strings.constants.ConstantsHolder;
import app.util.KeyValueStore;
import app.util.LogUtils;
import app.util.NtpClock;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

public class NetworkConfig {

    /**
     * Public and static, so any caller can read or replace the shared instance.
     */
    public static NetworkConfig   obj = null;

    public String serverHost = "";
    public String serverPath = "";

    /**
     * Creates the instance on the first call and returns that same object afterwards, so all
     * parameter maps and server fields are shared.
     */
    public static NetworkConfig getInstance() {

        if (null == obj) {

            obj = new NetworkConfig();
        }
        return obj;
    }


    public void updateLastTimestamp() {

        // Stores wall-clock milliseconds on the SessionClock instance, not on this object.
        SessionClock.getInstance().startTime = System.currentTimeMillis();
    }

    //------------------=== Network Parameter ===----------------------

    public HashMap<String, Object> sessionParams = new HashMap<String, Object>();

    /**
     * Replaced as a whole by updateExtraParams, while loadExtraParams merges stored entries into
     * it.
     */
    public HashMap<String, Object> extraParams = new HashMap<String, Object>();

    /**
     * Inflates gzip bytes into a new array by reading 1024-byte chunks until read returns -1. On
     * success all three streams are closed and the inflated bytes returned. If decoding fails, the
     * error is logged, the streams are closed and b is returned, which stays null because
     * toByteArray was never reached.
     */
    public static byte[] gunzip(byte[] data){

        byte[] b = null;
        ByteArrayInputStream bis = null;
        ByteArrayOutputStream bos = null;
        GZIPInputStream gzip = null;
        try {

            bis = new ByteArrayInputStream(data);
            gzip = new GZIPInputStream(bis);
            byte[] buf = new byte[1024];
            int num = -1;
            bos = new ByteArrayOutputStream();
            while ((num = gzip.read(buf, 0, buf.length)) != -1) {

                bos.write(buf, 0, num);
            }
            b = bos.toByteArray();
            bos.flush();
        } catch (Throwable e) {

            try {
                e.printStackTrace();
                LogUtils.d(StringDecoder.decode(new byte[]{}, 88), StringDecoder.decode(new byte[]{}, 88) + e);
            } catch (Throwable e1) {
                try {
                    if (bos != null) {
                        bos.close();
                    }
                    if (gzip != null) {
                        gzip.close();
                    }
                    if (bis != null) {
                        bis.close();
                    }
                } catch (Throwable e2) {
                    e2.printStackTrace();
                    LogUtils.d(StringDecoder2.decode(new byte[]{}, 183), StringDecoder2.decode(new byte[]{}, 226) + e2);
                }
                throw e1;
            }
            try {
                if (bos != null) {
                    bos.close();
                }
                if (gzip != null) {
                    gzip.close();
                }
                if (bis != null) {
                    bis.close();
                }
            } catch (Throwable e1) {
                e1.printStackTrace();
                LogUtils.d(StringDecoder.decode(new byte[]{}, 129), StringDecoder2.decode(new byte[]{}, 78) + e1);
            }
            return b;
        }
        try {
            bos.close();
            gzip.close();
            bis.close();
        } catch (Throwable e1) {
            e1.printStackTrace();
            LogUtils.d(StringDecoder.decode(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 59) + e1);
        }
        return b;
    }

    /**
     * Plain pass-through to KeyValueStore, with no caching on this object.
     */
    public void saveInt(String key, int value) {
        KeyValueStore.putInt(key, value);
    }

    public void saveExtraParams() {

        // An empty map writes nothing, so an earlier stored value stays in place rather than being
        // cleared.
        if (extraParams != null && extraParams.size() > 0) {

            // JSONObject copies the map entries, so the stored text reflects the map at this
            // moment only.
            org.json.JSONObject extras = new org.json.JSONObject(extraParams);
            KeyValueStore.putString(StringDecoder.decode(new byte[]{}, 120), extras.toString());
        }
    }

    public void updateExtraParams(Map<String, Object> map) {

        try {
            // A null or empty map leaves both the in-memory and the stored extras unchanged.
            if (map != null && map.size() > 0) {

                LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 44), StringDecoder2.decode(new byte[]{}, 220) + map);
                // 每次设置前需要清空之前的值; 只反应这一次设置的值
                if (extraParams != null) {

                    // Clearing first makes this a replacement, not a merge: with old {a:1,b:2} and
                    // map {b:3} the result is {b:3}, which is then saved.
                    extraParams.clear();
                    extraParams.putAll(map);
                    saveExtraParams();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 47), StringDecoder2.decode(new byte[]{}, 93) + e);
        }
    }

    public void saveSessionParams() {

        // Same rule as saveExtraParams: an empty map is never written.
        if (sessionParams != null && sessionParams.size() > 0) {

            org.json.JSONObject extras = new org.json.JSONObject(sessionParams);
            KeyValueStore.putString(StringDecoder.decode(new byte[]{}, 63), extras.toString());
        }
    }

    public void loadSessionParams() {

        try {

            String sess_data = KeyValueStore.getString(StringDecoder2.decode(new byte[]{}, 158), "");
            // A missing key gives the default "", so nothing is parsed.
            if (!TextUtils.isEmpty(sess_data)) {

                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 63), StringDecoder2.decode(new byte[]{}, 190) + sess_data);

                org.json.JSONObject obj = new org.json.JSONObject(sess_data);
                Iterator<String> it = obj.keys();
                // Entries are merged into the existing map, so keys already present are
                // overwritten and other keys are kept.
                while (it.hasNext()) {

                    String key = it.next();
                    Object value = obj.get(key);
                    // If parsing fails midway, entries added so far stay in the map and the error
                    // is only logged.
                    sessionParams.put(key, value);
                }
            }
        } catch (Throwable e) {

            e.printStackTrace();
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 179), StringDecoder2.decode(new byte[]{}, 161) + e);
        }
    }

    public void loadExtraParams() {

        try {

            // Same merge behaviour as loadSessionParams, applied to extraParams.
            String ext_data = KeyValueStore.getString(StringDecoder2.decode(new byte[]{}, 83), "");
            if (!TextUtils.isEmpty(ext_data)) {

                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 59), StringDecoder2.decode(new byte[]{}, 231) + ext_data);

                org.json.JSONObject obj = new org.json.JSONObject(ext_data);
                Iterator<String> it = obj.keys();
                while (it.hasNext()) {

                    String key = it.next();
                    Object value = obj.get(key);
                    extraParams.put(key, value);
                }
            }
        } catch (Throwable e) {

            e.printStackTrace();
            LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 184), StringDecoder.decode(new byte[]{}, 39) + e);
        }
    }

    public String getServerUrl() {

        // A stored host takes priority. Only when it is missing or empty is the built-in value
        // decrypted with AesCipher.
        String host = KeyValueStore.getString(StringDecoder2.decode(new byte[]{}, 153), "");
        if (TextUtils.isEmpty(host)) {
            host = AesCipher.decryptString(StringDecoder.decode(new byte[]{}, 240), StringDecoder2.decode(new byte[]{}, 75));
        }

        return host;
    }

    public boolean isSwitchOn() {

        // Returns false until a true value has been stored.
        return KeyValueStore.getBoolean(StringDecoder2.decode(new byte[]{}, 100), false);
    }

    // 解析并保存 session 参数
    public void parseSessionParams( String userTag) {

        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 3),  StringDecoder.decode(new byte[]{}, 104) + userTag);
        try {
            // An empty or null tag skips parsing, but saveSessionParams still runs, and it writes
            // only if the map already holds entries.
            if (!TextUtils.isEmpty(userTag)) {
                org.json.JSONObject obj = new org.json.JSONObject(userTag);
                Iterator<String> it = obj.keys();
                while (it.hasNext()) {

                    String key = it.next();
                    Object value = obj.get(key);
                    // Values keep their JSON types, such as Integer, String or nested JSONObject,
                    // and they overwrite earlier values for the same key.
                    sessionParams.put(key, value);

                    LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 116), StringDecoder.decode(new byte[]{}, 60) + key + StringDecoder.decode(new byte[]{}, 132) + value);
                }
            }
            // Reached only when parsing succeeds, so invalid JSON leaves any merged entries
            // unsaved until the next save.
            saveSessionParams();

        } catch (Throwable e) {

            e.printStackTrace();
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 97), StringDecoder2.decode(new byte[]{}, 150) + e);
        }
    }

    public void fetchServerConfig() {

        StringDecoder2.decode(new byte[]{}, 142);
        // Sends the request asynchronously, so serverHost and serverPath change later, inside the
        // callback, and not before this method returns.
        HttpClientManager.getInstance().getAsyncWithParams(StringDecoder.decode(new byte[]{}, 4),
                null, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {

                // The response body is read from getContentType and parsed as JSON.
                if (!TextUtils.isEmpty(response.getContentType())) {
                    try {

                        JSONObject object = new JSONObject(response.getContentType());
                        // getJSONObject throws when the nested object is missing, which leaves
                        // both fields unchanged.
                        JSONObject node = object.getJSONObject(StringDecoder2.decode(new byte[]{}, 247));

                        // The host comes from the nested object and the path from the top level.
                        // optString yields "" for an absent key, so a present node without that
                        // key clears serverHost.
                        serverHost = node.optString(StringDecoder.decode(new byte[]{}, 240));
                        serverPath = object.optString(StringDecoder.decode(new byte[]{}, 163));

                    } catch (Exception e) {

                        e.printStackTrace();
                        LogUtils.d(StringDecoder2.decode(new byte[]{}, 65), StringDecoder2.decode(new byte[]{}, 201) + e.getMessage());
                    }
                } else {

                    LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 2), StringDecoder2.decode(new byte[]{}, 82));
                }
            }
        }, StringDecoder.decode(new byte[]{}, 246));
    }


    public String getToken() {

        return KeyValueStore.getString(StringDecoder2.decode(new byte[]{}, 253), "");
    }

    public int getHeartbeatInterval() {

        // Defaults to 60 when nothing is stored. The unit depends on the caller.
        return KeyValueStore.getInt(  StringDecoder2.decode(new byte[]{}, 14), 60);
    }

    public int getUploadInterval() {

        // Defaults to 30 when nothing is stored.
        return KeyValueStore.getInt(  StringDecoder2.decode(new byte[]{}, 215), 30);
    }

    public int getProtocolVersion() {

        // Defaults to 1 when no version is stored.
        return KeyValueStore.getInt(StringDecoder.decode(new byte[]{}, 254), 1);
    }

    public String getAppKey() {

        String key = KeyValueStore.getString(StringDecoder2.decode(new byte[]{}, 158), "");
        // An empty stored value falls back to a compiled-in constant, so the result is never empty
        // unless that constant is.
        if (TextUtils.isEmpty(key)) {
            key = ConstantsHolder.stringConstant113;
        }
        return key;
    }

    public String getUmengZid(Context context) {

        String umengZid = KeyValueStore.getString(StringDecoder2.decode(new byte[]{}, 228), "");
        try {
            // A cached non-empty value is returned without asking the SDK again.
            if (TextUtils.isEmpty(umengZid)) {

                String value = UMConfigure.getUmengZID(context);
                // An empty answer from UMConfigure is not cached, so later calls query the SDK
                // again.
                if (TextUtils.isEmpty(value)) {
                    return "";
                }
                umengZid = value;
                KeyValueStore.putString(StringDecoder2.decode(new byte[]{}, 231), umengZid);
                return umengZid;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return umengZid;
    }

    /**
     * gzip 压缩
     *
     * @param primStr 原始字符串
     * @return 压缩后字节数组
     */
    public byte[] gzip(String primStr) {
        byte[] output = null;
        // The initial capacity equals the input's byte length, which usually exceeds the
        // compressed size. getBytes uses the platform default charset, and a null argument throws
        // before the try.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(primStr.getBytes().length);
        GZIPOutputStream gzipOutputStream = null;
        try {
            gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(primStr.getBytes());
            // Closing the gzip stream writes the trailer, so the output array must be taken after
            // this call to be complete. On IOException the method returns null.
            gzipOutputStream.close();
            output = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return output;
    }


    public HashMap<String,Object> buildRequestParams(String path, int duration) {

        // Milliseconds since EventTracker's last active time, taken from the NTP clock and
        // narrowed to int. For example, now 5000 with last active 3000 gives 2000. A clock behind
        // lastActiveTime is clamped to 0 below.
        int timestamp = (int) (NtpClock.getInstance().now().getTime() - EventTracker.getInstance().lastActiveTime) ;
        if (timestamp < 0) {
            timestamp = 0;
        }

        HashMap<String,Object> params = new HashMap<String,Object>();
        params.put(StringDecoder.decode(new byte[]{}, 226), timestamp);

        // A zero duration is replaced by whole seconds since SlotManager's start time. The cast
        // applies before the division, so 75400 ms gives 75.
        if (duration == 0) {
            duration = (int) (NtpClock.getInstance().now().getTime() - SlotManager.getStartTime()) / 1000;
        }
        // 限定一下会话的最大时长
        int threshold = 40; // 40秒阈值
        // Durations over 40 are capped: 75 stores 40 under two keys and adds a third marker entry.
        // Values of 40 or less, negatives included, are stored unchanged under two other keys.
        if (duration > threshold) {
            params.put(StringDecoder2.decode(new byte[]{}, 46), threshold);
            params.put(StringDecoder.decode(new byte[]{}, 67), threshold);
            params.put(StringDecoder2.decode(new byte[]{}, 25), StringDecoder2.decode(new byte[]{}, 111));
        } else {
            params.put(StringDecoder.decode(new byte[]{}, 245), duration);
            params.put(StringDecoder2.decode(new byte[]{}, 70), duration);
        }

        return params;
    }

    public void reportEvent(String obj, HashMap<String, String> object) {

        HashMap<String, Object> obj2Types = new HashMap<String, Object>();
        String eventName = "";
        // Maps six known event codes to names. Any other code leaves eventName empty, so the raw
        // code is reported below.
        if (obj.equals(StringDecoder.decode(new byte[]{}, 138))) {
            eventName = StringDecoder2.decode(new byte[]{}, 185);
        } else if (obj.equals(StringDecoder.decode(new byte[]{}, 224))) {
            eventName = StringDecoder2.decode(new byte[]{}, 146);
        } else if (obj.equals(StringDecoder2.decode(new byte[]{}, 55))) {
            eventName = StringDecoder2.decode(new byte[]{}, 53);
        } else if (obj.equals(StringDecoder.decode(new byte[]{}, 61))) {
            eventName = StringDecoder.decode(new byte[]{}, 14);
        } else if (obj.equals(StringDecoder2.decode(new byte[]{}, 221))) {
            eventName = StringDecoder2.decode(new byte[]{}, 156);
        } else if (obj.equals(StringDecoder.decode(new byte[]{}, 233))) {
            eventName = StringDecoder2.decode(new byte[]{}, 58);
        }
        // Throws if object is null. A null obj has already thrown at the first equals call.
        Set<String> set = object.keySet();
        for (String key : set) {

            if (StringDecoder.decode(new byte[]{}, 66).equals(key)) {
                continue;
            }

            String value = object.get(key);
            // 部分参数尝试转成整数上报
            if (key.contains(StringDecoder2.decode(new byte[]{}, 1)) && !TextUtils.isEmpty(value)) {

                try {
                    obj2Types.put(key, Integer.valueOf(value));
                } catch (Exception e) {
                    obj2Types.put(key, value);
                }
            } else {

                obj2Types.put(key, value);
            }
        }

        // 如果配置了这个，就上报
        if (eventName.length() > 0) {

            // Three codes also trigger an extra event whose name is built from a field of object
            // and the mapped name, reported before the main one.
            if ( StringDecoder.decode(new byte[]{}, 128).equals(obj) ||
                    StringDecoder.decode(new byte[]{}, 23).equals(obj) ||
                    StringDecoder2.decode(new byte[]{}, 237).equals(obj)) {
                EventTracker.getInstance().reportEvent(StringDecoder.decode(new byte[]{}, 255) +
                        object.get(StringDecoder2.decode(new byte[]{}, 67)) +
                        StringDecoder.decode(new byte[]{}, 123) + eventName, obj2Types);
            }

            String channel = object.get(StringDecoder.decode(new byte[]{}, 5));
            // A mapped name containing the marker text replaces the channel from object with a
            // fixed value.
            if (eventName.contains(StringDecoder.decode(new byte[]{}, 162))) {
                channel = StringDecoder.decode(new byte[]{}, 103);
            }

            // A missing field is concatenated as the text "null", since HashMap.get returns null.
            eventName = StringDecoder.decode(new byte[]{}, 225) + object.get(StringDecoder.decode(new byte[]{}, 27)) + StringDecoder2.decode(new byte[]{}, 78) + channel + StringDecoder2.decode(new byte[]{}, 164) + eventName;
            EventTracker.getInstance().reportEvent(eventName, obj2Types);
        } else {

            EventTracker.getInstance().reportEvent(obj, obj2Types);
        }
    }

    public String getWifiIpAddress(Context context) {

        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 18));
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // Android packs the IPv4 address with the first octet in the lowest byte. So
            // 0x0100A8C0 yields 192, 168, 0, 1 in that order, joined by the decoded separators.
            int ipAddress = wifiInfo.getIpAddress();
            String res = (ipAddress & 0xFF) + StringDecoder2.decode(new byte[]{}, 120) +
                    ((ipAddress >> 8) & 0xFF) + StringDecoder.decode(new byte[]{}, 169) +
                    ((ipAddress >> 16) & 0xFF) + StringDecoder.decode(new byte[]{}, 26) +
                    ((ipAddress >> 24) & 0xFF);
            return res;
        } catch (Throwable e) {

            // A missing Wi-Fi service or any other failure is logged, and the method then returns
            // "".
            e.printStackTrace();
            LogUtils.d(StringDecoder2.decode(new byte[]{}, 244), StringDecoder.decode(new byte[]{}, 31) + e);
        }
        return "";
    }

    public boolean isNetworkAvailable(Context context) {  // 检查网络能不能够连接网络

        try {

            // Uses the application context, so the lookup does not depend on the caller's
            // component.
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, 84));
            if (null == manager) {
                return false;
            }

            NetworkInfo info = manager.getActiveNetworkInfo();
            // Counts as available only when an active network exists and reports itself available.
            return null != info && info.isAvailable();
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.d(StringDecoder2.decode(new byte[]{}, 165), StringDecoder2.decode(new byte[]{}, 176) + e);
        }

        // Reached only after an exception, and it reports the network as available.
        return true;
    }

    /**
     * Read, add and write run under this instance's lock, so concurrent calls on the shared
     * instance do not lose updates. A missing key starts from 0, so the first call with increment
     * 1 returns 1.
     */
    public synchronized int incrementCounter(String key, int increment) {

        int count = KeyValueStore.getInt(key, 0) + increment;
        KeyValueStore.putInt(key, count);
        return count;
    }


}
