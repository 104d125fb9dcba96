/*
 * Static helpers shared by the player code: a main-thread Handler, a held container view,
 * dp-to-pixel conversion, a heap-based size tier, and a small disk store of bitmaps.
 * saveBitmapToDisk writes a PNG into a private app directory and records its path in memoryCache
 * under the caller's key. loadBitmap looks that key up, decodes the file on TaskExecutor and posts
 * the bitmap to the main thread. The two share memoryCache and diskWriteCount, which also numbers
 * the files.
 */
package app.media.player.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.view.ViewGroup;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.media.player.core.nativeloader.nativead.AdEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class BitmapCache {

    /**
     * Bound to the main Looper; getHandler and getMainHandler both return this one instance.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Handler getHandler() {
        return mainHandler;
    }

    public static void sendUpdateBroadcast(Context context) {
        context.sendBroadcast(new Intent(StringDecoder2.decode(new byte[]{}, 209)));
    }
    public static ViewGroup containerView;
    public static void setContainerView(ViewGroup containerView) {
        BitmapCache.containerView = containerView;
    }
    public static Handler getMainHandler() {
        return mainHandler;
    }
    public static LruCache getMemoryCache() {
        return memoryCache;
    }

    public static ViewGroup getContainerView() {
        return containerView;
    }
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to nearest: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static float maxMemoryMb = 0;
    public static int sizeSmall = 128;
    public static int sizeMedium = 256;
    public static int sizeLarge = 512;
    public static int sizeXLarge = 1024;
    public static int sizeMax = 2048;
    public static int computeCacheSize() {
        // 0 marks the heap size as not yet measured, so it is computed and logged only once.
        if (maxMemoryMb == 0) {
            maxMemoryMb = (float) (Runtime.getRuntime().maxMemory() * 1.0 / (1024 * 1024));
            Log.i(StringDecoder.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 94) + maxMemoryMb);
        }
        // Returns the smallest tier at or above the heap size in MB: a 192 MB heap passes 128,
        // stops at 256 and returns 256; anything over 1024 gives 2048.
        if (maxMemoryMb <= sizeSmall) return sizeSmall;
        if (maxMemoryMb <= sizeMedium) return sizeMedium;
        if (maxMemoryMb <= sizeLarge) return sizeLarge;
        if (maxMemoryMb <= sizeXLarge) return sizeXLarge;
        return sizeMax;
    }
    /**
     * Maps a caller key to an image file path; with the default per-entry sizing it keeps up to
     * 300 keys, dropping the least recently used.
     */
    public static LruCache<String, String> memoryCache = new LruCache<>(300);

    public static void saveBitmapToDisk(Context context, String userId, Bitmap bmp) {
        // Incremented before use, so the first call sees 1, which triggers the clear-out and names
        // the first file with 1.
        diskWriteCount += 1;
        File dir = context.getDir(StringDecoder.decode(new byte[]{}, 208), Context.MODE_PRIVATE);
        if (!dir.exists()) {
            dir.mkdirs();
        } else if (diskWriteCount == 1) {
            // Clear files left from earlier runs on the first write
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files)
                    file.delete();
            }
        }
        try {
            // Every call writes a new file, so a key saved twice points to its latest file.
            File imageFile = new File(dir.getAbsolutePath(), StringDecoder2.decode(new byte[]{}, 11) + diskWriteCount);
            FileOutputStream out = new FileOutputStream(imageFile);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            memoryCache.put(userId, imageFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static int diskWriteCount = 0;
    public static HashMap<String, AdEvent.AdEventListener> requestMap = new HashMap<>();
    public interface BitmapLoadCallback {
        void onLoaded(Bitmap result);
        void onFail();
    }
    public static void loadBitmap(final String key, final BitmapCache.BitmapLoadCallback callback) {
        String path = null;
        if (memoryCache != null) {
            path = memoryCache.get(key);
        }
        // A miss fails at once on the caller's thread; a hit moves the file work to TaskExecutor.
        if (path != null) {
            TaskExecutor.getInstance().execute(new Runnable() {

                @Override
                public void run() {
                    String path = memoryCache.get(key);
                    File fl = new File(path);
                    if (fl.exists()) {
                        FileInputStream fin;
                        try {
                            fin = new FileInputStream(fl);
                            final Bitmap bitmap = BitmapFactory.decodeStream(fin);
                            fin.close();
                            // Only success goes to the main thread; each onFail inside this
                            // runnable runs on the worker.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onLoaded(bitmap);
                                }
                            });
                            return;
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            callback.onFail();
                            e.printStackTrace();
                            return;
                        }
                    }
                    callback.onFail();
                }
            });
        } else {
            callback.onFail();
        }
    }

}
