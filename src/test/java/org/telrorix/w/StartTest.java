/*
 * Checks that Robolectric starts the program with its own application class, and that the launcher
 * activity has a shown window once driven through setup.
 */
package org.telrorix.w;

import android.app.Application;

import com.wrapper.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void programStartsWithItsApplicationAndResumesTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // isShown holds only once the decor view is attached and visible, which setup's resume and
        // visible steps bring about.
        assertTrue(controller.get().getWindow().getDecorView().isShown());
    }
}
