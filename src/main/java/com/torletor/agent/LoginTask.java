/*
 * Runnable that looks up the agent registered for agentType through the SocialManager singleton
 * and starts its login. The agent's result stats are flattened into a map and handed to
 * SocialSdkFacade.onLoginResult with the same agentType. If no agent of that type has registered
 * yet, nothing is reported.
 */
package com.torletor.agent;

import com.socialsdk.SocialSdkFacade;
import com.sdk.callbacks.ActivityCallbacks;

import app.analytics.BaseStats;
import app.analytics.StatsVisitor;

import java.util.HashMap;

public class LoginTask implements Runnable {
    public final int agentType;

    public LoginTask(SocialManager socialManager, int agentType) {
        this.agentType = agentType;
    }

    public void run() {
        ActivityCallbacks plugin = SocialManager.getInstance().getAgent(agentType);
        if (plugin != null) {
            plugin.login(new StatsVisitor() {
                public void visit(BaseStats stats) {
                    HashMap map = new HashMap();
                    stats.fillMap(map);
                    SocialSdkFacade.onLoginResult(agentType, map);
                }
            });
        }
    }
}
