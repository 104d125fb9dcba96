/*
 * Receives the icon image that VideoListener requests after a video fails to load, and displays it
 * through the same AdEvent and callback as a normal icon ad. A failed fetch and a null bitmap each
 * end the load through onAdLoadFail, each with its own fixed message.
 */
package app.media.player.core.nativeloader.nativead;

import android.graphics.Bitmap;

import app.media.player.core.ImageLoader;
import app.strings.StringDecoder2;

public class IconFetchCallback implements ImageLoader.ImageLoadCallback {

    public final VideoListener videoListener;

    public IconFetchCallback(VideoListener videoListener1) {
        videoListener = videoListener1;
    }
    @Override
    public void onFail() {
        videoListener.listener.callback.onAdLoadFail(StringDecoder2.decode(new byte[]{},127));

    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            videoListener.listener.adEvent.showBitmapAd(bitmap, videoListener.listener.callback);
        } else {
            videoListener.listener.callback.onAdLoadFail(StringDecoder2.decode(new byte[]{},83));
        }
    }
}
