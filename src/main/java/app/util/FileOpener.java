package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;

/**
 * 文件打开工具类
 */
public class FileOpener {

    /**
     * 打开常见文件
     *
     * @param context 上下文
     * @param file    要打开的文件
     */
    public static void openFile(Context context, File file) {
        if (file != null) {
            Intent intent = null;
            Uri uri = null;
            String type = null;
            if (Build.VERSION.SDK_INT >= 24) {
                intent = new Intent(StringDecoder.decode(new byte[]{}, 183));
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority is the package name plus a decoded suffix. It must match a
                // provider declared by the app, or getUriForFile throws IllegalArgumentException.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, 69), file);
                type = StringDecoder.decode(new byte[]{}, 82);
            } else {
                intent = new Intent(StringDecoder2.decode(new byte[]{}, 82));
                uri = Uri.fromFile(file);
                type = StringDecoder.decode(new byte[]{}, 50);
            }
            intent.setDataAndType(uri, type);
            // NEW_TASK lets startActivity work when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static final String NONE = null;
}
