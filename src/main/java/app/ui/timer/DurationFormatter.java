/*
 * Splits a count of seconds into hours, minutes and seconds and joins the three numbers with
 * decoded separator strings.
 */
package app.ui.timer;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;

/**
 * 时间格式化工具
 * <p>
 * 将秒数拆分为小时、分钟、秒三部分并拼接输出。
 */
public class DurationFormatter {

    public static String formatDuration(int seconds) {
        int hours = 0;
        int minutes = 0;
        int secs = 0;
        // The remainder is the seconds past the last whole hour; for 3725 it is 125, which then
        // yields 1 hour, 2 minutes and 5 seconds.
        int remainder = seconds % 3600;

        if (seconds >= 3600) {
            // 1 小时以上
            hours = seconds / 3600;
            if (remainder == 0) {
                // 刚好整点小时
            } else {
                if (remainder >= 60) {
                    minutes = remainder / 60;
                    remainder = remainder % 60;
                }
                if (remainder != 0) {
                    secs = remainder;
                }
            }
        } else {
            // 小于 1 小时
            minutes = seconds / 60;
            secs = seconds % 60;
            if (secs == 0) {
                // 刚好整分
            }
        }

        // No part is zero-padded, so 3600 joins 1, 0 and 0.
        return hours
                + StringDecoder.decode(new byte[]{}, 13)
                + minutes
                + StringDecoder2.decode(new byte[]{}, 202)
                + secs
                + StringDecoder.decode(new byte[]{}, 241);
    }
}
