/*
 * Records the width of a container bound to a won ad once its layout completes. The width is
 * stored in dp on the loader and in preferences so later loadAd calls size the ad to it. It also
 * logs the view and container sizes in pixels and in dp.
 */
package ad.interstitial.bid;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.core.ui.DensityUtil;
import app.util.LogUtils;
import app.util.PrefsHelper;
import ad.manager.AdManager;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final WinNoticeListener winNoticeListener;
    public final ViewGroup group;

    public ViewLayoutListener(WinNoticeListener winNoticeListener, ViewGroup group) {
        this.winNoticeListener = winNoticeListener;
        this.group = group;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver treeObserver = group.getViewTreeObserver();
        // Removes itself first, so the width is recorded once per bind even though global layout
        // events keep firing.
        treeObserver.removeOnGlobalLayoutListener(this);

        // Remember the container width in dp for sizing later loads
        NativeAdLoader.setPendingHeight(winNoticeListener.adLoadListener.loader, DensityUtil.pxToDp(AdManager.getManager().getCurrentActivity(), group.getWidth()));
        int heightValue = NativeAdLoader.getPendingHeight(winNoticeListener.adLoadListener.loader);
        // Persisted through PrefsHelper so the value outlasts this loader, which is where loadAd
        // reads it back with a default of 0.
        PrefsHelper.putInt(StringDecoder.decode(new byte[]{},32),
                StringDecoder.decode(new byte[]{},155), heightValue);
        String layoutInfo = winNoticeListener.adView.getHeight() + StringDecoder2.decode(new byte[]{},147) +
                group.getWidth() + StringDecoder.decode(new byte[]{},19) +
                group.getHeight();
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{},94), layoutInfo);

        // The dp conversion is repeated for both dimensions only to build this log line.
        String conversionInfo = StringDecoder2.decode(new byte[]{},207)
                + DensityUtil.pxToDp(AdManager.getManager().getCurrentActivity(), group.getWidth())
                + StringDecoder2.decode(new byte[]{},94)
                + DensityUtil.pxToDp(AdManager.getManager().getCurrentActivity(), group.getHeight());
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{},172), conversionInfo);
    }
}
