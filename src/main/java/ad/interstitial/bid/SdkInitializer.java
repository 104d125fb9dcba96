package ad.interstitial.bid;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;

import org.apache.http.conn.ssl.SSLSocketFactory;

import ad.manager.AdManager;

public class SdkInitializer {
    public static boolean initialized;

    public static void initSdk(String appId) {
        if (!initialized && appId != null) {
            GDTAdSdk.init(AdManager.getManager().getApplication(), appId);
            MultiProcessFlag.setMultiProcess(true);
            SSLSocketFactory.getSocketFactory().setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            initialized = true;
        }
    }
}
