/*
 * Removes app storage. Each clear method resolves one directory and hands it to deleteRecursive,
 * which walks the tree depth-first. It deletes and logs every file, then removes the emptied
 * directory itself. clearAll runs every clear method in a fixed order and then the extra paths.
 * Null, missing or non-directory arguments are silently ignored, so a plain file path passed to
 * clearPath is left in place.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;

/**
 * 应用清缓存工具类
 */
public class CacheCleaner {
    /**
     * 删除缓存
     */
    public static void clearCache(Context context) {
        deleteRecursive(context.getCacheDir());
    }

    public static void clearPath(String path) {
        deleteRecursive(new File(path));
    }

    /**
     * 递归删除指定目录下的所有文件，最后删除该目录本身
     */
    public static void deleteRecursive(File fromPath) {
        // Only an existing directory gets past these checks.
        if (null == fromPath) return;
        if (!fromPath.exists()) return;
        if (!fromPath.isDirectory())
            return;
        for (File from : fromPath.listFiles()) {
            Log.i(StringDecoder2.decode(new byte[]{}, 7), StringDecoder2.decode(new byte[]{}, 21) + from.getPath());
            try {
                // Subdirectories are emptied and removed by the recursive call before this loop
                // moves on. Exceptions are logged per entry, so one failure does not stop the
                // walk.
                if (from.isDirectory())
                    deleteRecursive(from);
                else {
                    boolean isDeleted = from.delete();
                    Log.i(StringDecoder2.decode(new byte[]{}, 255), StringDecoder.decode(new byte[]{}, 94) + isDeleted);
                }
            } catch (Exception e) {
                Log.i(StringDecoder.decode(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 110) + e.toString());
            }
        }
        // The delete result is ignored, so a directory that still holds an undeletable entry
        // simply remains.
        fromPath.delete();
    }

    /**
     * 删除以包名拼出的应用数据目录
     */
    public static void clearAppData(Context context) {
        // The path is a decoded prefix, the package name and a decoded suffix.
        File from = new File(StringDecoder2.decode(new byte[]{}, 4) + context.getPackageName() + StringDecoder.decode(new byte[]{}, 58));
        deleteRecursive(from);
    }

    /**
     * 删除 /data/data/包名/files 中内容
     */
    public static void clearFilesDir(Context context) {
        File file = context.getFilesDir();
        deleteRecursive(file);
    }

    /**
     * 删除应用在外部存储卡的缓存信息
     */
    public static void clearExternalCache(Context context) {
        // The external cache is cleared only when the storage state string equals the decoded
        // value.
        if (Environment.getExternalStorageState().equals(StringDecoder2.decode(new byte[]{}, 68)))
            deleteRecursive(context.getExternalCacheDir());
    }

    /**
     * 删除另一个以包名拼出的应用数据目录
     */
    public static void clearSecondAppDataDir(Context context) {
        deleteRecursive(new File(StringDecoder.decode(new byte[]{}, 55) + context.getPackageName() + StringDecoder2.decode(new byte[]{}, 156)));
    }

    /**
     * 清除本应用所有的数据
     */
    public static void clearAll(Context context, String... paths) {
        // The caller-supplied paths are handled last; with no varargs the loop does nothing.
        clearCache(context);
        clearExternalCache(context);
        clearAppData(context);
        clearSecondAppDataDir(context);
        clearFilesDir(context);
        for (String s : paths)
            clearPath(s);
    }
}
