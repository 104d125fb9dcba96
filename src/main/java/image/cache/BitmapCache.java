/*
 * Downloads images by URL with OkHttp, decodes them with BitmapFactory, writes their bytes into an
 * app-private directory and keeps an in-memory LRU index from URL to file path, then hands bitmaps
 * to callbacks on the main thread. loadBitmap takes one of three routes: it decodes an indexed
 * file on an executor thread, adds the callback to a download already in flight for that URL, or
 * starts a new request. A finished download is either saved as received or downsampled and
 * recompressed by compressBitmap, and in both cases saveToDisk records the path. notifySuccess and
 * notifyFailure drain the shared pending-callback set for the key on the main handler and then
 * drop the key. Once the key is dropped, a later request finds the file through the index or
 * starts a new download. The static sampling helpers turn a pixel budget into a BitmapFactory
 * sample size.
 */
package image.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import app.core.base.SingletonBase;
import app.executor.ExecutorManager;
import app.executor.Task;
import app.util.HandlerUtils;
import app.util.HexHashes;
import app.util.LogUtils;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One shared instance is obtained through getShared, which defers to SingletonBase for creation
 * and storage.
 */
public class BitmapCache extends SingletonBase {


    /**
     * A single client serves every request started by loadBitmap.
     */
    public OkHttpClient client = new OkHttpClient();
    /**
     * Maps a URL to the absolute path of its cached file and holds at most 500 entries; eviction
     * drops only the mapping, since the shown code deletes files only in prepareCacheDir.
     */
    public LruCache<String, String> mFilePaths = new LruCache<String, String>(500);
    /**
     * Key is a URL whose download is still running, value is every callback waiting for it; the
     * key's presence is what makes loadBitmap join rather than start a second request.
     */
    public ConcurrentHashMap<String, Set<BitmapCallback>> mInProgressCallbacks = new ConcurrentHashMap<>();

    public static BitmapCache getShared() {
        return (BitmapCache)SingletonBase.getInstance(BitmapCache.class);
    }

    /**
     * Consults only the index, not the disk, and LruCache.get also marks the entry as recently
     * used.
     */
    public final boolean hasFile(String URL) {
        return mFilePaths.get(URL) != null;
    }

    @Deprecated
    public BitmapCache() {
        mFilePaths = new LruCache<String, String>(500);
    }

