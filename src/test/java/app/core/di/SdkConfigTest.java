/*
 * Checks the DI container after initApplication. Registered interfaces resolve to their
 * implementation types, and the same instances are mirrored into ComponentRegistry's static
 * fields. An interface with no registration resolves to null in both the container and the
 * registry.
 */
package app.core.di;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.di.components.AppHolder;
import app.core.di.components.LifecycleCallbacks;
import app.core.di.components.ModuleHandler;
import app.core.di.components.NetworkClient;
import app.lifecycle.AppLifecycleImpl;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SdkConfigTest {

    @Test
    public void registeredTypesResolveAndComponentRegistryGetsTheSameInstances() {
        // Each test initialises the container itself, so neither depends on the order in which the
        // tests run.
        SdkConfig.instance.initApplication(RuntimeEnvironment.getApplication());
        assertTrue(SdkConfig.INSTANCE.getComponent(AppHolder.class) instanceof sdk.core.ui.prompt.DefaultAdView);
        assertTrue(SdkConfig.INSTANCE.getComponent(LifecycleCallbacks.class) instanceof AppLifecycleImpl);
        // assertSame rather than equals: the registry must hold the very instances the container
        // hands out.
        assertSame(SdkConfig.INSTANCE.getComponent(ModuleHandler.class), ComponentRegistry.viewFactory);
        assertSame(SdkConfig.INSTANCE.getComponent(LifecycleCallbacks.class), ComponentRegistry.stringKeys);
    }

    @Test
    public void unregisteredTypeIsNull() {
        SdkConfig.instance.initApplication(RuntimeEnvironment.getApplication());
        assertNull(SdkConfig.INSTANCE.getComponent(NetworkClient.class));
        assertNull(ComponentRegistry.networkClient);
    }
}
