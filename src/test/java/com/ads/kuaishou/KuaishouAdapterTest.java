package com.ads.kuaishou;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ad.manager.AdInfo;
import ad.manager.AdapterTestBase;
import app.ads.banner.ImageAdView;
import kuaishou.ad.agent.impl.Agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class KuaishouAdapterTest extends AdapterTestBase {

    @Before
    public void setUp() {
        start(KuaishouAdapter.class, "ks-app");
    }

    @Test
    public void rewardVideoInterstitialsAndSplashShowOverTheGameWhenOpened() throws Exception {
        String[] formats = {"ksVideoAgent", "ksPlaqueAgent", "ksPlaqueVideoAgent", "ksSpalshAgent"};
        for (int i = 0; i < formats.length; i++) {
            Agent agent = agent(formats[i]);
            AdInfo info = ad(i + 1, "ks-unit");
            agent.load(info);
            idle();
            assertEquals(formats[i], AdInfo.STATE_LOADED, info.getState());
            agent.open(info, host(info));
            shownThenClosed(formats[i], info);
            assertEquals(formats[i], i == 0, info.rewarded);
        }
    }

    @Test
    public void nativeTemplateDrawAndNativeAttachAtTheirPlacementOnceLoaded() throws Exception {
        String[] formats = {"ksMsgModelAgent", "ksDrawAgent", "ksMsgNativeAgent"};
        for (int i = 0; i < formats.length; i++) {
            AdInfo info = ad(i + 1, "ks-unit");
            this.<Agent>agent(formats[i]).load(info);
            idle();
            assertEquals(formats[i], 1, manager.getContainer("home").getChildCount());
            shownThenClosed(formats[i], info);
            assertEquals(formats[i], 0, manager.getContainer("home").getChildCount());
        }
    }

    @Test
    public void theStartsSplashClosesAfterItsCountdown() {
        ImageAdView.getInstance().startSplash(new String[]{adapter.getName(), "ks-splash", "ks-app", "", ""});
        idle();
        assertNotNull(closeButton());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(closeButton());
    }

    @Test
    public void anEmptyPlacementIdOrATypeOfNoKnownNameFails() throws Exception {
        AdInfo info = ad(1, "");
        this.<Agent>agent("ksVideoAgent").load(info);
        assertEquals(AdInfo.STATE_FAILED, info.getState());
        // the formats' type names are hidden (empty), so the adapter knows no ad's type
        manager.createAd(json(2, "video", "ks-unit"));
        assertEquals(AdInfo.STATE_FAILED, manager.getAdInfoById(2).getState());
    }
}
