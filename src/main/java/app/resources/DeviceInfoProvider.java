package app.resources;

import android.content.Context;

import app.ads.core.AdManager;
import app.callback.bridge.DeviceIdentity;
import app.util.MetaDataUtils;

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
        Context context = AdManager.getCore().getBestContext();
        appId = MetaDataUtils.getAppId(context);
        deviceId = DeviceIdentity.getInstance().getDeviceKey();
    }

    public String getAppId() {
        return appId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
