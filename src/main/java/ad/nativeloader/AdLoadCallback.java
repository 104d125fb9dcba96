/*
 * Receives the result of one native ad's image load. On success it stores the bitmap as that ad's
 * logo. Success and failure both post a runnable to the BitmapCache handler, and that runnable
 * hands the loader's current ad list to the listener.
 */
package ad.nativeloader;

import android.graphics.Bitmap;
import android.util.Log;

import app.media.player.core.BitmapCache;
import app.media.player.core.ImageLoader;
import app.strings.StringDecoder;

public class AdLoadCallback implements ImageLoader.ImageLoadCallback {

    public final NativeAdLoader.AdListCallback listener;
    public final NativeAd ad;
    public final NativeAdLoader slotManager;

    public AdLoadCallback(NativeAdLoader slotManager, NativeAd ad, NativeAdLoader.AdListCallback listener) {
        this.slotManager = slotManager;
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void onFail() {
        Log.i(StringDecoder.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 244));
        BitmapCache.getHandler().post(new SuccessNotifier(this));
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        // The logo is set before the post, so the posted runnable runs only after the ad already
        // holds the bitmap.
        ad.setLogo(bitmap);
        BitmapCache.getHandler().post(new SuccessNotifierB(this));
    }
}
