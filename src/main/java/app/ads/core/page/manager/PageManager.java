package app.ads.core.page.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.ads.core.AdManager;
import app.net.RemoteConfig;
import app.util.LogUtils;
import app.webview.client.WebFragment;

/**
 * Opens the pages the game asks for: a web page inside the game (the SDK's web page, app.webview.client.WebFragment,
 * over the current activity), a page in the phone's browser, an app's page in a market app, and the pages the app's
 * config names (app.net.RemoteConfig: privacy policy, user agreement, and the feedback and rank pages).
 */
public class PageManager {

    public static final String TAG = "PageManager";
    public static final String FEEDBACK_URL = "feedback_url";
    public static final String RANK_URL = "rank_url";

    public static PageManager instance;

    public static PageManager getInstance() {
        if (instance == null) {
            instance = new PageManager();
        }
        return instance;
    }

    public Activity activity() {
        return AdManager.getCore().getCurrentActivity();
    }

    public void openInnerUrl(String url) {
        Activity activity = activity();
        if (activity == null || TextUtils.isEmpty(url)) {
            LogUtils.d(TAG, "no page or no activity for " + url);
            return;
        }
        activity.getFragmentManager().beginTransaction()
                .add(android.R.id.content, WebFragment.newInstance(url)).commitAllowingStateLoss();
    }

    public void openDialogWeb(String url, String title) {
        LogUtils.d(TAG, "page " + title);
        openInnerUrl(url);
    }

    public void openUrl(String url) {
        Activity activity = activity();
        if (activity == null || TextUtils.isEmpty(url)) {
            LogUtils.d(TAG, "no page or no activity for " + url);
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The app's page in the market app named (any that takes market links, when none is named). */
    public void openMarketPlus(String packageName, String marketPackage) {
        Activity activity = activity();
        if (activity == null || TextUtils.isEmpty(packageName)) {
            LogUtils.d(TAG, "no app or no activity for the market");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!TextUtils.isEmpty(marketPackage)) {
            intent.setPackage(marketPackage);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            LogUtils.d(TAG, "no market app: " + e.getMessage());
        }
    }

    public void openPrivacyPolicy() {
        open(RemoteConfig.PRIVACY_URL);
    }

    public void openUserAgreement() {
        open(RemoteConfig.AGREEMENT_URL);
    }

    /** The feedback page; the game's text goes to the SDK's server with the device's info (openFeedback(String)). */
    public void openFeedback(String text) {
        open(FEEDBACK_URL);
    }

    public void openRank() {
        open(RANK_URL);
    }

    public void open(String key) {
        Activity activity = activity();
        if (activity != null) {
            RemoteConfig.create().open(activity, key, 0);
        }
    }
}
