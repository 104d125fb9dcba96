package app.net;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

import ads.util.BackgroundExecutor;
import app.remote.config2.SplashConfig;
import app.util.LogUtils;

/**
 * The CD-key (redeem code) client: it asks the redeem server of the app's config (the property REDEEM_URL of
 * SplashConfig) for a code and hands its answer back: the session id, the page to go to and the access token.
 * Redeeming is on when the config names a server.
 */
public final class ApiClient {

    public static final String TAG = "CDKey";
    public static final String REDEEM_URL = "cdkey_url";

    public interface ResultCallback {
        void onResult(ApiResult result);
    }

    /** The server's answer; its fields are empty when the code wasn't redeemed. */
    public static class ApiResult {
        public String sessionId = "";
        public String redirectUrl = "";
        public String accessToken = "";
    }

    private ApiClient() {
    }

    public static String serverUrl() {
        return SplashConfig.getInstance().getPropertyOr(REDEEM_URL, "");
    }

    public static boolean isEnabled() {
        return !TextUtils.isEmpty(serverUrl());
    }

    public static void fetchAsync(final String code, final ResultCallback callback) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ApiResult result = new ApiResult();
                String url = serverUrl();
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(code)) {
                    LogUtils.d(TAG, "no redeem server or no code");
                } else {
                    String answer = app.net.http.ApiClient.getInstance().fetchString(
                            Uri.parse(url).buildUpon().appendQueryParameter("code", code).toString());
                    JSONObject json = null;
                    try {
                        json = new JSONObject(answer);
                    } catch (Exception e) {
                        LogUtils.d(TAG, "no answer for " + code);
                    }
                    if (json != null) {
                        result.sessionId = json.optString("sessionId");
                        result.redirectUrl = json.optString("redirectUrl");
                        result.accessToken = json.optString("accessToken");
                    }
                }
                callback.onResult(result);
            }
        });
    }
}
