/*
 * Robolectric tests of device facts and the device key: DeviceInfo values read in the test
 * environment, DeviceIdentity making a key that the singleton keeps, and the splash view showing
 * its picture and the device id. The @Before method points the core AdManager at the application
 * and opens both key-value stores that these classes read.
 */
package app.callback.bridge;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.core.AdManager;
import app.remote.config2.SplashConfig;
import app.util.DeviceInfo;
import app.util.KeyValueStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    Application application;

    @Before
    public void openTheStores() {
        application = RuntimeEnvironment.getApplication();
        AdManager.getCore().application = application;
        KeyValueStore.init(application);
        MMKV.initialize(application);
    }

    @Test
    public void deviceKeyIsMadeFromTheDeviceAndKept() {
        // Under Robolectric the boot time is positive, no su binary is found, and the brand equals
        // Build.BRAND.
        assertTrue(DeviceInfo.getBootTimeMillis() > 0);
        assertFalse(DeviceInfo.hasSuBinary());
        assertEquals(android.os.Build.BRAND, DeviceInfo.getBrand());

        DeviceIdentity identity = DeviceIdentity.getInstance();
        // generateKey must run before getDeviceKey; the key is then non-empty and the same when
        // read again through getInstance().
        identity.generateKey();
        String key = identity.getDeviceKey();
        assertFalse(key.isEmpty());
        assertEquals(key, DeviceIdentity.getInstance().getDeviceKey());
        assertFalse(identity.getHashedDeviceKey().isEmpty());
    }

    @Test
    public void splashViewShowsItsPictureAndTheDeviceKey() {
        // The key is generated first so the splash view has a device id to show as visible.
        DeviceIdentity.getInstance().generateKey();
        View view = SplashConfig.getInstance().buildView(application, false, true);
        assertNotNull(((ImageView) view.findViewById(org.telrorix.w.R.id.splash_image)).getDrawable());
        assertEquals(View.VISIBLE, view.findViewById(org.telrorix.w.R.id.device_id).getVisibility());
    }
}
