/*
 * A singleton that tracks install time, current launch time and previous launch time in epoch
 * milliseconds, persisted through KeyValueStore. init must run once per launch before the other
 * queries. It loads or first stores the install time, reads the previous launch time and records
 * now as this launch. The remaining methods compare these fields with one another or with the
 * current clock, returning 0 when the clock is behind.
 */
package app.util;

import java.util.Calendar;

import app.core.base.SingletonBase;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

/**
 * 用户应用使用时长
 */
public class UsageRecord extends SingletonBase {
    public static UsageRecord obtain() {
        return (UsageRecord) SingletonBase.getInstance(UsageRecord.class);
    }

    public boolean isLaunchedToday() {
        // This is true when this launch falls on the same calendar day as installation.
        return isSameDay(installTime, launchTime);
    }

    /**
     * 距离安装时间已过的时间
     *
     * @return 单位：毫秒
     */
    public long getMillisSinceInstall() {
        long now = System.currentTimeMillis();
        if (now > installTime)
            return (now - installTime);
        else
            return 0;
    }

    /**
     * APP本次启动与上次启动时间不同，在应用启动后调用才会生效
     *
     * @return boolean
     */
    public boolean isDayChanged() {
        // Before init, all three fields are 0, so isSameDay returns true and this returns false.
        return !isSameDay(launchTime, previousLaunchTime);
    }

    /**
     * 本次启动距安装时间至少1天，在应用启动后调用才会生效
     *
     * @return boolean
     */
    public boolean isOlderThanOneDay() {
        // 间隔至少1天
        return ((long) 1000 * 60 * 60 * 24 <= (launchTime - installTime));
    }

    /**
     * 判断两个时间是否为同一天
     */
    public boolean isSameDay(long lastTime, long currentTime) {
        // Equal timestamps return early without building calendars.
        if (lastTime == currentTime)
            // 相同时间戳
            return true;
        boolean sameday = false;
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTimeInMillis(lastTime);
        calendar2.setTimeInMillis(currentTime);
        // Both times are read in the default time zone, and year plus day-of-year must both match.
        // Example: Dec 31 and Jan 1 differ by year and return false.
        if (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)) {
            if (calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)) {
                sameday = true;
            }
        }
        return sameday;
    }

    /**
     * 获取距离安装时间的天数
     *
     * @return int
     */
    public int getDaysSinceInstall() {
        long now = System.currentTimeMillis();
        if (now > installTime)
            return (int) ((now - installTime) / (1000 * 60 * 60 * 24));
        else
            return 0;
    }

    public int getDaysSinceInstallCst() {
        // Passes a fixed offset of 8 hours.
        return getDaysOffsetSinceInstall(8);
    }

    /**
     * 获取距离安装时间的天数
     *
     * @param offsetHours 时间偏移小时差
     * @return int
     */
    public int getDaysOffsetSinceInstall(int offsetHours) {
        long now = System.currentTimeMillis();
        if (now > installTime) {
            // Both times are shifted by the offset and floored to day numbers, so the result
            // counts day boundaries crossed in that offset zone. Example: install at 23:00 and now
            // at 01:00 the next day in that zone gives 1, although only 2 hours passed.
            long days = (now + offsetHours * 1000 * 60 * 60) / (1000 * 60 * 60 * 24);
            long daysInstall = (installTime + offsetHours * 1000 * 60 * 60) / (1000 * 60 * 60 * 24);
            return (int) (days - daysInstall);
        } else
            return 0;
    }


    /**
     * 获取距离安装时间的秒数
     *
     * @return int
     */
    public int getSecondsSinceInstall() {
        long now = System.currentTimeMillis();
        if (now > installTime)
            return (int) ((now - installTime) / 1000);
        else
            return 0;
    }

    /**
     * 获取距离本次启动的秒数
     *
     * @return int
     */
    public int getSecondsSinceLaunch() {
        long now = System.currentTimeMillis();
        if (now > launchTime)
            return (int) ((now - launchTime) / 1000);
        else
            return 0;
    }

    public void init() {
        // 首次启动时就设置值为当前时间
        long now = System.currentTimeMillis();
        // A stored 0 means no value yet, so the first launch saves now as the install time.
        installTime = KeyValueStore.getLong(StringDecoder.decode(new byte[]{}, 229), 0L);
        if (0 == installTime) {
            KeyValueStore.putLong(StringDecoder.decode(new byte[]{}, 221), now);
            installTime = now;
        }
        previousLaunchTime = KeyValueStore.getLong(StringDecoder2.decode(new byte[]{}, 96), 0L);
        // On a first launch the previous launch equals this one, so isDayChanged gives false.
        if (0 == previousLaunchTime)
            previousLaunchTime = now;
        // This write is what the next launch reads back as previousLaunchTime.
        KeyValueStore.putLong(StringDecoder2.decode(new byte[]{}, 78), now);
        launchTime = now;
    }

    /**
     * These fields stay 0 until init assigns them.
     */
    public long launchTime;
    public long installTime;
    public long previousLaunchTime;
}
