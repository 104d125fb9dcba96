/*
 * Builds and persists a per-device key. resolveKey first reads the stored key. If that key is
 * invalid, it derives a name-based UUID from a caller-supplied uid, or else calls generateKey,
 * which tries a chain of hardware and system sources. getDeviceKey re-reads the store and retries
 * resolution once an activity exists and more than 1500 ms have passed since its first empty read.
 * All methods share the singleton's mutable fields, and getHashedDeviceKey hex-encodes the tag
 * recorded with whichever source won.
 */
package app.callback.bridge;

import android.os.Build;
import android.text.TextUtils;

import app.util.DeviceInfo;
import com.tencent.mmkv.MMKV;

import app.ads.core.AdManager;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.util.HashUtil;
import app.util.KeyValueStore;
import app.util.LogUtils;

import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 设备标识
 */
public class DeviceIdentity {
    public static DeviceIdentity instance;
    /**
     * Counts deferred or retried resolutions; once above zero, resolveKey proceeds even with an
     * empty uid.
     */
    public int retryCount;
    /**
     * Text recording which source produced deviceKey; stored alongside the key.
     */
    public String deviceTypeTag;
    public String deviceKey;
    /**
     * Time of the first empty read in getDeviceKey; zero means not yet recorded.
     */
    public long firstCallTime;

    public static DeviceIdentity getInstance() {
        if (instance == null) {
            instance = new DeviceIdentity();
        }
        return instance;
    }

    /**
     * A first call with an empty uid and retryCount 0 only increments retryCount. A second call
     * then falls through to generateKey if an activity is present or canFallback is true.
     */
    public void resolveKey(String uid, boolean canFallback) {
        deviceKey = KeyValueStore.getString(StringDecoder2.decode(new byte[]{}, 233), "");
        if (!isValidKey(deviceKey)) {
            if (retryCount > 0 || !TextUtils.isEmpty(uid)) {
                LogUtils.d(StringDecoder2.decode(new byte[]{}, 180), StringDecoder2.decode(new byte[]{}, 236) + uid);
                if (isValidKey(uid)) {
                    deviceTypeTag = StringDecoder2.decode(new byte[]{}, 187);
                    // nameUUIDFromBytes is deterministic (MD5-based, version 3), so the same uid
                    // always yields the same key; getBytes uses the platform default charset.
                    deviceKey = UUID.nameUUIDFromBytes(uid.getBytes()).toString();
                    MMKV mmkv = KeyValueStore.getMMKV();
                    mmkv.putString(StringDecoder2.decode(new byte[]{}, 97), deviceKey);
                    MMKV tagStore = KeyValueStore.getMMKV();
                    tagStore.putString(StringDecoder2.decode(new byte[]{}, 27), deviceTypeTag);
                } else {
                    if (AdManager.getInstance().getCurrentActivity() != null || canFallback) {
                        generateKey();
                    }
                }
            } else {
                retryCount = retryCount + 1;
            }
        }
    }

    /**
     * A key counts as valid when it is non-empty and does not match the decoded pattern, so the
     * pattern describes rejected values.
     */
    public boolean isValidKey(String deviceKey) {
        if (TextUtils.isEmpty(deviceKey)) {
            return false;
        }
        String deviceKeyRegex = StringDecoder.decode(new byte[]{}, 167);
        Pattern pattern = Pattern.compile(deviceKeyRegex);
        return !pattern.matcher(deviceKey).matches();
    }

    /**
     * Each stage runs only while deviceKey is still invalid, so the first source giving an
     * acceptable UUID wins and later stages are skipped. Every stage overwrites both deviceTypeTag
     * and deviceKey.
     */
    public final void generateKey() {
        int sdkVersion = Build.VERSION.SDK_INT;
        // This source is tried first, and only below Android O.
        if (sdkVersion < Build.VERSION_CODES.O) {
            // The emptiness check passes when either concatenated part is non-empty.
            String deviceToken = DeviceInfo.getDeviceToken() + DeviceInfo.getHardware();
            if (!TextUtils.isEmpty(deviceToken)) {
                deviceTypeTag = DeviceInfo.getHardware() + StringDecoder.decode(new byte[]{}, 197);
                deviceKey = UUID.nameUUIDFromBytes(deviceToken.getBytes()).toString();
            }
            LogUtils.d(StringDecoder2.decode(new byte[]{}, 183), StringDecoder2.decode(new byte[]{}, 199) + deviceToken);
        }

        if (!isValidKey(deviceKey)) {
            String imei = DeviceInfo.getCachedImei();
            if (!TextUtils.isEmpty(imei)) {
                deviceTypeTag = imei + StringDecoder2.decode(new byte[]{}, 45);
                deviceKey = UUID.nameUUIDFromBytes(imei.getBytes()).toString();
            }
            LogUtils.d(StringDecoder2.decode(new byte[]{}, 21), StringDecoder2.decode(new byte[]{}, 178) + imei);
        }

        if (!isValidKey(deviceKey)) {
            String deviceId = DeviceInfo.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                deviceTypeTag = deviceId + StringDecoder.decode(new byte[]{}, 103);
                deviceKey = UUID.nameUUIDFromBytes(deviceId.getBytes()).toString();
            }
            LogUtils.d(StringDecoder2.decode(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 0) + deviceId);
        }

