/*
 * Runnable that, like LoginTask, finds the agent for agentType when run and reports its outcome as
 * a map through SocialSdkFacade.onLoginResult. It differs in the call it makes: it forwards
 * loginType to the agent's onResult instead of calling login.
 */
package com.torletor.agent;

import com.socialsdk.SocialSdkFacade;
import com.sdk.callbacks.ActivityCallbacks;

import app.analytics.BaseStats;
import app.analytics.StatsVisitor;

import java.util.HashMap;

public class LoginWithTypeTask implements Runnable {
    public final int agentType;
    public final int loginType;

    public LoginWithTypeTask(SocialManager socialManager, int agentType, int loginType) {
        this.agentType = agentType;
        this.loginType = loginType;
    }

    public void run() {
        ActivityCallbacks plugin = SocialManager.getInstance().getAgent(agentType);
        if (plugin != null) {
            // A missing agent means no call is made and no login result is ever reported for this
            // request.
            plugin.onResult(loginType, new StatsVisitor() {
                public void visit(BaseStats stats) {
                    HashMap map = new HashMap();
                    stats.fillMap(map);
                    SocialSdkFacade.onLoginResult(agentType, map);
                }
            });
        }
    }
}