    /**
     * Except when deliverFromCache finds no path, results reach the callback later on the main
     * thread, so callers must not expect a synchronous answer.
     */
    public void loadBitmap(final Context context, final String key, final BitmapCallback callback) {

        if (hasFile(key)) {
            LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 16) + key);
            deliverFromCache(key, callback);
        } else if (mInProgressCallbacks.containsKey(key)) {
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 11), StringDecoder2.decode(new byte[]{}, 18) + key);
            // The key can be removed between containsKey and get by a notification finishing, so a
            // missing set is replaced; HashSet means the same callback instance registered twice
            // is told once.
            Set<BitmapCallback> cbs = mInProgressCallbacks.get(key);
            if (cbs == null)
                mInProgressCallbacks.put(key, cbs = new HashSet<>());
            cbs.add(callback);
        } else {
            try {
                Request.Builder builder = new Request.Builder();
                builder.get();
                builder.url(key);
                Request request = builder.build();
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 244), StringDecoder.decode(new byte[]{}, 180) + key);
                // The set is registered before enqueueing so that a second request for the same
                // URL made during the download joins it, and so that notifySuccess and
                // notifyFailure find the key.
                Set<BitmapCallback> cbs = new HashSet<>();
                cbs.add(callback);
                mInProgressCallbacks.put(key, cbs);
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        notifyFailure(key, StringDecoder.decode(new byte[]{}, 79) + e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // This local value is a size estimate, separate from options.inSampleSize,
                        // and decides below whether the bytes are saved unchanged.
                        int inSampleSize = -1;
                        try {
                            byte[] imageBytes = response.body().bytes();
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // A bounds-only decode fills outWidth and outHeight without allocating
                            // pixels, which computeInSampleSize needs.
                            options.inJustDecodeBounds = true;
                            ByteArrayInputStream imageStream = new ByteArrayInputStream(imageBytes);
                            BitmapFactory.decodeStream(imageStream, null, options);
                            imageStream.close();

                            // Size estimate in units of 80 KB, corrected for the sample size
                            inSampleSize = imageBytes.length / (80 * 1024) - 1;
                            // Budget of 512*512 = 262144 pixels; for 2048x1536 the ratio is
                            // 3145728/262144 = 12, sqrt about 3.46, ceiling 4, already a power of
                            // two, so the image decodes at 512x384.
                            options.inSampleSize = computeInSampleSize(options, -1, 512 * 512);
                            if (options.inSampleSize > 1) {
                                // The byte count is divided by the square of the sample size; for
                                // 1,000,000 bytes and sample 4 this gives 62500/81920 - 1 = -1,
                                // against 12 - 1 = 11 without sampling.
                                inSampleSize = imageBytes.length / (options.inSampleSize * options.inSampleSize) / (80 * 1024) - 1;
                            }

                            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 169), StringDecoder.decode(new byte[]{}, 237) + formatBytes(imageBytes.length));

                            if (inSampleSize > 1) {
                                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 222) + options.inSampleSize);
                            }

                            options.inJustDecodeBounds = false;

                            // With integer division the estimate is negative only when the bytes
                            // are under 81920, so this branch keeps small images that need no
                            // downsampling exactly as downloaded.
                            if (options.inSampleSize < 2 && inSampleSize < 0) {
                                LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 21), StringDecoder.decode(new byte[]{}, 121));
                                saveToDisk(context, key, imageBytes);
                                Bitmap decodedImage = BitmapFactory.decodeFile(mFilePaths.get(key));
                                if (decodedImage == null) {
                                    LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 15), StringDecoder2.decode(new byte[]{}, 225));
                                }
                                ByteArrayInputStream ims = new ByteArrayInputStream(imageBytes);
                                // The delivered bitmap is decoded from memory with default
                                // options, independent of the file just written.
                                Bitmap bitmap = BitmapFactory.decodeStream(ims, null, new BitmapFactory.Options());
                                ims.close();

                                if (bitmap != null) {
                                    notifySuccess(key, bitmap);
                                    return;
                                }
                            } else {
                                // Larger or downsampled images are decoded at options.inSampleSize
                                // and then recompressed to disk before the same bitmap goes to
                                // notifySuccess, which copies it for each callback and recycles
                                // it.
                                ByteArrayInputStream ims = new ByteArrayInputStream(imageBytes);
                                Bitmap bitmap = BitmapFactory.decodeStream(ims, null, options);
                                ims.close();
                                if (bitmap != null) {
                                    LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 249), StringDecoder2.decode(new byte[]{}, 215));

                                    compressBitmap(context, 90, key, bitmap);
                                    notifySuccess(key, bitmap);
                                    return;
                                }
                            }
                            // Reached when either decode returned null.
                            notifyFailure(key, StringDecoder.decode(new byte[]{}, 224));
                        } catch (Throwable e) {
                            e.printStackTrace();
                            // Catching Throwable also turns Errors raised while reading or
                            // decoding, such as OutOfMemoryError, into a failure report.
                            notifyFailure(key, StringDecoder2.decode(new byte[]{}, 4) + e.getMessage());
                        }
                    }
                });
            } catch (Throwable e) {
                // Exceptions from building or enqueueing the request are routed through
                // notifyFailure.
                notifyFailure(key, StringDecoder2.decode(new byte[]{}, 95) + e.getMessage());
            }
        }
    }

    /**
     * Decoding runs on an ExecutorManager task and both results are posted to the main handler;
     * only the case with no indexed path calls the callback directly on the caller's thread.
     */
    public final void deliverFromCache(final String key, final BitmapCallback callback) {
        if (mFilePaths != null && mFilePaths.get(key) != null) {

            ExecutorManager.getInstance().execute(new Task() {
                @Override
                public void doWork() {

                    File cachedFile = new File(mFilePaths.get(key));

                    // The index can outlive the file it points to, so existence is checked before
                    // decoding.
                    if (cachedFile.exists()) {
                        Bitmap bitmap = null;

                        try {
                            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 39), StringDecoder2.decode(new byte[]{}, 237) + mFilePaths.get(key));
                            bitmap = BitmapFactory.decodeFile(mFilePaths.get(key));

                            LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 35), StringDecoder2.decode(new byte[]{}, 161) + bitmap.getByteCount() + StringDecoder2.decode(new byte[]{}, 232) + formatBytes(bitmap.getByteCount()));

                            if (bitmap != null) {
                                final Bitmap bmp = bitmap;
                                HandlerUtils.getMainHandler().post(new Runnable() {
                                    public void run() {
                                        try {
                                            // A callback that throws is caught here so the
                                            // exception does not escape the posted Runnable.
                                            callback.onBitmapLoaded(key, bmp);
                                        } catch (Throwable e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }
                        } catch (Throwable e) {
                            // Decode failures inside the task are reported through the main
                            // handler via deliverError.
                            deliverError(key, callback, StringDecoder.decode(new byte[]{}, 150));
                            e.printStackTrace();
                        }
                    } else {
                        deliverError(key, callback, StringDecoder2.decode(new byte[]{}, 202));
                    }
                }
            });
        } else {
            callback.onBitmapError(key, StringDecoder.decode(new byte[]{}, 211));
        }
    }

    // Errors reach the callback on the main thread, as its bitmaps do
    public final void deliverError(final String key, final BitmapCallback callback, final String error) {
        HandlerUtils.getMainHandler().post(new Runnable() {
            public void run() {
                callback.onBitmapError(key, error);
            }
        });
    }

    /**
     * Called after every notification; without it the key would stay pending and later loads for
     * the URL would wait for a download that is already over.
     */
    public final void removePending(String key) {
        mInProgressCallbacks.remove(key);
    }

    // Creates the cache directory, or empties it when nothing is indexed in memory
    public final void prepareCacheDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        } else if (mFilePaths.size() == 0) {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
    }

    /**
     * Opaque bitmaps are encoded as JPEG with falling quality, those with alpha as PNG; an
     * oversized PNG result is re-decoded smaller and encoded again, and the final bytes are handed
     * to saveToDisk.
     */
    public final Bitmap compressBitmap(Context ctx, int quality, String key, Bitmap bitmap) {
        ByteArrayOutputStream baos = null;
        int quality_ = quality;

        try {
            baos = new ByteArrayOutputStream();
            if (!bitmap.hasAlpha()) {
                LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 169));

                // Lowers the JPEG quality in steps of 5 until the output fits in 80 KB
                while (baos.toByteArray().length > (80 * 1024) && quality_ > 5 || quality_ == 90) {
                    // The quality_ == 90 term forces the first pass while the buffer is still
                    // empty; passes then encode at 90, 85, 80 and so on, and the lowest quality
                    // ever used is 10, after which quality_ becomes 5 and the loop stops.
                    baos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality_, baos);
                    quality_ -= 5;
                }
            } else {
                LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 114), StringDecoder2.decode(new byte[]{}, 38));
                bitmap.compress(Bitmap.CompressFormat.PNG, quality_, baos);

                if (baos.toByteArray().length > (80 * 1024)) {
                    LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 69), StringDecoder.decode(new byte[]{}, 186) + formatByteCount(baos.toByteArray().length));
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, opts);

                    // Budget of 256*256 = 65536 pixels; a 1024x1024 PNG gives sqrt(16) = 4 and is
                    // re-decoded at 256x256.
                    opts.inSampleSize = computeInSampleSize(opts, -1, 256 * 256);
                    opts.inJustDecodeBounds = false;
                    // RGB_565 uses 2 bytes per pixel instead of 4, shrinking the decoded bitmap
                    // before it is encoded again.
                    opts.inPreferredConfig = Bitmap.Config.RGB_565;
                    bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, opts);
                    baos.reset();
                    bitmap.compress(Bitmap.CompressFormat.PNG, quality_, baos);
                }
            }
            // The recompressed bytes, not the downloaded ones, are what later cache hits decode.
            saveToDisk(ctx, key, baos.toByteArray());
            baos.close();
        } catch (IOException e1) {
            // Only IOException is handled here; other exceptions propagate to the catch in
            // onResponse.
            e1.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Nothing is posted unless the key is pending; each waiting callback receives its own mutable
     * copy, because the source bitmap is recycled once the loop ends.
     */
    public final void notifySuccess(final String key, final Bitmap bitmap) {
        if (mInProgressCallbacks.containsKey(key)) {
            HandlerUtils.getMainHandler().post(new Runnable() {
                public void run() {
                    Set<BitmapCallback> list = mInProgressCallbacks.get(key);

                    if (list != null && list.size() > 0) {
                        for (Iterator<BitmapCallback> i = list.iterator(); i.hasNext(); ) {
                            BitmapCallback receiver = i.next();
                            try {
                                // The copy keeps alpha as ARGB_8888 when the source has it and
                                // uses RGB_565 otherwise.
                                Bitmap safeBitmap = bitmap.copy(bitmap.hasAlpha() ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565, true);
                                if (safeBitmap != null) {
                                    receiver.onBitmapLoaded(key, safeBitmap);
                                } else {
                                    receiver.onBitmapError(key, StringDecoder2.decode(new byte[]{}, 192));
                                }
                            } catch (Exception e) {
                                receiver.onBitmapError(key, StringDecoder.decode(new byte[]{}, 18));
                            }
                        }
                        // Clearing and then recycling happen only after every receiver has its
                        // copy, and removePending then lets later loads use the disk index.
                        list.clear();
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                    removePending(key);
                }
            });

        }
    }

    /**
     * Uses the same pending-set drain as notifySuccess, reporting one error string to every
     * waiting callback.
     */
    public final void notifyFailure(final String key, final String error) {

        if (mInProgressCallbacks.containsKey(key)) {
            HandlerUtils.getMainHandler().post(new Runnable() {
                public void run() {
                    Set<BitmapCallback> list = mInProgressCallbacks.get(key);
                    if (list != null && list.size() > 0) {
                        for (Iterator<BitmapCallback> i = list.iterator(); i.hasNext(); ) {
                            BitmapCallback receiver = i.next();
                            receiver.onBitmapError(key, error);
                        }
                        list.clear();
                    }
                    removePending(key);
                }
            });
        }
    }


    /**
     * The value 2 passed on is ignored by loadBitmapWithSize.
     */
    public void loadBitmapDefault(Context context, String URL, final BitmapCallback callback) {
        loadBitmapWithSize(context, URL, 2, callback);
    }

    public void loadBitmapWithSize(
            Context context,
            String URL,
            int actionId,
            BitmapCallback callback) {
        // The int argument is not used.
        loadBitmap(context, URL, callback);

    }

    /**
     * The file name is HexHashes.digestHex of the URL, so the same URL always maps to the same
     * file, and the path enters the index only after the write and close succeed; an IOException
     * is logged and the index is left unchanged.
     */
    public final void saveToDisk(Context context, String url, byte[] data) {

        // getDir with MODE_PRIVATE returns a directory inside the app's private storage, creating
        // it if needed.
        File root = context.getDir(StringDecoder.decode(new byte[]{}, 238), Context.MODE_PRIVATE);
        prepareCacheDir(root);

        try {
            File file = new File(root.getAbsolutePath(), HexHashes.digestHex(url));
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 25), StringDecoder2.decode(new byte[]{}, 250) + file.getAbsolutePath());
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(data);

            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 251), StringDecoder.decode(new byte[]{}, 239) + formatByteCount(file.length()));
            fos.flush();
            fos.close();

            mFilePaths.put(url, file.getAbsolutePath());
        } catch (IOException e) {
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 248), StringDecoder.decode(new byte[]{}, 93) + e.getMessage());
        }
    }

    /**
     * The calls made by notifySuccess, notifyFailure and deliverError, and the successful calls
     * from deliverFromCache, are posted to the main handler.
     */
    public interface BitmapCallback {
        void onBitmapLoaded(String asociatedUrl, Bitmap bitmap);

        void onBitmapError(String asociatedUrl, String error);
    }

    /**
     * Ratios up to 8 are rounded up to a power of two (3 becomes 4, 5 becomes 8), and larger ones
     * up to a multiple of 8 (9 becomes 16, 17 becomes 24).
     */
    public static int computeInSampleSize(BitmapFactory.Options options,
                                          int minSideLength, int maxNumOfPixels) {
        int initialSize = computeInitialSampleSize(options, minSideLength,
                maxNumOfPixels);

        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;
    }

    /**
     * Passing -1 disables a limit; lowerBound is the smallest sample that fits the pixel budget,
     * and upperBound is the largest that keeps both sides at least minSideLength.
     */
    public static int computeInitialSampleSize(BitmapFactory.Options options,
                                               int minSideLength, int maxNumOfPixels) {
        // Reads the dimensions left by an earlier bounds-only decode; for 1000x800 with a 262144
        // budget, 800000/262144 is about 3.05, sqrt about 1.75, so lowerBound is 2.
        double w = options.outWidth;
        double h = options.outHeight;

        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math
                .sqrt(w * h / maxNumOfPixels));

        // With no side limit the 128 only matters in the comparison below, where a larger
        // lowerBound still wins.
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math
                .floor(w / minSideLength), Math.floor(h / minSideLength));

        // When the two limits conflict, meeting the pixel budget takes precedence over the minimum
        // side.
        if (upperBound < lowerBound) {
            return lowerBound;
        }

        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    /**
     * Delegates to formatByteCount.
     */
    public static String formatBytes(long bytes) {
        return formatByteCount(bytes);
    }

    /**
     * Zero has its own result; otherwise the value is scaled by the unit for its range and
     * formatted with the pattern, so 1536 bytes yields 1.5 passed through the pattern followed by
     * the suffix for the 1024 to 1048575 range.
     */
    public static String formatByteCount(long bytes) {
        DecimalFormat fmt = new DecimalFormat(StringDecoder.decode(new byte[]{}, 5));
        if (bytes == 0)
            return StringDecoder.decode(new byte[]{}, 156);
        else if (bytes >= 1024 && bytes < 1048576) {
            return fmt.format(bytes / 1024d) + StringDecoder.decode(new byte[]{}, 86);
        } else if (bytes >= 1073741824)
            return fmt.format(bytes / 1073741824d) + StringDecoder.decode(new byte[]{}, 152);
        else if (bytes < 1024)
            return fmt.format((double) bytes) + StringDecoder2.decode(new byte[]{}, 67);
        else
            return fmt.format(bytes / 1048576d) + StringDecoder2.decode(new byte[]{}, 126);

    }
}
