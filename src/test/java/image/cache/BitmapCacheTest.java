/*
 * Tests the shared bitmap cache. A picture fetched from a local HTTP server arrives with its size
 * and transparency intact, and failed fetches or indexed files that are gone are reported through
 * the error callback on the main thread. The cache directory is emptied only while the path index
 * is empty. load polls up to 250 times, 20 ms apart, idling the main looper each time so callbacks
 * posted there run, and returns the first result.
 */
package image.cache;

import android.graphics.Bitmap;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import ad.interstitial.bid.AdsTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapCacheTest {

    static String[] load(String url) throws Exception {
        final String[] result = new String[1];
        BitmapCache.getShared().loadBitmap(RuntimeEnvironment.getApplication(), url, new BitmapCache.BitmapCallback() {
            public void onBitmapLoaded(String key, Bitmap bitmap) {
                // The top byte of an ARGB pixel is its alpha; >>> 24 yields 0 to 255, so 0 means
                // fully clear.
                result[0] = "loaded " + bitmap.getWidth() + "x" + bitmap.getHeight() + " corner alpha " + (bitmap.getPixel(0, 0) >>> 24);
            }

            public void onBitmapError(String key, String error) {
                // An error told off the main thread gets a different string, so the "error"
                // assertions also check the thread.
                result[0] = Looper.myLooper() == Looper.getMainLooper() ? "error" : "error off the main thread";
            }
        });
        // 250 rounds of 20 ms give about 5 seconds before load returns a null result.
        for (int i = 0; i < 250 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void imageFromAServerIsDelivered() throws Exception {
        HttpServer server = AdsTestBase.servePicture(40, 30);
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            assertEquals("loaded 40x30 corner alpha 0", load(base + "/ad.png")[0]); // its clear parts stay clear
        } finally {
            server.stop(0);
        }
        // A fetch that fails ends in the error callback on the main thread.
        assertEquals("error", load("http://127.0.0.1:1/missing.png")[0]);
        // a known picture whose cached file is gone is an error too, told on the main thread as a picture is
        BitmapCache.getShared().mFilePaths.put("http://127.0.0.1:1/gone.png", "/data/gone.png");
        assertEquals("error", load("http://127.0.0.1:1/gone.png")[0]);
    }

    @Test
    public void cacheDirIsEmptiedOnlyWhileNothingIsIndexed() throws Exception {
        BitmapCache cache = new BitmapCache();
        File dir = RuntimeEnvironment.getApplication().getDir("images", 0);
        File stale = new File(dir, "stale");
        assertTrue(stale.createNewFile());
        // One indexed entry is enough to keep prepareCacheDir from deleting the directory's files.
        cache.mFilePaths.put("http://host/kept.png", stale.getAbsolutePath());
        cache.prepareCacheDir(dir);
        assertTrue(stale.exists());
        // With the index empty, the next prepareCacheDir removes the stale file.
        cache.mFilePaths.evictAll();
        cache.prepareCacheDir(dir);
        assertFalse(stale.exists());
    }
}
