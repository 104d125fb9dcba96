/*
 * Routes the ad manager's lifecycle requests to one of seven per-format agent objects, choosing
 * the agent by comparing info.getAdType() against decoded type strings. init must run before
 * loadAD, openAD, closeAD or clearTimeOutAd, because the agent fields stay null until then. loadAD
 * does nothing until AdEvent.ready is true, and it reports failure for any type it does not
 * recognise. openAD, closeAD and clearTimeOutAd each handle a smaller set of types and silently
 * ignore the rest.
 */
package com.ads.kuaishou;

import android.app.Activity;

import app.util.LogUtils;
import ad.manager.AdCloser;
import ad.manager.AdConfig;
import ad.manager.AdInfo;
import ad.manager.AdManager;
import ad.manager.ViewHost;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import kuaishou.ad.agent.impl.AdEvent;
import kuaishou.ad.agent.impl.AdStatusEvent;
import kuaishou.ad.agent.impl.ClientConfig;
import kuaishou.ad.agent.impl.CloseListener;
import kuaishou.ad.agent.impl.DefaultAdView;
import kuaishou.ad.agent.impl.Resource;
import kuaishou.ad.agent.impl.SlotManager;
import kuaishou.ad.agent.impl.SplashAgent;

public class KuaishouAdapter extends AdCloser {
    public static String TAG = "ad-kuaishou";
    private static final String adapterName = StringDecoder.decode(new byte[]{}, 41);
    /**
     * Each agent field is null until init assigns it, so any dispatch method called before init
     * throws a NullPointerException when its type matches.
     */
    private Resource ksVideoAgent;
    private SlotManager ksPlaqueAgent;
    private DefaultAdView ksMsgModelAgent;
    private ClientConfig ksDrawAgent;
    private SplashAgent ksSpalshAgent;
    private AdStatusEvent ksMsgNativeAgent;
    private CloseListener ksPlaqueVideoAgent;

    @Override
    public void loadAdSource(AdConfig config) {
        // Only the secondary value of the config is passed on, together with the application from
        // the AdManager singleton.
        AdEvent.loadSource(AdManager.getManager().getApplication(), config.getSecondary());
    }

    @Override
    public String getName() {
        // Decoded again on each call rather than read from adapterName.
        return StringDecoder2.decode(new byte[]{}, 39);
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public boolean init(Activity context) {
        // Every init call builds a fresh set of agents, so a repeated init drops the old agents
        // and whatever state they held. The method returns true no matter what super.init does.
        ksVideoAgent = new Resource();
        ksPlaqueAgent = new SlotManager();
        ksMsgModelAgent = new DefaultAdView();
        ksDrawAgent = new ClientConfig();
        ksSpalshAgent = new SplashAgent();
        ksMsgNativeAgent = new AdStatusEvent();
        ksPlaqueVideoAgent = new CloseListener();
        super.init(context);
        return true;
    }

    @Override
    public void loadAD(AdInfo info) {
        // Logging happens before the readiness check, so requests that are later skipped still
        // appear in the debug log.
        LogUtils.debugMessage(TAG, StringDecoder2.decode(new byte[]{}, 246) + info.getAdType());
        // This early return makes no info.fail call, so the caller gets no outcome from this
        // method while the source is not ready.
        if (AdEvent.ready == false) {
            return;
        }
        // A null type throws at the first equals call, and every branch decodes its comparison
        // string again on each call.
        String adType = info.getAdType();
        if (adType.equals(StringDecoder.decode(new byte[]{}, 131))) {
            ksPlaqueAgent.load(info);
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 31))) {
            ksSpalshAgent.load(info);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 44))) {
            ksMsgNativeAgent.load(info);
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 18))) {
            ksDrawAgent.load(info);
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 41))) {
            ksVideoAgent.load(info);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 78))) {
            ksMsgModelAgent.load(info);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 221))) {
            ksPlaqueVideoAgent.load(info);
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 12))) {
            // known type, nothing is loaded for it here
        } else {
            //暂不支持其他广告类型，上报失败
            info.fail("", StringDecoder2.decode(new byte[]{}, 140));
        }
    }

    @Override
    public void openSplash(String splashSlotId, String bannerSlotId, String rewardSlotId, String interSlotId) {
        // Uses the SplashAgent singleton instead of ksSpalshAgent, so it does not depend on init.
        // interSlotId is not forwarded.
        SplashAgent.getInstance().show(splashSlotId, bannerSlotId, rewardSlotId);
    }

    @Override
    public void checkAD(AdInfo info) {
    }

    @Override
    public void openAD(AdInfo info, ViewHost v) {
        // Only four types are opened here; any other type falls through with no failure report.
        LogUtils.debugMessage(TAG, StringDecoder2.decode(new byte[]{}, 70) + info.getAdType());
        String adType = info.getAdType();
        if (adType.equals(StringDecoder.decode(new byte[]{}, 110))) {
            ksSpalshAgent.open(info, v);
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 113))) {
            ksPlaqueAgent.open(info, v);
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 243))) {
            ksPlaqueVideoAgent.open(info, v);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 198))) {
            ksVideoAgent.open(info, v);
        }
    }

    @Override
    public void closeAD(AdInfo info) {
        // Only two types have a close step; for every other type this method just logs the
        // request.
        String adType = info.getAdType();
        LogUtils.debugMessage(TAG, StringDecoder2.decode(new byte[]{}, 75) + info.getAdType());
        if (adType.equals(StringDecoder.decode(new byte[]{}, 236))) {
            ksPlaqueVideoAgent.close(info);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 15))) {
            ksVideoAgent.close(info);
        }
    }

    @Override
    public void clearTimeOutAd(AdInfo info) {
        // Covers five of the agents; the types handled by the other agents get no timeout clearing
        // here.
        String adType = info.getAdType();
        if (adType.equals(StringDecoder2.decode(new byte[]{}, 179))) {
            ksPlaqueAgent.clearTimeOut(info);
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 20))) {
            ksSpalshAgent.clearTimeOut(info);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 203))) {
            ksMsgNativeAgent.clearTimeOut(info);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 205))) {
            ksVideoAgent.clearTimeOut(info);
        } else if (adType.equals(StringDecoder2.decode(new byte[]{}, 25))) {
            ksPlaqueVideoAgent.clearTimeOut(info);
        }
    }


}
