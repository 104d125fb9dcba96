/*
 * Operations a native ad view offers: show, close, click, close listener.
 */
package ads.nativeview;

import ad.manager.ViewHost;

public interface NativeAdView {

    void showAd(ViewHost showInfo);

    void closeAd();

    void onClick();

    /**
     * 设置关闭监听
     */
    void setOnCloseListener(CloseCallback listener);
}
