/*
 * Keeps the context given to runInBackground, then posts the ready callback to the main looper, so
 * isReady turns true before that callback runs. It also tracks the newest activity from onCreate
 * and onPostResume, and onDestroy clears it only when the same activity goes away. login, reached
 * directly or through onResult with type 1, makes a key when the device key is empty and stores
 * the account; getLoginInfo, getConfig, updateUserInfo and show hand it back until destroy clears
 * it. Share and invite go through sendRequest, which starts the chooser from the activity if one
 * is held and otherwise from the context with FLAG_ACTIVITY_NEW_TASK.
 */
package local;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.sdk.callbacks.ActivityCallbacks;

import app.analytics.BaseStats;
import app.analytics.StatsVisitor;
import app.callback.bridge.DeviceIdentity;

import java.util.HashMap;

/**
 * Stand-in for a sign-in/social service agent (the real ones sign in through an outside service that can't be
 * had here), named by the asset social_agent.xml. It signs the player in to a local account whose id is the
 * SDK's device key (app.callback.bridge.DeviceIdentity), answering with code 1 and the id as the name; a login
 * type it doesn't know, and the requests it can't serve (customer service, permissions), get the failure answer
 * (code 0 and the reason). A share or invite hands the params' "text" and "url" to Android's share intent.
 */
public class SignInAgent implements ActivityCallbacks {

    public static final String TAG = "SignInAgent";
    public static final int TYPE = 1;
    public static final int LOCAL_LOGIN = 1;

    public Context context;
    public Activity activity;
    public BaseStats account;

    public static BaseStats stats(int code, String name) {
        BaseStats stats = new BaseStats();
        stats.setCode(code);
        stats.setName(name);
        return stats;
    }

    @Override
    public void runInBackground(Context context, Runnable ready) {
        this.context = context;
        new Handler(Looper.getMainLooper()).post(ready);
    }

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration configuration) {
    }

    @Override
    public void onCreate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDestroy(Activity activity) {
        if (this.activity == activity) this.activity = null;
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onPostResume(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void requestPermissions(int type, String[] paths, String cacheDir, String customerServiceUrl, StatsVisitor visitor) {
        visitor.visit(stats(0, "no permission service"));
    }

    @Override
    public BaseStats getLoginInfo() {
        return account;
    }

    @Override
    public BaseStats getConfig() {
        return account;
    }

    @Override
    public void loadWithParams(HashMap<String, String> params, StatsVisitor visitor) {
        sendRequest(params, visitor);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean isReady() {
        return context != null;
    }

    @Override
    public boolean isLoaded() {
        return account != null;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void launchMiniProgram(String name, String path) {
        Log.i(TAG, "no mini program service: " + name);
    }

    @Override
    public void login(StatsVisitor visitor) {
        DeviceIdentity identity = DeviceIdentity.getInstance();
        String id = identity.getDeviceKey();
        if (TextUtils.isEmpty(id)) {
            identity.generateKey();
            id = identity.deviceKey;
        }
        account = stats(1, id);
        Log.i(TAG, "signed in: " + id);
        visitor.visit(account);
    }

    @Override
    public void destroy() {
        account = null;
    }

    @Override
    public void openApplication() {
        Log.i(TAG, "no service application to open");
    }

    @Override
    public void reportEvent(String name, String customerServiceUrl, StatsVisitor visitor) {
        visitor.visit(stats(0, "no customer service"));
    }

    /** No outside service reads extras here. */
    @Override
    public void setExtras(HashMap<String, String> extras) {
    }

    @Override
    public void sendRequest(HashMap<String, String> params, StatsVisitor visitor) {
        String text = params.get("text");
        String url = params.get("url");
        String content = TextUtils.isEmpty(url) ? text : TextUtils.isEmpty(text) ? url : text + " " + url;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, content);
        Intent chooser = Intent.createChooser(send, null);
        Context from = activity != null ? activity : context;
        if (!(from instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(chooser);
        visitor.visit(stats(1, content));
    }

    @Override
    public void updateUserInfo(StatsVisitor visitor) {
        visitor.visit(account != null ? account : stats(0, "not signed in"));
    }

    @Override
    public void onResult(int loginType, StatsVisitor visitor) {
        if (loginType == LOCAL_LOGIN) {
            login(visitor);
        } else {
            visitor.visit(stats(0, "unknown login type " + loginType));
        }
    }

    @Override
    public void show(StatsVisitor visitor, int type) {
        updateUserInfo(visitor);
    }
}
