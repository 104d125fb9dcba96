/*
 * Tests the social manager: agents loaded by class name through reflection, login and user-info
 * requests handled by the local sign-in agent, results reported to the game as JSON through the
 * SDK facade's listener, choice of agent by type, sharing through Android's chooser, and a DI
 * lifecycle hookup. The @Before clears the singleton's agent list and loads agents so exactly one
 * sign-in agent sits under type 1. Each test then calls the manager and idles the main looper,
 * since answers arrive on it.
 */
package com.torletor.agent;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.socialsdk.SocialSdkFacade;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.analytics.ActivityLifecycleAdapter;
import app.analytics.BaseStats;
import app.analytics.StatsVisitor;
import app.ads.core.AdManager;
import app.core.di.ComponentRegistry;
import app.core.di.SdkConfig;
import app.strings.StringDecoder;
import local.SignInAgent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SocialManagerTest {

    Application app;
    SocialManager manager;
    /**
     * Filled by the facade listener in order of arrival; resultName reads entries by that index.
     */
    final List<String> results = new ArrayList<>();

    @Before
    public void loadTheAgentTheAssetNames() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The ad core gets the application as its base context, and no activity, before the
        // manager is initialised.
        AdManager.getCore().applicationAttachBaseContext(app, app);
        AdManager.getCore().attachActivity(null);
        manager = SocialManager.getInstance();
        manager.init();
        // The manager is a singleton, so agents from earlier tests are dropped before the count
        // check below.
        SocialManager.getAgents(manager).clear();
        // the asset's element naming the class is hidden, so the test hands the loader the name social_agent.xml gives
        Method loadAgent = SocialManager.class.getDeclaredMethod("loadAgent", String.class);
        loadAgent.setAccessible(true);
        loadAgent.invoke(manager, "local.SignInAgent");
        // A class that is not an agent and one that does not exist are both skipped without an
        // exception escaping, so only SignInAgent is counted.
        loadAgent.invoke(manager, "java.lang.String");
        loadAgent.invoke(manager, "local.NoSuchAgent");
        // Runs whatever the loads posted to the main looper before the agent count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, SocialManager.getAgents(manager).size());
        SocialSdkFacade.setListener(new SocialSdkFacade.ResultListener() {
            public void onLoginResult(int agentType, String json) { results.add(json); }
            public void onUserInfoResult(int agentType, String json) { results.add(json); }
            public void onPermissionResult(String json) { results.add(json); }
        });
    }

    /**
     * Parses the index-th result and returns the string under the decoded key, which carries the
     * account name for a login and the message for a failure.
     */
    String resultName(int index) throws Exception {
        // the map's keys are hidden strings: code and name meet under one key, the name is put last
        return new JSONObject(results.get(index)).getString(StringDecoder.decode(new byte[]{}, 21));
    }

    @Test
    public void loginFromTheGameReachesTheAgentAndTheGameGetsTheAccountAsJson() throws Exception {
        assertFalse(manager.isLogined(1));
        manager.login(1);
        // login and updateUserInfo each yield one result, hence two results carrying the same
        // account name.
        manager.updateUserInfo(1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        String id = manager.getAgent(1).getLoginInfo().getName();
        assertFalse(id.isEmpty());
        assertTrue(manager.isLogined(1));
        assertEquals(2, results.size());
        assertEquals(id, resultName(0));
        assertEquals(id, resultName(1));
        // The login result map kept by the manager holds the same name under the same key as the
        // JSON.
        assertEquals(id, manager.getLoginResult(1).get(StringDecoder.decode(new byte[]{}, 21)));
    }

    @Test
    public void unknownLoginTypeGetsTheFailure() throws Exception {
        // Type 7 gets a failure message as result 0, and the LOCAL_LOGIN request after it still
        // succeeds as result 1.
        manager.login(1, 7);
        manager.login(1, SignInAgent.LOCAL_LOGIN);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("unknown login type 7", resultName(0));
        assertEquals(manager.getAgent(1).getLoginInfo().getName(), resultName(1));
    }

    @Test
    public void agentIsChosenByTypeAndTheDefaultTypeIsOne() {
        final List<BaseStats> answers = new ArrayList<>();
        assertSame(manager.getAgent(1), manager.getDefaultAgent());
        assertTrue(manager.isSupportSocialAgent(1));
        assertFalse(manager.isSupportSocialAgent(2));
        // Type 2 has no agent: the plain login sends nothing to the facade listener, and the
        // visitor form is answered once with null.
        manager.login(2);
        manager.login(2, new StatsVisitor() {
            public void visit(BaseStats stats) { answers.add(stats); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
        assertTrue(results.isEmpty());
    }

    @Test
    public void shareHandsTheTextAndLinkToAndroidsShareIntent() {
        HashMap<String, String> params = new HashMap<>();
        // Besides text and url, the entry under the decoded key is set to "1".
        params.put(StringDecoder.decode(new byte[]{}, 230), "1");
        params.put("text", "Come and play");
        params.put("url", "https://example.org/game");
        manager.share(params);
        shadowOf(Looper.getMainLooper()).idle();
        // share starts a chooser on the application, with the actual send intent wrapped in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Text and link reach EXTRA_TEXT joined by one space.
        assertEquals("Come and play https://example.org/game", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theRegisteredDiModuleDrivesTheAgentsLifecycle() {
        // initApplication registers the DI module whose theme provider is an
        // ActivityLifecycleAdapter.
        SdkConfig.INSTANCE.initApplication(app);
        assertTrue(ComponentRegistry.themeProvider instanceof ActivityLifecycleAdapter);
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // Forwarding create hands the activity to the sign-in agent, and forwarding destroy clears
        // it so the agent no longer holds it.
        ComponentRegistry.themeProvider.onActivityCreated(activity);
        SignInAgent agent = (SignInAgent) manager.getAgent(1);
        assertSame(activity, agent.activity);
        ComponentRegistry.themeProvider.onActivityDestroyed(activity);
        assertNull(agent.activity);
    }
}
