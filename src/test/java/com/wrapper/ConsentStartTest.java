/*
 * Tests the first-start consent flow. The game's launcher activity opens the privacy agreement
 * until consent is stored, and agreeing enables the ad view and initialises the ad core. The
 * settings helper keeps or clears the shown mark that decides whether a permission request grants
 * at once or opens the agreement. freshProcess resets static state so each test behaves like a new
 * process start.
 */
package com.wrapper;

import android.app.Activity;
import android.content.Intent;

import com.caltavio.PrivacyAgreementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telrorix.w.AppActivity;

import app.ads.core.AdManager;
import app.ads.core.DefaultAdView;
import app.resources6.ResultCallback;
import app.resources6.SettingsHelper;
import app.resources6.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConsentStartTest {

    @Before
    public void freshProcess() {
        // the SDK's statics outlive a test in Robolectric's sandbox; a new start begins without them
        SettingsHelper.instance = null;
        app.ads.banner.SdkFacade.gameManager = null;
        DefaultAdView.enabled = false;
        DefaultAdView.pendingActivity = null;
        // With initialized reset, the false check below proves that it is the agreement, and no
        // earlier test, that gates the core.
        AdManager.getCore().initialized = false;
    }

    @Test
    public void firstStartShowsConsentAndAgreeingStartsTheSdkSecondStartSkipsIt() {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The launcher starts the agreement screen instead of the SDK, and the core stays
        // uninitialised until the user agrees.
        Intent consent = shadowOf(game).getNextStartedActivity();
        assertEquals(PrivacyAgreementActivity.class.getName(), consent.getComponent().getClassName());
        assertFalse(AdManager.getCore().initialized);

        Activity screen = Robolectric.buildActivity(PrivacyAgreementActivity.class, consent).setup().get();
        // The positive button finishes the agreement, enables DefaultAdView and initialises the ad
        // core in the same click.
        screen.findViewById(ViewIds.positiveButton).performClick();
        assertTrue(screen.isFinishing());
        assertTrue(DefaultAdView.isEnabled());
        assertTrue(AdManager.getCore().initialized);
        // the analytics plugin hub started with the SDK
        assertTrue(analytics.core.LifecycleManager.getDefault().initialized);

        // After agreeing, a new launcher starts no activity because the stored mark skips the
        // agreement.
        AppActivity again = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void theSdkStartsWithoutOptions() {
        // Null options still enable the view and initialise the core.
        DefaultAdView.init(RuntimeEnvironment.getApplication(), null);
        assertTrue(DefaultAdView.isEnabled());
        assertTrue(AdManager.getCore().initialized);
    }

    @Test
    public void consentIsSavedAndClearedOnDecline() {
        SettingsHelper helper = SettingsHelper.getInstance(RuntimeEnvironment.getApplication());
        final boolean[] granted = {false};
        ResultCallback callback = new ResultCallback() {
            @Override public void onDenied() { }
            @Override public void onGranted() { granted[0] = true; }
        };
        assertFalse(helper.isShown());
        // With the mark set, requestPermission calls onGranted right away and starts no activity.
        helper.markShown();
        assertTrue(helper.isShown());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SettingsHelper.requestPermission(host, 1, callback);
        assertTrue(granted[0]);
        assertNull(shadowOf(host).getNextStartedActivity());

        // Clearing the mark makes the same request open the agreement again instead of granting.
        helper.clearShown();
        assertFalse(helper.isShown());
        SettingsHelper.requestPermission(host, 1, callback);
        assertEquals(PrivacyAgreementActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
