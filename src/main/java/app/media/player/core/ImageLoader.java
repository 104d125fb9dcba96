package app.media.player.core;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Loads an ad's picture by its address for the own formats: from the files BitmapCache kept of earlier loads,
 * else from the network (image.cache.BitmapCache), keeping a copy. The callback runs on the main thread.
 */
public class ImageLoader {

    public interface ImageLoadCallback {
        void onLoaded(Bitmap bitmap);

        void onFail();
    }

    public final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public void load(final String url, final ImageLoadCallback callback) {
        BitmapCache.loadBitmap(url, new BitmapCache.BitmapLoadCallback() {
            @Override
            public void onLoaded(Bitmap result) {
                callback.onLoaded(result);
            }

            @Override
            public void onFail() {
                BitmapCache.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        fetch(url, callback);
                    }
                });
            }
        });
    }

    public void fetch(final String url, final ImageLoadCallback callback) {
        image.cache.BitmapCache.getShared().loadBitmap(context, url, new image.cache.BitmapCache.BitmapCallback() {
            @Override
            public void onBitmapLoaded(String key, Bitmap bitmap) {
                BitmapCache.saveBitmapToDisk(context, url, bitmap);
                callback.onLoaded(bitmap);
            }

            @Override
            public void onBitmapError(String key, String error) {
                callback.onFail();
            }
        });
    }
}
