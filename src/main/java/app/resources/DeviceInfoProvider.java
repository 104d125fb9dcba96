package app.resources;

import app.callback.bridge.DeviceIdentity;
import app.util.DeviceInfo;

/**
 * The ids an upload batch goes under (RecordUploader): the game's app id from its manifest and the SDK's device
 * key (app.callback.bridge.DeviceIdentity); refresh reads them again.
 */
public class DeviceInfoProvider {

    public static DeviceInfoProvider instance;

    public String appId = "";
    public String deviceId = "";

    public static synchronized DeviceInfoProvider getInstance() {
        if (instance == null) {
            instance = new DeviceInfoProvider();
        }
        return instance;
    }

    public static DeviceInfoProvider getConfig() {
        return getInstance();
    }

    public void refresh() {
        appId = DeviceInfo.getPrjid();
        deviceId = DeviceIdentity.getInstance().getDeviceKey();
    }

    public String getAppId() {
        return appId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
