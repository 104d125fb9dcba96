package com.quaneto.ads;

import org.junit.Before;
import org.junit.Test;

import ad.manager.AdInfo;
import ad.manager.AdapterTestBase;
import adsdk.headline.ads.Agent;
import adsdk.headline.ads.Cancellable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Tests the adapter through AdapterTestBase, started with its class and "tt-app". Full-screen
 * agents are loaded, opened and checked to show over the game and then close. Banner and native
 * agents attach one view to the "home" placement, and the template formats attach once loaded.
 * Only the countdown ad and the plain splash take the back key while they show. An unknown type
 * fails with the ad's id as its error code.
 */
public class HeadlineAdAdapterTest extends AdapterTestBase {

    @Before
    public void setUp() {
        start(HeadlineAdAdapter.class, "tt-app");
    }

    @Test
    public void rewardVideoFullScreenVideoAndCountdownShowOverTheGameWhenOpened() throws Exception {
        // The third agent is not read by name but made by Cancellable.countDownView.
        Agent[] agents = {agent("mHeadlineVideo"), agent("mHeadlinePlaqueVideo"), Cancellable.countDownView()};
        for (int i = 0; i < agents.length; i++) {
            AdInfo info = ad(i + 1, "tt-unit");
            agents[i].loadAd(info);
            idle();
            assertEquals(i, AdInfo.STATE_LOADED, info.getState());
            agents[i].openAd(info, host(info));
            // the countdown ad takes the back key while it shows
            assertEquals(i == 2, adapter.onBackPressed());
            shownThenClosed("format " + i, info);
            // Only index 0, the reward video, marks its ad rewarded.
            assertEquals(i == 0, info.rewarded);
        }
        // With every ad closed, the adapter no longer takes the back key.
        assertFalse(adapter.onBackPressed());
    }

    @Test
    public void bannerAndNativeAttachAtTheirPlacementWhenOpened() throws Exception {
        String[] formats = {"headlineBanner", "mHeadlineNative"};
        for (int i = 0; i < formats.length; i++) {
            Agent agent = agent(formats[i]);
            AdInfo info = ad(i + 1, "tt-unit");
            agent.loadAd(info);
            idle();
            assertEquals(formats[i], AdInfo.STATE_LOADED, info.getState());
            agent.openAd(info, host(info));
            // Opening a banner or native ad puts exactly one view into the "home" container.
            assertEquals(formats[i], 1, manager.getContainer("home").getChildCount());
            shownThenClosed(formats[i], info);
        }
    }

    @Test
    public void nativeTemplateDrawAndNativeExpressAttachAtTheirPlacementOnceLoaded() throws Exception {
        String[] formats = {"headlineMsgModel", "headlineDraw", "mHeadlineMsgNative"};
        for (int i = 0; i < formats.length; i++) {
            AdInfo info = ad(i + 1, "tt-unit");
            this.<Agent>agent(formats[i]).loadAd(info);
            attachedOnceLoaded(formats[i], info);
        }
    }

    @Test
    public void bothSplashesOfTheStartCloseAfterTheirCountdown() {
        // the splash kind's name is hidden (empty): an empty kind is the template splash, any other the plain one
        for (String kind : new String[]{"", "plain"}) {
            startSplash("tt-splash", kind);
            // Only the plain splash takes the back key while it shows; the template splash, kind
            // "", does not.
            assertEquals(kind, kind.equals("plain"), adapter.onBackPressed());
            splashCountdownEnds(kind);
            // After the countdown ends, neither splash keeps the back key.
            assertFalse(adapter.onBackPressed());
        }
    }

    @Test
    public void anEmptyPlacementIdOrATypeOfNoKnownNameFails() throws Exception {
        // the adapter knows no ad's type: it reports the ad's id
        AdInfo unknown = emptyPlacementOrUnknownTypeFails(this.<Agent>agent("mHeadlineVideo")::loadAd, "tt-unit");
        // The returned ad failed with errorCode "2", its id in this helper, and an empty message.
        assertEquals("2", unknown.errorCode);
        assertTrue(unknown.errorMessage.isEmpty());
    }
}
