/*
 * Drives the Sigmob adapter through the shared adapter test base by loading and opening each ad
 * format and following its AdInfo state from loaded to shown to closed. Reward video and
 * interstitial share one loop and open on different SDK activities, while native and splash reuse
 * the base class's checks. setUp must start the adapter with its app id before any agent is looked
 * up by format name.
 */
package com.sigmob.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sigmob.sdk.base.common.AdActivity;
import com.sigmob.sdk.base.common.TransparentAdActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ad.manager.AdInfo;
import ad.manager.AdapterTestBase;
import sdk.ads.agent.Agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SigmobAdapterTest extends AdapterTestBase {

    @Before
    public void setUp() {
        start(SigmobAdapter.class, "sig-app");
    }

    @Test
    public void rewardVideoAndInterstitialShowOnTheSdksAdScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // formats and screens are parallel arrays: index 0 is the reward video on AdActivity,
        // index 1 the interstitial on TransparentAdActivity, and i == 0 also marks the one format
        // that must end rewarded.
        String[] formats = {"mSigmobVideo", "sigmobAllPlaque"};
        Class<?>[] screens = {AdActivity.class, TransparentAdActivity.class};
        for (int i = 0; i < formats.length; i++) {
            Agent agent = agent(formats[i]);
            AdInfo info = ad(i + 1, "sig-unit");
            agent.loadAD(info);
            // The load answers on a later main-looper turn, so the state is only LOADED after
            // idling.
            idle();
            assertEquals(formats[i], AdInfo.STATE_LOADED, info.getState());
            // The count before opening lets the last check require that closing unregisters every
            // receiver the open added.
            int receivers = shadowOf(app).getRegisteredReceivers().size();
            agent.openAD(info, host(info));
            // openAD only records the started intent; the test builds the activity from that
            // intent itself so the ad's screen actually runs.
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(formats[i], screens[i].getName(), started.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup().get();
            idle();
            assertEquals(formats[i], AdInfo.STATE_SHOW, info.getState());
            // The close control is found by its "close" tag anywhere in the screen's view tree.
            screen.getWindow().getDecorView().findViewWithTag("close").performClick();
            idle();
            assertTrue(formats[i], screen.isFinishing());
            assertEquals(formats[i], AdInfo.STATE_CLOSED, info.getState());
            // Only the reward video (i == 0) may end with rewarded set; the interstitial must not.
            assertEquals(formats[i], i == 0, info.rewarded);
            assertEquals(formats[i], receivers, shadowOf(app).getRegisteredReceivers().size());
        }
    }

    @Test
    public void nativeAttachesAtItsPlacementOnceLoaded() throws Exception {
        AdInfo info = ad(1, "sig-unit");
        this.<Agent>agent("sigmobMsgAgent").loadAD(info);
        // The base check asserts the native ad is attached at its placement as soon as the load
        // completes, without an open call.
        attachedOnceLoaded("native", info);
    }

    @Test
    public void splashShowsOverTheGameUntilSkippedOrItsCountdownEnds() throws Exception {
        Agent agent = agent("sigmobSplashAgent");
        AdInfo info = ad(1, "sig-splash");
        agent.loadAD(info);
        idle();
        agent.openAD(info, host(info));
        shownThenClosed("splash", info);

        // The second half starts a splash the way the app's start does and lets its countdown
        // close it, the other way a splash ends.
        startSplash("sig-splash", "");
        splashCountdownEnds("");
    }

    @Test
    public void anEmptyPlacementIdOrATypeOfNoKnownNameFails() throws Exception {
        // loadAD is passed as a method reference so the base check can feed it an info with an
        // empty placement id and one with an unknown type, expecting both to fail.
        emptyPlacementOrUnknownTypeFails(this.<Agent>agent("mSigmobVideo")::loadAD, "sig-unit");
    }
}
