/*
 * Logs the media events of a video express ad. AdLoadListener attaches it when the ad's pattern
 * type is 2. Every callback builds a log line ending in or containing the AdInfo id taken from the
 * shared listener. Only onVideoError does more: it reports the SDK error to the AdInfo before
 * logging. None of the callbacks change playback, the renderer or the loader's map, so removing
 * this listener affects only error reporting and logs.
 */
package ad.interstitial.bid;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import app.util.LogUtils;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public class VideoEventListener implements NativeExpressMediaListener {
    /**
     * Gives access to the AdInfo of the ad whose video is playing.
     */
    public final AdLoadListener listener;

    public VideoEventListener(AdLoadListener adLoadListener) {
        this.listener = adLoadListener;
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
        // The cached-video event is only logged, and rendering does not wait for it.
        String log = StringDecoder.decode(new byte[]{},93) + listener.adInfo.getId();
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{},107), log);
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        String log = StringDecoder2.decode(new byte[]{},128) + listener.adInfo.getId();
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{},134), log);
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        // Reported before logging; the code is turned into a string by concatenating it with an
        // empty string, as onNoAD does with String.valueOf.
        listener.adInfo.reportError("" + adError.getErrorCode(), adError.getErrorMsg());
        // The log line joins the AdInfo id, the error message and the error code with decoded
        // separators.
        String log = StringDecoder2.decode(new byte[]{},225) + listener.adInfo.getId() + StringDecoder.decode(new byte[]{},93) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{},187) + adError.getErrorCode();
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{},229), log);
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
        String log = StringDecoder2.decode(new byte[]{},19) + listener.adInfo.getId();
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{},245), log);
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        String log = StringDecoder.decode(new byte[]{},224) + listener.adInfo.getId();
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{},85), log);
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        String log = StringDecoder2.decode(new byte[]{},196) + listener.adInfo.getId();
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{},141), log);
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        String log = StringDecoder.decode(new byte[]{},33) + listener.adInfo.getId();
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{},222), log);
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
        String log = StringDecoder2.decode(new byte[]{},135) + listener.adInfo.getId();
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{},181), log);
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
        String log = StringDecoder.decode(new byte[]{},238) + listener.adInfo.getId();
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{},124), log);
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
        String log = StringDecoder.decode(new byte[]{},138) + listener.adInfo.getId();
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{},148), log);
    }
}
