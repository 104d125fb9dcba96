package ads.status.event;

import android.app.Activity;

/**
 * The base of the SDK's own dialog-styled screens (com.caltavio.PrivacyAgreementActivity): a plain Activity.
 */
public class AdStatusEvent extends Activity {
}
