package app.ads.banner;

import app.analytics.BaseStats;
import app.analytics.StatsVisitor;

/**
 * The answer to loginAndGetUserInfo: a failed login answers the game's callback at once; after a login it asks
 * the agent for the user info, which the facade hands the game as JSON (getUserInfo).
 */
public class UserInfoLoginVisitor implements StatsVisitor {

    public final SdkFacade facade;
    public final int agentType;
    public final SdkFacade.LoginCallback callback;

    public UserInfoLoginVisitor(SdkFacade facade, int agentType, SdkFacade.LoginCallback callback) {
        this.facade = facade;
        this.agentType = agentType;
        this.callback = callback;
    }

    @Override
    public void visit(BaseStats stats) {
        if (stats == null || stats.getCode() != 1) {
            if (callback != null) callback.onResult(false, "");
            return;
        }
        facade.getUserInfo(agentType, callback);
    }
}
