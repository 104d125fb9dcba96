/*
 * Receives the icon image that NativeLoadListener requests for ads without video. A bitmap goes to
 * AdEvent.showBitmapAd, while a null bitmap or a failed fetch ends the load through onAdLoadFail,
 * each with its own message.
 */
package app.media.player.core.nativeloader.nativead;

import android.graphics.Bitmap;

import app.media.player.core.ImageLoader;
import app.strings.StringDecoder;

public class ImageFetchCallback implements ImageLoader.ImageLoadCallback {

    public final NativeLoadListener listener;

    public ImageFetchCallback(NativeLoadListener nativeLoadListener) {
        listener = nativeLoadListener;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            listener.adEvent.showBitmapAd(bitmap, listener.callback);
        } else {
            listener.callback.onAdLoadFail(StringDecoder.decode(new byte[]{}, 177));
        }
    }

    @Override
    public void onFail() {
        listener.callback.onAdLoadFail(StringDecoder.decode(new byte[]{}, 28));

    }
}
