package com.quaneto.ads;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ad.manager.AdInfo;
import ad.manager.AdapterTestBase;
import adsdk.headline.ads.Agent;
import adsdk.headline.ads.Cancellable;
import app.ads.banner.ImageAdView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HeadlineAdAdapterTest extends AdapterTestBase {

    @Before
    public void setUp() {
        start(HeadlineAdAdapter.class, "tt-app");
    }

    @Test
    public void rewardVideoFullScreenVideoAndCountdownShowOverTheGameWhenOpened() throws Exception {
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
            assertEquals(i == 0, info.rewarded);
        }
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
            idle();
            assertEquals(formats[i], 1, manager.getContainer("home").getChildCount());
            shownThenClosed(formats[i], info);
        }
    }

    @Test
    public void bothSplashesOfTheStartCloseAfterTheirCountdown() {
        // the splash kind's name is hidden (empty): an empty kind is the template splash, any other the plain one
        for (String kind : new String[]{"", "plain"}) {
            ImageAdView.getInstance().startSplash(new String[]{adapter.getName(), "tt-splash", "tt-app", "", kind});
            idle();
            assertNotNull(kind, closeButton());
            assertEquals(kind, kind.equals("plain"), adapter.onBackPressed());
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            assertNull(kind, closeButton());
            assertFalse(adapter.onBackPressed());
        }
    }

    @Test
    public void anEmptyPlacementIdOrATypeOfNoKnownNameFails() throws Exception {
        AdInfo info = ad(1, "");
        this.<Agent>agent("mHeadlineVideo").loadAd(info);
        assertEquals(AdInfo.STATE_FAILED, info.getState());
        // the formats' type names are hidden (empty), so the adapter knows no ad's type; it reports the ad's id
        manager.createAd(json(2, "video", "tt-unit"));
        assertEquals(AdInfo.STATE_FAILED, manager.getAdInfoById(2).getState());
        assertEquals("2", manager.getAdInfoById(2).errorCode);
        assertTrue(manager.getAdInfoById(2).errorMessage.isEmpty());
    }
}
