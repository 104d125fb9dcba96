package com.ads.kuaishou;

import org.junit.Before;
import org.junit.Test;

import ad.manager.AdInfo;
import ad.manager.AdapterTestBase;
import kuaishou.ad.agent.impl.Agent;

import static org.junit.Assert.assertEquals;

/**
 * Tests the adapter through AdapterTestBase, started with its class and "ks-app". Each agent is
 * reached by its name, loaded with an AdInfo for "ks-unit" and then opened or checked for
 * attachment. Only the first full-screen format, the reward video, marks the ad rewarded. Splash
 * and failure cases use the base class's shared checks.
 */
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
            // Ad ids count from 1 up with the loop index, so each format gets its own ad.
            AdInfo info = ad(i + 1, "ks-unit");
            agent.load(info);
            idle();
            assertEquals(formats[i], AdInfo.STATE_LOADED, info.getState());
            agent.open(info, host(info));
            shownThenClosed(formats[i], info);
            // Only index 0, ksVideoAgent, marks the ad rewarded; the interstitials and the splash
            // leave it unset.
            assertEquals(formats[i], i == 0, info.rewarded);
        }
    }

    @Test
    public void nativeTemplateDrawAndNativeAttachAtTheirPlacementOnceLoaded() throws Exception {
        String[] formats = {"ksMsgModelAgent", "ksDrawAgent", "ksMsgNativeAgent"};
        for (int i = 0; i < formats.length; i++) {
            AdInfo info = ad(i + 1, "ks-unit");
            this.<Agent>agent(formats[i]).load(info);
            attachedOnceLoaded(formats[i], info);
            // After attaching, the "home" container holds no views for these formats.
            assertEquals(formats[i], 0, manager.getContainer("home").getChildCount());
        }
    }

    @Test
    public void theStartsSplashClosesAfterItsCountdown() {
        startSplash("ks-splash", "");
        splashCountdownEnds("");
    }

    @Test
    public void anEmptyPlacementIdOrATypeOfNoKnownNameFails() throws Exception {
        emptyPlacementOrUnknownTypeFails(this.<Agent>agent("ksVideoAgent")::load, "ks-unit");
    }
}
