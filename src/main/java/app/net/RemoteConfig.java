package app.net;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.remote.config2.SplashConfig;
import app.util.LogUtils;

/**
 * The privacy-consent settings of the app's config (the properties SplashConfig loads) and the pages the
 * consent screen (com.caltavio.PrivacyAgreementActivity) links to: privacy policy, user agreement and the
 * list of personal information collected. A company index above 0 picks that company's page.
 */
public class RemoteConfig {

    public static final String TAG = "PrivacyConfig";
    public static final String AGREEMENT_MODE = "privacy_mode";
    public static final String PRIVACY_URL = "privacy_url";
    public static final String AGREEMENT_URL = "agreement_url";
    public static final String NOTICE_URL = "personal_info_url";

    public static RemoteConfig create() {
        return new RemoteConfig();
    }

    /** The agreement mode (which buttons and confirm dialog the screen shows), or -1 when the config sets none. */
    public int getConfigId() {
        return SplashConfig.getInstance().parseIntOr(SplashConfig.getInstance().getPropertyOr(AGREEMENT_MODE, ""), -1);
    }

    public void showPromoAlt(Activity activity, int companyIndex) {
        open(activity, PRIVACY_URL, companyIndex);
    }

    public void showPromo(Activity activity, int companyIndex) {
        open(activity, AGREEMENT_URL, companyIndex);
    }

    public void showNotice(Activity activity, int companyIndex) {
        open(activity, NOTICE_URL, companyIndex);
    }

    public void open(Activity activity, String key, int companyIndex) {
        String url = SplashConfig.getInstance().getPropertyOr(companyIndex > 0 ? key + companyIndex : key, "");
        if (TextUtils.isEmpty(url)) {
            LogUtils.d(TAG, "no page configured for " + key);
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
