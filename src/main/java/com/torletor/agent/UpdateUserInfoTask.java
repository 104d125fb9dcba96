/*
 * Runnable that asks the agent registered for agentType for user info and reports the result as a
 * map to SocialSdkFacade.onUserInfoResult with that agentType. The type field picks the agent
 * call. If no agent of that type has registered, nothing is reported.
 */
package com.torletor.agent;

import com.socialsdk.SocialSdkFacade;
import com.sdk.callbacks.ActivityCallbacks;

import app.analytics.BaseStats;
import app.analytics.StatsVisitor;

import java.util.HashMap;

public class UpdateUserInfoTask implements Runnable {
    public final int agentType;
    public final int type;

    public UpdateUserInfoTask(SocialManager socialManager, int agentType, int type) {
        this.agentType = agentType;
        this.type = type;
    }

    public void run() {
        ActivityCallbacks plugin = SocialManager.getInstance().getAgent(agentType);
        if (plugin != null) {
            // Type 0 calls updateUserInfo; any other value, such as 2, calls show and passes the
            // type through unchanged, and both report through the same path.
            if (type == 0) {
                plugin.updateUserInfo(new StatsVisitor() {
                    public void visit(BaseStats stats) {
                        HashMap map = new HashMap();
                        stats.fillMap(map);
                        SocialSdkFacade.onUserInfoResult(agentType, map);
                    }
                });
            } else {
                plugin.show(new StatsVisitor() {
                    public void visit(BaseStats stats) {
                        HashMap map = new HashMap();
                        stats.fillMap(map);
                        SocialSdkFacade.onUserInfoResult(agentType, map);
                    }
                }, type);
            }
        }
    }
}
