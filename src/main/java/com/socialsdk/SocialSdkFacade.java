package com.socialsdk;

import org.json.JSONObject;

import java.util.HashMap;

import app.util.LogUtils;

/**
 * The social agents' bridge to the game: SocialManager hands it the login, user-info and permission results
 * of an agent as maps, and it gives them to the game as JSON through the listener the game sets.
 */
public final class SocialSdkFacade {

    public static final String TAG = "SocialSdk";

    public interface ResultListener {
        void onLoginResult(int agentType, String json);

        void onUserInfoResult(int agentType, String json);

        void onPermissionResult(String json);
    }

    public static ResultListener listener;

    public static void setListener(ResultListener resultListener) {
        listener = resultListener;
    }

    public static String toJson(HashMap<String, String> result) {
        return result == null ? "{}" : new JSONObject(result).toString();
    }

    public static void onLoginResult(int agentType, HashMap<String, String> result) {
        String json = toJson(result);
        LogUtils.d(TAG, "login result, agent " + agentType + ": " + json);
        if (listener != null) listener.onLoginResult(agentType, json);
    }

    public static void onUserInfoResult(int agentType, HashMap<String, String> result) {
        String json = toJson(result);
        LogUtils.d(TAG, "user info, agent " + agentType + ": " + json);
        if (listener != null) listener.onUserInfoResult(agentType, json);
    }

    public static void onPermissionResult(HashMap<String, String> result) {
        String json = toJson(result);
        LogUtils.d(TAG, "permission result: " + json);
        if (listener != null) listener.onPermissionResult(json);
    }
}