        if (!isValidKey(deviceKey)) {
            String deviceBrand = DeviceInfo.getBrand();
            // This stage applies only when the lower-cased brand equals one of two decoded values.
            if (!TextUtils.isEmpty(deviceBrand) && (deviceBrand.toLowerCase().equals(StringDecoder.decode(new byte[]{}, 152)) || deviceBrand.toLowerCase().equals(StringDecoder.decode(new byte[]{}, 84)))) {
                String lineNumber = DeviceInfo.getSystemProperty("") + DeviceInfo.getHardware();
                if (!TextUtils.isEmpty(lineNumber)) {
                    deviceTypeTag = DeviceInfo.getHardware() + StringDecoder2.decode(new byte[]{}, 171);
                    deviceKey = UUID.nameUUIDFromBytes(lineNumber.getBytes()).toString();
                }
                LogUtils.d(StringDecoder.decode(new byte[]{}, 5), StringDecoder2.decode(new byte[]{}, 220) + lineNumber);
            }
        }

        // The serial-number source is limited to Android O and above, and it skips one decoded
        // serial value.
        if (!isValidKey(deviceKey) && sdkVersion >= Build.VERSION_CODES.O) {
            String serialNumber = DeviceInfo.getSerialNumber();
            if (!TextUtils.isEmpty(serialNumber) && !serialNumber.equals(StringDecoder.decode(new byte[]{}, 33))) {
                String cachedAndroidId = DeviceInfo.getSerialNumber() + DeviceInfo.getBuildId();
                if (!TextUtils.isEmpty(cachedAndroidId)) {
                    deviceTypeTag = DeviceInfo.getBuildId() + StringDecoder.decode(new byte[]{}, 159);
                    deviceKey = UUID.nameUUIDFromBytes(cachedAndroidId.getBytes()).toString();
                }
                LogUtils.d(StringDecoder2.decode(new byte[]{}, 157), StringDecoder.decode(new byte[]{}, 113) + cachedAndroidId);
            }
        }

        if (!isValidKey(deviceKey)) {
            String serialNumber = DeviceInfo.getBootTimeMillis() + DeviceInfo.getHardware();
            if (!TextUtils.isEmpty(serialNumber)) {
                deviceTypeTag = DeviceInfo.getHardware() + StringDecoder2.decode(new byte[]{}, 97);
                deviceKey = UUID.nameUUIDFromBytes(serialNumber.getBytes()).toString();
            }
            LogUtils.d(StringDecoder2.decode(new byte[]{}, 12), StringDecoder2.decode(new byte[]{}, 224) + serialNumber);
        }

        // Last resort: a fixed decoded constant, so deviceKey is non-null from here on.
        if (!isValidKey(deviceKey)) {
            LogUtils.d(StringDecoder2.decode(new byte[]{}, 19), StringDecoder.decode(new byte[]{}, 101));
            deviceKey = StringDecoder.decode(new byte[]{}, 207);
        }

        // Persisting is skipped when the key equals one particular decoded value.
        if (!deviceKey.equals(StringDecoder.decode(new byte[]{}, 133))) {
            MMKV mmkv = KeyValueStore.getMMKV();
            mmkv.putString(StringDecoder.decode(new byte[]{}, 125), deviceKey);
            MMKV tagStore = KeyValueStore.getMMKV();
            tagStore.putString(StringDecoder2.decode(new byte[]{}, 4), deviceTypeTag);
        }
    }

    /**
     * The tag is loaded lazily from the store, then defaults to a decoded constant, so it is never
     * empty before HashUtil.toHexString converts its bytes.
     */
    public String getHashedDeviceKey() {
        if (TextUtils.isEmpty(deviceTypeTag)) {
            deviceTypeTag = KeyValueStore.getMMKV().getString(StringDecoder.decode(new byte[]{}, 96), "");
            if (TextUtils.isEmpty(deviceTypeTag)) {
                deviceTypeTag = StringDecoder.decode(new byte[]{}, 79);
            }
        }
        String hashed = HashUtil.toHexString(deviceTypeTag.getBytes());
        LogUtils.d(StringDecoder.decode(new byte[]{}, 25), StringDecoder2.decode(new byte[]{}, 116) + hashed);
        return hashed;
    }

    public String getDeviceKey() {
        deviceKey = KeyValueStore.getString(StringDecoder.decode(new byte[]{}, 180), "");
        if (TextUtils.isEmpty(deviceKey) && AdManager.getInstance().getCurrentActivity() != null) {
            long start = this.firstCallTime;
            long now = System.currentTimeMillis();
            // Example: an empty read at t=10000 records the time. A read at 11000 (1000 ms
            // elapsed) does nothing. A read at 12000 (2000 ms elapsed) increments retryCount and
            // resolves with fallback allowed. firstCallTime is never reset, so every later empty
            // read retries.
            if (start == 0) {
                firstCallTime = now;
            } else if (now - start > 1500) {
                retryCount = retryCount + 1;
                resolveKey(DeviceInfo.getDeviceToken(), true);
            }
        }
        // Returns the field, which resolveKey may have replaced during this call.
        return deviceKey;
    }

    public void updateKey(String uid) {
        // With canFallback false, generateKey runs only when an activity is current.
        resolveKey(uid, false);
    }

}
