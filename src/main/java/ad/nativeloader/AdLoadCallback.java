package ad.nativeloader;

import android.graphics.Bitmap;
import android.util.Log;

import app.media.player.core.BitmapCache;
import app.media.player.core.ImageLoader;
import app.strings.StringDecoder;

public class AdLoadCallback implements ImageLoader.ImageLoadCallback {

    public final SlotManager.AdListCallback listener;
    public final NativeAd ad;
    public final SlotManager slotManager;

    public AdLoadCallback(SlotManager slotManager, NativeAd ad, SlotManager.AdListCallback listener) {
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
        ad.setLogo(bitmap);
        BitmapCache.getHandler().post(new SuccessNotifierB(this));
    }
}
