/*
 * Writes a debug log entry built from an event map, and only when the splash config's debug switch
 * is on. The path text interleaves decoded fragments with five map values and the current time,
 * and a sixth value goes into the first log argument. Both go to LogUtils.debug.
 */
package app.sdk.core.report.dispatch;

import app.core.LogTags;
import app.remote.config2.SplashConfig;

import app.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public class AdEvent {

    public static void report(Map<String, String> data){
        // Only logged when the debug switch is on
        if (!SplashConfig.getInstance().isDebug()) {
            return;
        }

        // Each getValue call yields "" for an absent key, so a partial map still builds a full
        // path with empty slots.
        String path = StringDecoder2.decode(new byte[]{}, 27)
                + getValue(data, StringDecoder.decode(new byte[]{}, 65))
                + StringDecoder.decode(new byte[]{}, 214)
                + getValue(data, StringDecoder.decode(new byte[]{}, 97))
                + StringDecoder.decode(new byte[]{}, 36)
                + getValue(data, StringDecoder2.decode(new byte[]{}, 166))
                + StringDecoder.decode(new byte[]{}, 232)
                + getValue(data, StringDecoder.decode(new byte[]{}, 163))
                + StringDecoder2.decode(new byte[]{}, 78)
                + getValue(data, StringDecoder.decode(new byte[]{}, 231))
                + StringDecoder.decode(new byte[]{}, 167)
                + formatTime(System.currentTimeMillis(), StringDecoder2.decode(new byte[]{}, 2))
                + StringDecoder2.decode(new byte[]{}, 126);

        // The response value sits between two decoded fragments after the tag prefix, and path is
        // passed as the second argument.
        String response = getValue(data, StringDecoder2.decode(new byte[]{}, 122));

        LogUtils.debug(LogTags.tagPrefix + StringDecoder2.decode(new byte[]{}, 123) + response + StringDecoder2.decode(new byte[]{}, 128), path);
    }

    public static String formatTime(long time, String format){
        // A new formatter is built per call, using the default time zone and locale; a malformed
        // pattern throws IllegalArgumentException.
        return new SimpleDateFormat(format).format(new Date(time));
    }

    // Returns the value for the key, or "" when the map, key or value is missing
    public static String getValue(Map<String, String> data, String key){
        String ret = "";
        // Both checks matter: a map holding "a" mapped to null still returns "" for key "a", never
        // null.
        if (data != null && data.containsKey(key)){
            String value = data.get(key);
            if (value != null){
                ret = value;
            }
        }
        return ret;
    }
}
